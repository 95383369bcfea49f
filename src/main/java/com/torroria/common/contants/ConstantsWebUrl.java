package com.torroria.common.contants;

import config.FlavorConfig;

/**
 * H5 pages (agreements, notices) that the app opens in SimpleWebViewActivity. They are served by
 * the main API host under ylh-api/page/.
 */
public class ConstantsWebUrl {
    private static final String PAGE_BASE = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/";

    /** 投保须知及声明: the cargo insurance notice and declaration. */
    public static final String INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL = PAGE_BASE + "insuranceNeedKnow.html";

    /** 投保须知及声明 of the second insurer (the "RB" policy type). */
    public static final String INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL_RB = PAGE_BASE + "insuranceNeedKnowRB.html";

    /** 运费代收协议: the freight collection agreement. */
    public static final String FREIGHT_MONEY_DAI_SHOU_AGREEMENT_URL = PAGE_BASE + "FreightCollect.html";

    private ConstantsWebUrl() {
    }
}
