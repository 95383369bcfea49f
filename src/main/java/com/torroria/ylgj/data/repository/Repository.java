/*
 * Base class whose constructor calls inject(this) on the application component, so mFreightAPI is
 * set before subclasses use getFreightAPI.
 */
package com.torroria.ylgj.data.repository;

import com.torroria.ylgj.api.FreightAPI;
import com.torroria.ylgj.injection.component.ApplicationComponent;

import javax.inject.Inject;

public abstract class Repository {
  @Inject
  FreightAPI mFreightAPI;

  public Repository() {
    ApplicationComponent.Instance.get().inject(this);
  }

  protected FreightAPI getFreightAPI() {
    return mFreightAPI;
  }
}
