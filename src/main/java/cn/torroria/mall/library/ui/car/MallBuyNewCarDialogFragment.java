package cn.torroria.mall.library.ui.car;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.view.WebViewDialogFragment;

/**
 * The mall's "buy a new truck" page (H5) over the current screen.
 */
public class MallBuyNewCarDialogFragment extends WebViewDialogFragment {
    public static final String TAG = MallBuyNewCarDialogFragment.class.getSimpleName();
    /** The page under the mall API base URL. */
    public static final String BUY_NEW_CAR_PAGE = "page/buyNewCar.html";

    public static MallBuyNewCarDialogFragment newInstance() {
        MallBuyNewCarDialogFragment fragment = new MallBuyNewCarDialogFragment();
        fragment.setArguments(args(MallConfig.get().getApi() + BUY_NEW_CAR_PAGE, "购买新车"));
        return fragment;
    }
}
