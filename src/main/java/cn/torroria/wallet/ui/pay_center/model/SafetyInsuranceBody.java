package cn.torroria.wallet.ui.pay_center.model;

/**
 * Mutable holder of insurance details. Every field except userId is package-private, so code in
 * com.torroria.shiporder.model can write fields directly and skip the setters. Each setter only
 * stores its argument, with no checks.
 */
public class SafetyInsuranceBody {
    String id;
    String bid;
    String cyzId;
    String linkManName;
    String mobileTelephone;
    /**
     * The to-prefixed fields form a parallel set to personnelType, name, certificateType,
     * linkManName, mobileTelephone and officeTelephone. The two sets are independent, and nothing
     * copies one into the other.
     */
    String topersonnelType;
    String toname;
    String tocertificateType;
    String tolinkManName;
    String tomobileTelephone;
    /**
     * totalInsuredAmount, mileage and deadweightTon are Strings, not numbers, so they accept any
     * text, including empty. Readers must parse them. totalInsuredAmountE is a separate string
     * that is never derived from totalInsuredAmount.
     */
    String totalInsuredAmount;
    String cargoInfo;
    String casingFashion;
    String startPortProvince;
    String startPortCity;
    String terminiProvince;
    String terminiCity;
    /**
     * vehicleLicenceCode, licensePlate and conveyanceNo are three separate strings. Setting one
     * leaves the others unchanged.
     */
    String vehicleLicenceCode;
    String productType;
    String carType;
    String mileage;
    String startProvince;
    String startCity;
    String destinationProvince;
    String destinationCity;
    String destinationCounty;
    String cargoBigType;
    String cargoDetailType;
    String consignorDate;
    String deadweightTon;
    String fbzId;
    /**
     * The three insurance type ints default to 0 when never set, so 0 cannot be told apart from an
     * unset value.
     */
    int insuranceFreightType;
    int insuranceLossType;
    int insuranceEmptyType;
    /**
     * As a double, the premium is subject to binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Round before display or comparison. It defaults to 0.0 when unset.
     */
    double totalActualPremium;//实付保费
    /**
     * Kept as a String rather than a boolean, so any text or null is accepted. Compare it with
     * equals, never with ==.
     */
    String isPurchaseInsurance;//是否购买保险
    String totalInsuredAmountE;//总保险金额（外文）
    /**
     * A double count, so a fractional value such as 2.5 is stored without complaint.
     */
    double casingNum;//货箱总数
    String licensePlate;//车牌号
    String conveyanceNo;//运输工具号/车皮号/船名
    String officeTelephone;//办公电话
    String toofficeTelephone;
    String province;

    /**
     * The only private field. Outside this class, it is reachable only through the two accessors
     * below.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public double getTotalActualPremium() {
        return totalActualPremium;
    }

    public void setTotalActualPremium(double totalActualPremium) {
        this.totalActualPremium = totalActualPremium;
    }

    public double getCasingNum() {
        return casingNum;
    }

    public void setCasingNum(double casingNum) {
        this.casingNum = casingNum;
    }

    public String getIsPurchaseInsurance() {
        return isPurchaseInsurance;
    }

    public void setIsPurchaseInsurance(String isPurchaseInsurance) {
        this.isPurchaseInsurance = isPurchaseInsurance;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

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

    /**
     * These four fields sit after the accessors that use them. They have no initializers, so their
     * placement has no effect on construction or behaviour.
     */
    String personnelType;

    String name;
    //身份证类型
    String certificateType;
    String certificateNo;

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

    public String getTopersonnelType() {
        return topersonnelType;
    }

    public void setTopersonnelType(String topersonnelType) {
        this.topersonnelType = topersonnelType;
    }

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

    public String getVehicleLicenceCode() {
        return vehicleLicenceCode;
    }

    public void setVehicleLicenceCode(String vehicleLicenceCode) {
        this.vehicleLicenceCode = vehicleLicenceCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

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
