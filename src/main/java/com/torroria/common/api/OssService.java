package com.torroria.common.api;

import com.torroria.common.m.oss.OSSToken;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit service of the OSS upload model (OssMImpl).
 */
public interface OssService {
    /** The STS token for uploads, from the full URL given (OSSAuthProvider.OSS_TOKEN_GET). */
    @GET
    Observable<OSSToken> getOSSToken(@Url String url);
}
