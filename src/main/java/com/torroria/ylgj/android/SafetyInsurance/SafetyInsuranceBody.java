/*
 * Holds the fields of a safety-insurance order submission as a plain mutable bean: cargo and
 * packing details, premium and insured amounts, the contact and the insured party, the route and
 * the vehicle, and three coverage-level codes. It has no constructor logic, validation or derived
 * values. Each getter returns its field as stored and each setter overwrites it, so an unset
 * String reads as null, an unset double as 0.0 and an unset int as 0. Every field except userId
 * has package access, so classes in this package can also read and write them without the
 * accessors.
 */
package com.torroria.ylgj.android.SafetyInsurance;

/**
 * 安心保提交订单body
 */

public class SafetyInsuranceBody {
    /**
     *货物信息
     */
    String cargoInfo;
    /**
     *包装方式
     */
    String casingFashion;
    /**
     *包装数量
     */
    double casingNum;
     /**
     * 是否已经购买过保险
     */
    String isPurchaseInsurance;
    /**
     *  实际保费   yuan
     */
    double totalActualPremium;
    /**
     * 总保险价值(人民币)   wan
     */
    String totalInsuredAmount;
    /**
     * 总保险价值(外币)   wan
     */
    String totalInsuredAmountE;
    /**
     * 联系人手机
     */
    String mobileTelephone;
    /**
     * 联系人 框
     */
    String linkManName;
    /**
     * 联系人类型 自然人：N  法人：C
     */
    String personnelType;
    /**
     * 联系人姓名
     */
    String name;
    /**
     * 联系人证件号码
     */
    String certificateNo;
    /**
     * 联系人证件类型  GEN01 身份证   COM01 营业执照  COM02 组织机构代码证  COM03 多证合一（三证合一、二证合一）
     */
    String certificateType;
    /**
     * 账号id
     */
    private String userId;
    /**
     * 车牌所在省
     */
    String province;
      /**
     * 发货日期
     */
    String consignorDate;
    /**
     *总吨位
     */
    String deadweightTon;
    /**
     * 目的地城市
     */
    String destinationCity;
    /**
     * 目的地县
     */
    String destinationCounty;
    /**
     * 目的地省
     */
    String destinationProvince;
    /**
     * Stored as an opaque String and passed through getFbzId and setFbzId unchanged.
     */
    String fbzId;

    /**
     * Stored as an opaque String and passed through getCyzId and setCyzId unchanged.
     */
    String cyzId;


    /**
     * 货物大类<br/>
     */
    String cargoBigType;
    /**
     * 具体品名<br/>
     */
    String cargoDetailType;

    /**
     * 货运险投保额度<br/>
     1. 50<br/>
     2. 100
     */
    int insuranceFreightType;

    /**
     * 货损险投保额度<br/>
     1. 50<br/>
     2. 100
     */
    int insuranceLossType;

    /**
     * 空车险投保额度<br/>
     1. 50<br/>
     2. 100
     */
    int insuranceEmptyType;
    /**
     *  公司电话
     */
    String officeTelephone;
    /**
     * 车牌号
     */
    String licensePlate;
    /**
     * A separate identifier from bid; the class keeps both and never derives one from the other.
     */
    String id;
    /**
     * 保单id
     */
    String bid;
    /**
     * 车牌号
     */
    String conveyanceNo;
    /**
     * 车牌所在省
     */
    String startPortProvince;

    /**
     * The accessor pair keeps the field name, so the getter is getIsPurchaseInsurance rather than
     * a boolean-style isX. The value is a String, and nothing here restricts what it may hold.
     */
    public String getIsPurchaseInsurance() {
        return isPurchaseInsurance;
    }

    public void setIsPurchaseInsurance(String isPurchaseInsurance) {
        this.isPurchaseInsurance = isPurchaseInsurance;
    }

    /**
     * casingNum is a double, so a fractional packing count such as 2.5 is stored as given.
     */
    public double getCasingNum() {
        return casingNum;
    }

    public void setCasingNum(double casingNum) {
        this.casingNum = casingNum;
    }


    /**
     * userId is the one private field, so outside this class it can only be reached through this
     * getter and setter.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * totalActualPremium is a double in the unit its comment gives as yuan, while the insured
     * amounts are Strings in the unit marked wan. The two kinds of amount must be converted before
     * they are compared or combined.
     */
    public double getTotalActualPremium() {
        return totalActualPremium;
    }

    public void setTotalActualPremium(double totalActualPremium) {
        this.totalActualPremium = totalActualPremium;
    }

    /**
     * province and startPortProvince carry the same description but are stored separately; setting
     * one leaves the other unchanged.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    /**
     * toofficeTelephone is declared further down the class; Java lets methods refer to a field
     * declared after them, so its placement does not affect behaviour.
     */
    public String getToofficeTelephone() {
        return toofficeTelephone;
    }

    public void setToofficeTelephone(String toofficeTelephone) {
        this.toofficeTelephone = toofficeTelephone;
    }

    public String getTotalInsuredAmountE() {
        return totalInsuredAmountE;
    }

    public void setTotalInsuredAmountE(String totalInsuredAmountE) {
        this.totalInsuredAmountE = totalInsuredAmountE;
    }

    public String getOfficeTelephone() {
        return officeTelephone;
    }

    public void setOfficeTelephone(String officeTelephone) {
        this.officeTelephone = officeTelephone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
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
   /**
    * personnelType and topersonnelType both use N for a natural person and C for a legal person
    * per their comments, but nothing checks that a setter receives one of these codes.
    */
   public String getPersonnelType() {
        return personnelType;
    }

    public void setPersonnelType(String personnelType) {
        this.personnelType = personnelType;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * certificateType takes one of the GEN01 or COM01 to COM03 codes listed on the field, but any
     * other String is stored as well.
     */
    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }
    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getLinkManName() {
        return linkManName;
    }

    public void setLinkManName(String linkManName) {
        this.linkManName = linkManName;
    }
    public String getMobileTelephone() {
        return mobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        this.mobileTelephone = mobileTelephone;
    }
    /**
     * The to-prefixed fields describe the insured party alongside the contact fields above. Each
     * pair is independent, so copying contact details into them is up to the caller.
     */
    public String getTopersonnelType() {
        return topersonnelType;
    }

    public void setTopersonnelType(String topersonnelType) {
        this.topersonnelType = topersonnelType;
    }
    /**
     * 联系人证件类型  GEN01 身份证   COM01 营业执照  COM02 组织机构代码证  COM03 多证合一（三证合一、二证合一）
     */
    String tocertificateType;
    /**
     * 被投保人类型   自然人：N    法人：C
     */
    String topersonnelType;

    /**
     * 被投保人姓名
     */
    String toname;
    /**
     * Holds a name for the insured party in the same String form as linkManName; no accessor links
     * the two.
     */
    String tolinkManName;

    /**
     * 被投保人手机
     */
    String tomobileTelephone;
    /**
     * Read and written through getToofficeTelephone and setToofficeTelephone, which are declared
     * above it.
     */
    String toofficeTelephone;


    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getTocertificateType() {
        return tocertificateType;
    }

    public void setTocertificateType(String tocertificateType) {
        this.tocertificateType = tocertificateType;
    }

    public String getTolinkManName() {
        return tolinkManName;
    }

    public void setTolinkManName(String tolinkManName) {
        this.tolinkManName = tolinkManName;
    }
    public String getTomobileTelephone() {
        return tomobileTelephone;
    }

    public void setTomobileTelephone(String tomobileTelephone) {
        this.tomobileTelephone = tomobileTelephone;
    }

    public String getTotalInsuredAmount() {
        return totalInsuredAmount;
    }

    public void setTotalInsuredAmount(String totalInsuredAmount) {
        this.totalInsuredAmount = totalInsuredAmount;
    }

    public String getCargoInfo() {
        return cargoInfo;
    }

    public void setCargoInfo(String cargoInfo) {
        this.cargoInfo = cargoInfo;
    }

    public String getCasingFashion() {
        return casingFashion;
    }

    public void setCasingFashion(String casingFashion) {
        this.casingFashion = casingFashion;
    }

    /**
     * conveyanceNo and licensePlate are both described as the plate number but are distinct
     * fields, so each must be set on its own.
     */
    public String getConveyanceNo() {
        return conveyanceNo;
    }

    public void setConveyanceNo(String conveyanceNo) {
        this.conveyanceNo = conveyanceNo;
    }
    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
    public String getStartPortProvince() {
        return startPortProvince;
    }

    public void setStartPortProvince(String startPortProvince) {
        this.startPortProvince = startPortProvince;
    }
    public String getStartPortCity() {
        return startPortCity;
    }

    public void setStartPortCity(String startPortCity) {
        this.startPortCity = startPortCity;
    }
    public String getTerminiProvince() {
        return terminiProvince;
    }

    public void setTerminiProvince(String terminiProvince) {
        this.terminiProvince = terminiProvince;
    }
    public String getTerminiCity() {
        return terminiCity;
    }

    public void setTerminiCity(String terminiCity) {
        this.terminiCity = terminiCity;
    }

    /**
     * 起始港口所在城市
     */
    String startPortCity;
    /**
     * 终点所在省
     */
    String terminiProvince;
    /**
     * 终点所在城市
     */
    String terminiCity;


    public String getVehicleLicenceCode() {
        return vehicleLicenceCode;
    }

    public void setVehicleLicenceCode(String vehicleLicenceCode) {
        this.vehicleLicenceCode = vehicleLicenceCode;
    }

    /**
     * Declared after its accessors; held as a String and returned as set.
     */
    String vehicleLicenceCode;


    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * mileage and deadweightTon are Strings, so any numeric format or unit is left to whoever
     * fills and reads them.
     */
    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 运输工具
     */
    String carType;
    /**
     * 总里程
     */
    String mileage;
    /**
     * 产品种类
     */
    String productType;
    /**
     * 始发地省
     */
    String startProvince;
    /**
     * 始发地城市
     */
    String startCity;

    /**
     * startProvince and startCity are kept apart from startPortProvince and startPortCity; the
     * bean does not keep any of these in sync.
     */
    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getDestinationProvince() {
        return destinationProvince;
    }

    public void setDestinationProvince(String destinationProvince) {
        this.destinationProvince = destinationProvince;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCounty() {
        return destinationCounty;
    }

    public void setDestinationCounty(String destinationCounty) {
        this.destinationCounty = destinationCounty;
    }

    public String getCargoDetailType() {
        return cargoDetailType;
    }

    public void setCargoDetailType(String cargoDetailType) {
        this.cargoDetailType = cargoDetailType;
    }

    public String getCargoBigType() {
        return cargoBigType;
    }

    public void setCargoBigType(String cargoBigType) {
        this.cargoBigType = cargoBigType;
    }

    /**
     * consignorDate is a String, so the date format is whatever the caller supplies.
     */
    public String getConsignorDate() {
        return consignorDate;
    }

    public void setConsignorDate(String consignorDate) {
        this.consignorDate = consignorDate;
    }

    public String getDeadweightTon() {
        return deadweightTon;
    }

    public void setDeadweightTon(String deadweightTon) {
        this.deadweightTon = deadweightTon;
    }


    /**
     * The three coverage-level fields are ints whose comments map 1 to 50 and 2 to 100. An
     * instance never given a level returns 0 here, which is neither code.
     */
    public int getInsuranceFreightType() {
        return insuranceFreightType;
    }

    public void setInsuranceFreightType(int insuranceFreightType) {
        this.insuranceFreightType = insuranceFreightType;
    }

    public int getInsuranceLossType() {
        return insuranceLossType;
    }

    public void setInsuranceLossType(int insuranceLossType) {
        this.insuranceLossType = insuranceLossType;
    }

    public int getInsuranceEmptyType() {
        return insuranceEmptyType;
    }

    public void setInsuranceEmptyType(int insuranceEmptyType) {
        this.insuranceEmptyType = insuranceEmptyType;
    }


}
