/*
 * Holds one goods source while the publish and edit screens build it up: pickup and delivery
 * places with coordinates, contacts and times, the goods, car needs, price and settlement choices,
 * insurance and publishing options. Each field is a plain value behind a getter and setter, and
 * almost all are Strings, numbers included, so the screens pass text through unparsed. The Parcel
 * constructor and writeToParcel carry the object between screens. They must handle the same fields
 * in the same order: 37 strings, two boxed Integers, six more strings, then one double.
 */
package com.torroria.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A goods source being published or edited (requirement): addresses, goods, car, price, pay and insurance settings. Passed between the publish screens under the route key "publishModel". */
public class PublishBody implements Parcelable {
    /**
     * The only identity the object has; nothing here generates or checks it, so it is whatever the
     * caller sets.
     */
    private String id;
    private String fbzId;
    private String cyzId;
    private String name;
    private String reqType;
    private String startProvince;
    private String startAddress;
    private String startDistrict;
    private String startAddressDetail;
    /**
     * Coordinates are kept as strings, so they cross the parcel exactly as entered; they must be
     * parsed before any distance is measured from them.
     */
    private String startLatitude;
    private String startLongitude;
    /**
     * The region code of the start side; the arrive side keeps its own code in arriveCode, and the
     * two are never compared here.
     */
    private String areaCode;
    private String arriveProvince;
    private String arriveAddress;
    private String arriveDistrict;
    private String arriveAddressDetail;
    private String arriveLatitude;
    private String arriveLongitude;
    private String arriveCode;
    private String arriveLimit;
    private String deliverUsername;
    private String deliverPhone;
    private String arriveUsername;
    private String arrivePhone;
    /**
     * Times and dates are held as text; no format is enforced here, so the format is whatever the
     * setter was given.
     */
    private String deliverTime;
    private String delayDate;
    private String goodsName;
    /**
     * Value, weight and loss are numbers stored as strings; an empty or null value reaches the
     * other screen unchanged, so readers must parse them and handle a failed parse.
     */
    private String goodsValue;
    private String weight;
    private String lossCount;
    private String carType;
    private String carLength;
    private String carLengthMax;
    private String price;
    private String priceType;
    private String payTotalType;
    /**
     * The only field whose name begins with capitals, and its accessors keep that spelling;
     * anything that matches fields by name must use this exact form.
     */
    private String DZGoodsSettleTypeDes;
    /**
     * Boxed Integers rather than ints, so null can mean that no choice was made; this is why the
     * parcel code uses writeValue and readValue for them, since writeInt would fail when unboxing
     * null.
     */
    private Integer dzType;
    private Integer settleType;
    /**
     * Percent, insurance and the yes/no style options are all strings; this class gives their
     * values no meaning and sets no range on them.
     */
    private String percent;
    private String insurance;
    private String insuranceMethod;
    private String isOftenReq;
    private String publishScope;
    private String agreeSignAgreement;
    /**
     * The one primitive field: it is 0.0 until set, so a distance that was never computed and a
     * real zero look the same.
     */
    private double dist;

    /**
     * Leaves every String and Integer null and dist at 0.0; the screens fill the fields in one at
     * a time through the setters.
     */
    public PublishBody() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(String arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public String getArriveLatitude() {
        return arriveLatitude;
    }

    public void setArriveLatitude(String arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
    }

    public String getArriveLongitude() {
        return arriveLongitude;
    }

    public void setArriveLongitude(String arriveLongitude) {
        this.arriveLongitude = arriveLongitude;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public String getArriveLimit() {
        return arriveLimit;
    }

    public void setArriveLimit(String arriveLimit) {
        this.arriveLimit = arriveLimit;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(String delayDate) {
        this.delayDate = delayDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getLossCount() {
        return lossCount;
    }

    public void setLossCount(String lossCount) {
        this.lossCount = lossCount;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthMax() {
        return carLengthMax;
    }

    public void setCarLengthMax(String carLengthMax) {
        this.carLengthMax = carLengthMax;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPayTotalType() {
        return payTotalType;
    }

    public void setPayTotalType(String payTotalType) {
        this.payTotalType = payTotalType;
    }

    public String getDZGoodsSettleTypeDes() {
        return DZGoodsSettleTypeDes;
    }

    public void setDZGoodsSettleTypeDes(String DZGoodsSettleTypeDes) {
        this.DZGoodsSettleTypeDes = DZGoodsSettleTypeDes;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it to an int must first check for null.
     */
    public Integer getDzType() {
        return dzType;
    }

    public void setDzType(Integer dzType) {
        this.dzType = dzType;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsuranceMethod() {
        return insuranceMethod;
    }

    public void setInsuranceMethod(String insuranceMethod) {
        this.insuranceMethod = insuranceMethod;
    }

    public String getIsOftenReq() {
        return isOftenReq;
    }

    public void setIsOftenReq(String isOftenReq) {
        this.isOftenReq = isOftenReq;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public String getAgreeSignAgreement() {
        return agreeSignAgreement;
    }

    public void setAgreeSignAgreement(String agreeSignAgreement) {
        this.agreeSignAgreement = agreeSignAgreement;
    }

    public double getDist() {
        return dist;
    }

    public void setDist(double dist) {
        this.dist = dist;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a Parcel holds no field
     * names, so adding, removing or moving a field on only one side shifts every later value into
     * the wrong field.
     */
    protected PublishBody(Parcel in) {
        id = in.readString();
        fbzId = in.readString();
        cyzId = in.readString();
        name = in.readString();
        reqType = in.readString();
        startProvince = in.readString();
        startAddress = in.readString();
        startDistrict = in.readString();
        startAddressDetail = in.readString();
        startLatitude = in.readString();
        startLongitude = in.readString();
        areaCode = in.readString();
        arriveProvince = in.readString();
        arriveAddress = in.readString();
        arriveDistrict = in.readString();
        arriveAddressDetail = in.readString();
        arriveLatitude = in.readString();
        arriveLongitude = in.readString();
        arriveCode = in.readString();
        arriveLimit = in.readString();
        deliverUsername = in.readString();
        deliverPhone = in.readString();
        arriveUsername = in.readString();
        arrivePhone = in.readString();
        deliverTime = in.readString();
        delayDate = in.readString();
        goodsName = in.readString();
        goodsValue = in.readString();
        weight = in.readString();
        lossCount = in.readString();
        carType = in.readString();
        carLength = in.readString();
        carLengthMax = in.readString();
        price = in.readString();
        priceType = in.readString();
        payTotalType = in.readString();
        DZGoodsSettleTypeDes = in.readString();
        // readValue returns Object and gives back null when null was written; the cast holds
        // because the writer stored either an Integer or null here.
        dzType = (Integer) in.readValue(getClass().getClassLoader());
        settleType = (Integer) in.readValue(getClass().getClassLoader());
        percent = in.readString();
        insurance = in.readString();
        insuranceMethod = in.readString();
        isOftenReq = in.readString();
        publishScope = in.readString();
        agreeSignAgreement = in.readString();
        // The last read, matching writeDouble at the end of writeToParcel; if the number of reads
        // before it differs from the number of writes, this double comes from the wrong bytes.
        dist = in.readDouble();
    }

    /**
     * Writes every field; flags is ignored because no field is itself a Parcelable that would
     * react to it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null through, so a field left unset on one screen is
        // still null on the next.
        dest.writeString(id);
        dest.writeString(fbzId);
        dest.writeString(cyzId);
        dest.writeString(name);
        dest.writeString(reqType);
        dest.writeString(startProvince);
        dest.writeString(startAddress);
        dest.writeString(startDistrict);
        dest.writeString(startAddressDetail);
        dest.writeString(startLatitude);
        dest.writeString(startLongitude);
        dest.writeString(areaCode);
        dest.writeString(arriveProvince);
        dest.writeString(arriveAddress);
        dest.writeString(arriveDistrict);
        dest.writeString(arriveAddressDetail);
        dest.writeString(arriveLatitude);
        dest.writeString(arriveLongitude);
        dest.writeString(arriveCode);
        dest.writeString(arriveLimit);
        dest.writeString(deliverUsername);
        dest.writeString(deliverPhone);
        dest.writeString(arriveUsername);
        dest.writeString(arrivePhone);
        dest.writeString(deliverTime);
        dest.writeString(delayDate);
        dest.writeString(goodsName);
        dest.writeString(goodsValue);
        dest.writeString(weight);
        dest.writeString(lossCount);
        dest.writeString(carType);
        dest.writeString(carLength);
        dest.writeString(carLengthMax);
        dest.writeString(price);
        dest.writeString(priceType);
        dest.writeString(payTotalType);
        dest.writeString(DZGoodsSettleTypeDes);
        // writeValue stores a type tag ahead of the value, which lets a null Integer come back as
        // null, and 7 come back as 7, in the Parcel constructor.
        dest.writeValue(dzType);
        dest.writeValue(settleType);
        dest.writeString(percent);
        dest.writeString(insurance);
        dest.writeString(insuranceMethod);
        dest.writeString(isOftenReq);
        dest.writeString(publishScope);
        dest.writeString(agreeSignAgreement);
        // For example, a dist of 12.5 written here comes back as 12.5 from the constructor's final
        // readDouble.
        dest.writeDouble(dist);
    }

    /**
     * 0 because no file descriptor is written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a parcel, so renaming it or changing its modifiers breaks unparceling.
     */
    public static final Creator<PublishBody> CREATOR = new Creator<PublishBody>() {
        @Override
        public PublishBody createFromParcel(Parcel in) {
            return new PublishBody(in);
        }

        @Override
        public PublishBody[] newArray(int size) {
            return new PublishBody[size];
        }
    };
}
