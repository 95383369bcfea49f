/*
 * Fixes the production base addresses, each read from an Environment enum entry when this
 * interface is initialized.
 */
package config;

import com.torroria.config.Environment;

public interface FlavorConfig {
    // 通用api环境地址
    String BASE_URL_COMMON = Environment.CommonUseAPI.PRODUCT.getUrl();

    // 物流api环境地址
    String BASE_URL = Environment.FreightAPI.PRODUCT.getUrl();

    // 物流商城api环境地址
    String BASE_MALL_URL = Environment.MallAPI.PRODUCT.getUrl();

    String BASE_TAX_URL = Environment.TaxCredit.PRODUCT.getUrl();

    /**
     * Taken from the freight API's PRODUCTOSS entry, the only constant here not read from a
     * PRODUCT entry.
     */
    String common_oss = Environment.FreightAPI.PRODUCTOSS.getUrl();
}
