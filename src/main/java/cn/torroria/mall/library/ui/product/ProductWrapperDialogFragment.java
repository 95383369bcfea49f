package cn.torroria.mall.library.ui.product;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.view.WebViewDialogFragment;

/**
 * Shows one mall product (the mall's H5 product page) over the current screen.
 */
public class ProductWrapperDialogFragment extends WebViewDialogFragment {
    public static final String TAG = ProductWrapperDialogFragment.class.getSimpleName();
    /** The product page under the mall API base URL; the product id is appended. */
    public static final String PRODUCT_PAGE = "page/productDetail.html?id=";

    public static ProductWrapperDialogFragment newInstance(String productId) {
        ProductWrapperDialogFragment fragment = new ProductWrapperDialogFragment();
        fragment.setArguments(args(MallConfig.get().getApi() + PRODUCT_PAGE + productId, "商品详情"));
        return fragment;
    }
}
