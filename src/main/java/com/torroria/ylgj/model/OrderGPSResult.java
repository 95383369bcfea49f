/*
 * Receives an order's GPS tracking response: a numeric state, a message and data holding the
 * order's route requirement, its freight record and a list of track points. All fields are public
 * and unannotated, so Gson matches each to the JSON key of the same name. The freight part reuses
 * OrderFreightBean from OrderDetailResult, so changing that class changes what parses here.
 */
package com.torroria.ylgj.model;

import com.torroria.shiporder.model.OrderDetailResult;

import java.util.List;

public class OrderGPSResult {

    public int state;
    public DataBean data;
    public String message;

    public static class DataBean {

        public FreightDetailBean reqLocation;
        public List<GpsTrackBean> gpsTrack;

        public static class FreightDetailBean {

            public RequirementBean requirement;
            public OrderDetailResult.DataBean.OrderFreightBean orderFreight;

            public static class RequirementBean {
                public String areaCode;
                public String arriveAddress;
                public String arriveAddressDetail;
                public String arriveDistrict;
                public String arriveLat;
                public String arriveLon;
                public String arriveProvince;
                public String requirementNum;
                public String startAddress;
                public String startAddressDetail;
                public String startDistrict;
                public String startLat;
                public String startLatitude;
                public String startLon;
                public String startProvince;

            }
        }

        public static class GpsTrackBean {

            public String city;
            public String addDetail;
            public double lon;
            public double lat;
            /**
             * Stored as int, so a value beyond the int range or with a fraction fails to parse.
             */
            public int locateTime;
            public List<Double> location;
            public String locationDate;

        }
    }
}
