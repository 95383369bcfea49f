/*
 * Dagger members injector for Repository. The constructor and create only store the FreightAPI
 * provider. injectMembers throws NullPointerException for a null instance and otherwise assigns
 * one provider value to mFreightAPI. injectMFreightAPI sets the same field without the null check.
 */
package com.torroria.ylgj.data.repository;

import com.torroria.ylgj.api.FreightAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Repository_MembersInjector implements MembersInjector<Repository> {
  private final Provider<FreightAPI> mFreightAPIProvider;

  public Repository_MembersInjector(Provider<FreightAPI> mFreightAPIProvider) {
    this.mFreightAPIProvider = mFreightAPIProvider;
  }

  public static MembersInjector<Repository> create(Provider<FreightAPI> mFreightAPIProvider) {
    return new Repository_MembersInjector(mFreightAPIProvider);
  }

  @Override
  public void injectMembers(Repository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFreightAPI = mFreightAPIProvider.get();
  }

  public static void injectMFreightAPI(
      Repository instance, Provider<FreightAPI> mFreightAPIProvider) {
    instance.mFreightAPI = mFreightAPIProvider.get();
  }
}
