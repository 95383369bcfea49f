/*
 * A static accessor that casts the application held by ApplicationComponent.Instance to App. The
 * private constructor prevents instances.
 */
package com.torroria.ylgj.utils;

import com.torroria.app.App;
import com.torroria.ylgj.injection.component.ApplicationComponent;

public class AppContext {

  private AppContext() {
  }

  public static App get() {
    return (App) (ApplicationComponent.Instance.get().getApplication());
  }
}
