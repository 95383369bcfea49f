/*
 * Holds the temporary upload credential as decoded from the token reply: four strings with plain
 * getters and setters and no checks of its own. It is Serializable, so the whole token can be
 * handed on in one piece.
 */
package com.torroria.common.m.oss;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Aliyun STS token the app server hands out for OSS uploads (ylh-api/app/token/getToken): the
 * same four keys that OSSAuthProvider reads.
 */
public class OSSToken implements Serializable {
    /**
     * Each annotation binds a capitalized reply key to a lower-case field; if an annotation string
     * no longer matches the reply, that field stays null after decoding.
     */
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    @SerializedName("SecurityToken")
    private String securityToken;
    /**
     * Kept as the raw text of the reply; nothing here parses it or compares it with the clock.
     */
    @SerializedName("Expiration")
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
