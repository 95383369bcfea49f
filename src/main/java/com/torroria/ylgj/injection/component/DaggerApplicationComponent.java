/*
 * Wires the application component. The builder collects three modules, initialize turns their
 * factory methods into providers, and each inject method hands an object to a members injector
 * that fills its fields from those providers. Every binding here is wrapped in DoubleCheck, so
 * each is created lazily on first get and then reused for the life of this component. Provider
 * order matters because a provider is built from ones assigned earlier: the logger feeds the HTTP
 * client, and that client feeds the API.
 */
package com.torroria.ylgj.injection.component;

import android.app.Application;

import com.google.gson.Gson;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.base.BaseActivity_MembersInjector;
import com.torroria.ylgj.android.base.BaseDialogFragment;
import com.torroria.ylgj.android.base.BaseDialogFragment_MembersInjector;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.base.BaseFragment_MembersInjector;
import com.torroria.ylgj.android.base.BaseIntentService;
import com.torroria.ylgj.api.FreightAPI;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.data.DataLayer_MembersInjector;
import com.torroria.ylgj.data.repository.Repository;
import com.torroria.ylgj.data.repository.Repository_MembersInjector;
import com.torroria.ylgj.injection.moudule.APIModule;
import com.torroria.ylgj.injection.moudule.APIModule_ProvideAPIFactory;
import com.torroria.ylgj.injection.moudule.APIModule_ProvideGsonConverterFactory;
import com.torroria.ylgj.injection.moudule.APIModule_ProvideGsonFactory;
import com.torroria.ylgj.injection.moudule.APIModule_ProvideHttpClientFactory;
import com.torroria.ylgj.injection.moudule.APIModule_ProvideHttpLoggerFactory;
import com.torroria.ylgj.injection.moudule.ApplicationModule;
import com.torroria.ylgj.injection.moudule.ApplicationModule_ProvideApplicationFactory;
import com.torroria.ylgj.injection.moudule.DataLayerModule;
import com.torroria.ylgj.injection.moudule.DataLayerModule_ProvideDataLayerFactory;
import com.torroria.ylgj.injection.moudule.DataLayerModule_ProvideIMDataSourceFactory;
import com.torroria.ylgj.injection.moudule.DataLayerModule_ProvideMallRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private MembersInjector<com.torroria.ylgj.android.BaseActivity>
      androidBaseActivityMembersInjector;
  private MembersInjector<com.torroria.ylgj.android.BaseFragment>
      androidBaseFragmentMembersInjector;
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;
  private MembersInjector<DataLayer> dataLayerMembersInjector;
  /**
   * Each binding provider holds at most one instance once get has run, and that instance is shared
   * by every injector that references it.
   */
  private Provider<DataLayer> provideDataLayerProvider;
  private Provider<DataLayer.FreightDataSource> provideMallRepositoryProvider;
  private Provider<DataLayer.IMDataSource> provideIMDataSourceProvider;
  private Provider<Application> provideApplicationProvider;
  /**
   * Used only by getGson; the converter provider below is built without it.
   */
  private Provider<Gson> provideGsonProvider;
  private Provider<HttpLoggingInterceptor> provideHttpLoggerProvider;
  private Provider<OkHttpClient> provideHttpClientProvider;
  private Provider<Converter.Factory> provideGsonConverterProvider;
  private Provider<FreightAPI> provideAPIProvider;
  private MembersInjector<Repository> repositoryMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already filled in or checked
   * every module.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates no app objects itself; module methods run only when a provider's get is first called,
   * at inject time or from getApplication and getGson.
   */
  private void initialize(final Builder builder) {
    this.provideDataLayerProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideDataLayerFactory.create(builder.dataLayerModule));
    // All five base-class injectors share provideDataLayerProvider, so every activity, fragment
    // and dialog fragment receives the same DataLayer instance.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(provideDataLayerProvider);
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideDataLayerProvider);
    this.androidBaseActivityMembersInjector =
        com.torroria.ylgj.android.BaseActivity_MembersInjector.create(provideDataLayerProvider);
    this.androidBaseFragmentMembersInjector =
        com.torroria.ylgj.android.BaseFragment_MembersInjector.create(provideDataLayerProvider);
    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(provideDataLayerProvider);
    this.provideMallRepositoryProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideMallRepositoryFactory.create(builder.dataLayerModule));
    this.provideIMDataSourceProvider =
        DoubleCheck.provider(
            DataLayerModule_ProvideIMDataSourceFactory.create(builder.dataLayerModule));
    // DataLayer's own fields take the freight and IM data sources, each a single shared instance.
    this.dataLayerMembersInjector =
        DataLayer_MembersInjector.create(
            provideMallRepositoryProvider, provideIMDataSourceProvider);
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    this.provideGsonProvider =
        DoubleCheck.provider(APIModule_ProvideGsonFactory.create(builder.aPIModule));
    this.provideHttpLoggerProvider =
        DoubleCheck.provider(APIModule_ProvideHttpLoggerFactory.create(builder.aPIModule));
    // The HTTP client is built from the logging interceptor provider assigned just above; moving
    // this assignment earlier would hand a null provider to the factory.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            APIModule_ProvideHttpClientFactory.create(builder.aPIModule, provideHttpLoggerProvider));
    this.provideGsonConverterProvider =
        DoubleCheck.provider(APIModule_ProvideGsonConverterFactory.create(builder.aPIModule));
    // The API needs both the HTTP client and the converter factory, so it is assigned after both.
    this.provideAPIProvider =
        DoubleCheck.provider(
            APIModule_ProvideAPIFactory.create(
                builder.aPIModule, provideHttpClientProvider, provideGsonConverterProvider));
    // Repository gets the single FreightAPI instance.
    this.repositoryMembersInjector = Repository_MembersInjector.create(provideAPIProvider);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(com.torroria.ylgj.android.BaseActivity baseActivity) {
    androidBaseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(com.torroria.ylgj.android.BaseFragment baseFragment) {
    androidBaseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public void inject(DataLayer dataLayer) {
    dataLayerMembersInjector.injectMembers(dataLayer);
  }

  @Override
  public Application getApplication() {
    // Returns the same Application object on every call, because its provider is memoized.
    return provideApplicationProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public void inject(Repository repository) {
    repositoryMembersInjector.injectMembers(repository);
  }

  @Override
  public void inject(BaseIntentService baseIntentService) {
    // BaseIntentService has nothing to inject here, so this uses a no-op injector and leaves the
    // service unchanged.
    MembersInjectors.<BaseIntentService>noOp().injectMembers(baseIntentService);
  }

  public static final class Builder {
    private APIModule aPIModule;
    private ApplicationModule applicationModule;
    private DataLayerModule dataLayerModule;

    private Builder() {}

    /**
     * DataLayerModule and APIModule fall back to default instances, but ApplicationModule has no
     * default, so build throws IllegalStateException when it was never set.
     */
    public ApplicationComponent build() {
      if (dataLayerModule == null) {
        this.dataLayerModule = new DataLayerModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (aPIModule == null) {
        this.aPIModule = new APIModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter rejects null at once via checkNotNull and returns the builder for chaining;
     * calling one twice keeps the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataLayerModule(DataLayerModule dataLayerModule) {
      this.dataLayerModule = Preconditions.checkNotNull(dataLayerModule);
      return this;
    }

    public Builder aPIModule(APIModule aPIModule) {
      this.aPIModule = Preconditions.checkNotNull(aPIModule);
      return this;
    }
  }
}
