/*
 * Pairs a presenter that fetches account statement details for a pocket id with a view that
 * receives the resulting PocketDetailBean.
 */
package cn.torroria.wallet.ui.record;

import cn.torroria.wallet.model.pocket.PocketDetailBean;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

public interface WalletRecordsContract {
    interface P extends SP {
        /**
         * 获取账户流水
         */
        void getPocketDetail(String pocketId);
    }

    interface V extends SV {
        void onPockectResult(PocketDetailBean bean);
    }
}
