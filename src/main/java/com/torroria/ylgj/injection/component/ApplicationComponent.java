/*
 * Declares the Dagger component, rooted at ApplicationModule, that builds the app-wide object
 * graph, exposes the Application and Gson, and injects fields into the listed base classes and
 * data types.
 */
package com.torroria.ylgj.injection.component;

import android.app.Application;

import com.google.gson.Gson;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.android.base.BaseDialogFragment;
import com.torroria.ylgj.android.base.BaseIntentService;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.data.repository.Repository;
import com.torroria.ylgj.injection.moudule.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    /*
    holder of the singleton component, kept for the whole process's lifecycle
     */
    class Instance {
        private static ApplicationComponent sComponent;

        /**
         * Must run before any get; a later call replaces the stored component.
         */
        public static void init(ApplicationComponent component) {
            sComponent = component;
        }

        /**
         * Returns null until init has been called.
         */
        public static ApplicationComponent get() {
            return sComponent;
        }
    }

    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    // Overload for the base-package BaseActivity; the one above takes the android-package class,
    // and the argument's static type decides which runs.
    void inject(com.torroria.ylgj.android.base.BaseActivity baseActivity);

    void inject(com.torroria.ylgj.android.base.BaseFragment baseFragment);

    void inject(BaseDialogFragment baseDialogFragment);

    void inject(DataLayer dataLayer);

    Application getApplication();

    Gson getGson();

    void inject(Repository repository);

    void inject(BaseIntentService baseIntentService);
}
