/*
 * Holds only string constants: a log tag, a directory path, a shared-preferences name, key names
 * for login fields, page names and a charset. As interface fields, every value is implicitly
 * public, static and final.
 */
package com.torroria.usercenter.model.dao;

//数据存储  账号密码数据
public interface DataCache {
    String TAG="DB";
    String DIR="/Decoration";

    String SHAREDPREFERENCE = "Decoration";
    //登录信息
    interface LoginInfo{
        /**
         * Each LoginInfo value is a stored key name, so renaming one changes the key other code
         * reads and writes.
         */
        String MSGCNT ="msgCnt";
        String TOKEN ="token";
        String USERSTATE ="userState";
        String TELEPHONE ="telephone";
        String PASSWORD ="password";

        String REGISTERTIME ="registerTime";
        String USERTYPE ="userType";
        String VOIVE ="voice";
        String FBZID ="fbzId";
    }
    //数据保存名

    interface PageName{
        String CASE="case";
        String WORKER="worker";
        String MYPROS="mypros";
        String ONBIDDING="onbidding";
        String PROPROCESS ="proprocess";
        String BID="bid";
    }
    String CHARSET="utf-8";


}
