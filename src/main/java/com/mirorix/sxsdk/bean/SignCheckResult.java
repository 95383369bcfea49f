/*
 * Serializable signature-check result: message code id, flag, user name, id number, telephone and
 * a token.
 */
package com.mirorix.sxsdk.bean;

import java.io.Serializable;

/**
 * 验签结果
 */
public class SignCheckResult implements Serializable {
    /** msg_code_id */
    public String msgCodeId;
    public String flag;
    public String userName;
    public String idNo;
    public String telephone;
    /** 校验码 */
    public String token;

}
