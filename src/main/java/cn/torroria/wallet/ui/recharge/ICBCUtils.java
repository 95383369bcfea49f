/*
 * Picks which screen to open. User type 1, or a user whose authentication status is not 2, gets
 * the guide. An authenticated user goes to the recharge page only with industry code 04.
 */
package cn.torroria.wallet.ui.recharge;

import android.content.Context;
import android.content.Intent;

import com.torroria.common.config.ConfigModuleCommon;

public class ICBCUtils {

    public static void doOpen(Context context, String authenticationIndustry) {
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            context.startActivity(new Intent(context, OpneICBCGuideActivity.class));
            return;
        }
        if (ConfigModuleCommon.getSUser().getAuthenticationStatus() == 2) {
            // industry code "04" goes straight to the recharge page
            if (authenticationIndustry.equals("04")) {
                context.startActivity(new Intent(context, ICBCCompanyRechargeActivity.class));
            } else {
                context.startActivity(new Intent(context, OpneICBCGuideActivity.class));
            }
        } else {
            context.startActivity(new Intent(context, OpneICBCGuideActivity.class));
        }
    }
}
