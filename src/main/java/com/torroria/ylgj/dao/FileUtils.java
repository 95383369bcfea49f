/*
 * A lazily created singleton keeps the Context from the first getInstance call in a static field.
 * It uses that Context to read and write one private SharedPreferences file named by
 * DataCache.SHAREDPREFERENCE, and reads or writes UTF-8 text files under external storage.
 * getInstance must run before any preference method, including the two static ad-flag methods,
 * because they all dereference mContext. storeLoginInfo saves the login data, freshLoginInfo
 * clears it, and each field has its own getter. setUserType, setUserState and setUnreadMsgCnt read
 * the current login values back and put them again with one value changed. Other methods store a
 * formatted timestamp under a key the caller chooses, two business names and an ad flag.
 */
package com.torroria.ylgj.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.torroria.ylgj.js.JSON;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * Set only by the first getInstance call, and later contexts are ignored. Until then it is
     * null, so every preference method throws NullPointerException if called before
     * initialisation.
     */
    private static Context mContext = null;
    private static FileUtils mFileUtils = null;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private FileUtils() {
    }

    /**
     * 初始化FileUtils，调用方法时候必须先调用此方法，否则会报错
     *
     * @param context
     */
    public static FileUtils getInstance(Context context) {
        // The first call stores the context and builds the instance. Every later call returns that
        // same instance whatever context it passes.
        if (mFileUtils == null) {
            mContext = context;
            mFileUtils = new FileUtils();
        }
        return mFileUtils;
    }

    /**
     * 从文件中取数据，返回String 类型
     *
     * @param path
     * @return
     */
    public String read(String path) {
        // Returns the whole file decoded as UTF-8. If opening or reading fails, the exception is
        // only printed and an empty string comes back, so an empty result can mean a failure or an
        // empty file.
        StringBuilder strData = new StringBuilder("");
        try {
            // path is appended straight to the external storage root, so it needs its own leading
            // separator. For example, "/a.txt" gives <root>/a.txt, but "a.txt" would be glued onto
            // the root directory's name.
            String file = Environment.getExternalStorageDirectory() + path;
            FileInputStream fis = new FileInputStream(file);
            int len = 0;
            byte[] buffer = new byte[2048];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Copies 2048-byte chunks into memory until read returns -1 at end of file. Decoding
            // only after all bytes are collected keeps multibyte UTF-8 characters intact when they
            // are split across a chunk border.
            while ((len = fis.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            strData.append(bos.toString("utf-8"));
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strData.toString();
    }

    /**
     * 把数据写入到文件
     *
     * @param data    String数据
     * @param outPath 输出文件路径
     */
    public void write(String data, String outPath) {
        try {
            // Creates the file or truncates an existing one, then writes data as UTF-8. Any
            // failure, such as a missing parent directory or null data, is only printed, so the
            // caller gets no signal.
            String file = Environment.getExternalStorageDirectory() + outPath;
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data.getBytes("utf-8"));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存登录信息到Sharedpreferences
     *
     * @param telephone 电话号码
     * @param password  登录密码（不保存，并清除旧版本存下的密码）
     * @param dataObj   服务器响应JSON对象
     */
    public void storeLoginInfo(String telephone, String password, JSON dataObj) {
        // Puts all keys in one editor and commits synchronously, so the values are on disk when
        // the method returns.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putString(DataCache.LoginInfo.TELEPHONE, telephone);
        // The password argument is never stored. Instead, any password value saved earlier under
        // this key is removed.
        editor.remove(DataCache.LoginInfo.PASSWORD);
        // The values come from the server response fields id, state, unReadMsgCnt, userType,
        // registerTime and token, in that order.
        editor.putString(DataCache.LoginInfo.FBZID, dataObj.getString("id"));
        editor.putString(DataCache.LoginInfo.USERSTATE,
                dataObj.getString("state"));
        editor.putString(DataCache.LoginInfo.MSGCNT,
                dataObj.getString("unReadMsgCnt"));
        editor.putString(DataCache.LoginInfo.USERTYPE,
                dataObj.getString("userType"));
        editor.putString(DataCache.LoginInfo.REGISTERTIME,
                dataObj.getString("registerTime"));
        editor.putString(DataCache.LoginInfo.TOKEN,
                dataObj.getString("token"));
        editor.commit();
    }

    /**
     * 退出登录后清除登录信息
     */
    public void freshLoginInfo() {
        // Removes every login key, including the token, plus the is_use_last_source_tips flag.
        // Business names, timestamps and the ad flag stay in place.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.remove(DataCache.LoginInfo.TELEPHONE);
        editor.remove(DataCache.LoginInfo.PASSWORD);
        editor.remove(DataCache.LoginInfo.FBZID);
        editor.remove(DataCache.LoginInfo.USERSTATE);
        editor.remove(DataCache.LoginInfo.MSGCNT);
        editor.remove(DataCache.LoginInfo.USERTYPE);
        editor.remove(DataCache.LoginInfo.REGISTERTIME);
        editor.remove(DataCache.LoginInfo.TOKEN);
        editor.remove("is_use_last_source_tips");

        editor.commit();
    }

    /**
     * 获取登录用户类型
     *
     * @return
     */
    public final String getUserType() {
        // When no user type is stored this returns an empty string, whereas the other login
        // getters return null.
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.USERTYPE, "");
    }

    /**
     * 获取登录 token
     *
     * @return
     */
    public final String getToken() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.TOKEN, null);
    }

    public final void setUserType(String userType) {
        // Telephone, password, id, state and message count are rewritten with their current values
        // so that only the user type changes, while token and register time are left as they are.
        // Because storeLoginInfo removes the password, getLoginPassword usually returns null here,
        // and putting null for a key removes it.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putString(DataCache.LoginInfo.TELEPHONE, getLoginTel());
        editor.putString(DataCache.LoginInfo.PASSWORD, getLoginPassword());
        editor.putString(DataCache.LoginInfo.FBZID, getLoginID());
        editor.putString(DataCache.LoginInfo.USERSTATE, getUserState());
        editor.putString(DataCache.LoginInfo.USERTYPE, userType);
        editor.putString(DataCache.LoginInfo.MSGCNT, getUnreadMsgCnt());
        editor.commit();
    }

    /**
     * 获取登录电话号码
     *
     * @return
     */
    public final String getLoginTel() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.TELEPHONE, null);
    }

    /**
     * 获取登录ID
     *
     * @return
     */
    public final String getLoginID() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.FBZID, null);
    }

    /**
     * 获取登录密码
     *
     * @return
     */
    public final String getLoginPassword() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.PASSWORD, null);
    }

    /**
     * 获取注册时间
     *
     * @return
     */
    public final String getTegisterTime() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.REGISTERTIME, null);
    }

    /**
     * 获取用户状态
     *
     * @return
     */
    public final String getUserState() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.USERSTATE, null);
    }

    public final void setUserState(String stata) {
        // Uses the same read-back pattern as setUserType, changing only the user state.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putString(DataCache.LoginInfo.TELEPHONE, getLoginTel());
        editor.putString(DataCache.LoginInfo.PASSWORD, getLoginPassword());
        editor.putString(DataCache.LoginInfo.FBZID, getLoginID());
        editor.putString(DataCache.LoginInfo.USERSTATE, stata);
        editor.putString(DataCache.LoginInfo.USERTYPE, getUserType());
        editor.putString(DataCache.LoginInfo.MSGCNT, getUnreadMsgCnt());
        editor.commit();
    }

    /**
     * 获取聊天消息数量
     *
     * @return
     */
    public final String getUnreadMsgCnt() {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        return sp.getString(DataCache.LoginInfo.MSGCNT, null);
    }

    public final void setUnreadMsgCnt(String msgCnt) {
        // Uses the same read-back pattern, changing only the unread count, which is kept as a
        // string.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putString(DataCache.LoginInfo.TELEPHONE, getLoginTel());
        editor.putString(DataCache.LoginInfo.PASSWORD, getLoginPassword());
        editor.putString(DataCache.LoginInfo.FBZID, getLoginID());
        editor.putString(DataCache.LoginInfo.USERSTATE, getUserState());
        editor.putString(DataCache.LoginInfo.USERTYPE, getUserType());
        editor.putString(DataCache.LoginInfo.MSGCNT, msgCnt);
        editor.commit();
    }

    public boolean setUpdateTime(String TIME_STAMP_KEY) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();
        // Stores the current moment in the default time zone as year-month-day hour:minute:second
        // on a 24-hour clock, under the caller's key. The return value is commit's success flag.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date today = new Date();
        editor.putString(TIME_STAMP_KEY, dateFormat.format(today));
        return editor.commit();
    }

    public String getUpdateTime(String TIME_STAMP_KEY) {
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }
        // If the key was never set, the current time in the same format is returned. A missing
        // timestamp therefore reads as "now" and can't be told apart from one written just now.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.CHINA);
        Date today = new Date();
        return sp.getString(TIME_STAMP_KEY, dateFormat.format(today));
    }

    public boolean setBuniessOrgName(String buniessName) {
        // Logs the value at error level and commits synchronously, returning whether the write
        // succeeded.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putString("buniessname", buniessName);
        Log.e("FileUtils", "setBuniessOrgName: " + buniessName);
        return editor.commit();
    }

    public String getBuniessOrgName() {
        // Returns an empty string when no organisation name was stored.
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return "";
        }
        return sp.getString("buniessname", "");
    }

    public boolean setBuniessManagerName(String buniessManagerName) {
        // Works the same way as setBuniessOrgName, but with its own key.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();
        editor.putString("buniessmanagername", buniessManagerName);
        Log.e("FileUtils", "setBuniessManagerName: " + buniessManagerName);
        return editor.commit();
    }

    public String getBuniessManagerName() {
        // Returns an empty string when no manager name was stored.
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return "";
        }
        return sp.getString("buniessmanagername", "");
    }

    /**
     * 保存是否展示广告
     *
     * @param isShow
     */
    public static void saveIsShowCustomAD(boolean isShow) {
        // Although static, this still needs mContext, so getInstance must have run first. It uses
        // apply instead of the commit used elsewhere, which writes in the background and gives no
        // success result.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE).edit();

        editor.putBoolean("IS_SHOW_CUSTOM_AD", isShow);

        editor.apply();
    }

    /**
     * 获取是否展示广告
     *
     */
    public static boolean getIsShowCustomAd() {
        // Returns false when the flag was never saved.
        SharedPreferences sp = mContext.getSharedPreferences(
                DataCache.SHAREDPREFERENCE, Context.MODE_PRIVATE);
        if (sp == null) {
            return false;
        }
        return sp.getBoolean("IS_SHOW_CUSTOM_AD", false);
    }

}
