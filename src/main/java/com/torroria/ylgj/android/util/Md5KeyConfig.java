/*
 * Holds one public string constant for an MD5 key; it has no logic.
 */
package com.torroria.ylgj.android.util;

/**
 * 功能：存放生成秘钥的key<br>
 */
public class Md5KeyConfig {
	public static final String veriy_md5_key = "YOUR_MD5_KEY";
}
