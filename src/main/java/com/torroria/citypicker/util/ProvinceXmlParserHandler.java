/*
 * A SAX handler that builds a province, city and district tree from elements of those names,
 * reading each element's name and zipcode attributes. startElement creates a new model and
 * endElement attaches it to its parent, so districts must sit inside cities and cities inside
 * provinces. Alongside the tree it fills three parallel lists, indexed by province.
 */
package com.torroria.citypicker.util;

import com.torroria.citypicker.model.AreaModel;
import com.torroria.citypicker.model.CityModel;
import com.torroria.citypicker.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> provinceList = new ArrayList<>();
    private List<List<CityModel>> cityList = new ArrayList<>();
    private List<List<List<AreaModel>>> areaList = new ArrayList<>();
    /**
     * Holds the area lists of the cities in the province being parsed; they move into areaList and
     * this list is replaced when that province closes.
     */
    private List<List<AreaModel>> areaListTemp = new ArrayList<>();

    /**
     * The element open at each level; with one slot per level, elements of the same level must not
     * nest.
     */
    private ProvinceModel provinceModel = new ProvinceModel();
    private CityModel cityModel = new CityModel();
    private AreaModel areaModel = new AreaModel();

    public List<ProvinceModel> getProvinceList() {
        return provinceList;
    }

    public List<List<CityModel>> getCityList() {
        return cityList;
    }

    public List<List<List<AreaModel>>> getDistrictList() {
        return areaList;
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Other element names are ignored, and characters does nothing, so only attributes carry
        // data.
        switch (qName) {
            case "province":
                provinceModel = new ProvinceModel();
                provinceModel.setValue(attributes.getValue("name"));
                provinceModel.setCode(attributes.getValue("zipcode"));
                provinceModel.setCityList(new ArrayList<CityModel>());
                break;
            case "city":
                cityModel = new CityModel();
                cityModel.setValue(attributes.getValue("name"));
                cityModel.setCode(attributes.getValue("zipcode"));
                cityModel.setAreaList(new ArrayList<AreaModel>());
                break;
            case "district":// 区县级
                areaModel = new AreaModel();
                areaModel.setValue(attributes.getValue("name"));
                areaModel.setCode(attributes.getValue("zipcode"));
                break;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        switch (qName) {
            case "district":// 区县级
                cityModel.getAreaList().add(areaModel);
                break;
            case "city":
                provinceModel.getCityList().add(cityModel);
                // The same list objects are shared, so areaList.get(i).get(j) is the area list of
                // city j in province i.
                areaListTemp.add(cityModel.getAreaList());
                break;
            // Example: one province with one city holding two districts gives provinceList of size
            // 1, cityList [[city]] and areaList [[[d1, d2]]].
            case "province":
                provinceList.add(provinceModel);
                cityList.add(provinceModel.getCityList());
                areaList.add(areaListTemp);
                areaListTemp = new ArrayList<List<AreaModel>>();
                break;
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }


}
