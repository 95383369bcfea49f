package com.torroria.app

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.ServiceSettings
import com.hjq.toast.ToastUtils
import com.liulishuo.filedownloader.FileDownloader
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinderGenerator
import com.lorsalix.apollo.generate.ApolloBinderGeneratorImpl
import com.pelvotia.base.config.ConfigModuleBase
import com.torroria.common.config.ConfigModuleCommon
import com.torroria.ylgj.dao.FileUtils
import com.torroria.ylgj.injection.component.ApplicationComponent
import com.torroria.ylgj.injection.component.DaggerApplicationComponent
import com.torroria.ylgj.injection.moudule.ApplicationModule
import com.torroria.ylgj.model.HomeFragmentAdvertPayload
import com.torroria.ylgj.service.BackgroundService
import config.FlavorConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The application. onCreate sets up what every screen needs before the user agrees to the privacy
 * terms: the base URLs (FlavorConfig before com.torroria.config.Environment, see below), the shared
 * modules' configuration (ConfigModuleCommon / ConfigModuleBase with ApplicationApp), the Dagger
 * ApplicationComponent, the Apollo event bus, ARouter and the toasts. SplashActivity calls init()
 * once the user has agreed: that starts the SDKs that collect data (AMap search, push) and the download of
 * BackgroundService (the splash advert).
 *
 * It also keeps the few session values the older screens read from it: the login saved by the
 * login screens in the "Decoration" preferences (telephone, fbzId, userState, userType), the invite
 * code ("cyzIncCode" / "invCode") and the last location fix the app announced.
 */
class App : Application() {

    companion object {
        private const val PREFS_LOGIN = "Decoration"
        private const val KEY_TELEPHONE = "telephone"
        private const val KEY_FBZ_ID = "fbzId"
        private const val KEY_USER_STATE = "userState"
        private const val KEY_USER_TYPE = "userType"
        private const val PREFS_INV_CODE = "cyzIncCode"
        private const val KEY_INV_CODE = "invCode"
        private const val PREFS_USER = "user"
        private const val KEY_HONGYAN_USER = "IS_HONGYAN_USER"
        private const val META_CHANNEL = "DC_CHANNEL"

        /** The route tables of ARouter (the generated classes under com.alibaba.android.arouter.routes). */
        private val ROUTE_TABLES = setOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$library",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$moduleCollectionCharges",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$moduleCommon",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$moduleInsurance",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$modulePublishGoods",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$moduleUserCenter",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$moduleWallet",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$moduleCollectionCharges",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$moduleCommon",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$moduleInsurance",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$modulePublishGoods",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$moduleUserCenter",
            "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$moduleCommon"
        )

        @Volatile
        private var sInstance: App? = null

        @JvmStatic
        fun getInstance(): App = sInstance
            ?: throw IllegalStateException("App is not created yet")

        init {
            // config.FlavorConfig must be initialised before com.torroria.config.Environment:
            // Environment.FreightAPI reads FlavorConfig.BASE_URL_COMMON while FlavorConfig reads
            // FreightAPI.PRODUCT, so loading Environment.FreightAPI first leaves PRODUCT null.
            FlavorConfig.BASE_URL_COMMON.length
        }
    }

    @Volatile
    private var mLocation: AMapLocation? = null
    private var mLocationSubscription: Disposable? = null
    private var mSdkInit = false

    /** The activity adverts the splash screen fetched. */
    private var mActivitysDataList: List<HomeFragmentAdvertPayload.DataBean>? = null

    /**
     * The Dagger component is built as soon as the app has a context: the manifest's receivers
     * (com.torroria.ylgj.android.MessageReceiver holds a BaseActivity, which injects itself in its
     * constructor) may be created before onCreate, as Robolectric does when it installs the app.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        initApplicationComponent()
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        FlavorConfig.BASE_URL.length

        // shared modules: user, base URLs, image loading, pay and OSS settings
        val applicationApp = ApplicationApp.getInstance()
        ConfigModuleCommon.init(applicationApp)
        ConfigModuleBase.init(
            this, applicationApp.getBaseUrl(), applicationApp.getSParams(),
            applicationApp.getConfigFile(), applicationApp.getToastStyle()
        )

        // Dagger: the ylgj data layer, Retrofit API and Gson
        initApplicationComponent()
        FileUtils.getInstance(this)

        // event bus: handlers on the main thread, the generated binder for @Receive methods
        Apollo.init(AndroidSchedulers.mainThread(), apolloBinderGenerator(), this)
        mLocationSubscription = Apollo.toFlowable(arrayOf("GAODE_CURRENT_LOCATION_CHANGED"))
            .subscribe({ o -> if (o is AMapLocation) mLocation = o }, { })

        initRouter()

        ToastUtils.init(this, applicationApp.getToastStyle())
    }

    /** The checked-in generated binder of the @Receive methods. */
    private fun apolloBinderGenerator(): ApolloBinderGenerator = ApolloBinderGeneratorImpl.instance()

    /** The Dagger component of the ylgj screens: their DataLayer, Retrofit API and Gson. */
    private fun initApplicationComponent() {
        ApplicationComponent.Instance.init(
            DaggerApplicationComponent.builder().applicationModule(ApplicationModule(this)).build()
        )
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, or reads the list it
     * cached in "SP_AROUTER_CACHE" when the app version is unchanged. The list is written here,
     * for this version, so the tables load the same way on any runtime.
     */
    private fun initRouter() {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", ROUTE_TABLES.filter { classExists(it) }.toSet())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit()
        } catch (e: Exception) {
            // ARouter falls back to scanning
        }
        ARouter.init(this)
    }

    private fun classExists(name: String): Boolean = try {
        Class.forName(name, false, classLoader)
        true
    } catch (e: Throwable) {
        false
    }

    fun setActivitysDataList(list: List<HomeFragmentAdvertPayload.DataBean>?) {
        mActivitysDataList = list
    }

    /** Called by SplashActivity once the user has agreed to the privacy terms. */
    fun init() {
        if (mSdkInit) return
        mSdkInit = true
        // AMap search builds its search objects only after the app reports the terms shown and agreed to
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        try {
            JPushInterface.init(this)
        } catch (e: Throwable) {
            // push is optional
        }
        // the splash advert (shown from the next start on)
        FileDownloader.setup(this)
        BackgroundService.handleActionDownloadSplashAdvert()
    }

    // ------------------------------------------------------------------ channel

    private fun channel(): String {
        return try {
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            ai.metaData?.get(META_CHANNEL)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Whether this build is the one for the Huawei app market (channel meta-data DC_CHANNEL). */
    fun isHUAWEIPlate(): Boolean = channel().contains("huawei", ignoreCase = true)

    /**
     * Whether the signed-in user belongs to the Hongyan partner fleet, for whom car details are
     * hidden. Read from the "user" preferences (IS_HONGYAN_USER); nothing in the app's own code sets
     * it, so it is false unless the profile code stores it.
     */
    fun isHongyanUser(): Boolean =
        getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE).getBoolean(KEY_HONGYAN_USER, false)

    // ------------------------------------------------------------------ invite code

    fun getInvCode(): String? =
        getSharedPreferences(PREFS_INV_CODE, Context.MODE_PRIVATE).getString(KEY_INV_CODE, null)

    fun setInvCode(invCode: String?) {
        getSharedPreferences(PREFS_INV_CODE, Context.MODE_PRIVATE).edit()
            .putString(KEY_INV_CODE, invCode).apply()
    }

    /** Forgets the invite code (on log-out). */
    fun freshInvCode() {
        getSharedPreferences(PREFS_INV_CODE, Context.MODE_PRIVATE).edit().remove(KEY_INV_CODE).apply()
    }

    // ------------------------------------------------------------------ location

    /** The last location fix announced on "GAODE_CURRENT_LOCATION_CHANGED", or null. */
    fun getLocation(): AMapLocation? = mLocation

    fun setLocation(location: AMapLocation?) {
        mLocation = location
    }

    /** The latitude of the last location fix, or 0. */
    fun getLat(): Double = mLocation?.latitude ?: 0.0

    /** The longitude of the last location fix, or 0. */
    fun getLon(): Double = mLocation?.longitude ?: 0.0

    /** The city of the last location fix, or "". */
    fun getCity(): String = mLocation?.city ?: ""

    // ------------------------------------------------------------------ login saved by the login screens

    private fun loginPrefs() = getSharedPreferences(PREFS_LOGIN, Context.MODE_PRIVATE)

    /** The phone number of the signed-in user. */
    fun getTelephone(): String {
        val tel = loginPrefs().getString(KEY_TELEPHONE, null)
        if (!tel.isNullOrEmpty()) return tel
        return try {
            ConfigModuleCommon.getSUser<Any>().getMobilePhoneNumber() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The shipper id saved at login (ConfigUser falls back to it when no profile is stored). */
    fun getLoginUserId(): String = loginPrefs().getString(KEY_FBZ_ID, null) ?: ""

    /** Authentication state: "0" none, "1" under review, "2" passed, "3" rejected. */
    fun getUserState(): String? = loginPrefs().getString(KEY_USER_STATE, null)

    fun setUserState(state: String?) {
        loginPrefs().edit().putString(KEY_USER_STATE, state).apply()
    }

    fun getUserType(): String? = loginPrefs().getString(KEY_USER_TYPE, null)

    fun setUserType(type: String?) {
        loginPrefs().edit().putString(KEY_USER_TYPE, type).apply()
    }
}
