/*
 * Builds a province, city and district hierarchy from an XML stream as a SAX handler. startElement
 * creates a fresh model from each element's name and zipcode attributes. endElement attaches the
 * finished model to its parent and to flat lists indexed by province. Elements with any other name
 * are ignored, and so is all text content. Each end tag writes into whichever province or city
 * model was started last, so districts must sit inside cities and cities inside provinces. The
 * getters return the live lists, which are complete only after parsing ends.
 */
package com.torroria.publish.utlis;

import com.torroria.publish.model.CityModel;
import com.torroria.publish.model.DistrictModel;
import com.torroria.publish.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * xml解析类 get方法 获取解析数据
 */
public class ProvinceXmlParserHandler extends DefaultHandler {
    // 存放省份的集合
    private List<ProvinceModel> provinceList = new ArrayList<>();
    // 存放城市的数据的集合
    private List<List<CityModel>> cityList = new ArrayList<>();
    // 存放地区的集合
    private List<List<List<DistrictModel>>> districtList = new ArrayList<>();
    // 存放临时地址数据的数组，用于二级解析
    private List<List<DistrictModel>> districtListTemp = new ArrayList<>();
    // 省份对象
    private ProvinceModel provinceModel = new ProvinceModel();
    // 城市对象
    private CityModel cityModel = new CityModel();
    // 地区对象
    private DistrictModel districtModel = new DistrictModel();

    public ProvinceXmlParserHandler() {

    }

    // 获得xml解析到的省份信息
    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    // 获得xml解析到的城市信息
    public List<List<CityModel>> getCityList() {
        return cityList;
    }

    /**
     * Indexed as [province][city][district]; each innermost list is the same object as that city's
     * own district list.
     */
    public List<List<List<DistrictModel>>> getDistrictList() {
        return districtList;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String namespaceURI, String localName,
                             String qName, Attributes attributes) throws SAXException {

        switch (qName) {
            case "province":
                provinceModel = new ProvinceModel();
                provinceModel.setName(attributes.getValue("name"));
                provinceModel.setCode(attributes.getValue("zipcode"));
                provinceModel.setCityList(new ArrayList<CityModel>());
                break;
            case "city":
                cityModel = new CityModel();
                cityModel.setName(attributes.getValue("name"));
                cityModel.setCode(attributes.getValue("zipcode"));
                cityModel.setDistrictList(new ArrayList<DistrictModel>());
                break;
            case "district":
                districtModel = new DistrictModel();
                districtModel.setName(attributes.getValue("name"));
                districtModel.setCode(attributes.getValue("zipcode"));
                break;
        }

        super.startElement(namespaceURI, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        switch (qName) {
            case "province":
                provinceList.add(provinceModel);
                // Adds the province's own city list object, so cityList.get(i) and
                // provinceList.get(i).getCityList() are the same list.
                cityList.add(provinceModel.getCityList());
                districtList.add(districtListTemp);
                // A new list is needed here because the old one now belongs to districtList;
                // clearing it instead would empty that province's entry.
                districtListTemp = new ArrayList<>();
                break;
            case "city":
                provinceModel.getCityList().add(cityModel);
                // Keeps district lists in city order, so the districts of a province's second city
                // end up at districtList[p][1].
                districtListTemp.add(cityModel.getDistrictList());
                break;
            case "district":
                cityModel.getDistrictList().add(districtModel);
                break;
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        super.characters(ch, start, length);
    }
}
