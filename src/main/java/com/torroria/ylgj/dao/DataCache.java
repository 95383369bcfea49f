/*
 * Holds shared string constants: a SharedPreferences file name, a directory path, a charset name,
 * a log tag, page-name values and the keys used for stored login information.
 */
package com.torroria.ylgj.dao;

public interface DataCache {
    String SHAREDPREFERENCE = "Decoration";
    String DIR = "/Decoration";
    String CHARSET = "utf-8";
    String TAG = "DB";

    // 页面参数
    interface PageName {
        String BID = "bid";
        String MYPROS = "mypros";
        String CASE = "case";
        String WORKER = "worker";
        String ONBIDDING = "onbidding";
        String PROPROCESS = "proprocess";
    }

    // 登录信息
    interface LoginInfo {
        /**
         * Each LoginInfo value is used as a key in the SharedPreferences file named by
         * SHAREDPREFERENCE; FileUtils reads, writes and removes these keys.
         */
        String TELEPHONE = "telephone";
        String PASSWORD = "password";
        String FBZID = "fbzId";
        String USERSTATE = "userState";
        String USERTYPE = "userType";
        String MSGCNT = "msgCnt";
        String REGISTERTIME = "registerTime";
        String VOIVE = "voice";
        String TOKEN = "token";
    }
}
