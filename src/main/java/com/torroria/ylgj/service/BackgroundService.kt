/*
 * Fetches advert configuration from a fixed endpoint on an IO thread and persists selected fields
 * through SpUtils under fixed keys. Both fetch methods run the same pipeline: read the response
 * bytes, drop an empty body, parse it with Gson into AdvertListResult, keep only the first entry,
 * and require state == 1. The splash method then downloads that entry's image and saves its local
 * path and link fields once the download finishes. The helper method only stores a boolean icon
 * flag.
 */
package com.torroria.ylgj.service

import android.text.TextUtils
import android.webkit.URLUtil
import com.google.gson.GsonBuilder
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.torroria.ylgj.android.util.SpUtils
import com.torroria.ylgj.model.AdvertListResult
import config.FlavorConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL

object BackgroundService {

    /**
     * 下载启动广告
     */
    fun handleActionDownloadSplashAdvert() {

        val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
        try {
            // Observable.create routes an exception from readBytes to the error callback below,
            // and subscribeOn(Schedulers.io()) keeps this blocking read off the caller's thread.
            Observable.create<String> {
                val url =
                    URL(FlavorConfig.BASE_URL_COMMON + "ylhmall/advertise/getAdvertisement?type=" + 1 + "&appType=" + 2 + "&areaId=" + "10001${","}10002" + "&queryCnt=" + 10)
                val bytes = url.readBytes()
                it.onNext(String(bytes))
                it.onComplete()
            }
                .filter {
                    !TextUtils.isEmpty(it)
                }
                .map {
                    gson.fromJson(it, AdvertListResult::class.java)
                }
                .filter {
                    // An empty or missing list completes the stream without emitting, so the
                    // stored keys keep their earlier values.
                    it.data != null && it.data.size > 0
                }
                .map {
                    // Only the first advert is used, even though up to ten are requested.
                    it.data[0]
                }
                .filter {
                    // The entry needs an http or https image URL and state 1; otherwise nothing is
                    // downloaded or saved.
                    URLUtil.isNetworkUrl(it?.imgUrl) && it?.state == 1
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The download target path is derived from the image URL.
                    FileDownloader.getImpl()
                        .create(it.imgUrl)
                        .setPath(FileDownloadUtils.getDefaultSaveFilePath(it.imgUrl))
                        .setListener(object : FileDownloadSampleListener() {
                            override fun blockComplete(task: BaseDownloadTask?) {
                                // Without a path nothing is stored.
                                task?.path ?: return
                                // blockComplete runs after the file is written, so the saved path
                                // refers to a finished download.
                                SpUtils.saveOrUpdate(
                                    "SPLASH_ADVERT_LOCAL_PATH",
                                    task.path
                                )
                                SpUtils.saveOrUpdate(
                                    "SPLASH_ADVERT_WEB_URL",
                                    it.httpUrl
                                )
                                SpUtils.saveOrUpdate("HELPER_ADVERT_ADVERT_JUMPCLASS",it.jumpClass)
                                SpUtils.saveOrUpdate("HELPER_ADVERT_ADVERT_ANDROID",it.android)
                                SpUtils.saveOrUpdate("HELPER_ADVERT_ADVERT_ISLOGIN",it.isLogin)
                            }
                        }).start()
                }, {
                    // On a fetch or parse error only these two keys are cleared; the three
                    // HELPER_ADVERT keys are left as they were.
                    SpUtils.clear("SPLASH_ADVERT_LOCAL_PATH")
                    SpUtils.clear("SPLASH_ADVERT_WEB_URL")
                })
        } catch (e: Exception) {
        }
    }

    fun handleActionDownloadHelperIconShowConfig() {
        val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
        try {
            Observable.create<String> {
                val url =
                    URL(FlavorConfig.BASE_URL_COMMON + "ylhmall/advertise/getAdvertisement?type=" + 2 + "&appType=" + 2 + "&areaId=" + "" + "&queryCnt=" + 1)
                val bytes = url.readBytes()
                it.onNext(String(bytes))
                it.onComplete()
            }
                .filter {
                    !TextUtils.isEmpty(it)
                }
                .map {
                    gson.fromJson(it, AdvertListResult::class.java)
                }
                .filter {
                    it.data != null && it.data.size > 0
                }
                .map {
                    it.data[0]
                }
                .filter {
                    // Unlike the splash fetch, there is no image URL check; only state matters.
                    it?.state == 1
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // For example, a state-1 entry with an empty httpUrl stores false. An entry
                    // filtered out earlier leaves the flag unchanged.
                    if (!TextUtils.isEmpty(it.httpUrl)) {
                        SpUtils.saveOrUpdate("IS_SHOW_HELPER_ICON", true)
                    }else{
                        SpUtils.saveOrUpdate("IS_SHOW_HELPER_ICON", false)
                    }
                }, {
                    // Any fetch or parse error hides the icon by storing false.
                    SpUtils.saveOrUpdate("IS_SHOW_HELPER_ICON", false)
                })
        } catch (e: Exception) {
        }
    }

    fun getFinanciaBanner() {}
}
