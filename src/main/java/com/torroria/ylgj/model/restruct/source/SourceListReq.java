package com.torroria.ylgj.model.restruct.source;

/**
 * Request body of the goods source search (FreightAPI.getGoodsSourceList): MallRepository fills it
 * from the arguments of DataLayer's getGoodsSourceList, under their names.
 */
public class SourceListReq {
    private int pageNo;
    private int pageSize;
    private double lat;
    private double lng;
    private int distance;
    private String startCity;
    private String endCity;
    private String startArea;
    private String endArea;
    private String goodTypeId;
    private String maxWeight;
    private String maxCapacity;
    private String carTypeLength;
    private String carType;
    private String distanceDesc;
    private String publishTime;
    private String updateTime;
    private String goodName;
}
