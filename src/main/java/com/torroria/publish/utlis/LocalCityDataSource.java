/*
 * Parses the bundled region XML with a SAX parser into a handler, then exposes that handler's
 * three lists. getAllCityData returns this, so a getter can be chained onto the call. A failed
 * read is only logged and leaves any earlier handler in place.
 */
package com.torroria.publish.utlis;

import android.content.Context;
import android.util.Log;

import com.torroria.publish.model.CityModel;
import com.torroria.publish.model.DistrictModel;
import com.torroria.publish.model.ProvinceModel;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * The province-city-district tree of the region pickers, read from assets/AllCity3.xml through
 * ProvinceXmlParserHandler. The getters return null until getAllCityData has run.
 */
public class LocalCityDataSource {
    private static final String CITY_FILE = "AllCity3.xml";

    private ProvinceXmlParserHandler handler;

    public LocalCityDataSource getAllCityData(Context context) {
        InputStream in = null;
        try {
            in = context.getApplicationContext().getAssets().open(CITY_FILE);
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            ProvinceXmlParserHandler h = new ProvinceXmlParserHandler();
            parser.parse(in, h);
            // Assigned only after parse returns, so a partly filled handler is never exposed.
            handler = h;
        } catch (Exception e) {
            Log.e("LocalCityDataSource", "reading " + CITY_FILE + " failed: " + e);
        } finally {
            // in is still null if open threw, so close runs only on a stream that was opened. A
            // failure while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
        return this;
    }

    public List<ProvinceModel> getProvinceList() {
        return handler != null ? handler.getProvinceList() : null;
    }

    public List<List<CityModel>> getCityList() {
        return handler != null ? handler.getCityList() : null;
    }

    public List<List<List<DistrictModel>>> getDistrictList() {
        return handler != null ? handler.getDistrictList() : null;
    }
}
