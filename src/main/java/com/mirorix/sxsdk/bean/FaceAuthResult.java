/*
 * Holds two public string fields, result and uuid, with no logic.
 */
package com.mirorix.sxsdk.bean;

/**
 * @Description: 人脸认证结果
 */
public class FaceAuthResult {
    public String result;
    public String uuid;
}
