/*
 * Model contract for uploading a local file to OSS and fetching an OSS token, with each result
 * returned as an Observable.
 */
package com.torroria.common.m.oss;

import com.pelvotia.base.m.SM;

import io.reactivex.Observable;

public interface OssM extends SM {

    Observable<String> uploadFileToOSS(String fileName, String imagePath);

    Observable<OSSToken> getOSSToken();
}
