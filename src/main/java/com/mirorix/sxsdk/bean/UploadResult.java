package com.mirorix.sxsdk.bean;

/**
 * 上传图片返回的数据
 */

public class UploadResult {
    /** 主键ID */
    public String id;
    /** 文件路径 */
    public String path;
}
