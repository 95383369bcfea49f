/*
 * Keeps the signed-in user's profile as a JSON string under the "NATIVE_USER" key in SpUtils and
 * answers the SUser queries from it. Each getter calls getUser, which reads and parses the stored
 * string anew, so a write through updateUser or updateNativeUser shows up at the next read. An
 * empty stored string means no user. The authentication and business answers come from the
 * profile's state and fbzType strings, while softToken and isCY read their own keys directly.
 */
package com.torroria.app;

import android.content.Context;
import android.text.TextUtils;

import cn.torroria.constants.app.AppType;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.google.gson.Gson;
import com.pelvotia.base.util.CheckUtil;
import com.pelvotia.base.util.DialogUtil;
import com.pelvotia.base.util.NumberUtil;
import com.torroria.common.config.SUser;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;

public class ConfigUser implements SUser<UserInfoResultBean.DataBean> {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private volatile static ConfigUser mConfigUser = null;

    /**
     * Creates the single shared instance on first use; the second null check inside the lock stops
     * two threads that both passed the first check from each building an instance.
     */
    public static ConfigUser getInstance() {
        if (mConfigUser == null) {
            synchronized (ConfigUser.class) {
                if (mConfigUser == null) {
                    mConfigUser = new ConfigUser();
                }
            }
        }
        return mConfigUser;
    }

    @Override
    public UserInfoResultBean.DataBean getUser() {
        return getNativeUser();
    }


    @Override
    public SUser<UserInfoResultBean.DataBean> updateUser(UserInfoResultBean.DataBean user) {
        // A null user is ignored, so this call can never clear the stored profile; loginOut does
        // that.
        if (user != null) updateNativeUser(user);
        return this;
    }

    /**
     * 内部方法，从本地读取User
     */
    public UserInfoResultBean.DataBean getNativeUser() {
        String user = SpUtils.INSTANCE.getString("NATIVE_USER", "");
        // An empty string, as written by loginOut, maps to null, which isLogin reads as logged
        // out.
        return TextUtils.isEmpty(user) ? null : new Gson().fromJson(user, UserInfoResultBean.DataBean.class);
    }

    public void updateNativeUser(UserInfoResultBean.DataBean user) {
        String userStr = new Gson().toJson(user);
        SpUtils.INSTANCE.saveOrUpdate("NATIVE_USER", userStr);
    }

    public SUser<UserInfoResultBean.DataBean> updateUser(RegisterResult registerResult) {
        if (registerResult != null) {
            UserInfoResultBean.DataBean user = getUser() == null ? new UserInfoResultBean.DataBean() : getUser();

        }
        return this;
    }

    @Override
    public String getUserId() {
        UserInfoResultBean.DataBean dataBean = getUser();
        if (dataBean != null) {
            return dataBean.getFbzId();
        } else {
            // With no stored profile the id comes from the application's own login user id instead
            // of fbzId.
            return App.Companion.getInstance().getLoginUserId();
        }
    }

    @Override
    public SUser<UserInfoResultBean.DataBean> updateUserId(String userId) {
        return this;
    }

    @Override
    public int loginOut() {
        try {
            // Writing an empty string is enough to log out, since getNativeUser treats empty as no
            // user. The result is 0 on success and -1 if the write throws.
            SpUtils.INSTANCE.saveOrUpdate("NATIVE_USER", "");
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public boolean isLogin() {
        return getUser() != null;
    }

    @Override
    public boolean isAuthentication() {
        UserInfoResultBean.DataBean user = getUser();
        // Only the state string "2" counts as authenticated here; for example state "1" or a null
        // user gives false.
        return user == null ? false : "2".equals(user.getState());
    }

    @Override
    public boolean isAuthentication(Context context, boolean isShowNoAuthenticationDialog, final TorroRiaDialogAction.ActionListener listener) {
        // With a null context no check is made and the result is true.
        if (CheckUtil.checkContextNull(context))
            return true;
        // The int status is turned back into a string so each known code matches a case. For
        // example, state "3" parses to 3, becomes "3", shows the resubmit dialog when asked and
        // returns false. Any code outside 0 to 3 falls to default and returns true, unlike the
        // one-argument isAuthentication, which needs exactly "2".
        switch ("" + getAuthenticationStatus()) {
            case "0":
                if (isShowNoAuthenticationDialog)
                    DialogUtil.showDialogTitle(context, "您的资料未完善，请完善资料后再试！", "取消", "立即完善", listener);
                return false;
            case "1":
                if (isShowNoAuthenticationDialog)
                    DialogUtil.showSingleBtnTitle(context, "您正在认证中，请认证通过再试！", "确定", null);
                return false;
            case "2":
                return true;
            case "3":
                if (isShowNoAuthenticationDialog)
                    DialogUtil.showDialogTitle(context, "您的认证未通过，请通过认证后再试！", "取消", "重新提交", listener);
                return false;
            default:
                return true;
        }
    }

    @Override
    public int getAuthenticationStatus() {
        UserInfoResultBean.DataBean user = getUser();
        // With no user the result is 0, so a logged-out user gets the "complete your profile"
        // prompt. A stored state that is null or not a number also gives 0.
        if (user == null) return 0;
        try {
            return Integer.parseInt(user.getState());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public SUser<UserInfoResultBean.DataBean> updateAuthenticationStatus(int status) {
        return this;
    }

    @Override
    public int getAppType() {
        return AppType.YLGJ.getAppType();
    }

    @Override
    public int getAppTypeForMall() {
        return AppType.YLGJ_IN_MALL.getAppType();
    }

    @Override
    public int getUserType() {
        UserInfoResultBean.DataBean user = getUser();
        // A missing user or an fbzType that is not a number gives 0, the same value as fbzType
        // "0", so callers that compare with 0 cannot tell these cases apart.
        if (user != null && NumberUtil.isNumber(user.getFbzType()))
            return Integer.parseInt(user.getFbzType());
        else return 0;
    }


    @Override
    public boolean isBusiness() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null) {
            // Unlike getUserType, only the literal fbzType "0" counts as a business; an empty or
            // absent type gives false.
            if (TextUtils.isEmpty(user.getFbzType())) return false;
            return "0".equals(user.getFbzType());
        }
        return false;
    }

    @Override
    public String getUserName() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null) {
            // A business user whose organisation record has a non-empty business name is shown by
            // that name. Everyone else, including a business whose name is empty, falls back to
            // the personal name.
            if ("0".equals(user.getFbzType())
                    && user.getApproveOrgRequestDTO() != null
                    && !TextUtils.isEmpty(user.getApproveOrgRequestDTO().getBusinessName())) {
                return user.getApproveOrgRequestDTO().getBusinessName();
            }
            return user.getName();
        }
        return "";
    }

    @Override
    public String getBusinessName() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null && user.getApproveOrgRequestDTO() != null) {
            return user.getApproveOrgRequestDTO().getBusinessName();
        }
        return "";
    }

    @Override
    public String getBusinessNumber() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null && user.getApproveOrgRequestDTO() != null) {
            return user.getApproveOrgRequestDTO().getBusinessNumber();
        }
        return "";
    }

    @Override
    public String getIdCard() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null && user.getApprovePerRequestDTO() != null) {
            return user.getApprovePerRequestDTO().getIdCard();
        }
        return "";
    }

    @Override
    public String getMobilePhoneNumber() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null) {
            return user.getTel();
        }
        return "";
    }

    @Override
    public String getHeadPic() {
        UserInfoResultBean.DataBean user = getUser();
        if (user != null) {
            return user.getPhotoUrl();
        }
        return "";
    }

    @Override
    public int getUnReadMessageCount() {
        return 0;
    }

    @Override
    public String userStatus() {
        UserInfoResultBean.DataBean dataBean = getUser();
        // Gives the raw state string, or an empty string when there is no user or the state is
        // empty.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getState())) {
            return dataBean.getState();
        }
        return "";
    }

    @Override
    public String buniessLegalName() {
        UserInfoResultBean.DataBean user = getUser();
        // The getUserType() == 0 gate also passes for a user with a missing or non-numeric
        // fbzType, so the organisation record is read for them too. Each link of the chain is
        // null-checked, and any gap gives an empty string.
        if (getUserType() == 0 && user != null) {
            UserInfoResultBean.DataBean.ApproveOrgRequestDTOBean approveOrgRequestDTO = user.getApproveOrgRequestDTO();
            if (approveOrgRequestDTO != null && approveOrgRequestDTO.getOrgLicenseOCRDTO() != null && approveOrgRequestDTO.getOrgLicenseOCRDTO().getOrgLegalName() != null)
                return approveOrgRequestDTO.getOrgLicenseOCRDTO().getOrgLegalName();
        }
        return "";
    }

    @Override
    public String buniessManager() {
        UserInfoResultBean.DataBean user = getUser();
        if (getUserType() == 0 && user != null) {
            UserInfoResultBean.DataBean.ApproveOrgRequestDTOBean approveOrgRequestDTO = user.getApproveOrgRequestDTO();
            // Only the organisation record is null-checked here, so the manager value itself may
            // come back null.
            if (approveOrgRequestDTO != null)
                return approveOrgRequestDTO.getBusinessManager();
        }
        return "";
    }

    @Override
    public String softToken() {
        // Read from its own "SOFT_TOKEN" key, separate from the stored profile, so logging out
        // through loginOut does not clear it.
        return SpUtils.INSTANCE.getString("SOFT_TOKEN", "");
    }

    @Override
    public boolean isCY() {
        return SpUtils.INSTANCE.getBoolean("IS_CY", false);
    }
}
