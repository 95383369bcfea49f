/*
 * Translates integer status codes from the one-key login flow into Chinese messages through a
 * lazily created shared instance. Callers get the instance with getInstance and pass a code to
 * getErrorMsg.
 */
package com.torroria.third.platform.utils.onekeylogin;

public class OneKeyCode {

    private static OneKeyCode oneKeyCode;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static OneKeyCode getInstance() {
        if (null == oneKeyCode) {
            synchronized (OneKeyCode.class) {
                oneKeyCode = new OneKeyCode();
            }
        }
        return oneKeyCode;
    }

    /**
     * Compares the code against a fixed chain of values; for example, 1031 yields the
     * too-frequent-requests message and 2020 the not-a-major-carrier message.
     */
    public String getErrorMsg(int code) {
        if (code == 1000) {
            return "一键登录成功";
        } else if (code == 1001) {
            return "运营商通道关闭";
        } else if (code == 1002) {
            return "运营商获取信息失败";
        } else if (code == 1003) {
            return "一键获取token失败";
        } else if (code == 1007) {
            return "网络请求失败";
        } else if (code == 1011) {
            return "点击返回,用户取消免密登录";
        } else if (code == 1014) {
            return "SDK内部异常";
        } else if (code == 1016) {
            return "APPID为空";
        } else if (code == 1019) {
            return "其它错误";
        } else if (code == 1022) {
            return "网络初始化,预取号成功";
        } else if (code == 1023) {
            return "预初始化失败";
        } else if (code == 1031) {
            return "请求过于频繁";
        } else if (code == 1032) {
            return "用户禁用";
        } else if (code == 2000) {
            return "本机号校验返回成功";
        } else if (code == 2001) {
            return "传入的手机号为空";
        } else if (code == 2003) {
            return "本机号码校验返回失败";
        } else if (code == 2020) {
            return "非三大运营商";
        }
        // Unlisted codes, such as 1004 or 0, yield an empty string and never null.
        return "";
    }


}
