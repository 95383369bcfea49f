/*
 * Holds the app's shared constants: request and response field names, status code strings, fixed
 * values, and complete endpoint URLs. Each URL is a base address taken from FlavorConfig joined to
 * a relative path, so the build flavor decides which servers the app calls. Interface fields are
 * implicitly public, static and final, and there are no methods. Callers read these values
 * directly, so changing a key or path changes what every request sends.
 */
package com.torroria.ylgj;

import config.FlavorConfig;

/**
 * 常量类
 */
public interface Constants {

    /**
     * Evaluates to 60000, which is one minute if the caller reads it as milliseconds.
     */
    int REQUEST_TIMEOUT_LIMIT = 60 * 1000;
    /**
     * The keys from here on must match the server's field names exactly. Renaming a constant is
     * harmless, but editing its string value changes the protocol.
     */
    String VOLUME = "volume";//货物的体积
    String ARRIVEADDRESS = "arriveAddress";
    String ARRIVEADDRESSDETAIL = "arriveAddressDetail";
    String ARRIVELIMIT = "arriveLimit";
    String PAYTOTAL = "payTotal";
    String PAYTYPE = "payType";
    String TRADENUM = "tradeNum";
    String GOODSREMARK = "goodsRemark";
    String CARVOLUME = "carVolume";
    String CARTYPE = "carType";
    String CARLOAD = "carLoad";
    String UNREADMSGCNT = "unReadMsgCnt";
    String IMGURL = "imgUrl";
    String PRICETYPE = "priceType";
    String CARLENGTH = "carLength";
    String INVATICODE = "invatiCode";
    String WEIGHT = "weight";
    String VLENGTH = "vlength";
    String VWIDTH = "vwidth";
    String VHEIGHT = "vheight";
    String ARRIVENAME = "arriveUsername";
    String ARRIVEPHONE = "arrivePhone";
    String DELIVERNAME = "deliverUsername";
    String DELIVERPHONE = "deliverPhone";
    String DELIVERTIME = "deliverTime";
    String CARLICENSE = "carLicense";
    String GOODSNAME = "goodsName";
    String ISNEEDUNLOAD = "isNeedUnload";
    String ISNEEDINVOICE = "isNeedInvoice";
    String BUSINESSIMAGE = "businessImage";
    String REQTYPE = "reqType";
    String REQID = "reqId";
    String INSURANCE = "insurance";
    String STARTADDRESS = "startAddress";
    String STARTADDRESSDETAIL = "startAddressDetail";
    String PUBLISHSCOPE = "publishScope";
    String PUBLISHSCOPESHOW = "publishScopeShow";
    /**
     * This is a value, not a key, unlike USERTYPE below. It holds the same "1" as FAILED, so a
     * comparison cannot tell them apart by value alone.
     */
    String _USERTYPE = "1";
    String REMAINDERWEIGHT = "remainderWeight";
    /**
     * A static initializer in an interface may not forward-reference a field by its simple name.
     * HOST and HOST_MALL must therefore stay above every URL built from them.
     */
    String HOST = FlavorConfig.BASE_URL;
    String HOST_MALL = FlavorConfig.BASE_MALL_URL;
    String TYPE = "type";
    String ORDERID = "orderId";
    String VALIDATECODE = "validateCode";
    String CURLACTION = "curLocation";
    String ZZJGIMG = "zzjgImg";
    String CURLATITUDE = "curLatitude";
    String NAME = "name";
    String ORDERPRICE = "orderPrice";
    String TEL = "tel";
    String MESSAGE = "message";
    String FLAG = "flag";
    String VCODE = "vcode";
    String IDCARD = "idCard";
    String USERTYPE = "userType";
    String USERID = "userId";
    String USERFILTER = "useFilter";
    String TOKEN = "token";
    String CREATEDATE = "createDate";
    String ISVIP = "isVIP";
    String IDENTITYCARD = "identityCard";
    String IDIMGBACKSIDE = "idImgBackside";
    String PASSWORD = "password";
    String PAGE = "page";
    String ROWS = "rows";
    String ID = "id";
    String BUSINESSNAME = "businessName";
    String BUSINESSNUMBER = "businessNumber";
    String FOLLOWS = "follows";
    String FOLLOWID = "followId";
    String FOLLOWEDID = "followedId";
    String COMMENTS = "comments";
    String COMMENTCONTENT = "commentContent";
    String COMMENTSCORE = "commentScore";
    /**
     * VALIDATED, UNEDIT and UNVALIDATE are state codes kept as strings. Values read at runtime are
     * usually new String objects, so compare them with equals() rather than ==.
     */
    String VALIDATED = "2";
    String UNEDIT = "3";
    String MESSAGELIST = "messageList";
    String BIDS = "bids";
    String ORDERWEIGHT = "orderWeight";
    String REGISTERTIME = "registerTime";
    String REMARK = "remark";
    String CONPANY_FRONT = "conpany_front";
    String IDIMAGE = "idImage";
    String BACKIDIMAGEFEED = "backIdImageFeed";
    String CYZID = "cyzId";
    String CYZSCORE = "cyzScore";
    String CYZNAME = "cyzName";
    String PRIVATE_HEAD_PHOTO = "private_head_photo";
    String PERSON_UPLAOD_ID_CARD_FRONT = "upload_id_card_front";
    String PERSON_UPLAOD_ID_CARD_BACK = "upload_id_card_back";
    String USERSTATE = "userState";
    String FBZID = "fbzId";
    String FBZNAME = "fbzName";
    String REQUIREMENTDETAIL = "requirementDetail";
    String ORDERSTATE = "orderState";
    String ORDERSTATESHOW = "orderStateShow";
    String PRICE = "price";//报价
    String BIDID = "bidId";
    String RESPONSESCORE = "responseScore";
    String LONGITUDE = "longitude";
    String LATIITUDE = "latitude";
    String STARTLATITUDE = "startLatitude";
    String ARRIVELATITUDE = "arriveLatitude";
    /**
     * SUCCESS and UNVALIDATE share "0", and FAILED shares "1" with _USERTYPE. A code is only
     * meaningful together with the field it was read from.
     */
    String SUCCESS = "0";
    String FAILED = "1";
    String UNVALIDATE = "0";
    String STATESHOW = "stateShow";
    String STATE = "state";
    String SCORE = "score";
    String BIDWEIGHT = "bidWeight";
    String BIDDETAIL = "bidDetail";
    String BANKNAME = "bankName";
    String BANKACCOUNT = "bankAccount";
    /**
     * The constant names differ from the wire names. CARDNUM sends "accountId" and CARDNAME sends
     * "accountName".
     */
    String CARDNUM = "accountId";
    String CARDNAME = "accountName";
    String BUCKET = "example-bucket";
    String ENDPOINT = "http://oss-cn-beijing.aliyuncs.com";
    /**
     * This is an absolute URL. It does not use HOST, so it stays the same across build flavors.
     */
    String GET_ORDER_WB = "http://www.payhost.example/ssd-comm/pay/lianft/inits";
    String USER_WLHYCHANNEL = "USER_WLHYCHANNEL";
    String APP_ID = "YOUR_WECHAT_APP_ID";
    int APP_TYPE = 1;

    /**
     * 0.618 is the reciprocal of the golden ratio, about 1.618, stored as a float.
     */
    float GOLDEN_RATIO = 0.618f;

    String FILTER_LINE = "line";

    /**
     * Endpoint URLs start here. Each one is fixed when the interface initializes, so changing HOST
     * later at runtime would not update them.
     */
    String LOGOUT = HOST + "login/logout";
    String GETFREIGHTPUBLISHER = HOST + "user/getFreightPublishVersion";
    /**
     * The query string is already part of this constant. Any extra parameter must be appended with
     * "&", not "?".
     */
    String NEW_GETFREIGHTPUBLISHER =
            HOST + "ver/getVersionInfo?appType=Android";
    String FLEET = HOST + "fleet/fbz/myFleet";
    String CONVEY_DEL = HOST + "fleet/deleteFleet";
    String BID_CANCEL = HOST + "order/fbz/cancelBid";
    String BID_PAY = HOST + "order/fbz/pay";
    String AGAIN = HOST + "order/fbz/pushPayMessages";
    String FEEDBACK = HOST + "fbz/userFeedback/v1/feedBack";
    /**
     * Like its neighbours, this path has no leading "/". The result depends on how HOST ends.
     */
    String REPORT = HOST + "cyz/userReports/saveUserReports";
    String ADD_REPLY = HOST + "comment/cyz/addReply";
    String CYZDETAIL = HOST + "user/cyz/detailInfo";
    //***********货运中心开始**********
    String REGESTER = HOST + "register/register";
    String LOGIN = HOST + "login/login";
    String FORGOT_PASSWORD = HOST + "login/forgetPassword";
    String RESET_PASSWROD = HOST + "login/resetPassword";
    String MODIFY_PASSWORD = HOST + "login/modifyPassword";
    String _VCODE = HOST + "register/vcode";
    String _FORGETPASSWORD_VCODE = HOST + "login/forgetPassword/vcode";
    String _SUBMIT_INVITAION_CODE = HOST + "user/fbz/submitInvatiCode";
    String _PUBLISH_REQUIREMENT = HOST + "requirement/publishReq";
    String _PUBLISH_REQMSG = HOST + "requirement/publishReqMsg";
    String SEARCHDRIVER = HOST + "user/cyz/getTelUser";
    String GETORDERBYID = HOST + "order/getOrderById";
    String EXECUTEBID = HOST + "order/fbz/executeBids";
    String ALLBID = HOST + "order/fbz/allBids";
    String MYREQUIREMENT = HOST + "requirement/fbzReqList";
    String REQUIREMENTBID = HOST + "requirement/fbz/reqAndBid";
    String DETAILS = HOST + "order/fbz/bidDetail";
    String COMPLETE_ORDER = HOST + "order/fbz/completeOrder";
    String CHOOSECYZ = HOST + "order/fbz/chooseCyz";
    String CHOOSECYZOTHER = HOST + "order/fbz/chooseCyzOther";
    String IDENTITY_BASEINFO = HOST + "user/fbz/identity_baseInfo";
    String IDENTITY_BUSINESSINFO = HOST + "user/fbz/identity_businessInfo";
    /**
     * VIEW_BASEINFO and FBZINFO resolve to the same path. A change to one has to be mirrored in
     * the other if both are meant to stay in step.
     */
    String VIEW_BASEINFO = HOST + "user/fbz/baseInfo";
    String GETINVCODE = HOST + "user/fbz/getInvCode";
    String MODIFY_BASEINFO = HOST + "user/fbz/modifyBaseInfo";
    String UPLOAD_PIC = HOST + "user/fbz/uploadPic";
    String UPLOAD_REQPIC = HOST + "requirement/uploadPic";
    String GET_ALIPAY_ACCOUNT = HOST + "paymentInterface/paymentInterface";
    String COMMENT_TO_ME = HOST + "comment/fbz/getToFbzComment";
    String COMMENT_FROM_ME = HOST + "comment/fbz/getFromFbzComment";
    String COMMENT_TO_CYZ = HOST + "comment/cyz/getToCyzComment";
    // 保费试算
    String GET_BX_DATA =
            FlavorConfig.BASE_URL_COMMON + "ylh-api/insure/queryPaInsure";
    /**
     * GET_REQ_NUM through REFUND_INSURANCE all share the HOST base and the "insurance/" prefix.
     */
    String GET_REQ_NUM = HOST + "insurance/getReqNum";
    String GET_REQ_LIST = HOST + "insurance/getReqList";
    // 请求保险
    String BUY_INSURANCE = HOST + "insurance/submit";
    String MODIFY_INSURANCE = HOST + "insurance/modifyInsurance";
    String CANCLE_INSURANCE = HOST + "insurance/cancelInsurance";
    String REFUND_INSURANCE = HOST + "insurance/applyRefund";
    String _COMMENT = HOST + "comment/fbz/comment";
    /**
     * AROUNDCARS and GETMAPCARS both read vehicle data from the same "user/cyz/" path family.
     */
    String AROUNDCARS = HOST + "user/cyz/getCarByCityNew";
    String GETMAPCARS = HOST + "user/cyz/getMapCars";
    String FOLLOW_LIST = HOST + "follow/fbz/followList";
    String GETUNPUSHEDMESSAGE = HOST + "user/get_unpushed_message";
    String _MESSAGE = HOST + "message/fbz/getMessage";
    String _MESSAGECOUN = HOST + "message/fbz/getMessageCount";
    String GETMESSAGEDETAIL = HOST + "message/fbz/getMessageDetail";
    String UPMESSAGE = HOST + "message/fbz/UpMessage";
    String DELMESSAGE = HOST + "message/fbz/DelMessage";
    // 关注车主
    String FOLLOW = HOST + "follow/follow";

    // 取消需求,需求ID
    String CANCEL_REQ = HOST + "requirement/cancelReq";
    //货主检查是否能修改需求
    String CHECK_MODIFY_REQ = HOST + "requirement/checkReqEdit";
    //查看需求详情
    String REQ_DETAIL = HOST + "requirement/fbz/getReq";
    //修改需求
    String MODIFY_REQ = HOST + "requirement/modifyReq";
    //获取货主基本信息
    String FBZINFO = HOST + "user/fbz/baseInfo";
    String SUBMITINVOICE = HOST + "user/fbz/submitInvoice";//提交发票
    String GETINVOICE = HOST + "user/fbz/getInvoice";//获取界面信息
    String GET_BANK_INFO = HOST + "user/fbz/getBankInfo";//获取银行卡信息
    String SUBMIT_BANK_INFO = HOST + "user/fbz/submitBankInfo";//修改或保存银行卡信息
    String ACCOUNT = HOST + "pay/fbz/getPayRecord";//余额账户界面
    /**
     * These two fetch code tables for car type and car length, which pair with the CARTYPE and
     * CARLENGTH keys above.
     */
    String _CARTYPE = HOST + "system/code/getCarType";
    String _CARLENGTH = HOST + "system/code/getCarLength";
    String JOINFLEET = HOST + "fleet/joinFleet";
    //共同的oss上传图片时获取临时token接口
    String STS = FlavorConfig.common_oss + "app/token/getToken";


    //***********商城开始 链接和支付***********

    //商城商品具体详情
    String STORE_GOODS_DETAIL = HOST_MALL + "ylhmall/goods/queryDetail";


    //商城地址管理界面-----查询地址的
    String STORE_QUERY_ADDRESS = HOST_MALL + "ylhmall/goods/queryAddress";
    //商城地址管理界面、、、新增地址接口
    String STORE_GOODS_ADDRESS = HOST_MALL + "ylhmall/goods/AddAddress";

    //商城提交购买信息生成订单
    String STORE_GOODS_ADDORDER = HOST_MALL + "ylhmall/goods/AddOrder";

    //商城选择颜色和尺码参数
    String STORE_CHOOSE_GOODS_PARAMETER = HOST_MALL + "ylhmall/goods/querySpecifications";


    //我的订单列表，包含了全部、待付款等类型

    String STORE_MYORDER = HOST_MALL + "ylhmall/goods/queryOrderAll";
    //取消订单
    String STORE_CANCEL_ORDER = HOST_MALL + "ylhmall/goods/cancelOrder";

    //添加评价
    String STORE_ADD_EVALUATE = HOST_MALL + "ylhmall/goods/AddEvaluate";

    //确认收货时获取运费信息
    String STORE_CONFIRM_FREIGHT = HOST_MALL + "ylhmall/goods/getExpress";


    //**商城协议地址
    String STORE_USERAGREEMENT_URL = HOST_MALL + "ylh-api/page/ylgj.html";

    //云帮手保险险种介绍
    String YLGJ_INSURANCE = HOST_MALL + "ylh-api/page/ylgj_insurance.html";
    //平安国内货运险种介绍
    String PINGAN_INSURANCE_CARGO_INSURANCE = HOST_MALL + "ylh-api/page/domestic_knowledge.html";


    /**
     * These are the company counterparts of the PERSON_UPLAOD_ID_CARD keys, and they keep the same
     * "UPLAOD" spelling in their names.
     */
    String COMPANY_UPLAOD_ID_CARD_FRONT = "company_upload_id_card_front";
    String COMPANY_UPLAOD_ID_CARD_BACK = "company_upload_id_card_back";
    //企业认证 基本信息数据上传
    String COMPANY_OWNER_NAME = "legalName";
    /**
     * These two map to the server's "legalName" and "legalIdNo" fields, whatever the constant
     * names suggest.
     */
    String COMPANY_OWNER_ID_NUM = "legalIdNo";
    //企业认证 照片上传
    String COMPANY_UPLAOD_OPREATOR_ID_CARD_FRONT = "company_upload_opreator_id_card_front";
    /**
     * These keys are for the operator's ID card images, which are separate from the legal
     * representative's images under COMPANY_UPLAOD_ID_CARD_FRONT and _BACK.
     */
    String COMPANY_UPLAOD_OPREATOR_ID_CARD_BACK = "company_upload_opreator_id_card_back";
    //平安保险费率
    Double BX_RATE = 0.0003;//保险费=保额乘以费率
}
