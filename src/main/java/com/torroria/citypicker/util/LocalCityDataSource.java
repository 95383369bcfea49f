/*
 * Loads the bundled city XML asset with a SAX parser and exposes the province, city and district
 * lists the parse produced. Both public loaders run the same parse and return this, so a getter
 * can be chained.
 */
package com.torroria.citypicker.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.torroria.citypicker.model.AreaModel;
import com.torroria.citypicker.model.CityModel;
import com.torroria.citypicker.model.ProvinceModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class LocalCityDataSource {


    /**
     * Created anew on each load once the asset opens; it stays null if opening fails, which makes
     * every getter return null.
     */
    private ProvinceXmlParserHandler handler;

    public LocalCityDataSource getAllCityData(Context context) {
        getCityData(context);
        return this;
    }

    public LocalCityDataSource getAllCityWithoutNoData(Context context) {
        getCityData(context);
        return this;
    }

    /**
     * Errors are logged, not thrown, so callers must check the getters for null or partial data;
     * the stream is closed in finally on every path.
     */
    private void getLocalCityData(Context context, String fileName) {
        AssetManager assetManager = context.getApplicationContext().getAssets();
        InputStream saxFeedStream = null;
        try {
            saxFeedStream = assetManager.open(fileName);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser mySAXParser = factory.newSAXParser();
            handler = new ProvinceXmlParserHandler();
            mySAXParser.parse(saxFeedStream, handler);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "getLocalCityData: " + e.toString());
        } finally {
            try {
                if (saxFeedStream != null) {
                    saxFeedStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void getCityData(Context context) {
        getLocalCityData(context, "AllCity3.xml");
    }

    public List<ProvinceModel> getProvinceList() {
        return handler != null ? handler.getProvinceList() : null;
    }

    public List<List<CityModel>> getCityList() {
        return handler != null ? handler.getCityList() : null;
    }

    public List<List<List<AreaModel>>> getDistrictList() {
        return handler != null ? handler.getDistrictList() : null;
    }

}
