/*
 * Holds the details of an insurance purchase for an order. Buyer, vehicle, route, goods and
 * departure fields are fixed at construction. The price, purchase-flag and phone fields stay
 * mutable and default to the string "0". Numbers such as dist and the prices are kept as strings.
 */
package com.torroria.ylgj.model.order

import com.torroria.ylgj.model.OrderDetail

import java.util.ArrayList

/**
 * Equality, hashCode and copy cover every field, so changing a var field or the lkproducts list
 * changes them too.
 */
data class BuyInsuranceData(

        val mode:Int,//下单模式
        val showLLNotProtectedGoods:Boolean,//是否显示  不在保障范围内
        val insuranceH5:String,//保险服务协议
        //1保险购买人姓名
        val buyerName: String,
        //2车牌号码
        val carNumber: String,
        //3身份证号
        val idCardNumber: String,
        //4货物类型
        val goodsType: String,
        val type: String,
        val bidId: String,
        val bid: String,
        val fbzId: String,
        val cyzId: String,
        //10货物名称
        val goodsName: String,
        //11 起运省
        val startProvince: String,
        //12起运市
        val startPortCity: String,
        //13目的省
        val arriveProvince: String,
        //14目的市
        val arriveAddress: String,
        //15车型
        val carType: String,
        //16公里数
        val dist: String,
        //17发车时间
        val deliverTime: String,
        //货物保险金额
        var goodsPrice: String = "0",
        var insurancePrice: String = "0",
        var isPurchaseInsurance: String = "0",
        var tel: String = "0",
        var lkproducts: ArrayList<OrderDetail.LkProducts>
)
