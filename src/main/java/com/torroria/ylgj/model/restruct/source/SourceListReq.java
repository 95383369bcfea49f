package com.torroria.ylgj.model.restruct.source;

/**
 * Request body of the goods source search (FreightAPI.getGoodsSourceList): MallRepository fills it
 * from the arguments of DataLayer's getGoodsSourceList, under what SourceListActivity passes in each
 * place (the filter flag 1/0, the sort text and "asc"/"desc", the regions, the truck filters).
 */
public class SourceListReq {
    private int pageNo;
    private int pageSize;
    private double lng;
    private double lat;
    private int filter;
    private String startCity;
    private String startDistrict;
    private String arriveCity;
    private String arriveDistrict;
    private String sortBy;
    private String order;
    private String carType;
    private String carLength;
    private String carPrice;
    private String carLabel;
    private String userId;
    private String startProvince;
    private String arriveProvince;
}
