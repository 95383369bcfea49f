/*
 * Uploads local files to OSS and fetches tokens through the OssService API, with each Observable
 * wrapped by the base class's bind. An upload runs when it is subscribed to. It builds a new
 * OSSClient using OSSAuthProvider, whose token cache is static, performs a blocking putObject, and
 * then emits a URL assembled from the server constant and the object key. Context and provider are
 * held weakly and cleared by destroyAllTask, so uploads must not be subscribed after it, because
 * getContext would then read a null field.
 */
package com.torroria.common.m.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pelvotia.base.m.BaseMImpl;
import com.pelvotia.base.util.RxUtil;
import com.torroria.common.api.OssService;
import com.torroria.common.config.ConfigModuleCommon;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;

public class OssMImpl extends BaseMImpl<OssService> implements OssM {

    /**
     * Weak so this model does not keep the Context alive.
     */
    private WeakReference<Context> mWeakContext;

    /**
     * The provider may be collected between uploads and is then recreated; its cached token
     * survives because that field is static.
     */
    private WeakReference<OSSAuthProvider> mWeakOssProvider;

    private Context getContext() {
        return mWeakContext.get();
    }

    private OSSAuthProvider getOssAuthProvider() {
        // Covers both a provider that was never created and one cleared by GC or by
        // destroyAllTask.
        if (mWeakOssProvider == null || mWeakOssProvider.get() == null) {
            mWeakOssProvider = new WeakReference<OSSAuthProvider>(new OSSAuthProvider());
        }
        return mWeakOssProvider.get();
    }

    public OssMImpl(Context context) {
        super(OssService.class);
        mWeakContext = new WeakReference<Context>(context);
    }

    @Override
    public Observable<String> uploadFileToOSS(final String fileName, final String imagePath) {

        return bind(
                RxUtil.createObservable(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        // A new configuration and client are built on every subscription, so
                        // nothing is reused between uploads.
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(5 * 1000); // 连接超时时间
                        conf.setSocketTimeout(5 * 1000); // Socket超时时间
                        conf.setMaxConcurrentRequest(2); // 最大并发请求数
                        conf.setMaxErrorRetry(1); // 失败后最大重试次数

                        OSS oss = new OSSClient(getContext(), OSSAuthProvider.END_POINT, getOssAuthProvider(), conf);

                        // The object key is the configured save path joined directly to fileName,
                        // so the path must end with its own separator; for example img/ and a.jpg
                        // give img/a.jpg.
                        PutObjectRequest request = new PutObjectRequest(OSSAuthProvider.BUCKET,
                                ConfigModuleCommon.getSAliOssConfig().getSaveImagePath() + fileName, imagePath);

                        // Blocks until the upload finishes; an exception thrown here leaves
                        // subscribe before onNext, so no URL is emitted.
                        oss.putObject(request);

                        // URL built locally from the key, e.g. TORRORIA_OSS_SERVER_URL +
                        // "/img/a.jpg", not read from the OSS response.
                        String ossUrl = OSSAuthProvider.TORRORIA_OSS_SERVER_URL + "/" + request.getObjectKey();

                        // Emits exactly one URL, then completes.
                        e.onNext(ossUrl);
                        e.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<OSSToken> getOSSToken() {
        // Passes the same token address that OSSAuthProvider uses to the OssService call.
        return bind(getAPI().getOSSToken(OSSAuthProvider.OSS_TOKEN_GET));
    }

    @Override
    public void destroyAllTask() {
        // The references are cleared before the base cleanup; getOssAuthProvider can rebuild the
        // provider later, but the context cannot be restored.
        if (mWeakContext != null) {
            mWeakContext.clear();
            mWeakContext = null;
        }

        if (mWeakOssProvider != null) {
            mWeakOssProvider.clear();
            mWeakOssProvider = null;
        }

        super.destroyAllTask();
    }
}
