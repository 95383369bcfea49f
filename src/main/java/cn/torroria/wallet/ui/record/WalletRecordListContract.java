/*
 * Pairs the record list screen with its presenter: P requests a page of records by page number,
 * month and channel code, plus the month summary, and V receives each result.
 */
package cn.torroria.wallet.ui.record;

import cn.torroria.wallet.model.WalletDetailsResult;
import cn.torroria.wallet.model.WalletInfoModel;

import com.pelvotia.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

import java.util.List;

public interface WalletRecordListContract {
    interface V extends BaseToolbarV {
        void setWalletInfo(WalletInfoModel walletInfoModel);

        void getDataResult(boolean success, List<WalletDetailsResult.DataBean> result, Object msg);
    }


    interface P extends SP {
        void getData(int pageNumber, String screenTime, String accountType);

        void getWalletInfo(String screenTime);

    }
}
