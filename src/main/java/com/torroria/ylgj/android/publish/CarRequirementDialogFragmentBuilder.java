/*
 * Builds a CarRequirementDialogFragment whose arguments hold a cached Result under "cacheResult"
 * and an event tag under "tag". injectArguments reads both back into mCacheResult and mTag. It
 * must run before afterCreate for the restored selection and the tag to be used.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;

public final class CarRequirementDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CarRequirementDialogFragmentBuilder(CarRequirementDialogFragment.Result cacheResult, String tag) {
    mArguments.putSerializable("cacheResult", cacheResult);
    mArguments.putString("tag", tag);
  }

  /**
   * Both keys are required; a key that is present with a null value passes the check, so a null
   * cacheResult just means no selection is restored.
   */
  public static final void injectArguments(CarRequirementDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("cacheResult")) {
      throw new IllegalStateException("required argument cacheResult is not set");
    }
    fragment.mCacheResult = (CarRequirementDialogFragment.Result) args.getSerializable("cacheResult");


    if (!args.containsKey("tag")) {
      throw new IllegalStateException("required argument tag is not set");
    }
    fragment.mTag = args.getString("tag");

  }

  public static CarRequirementDialogFragment newCarRequirementDialogFragment(CarRequirementDialogFragment.Result cacheResult, String tag) {
    return new CarRequirementDialogFragmentBuilder( cacheResult,  tag)
    .build();
  }

  public CarRequirementDialogFragment build() {
    CarRequirementDialogFragment fragment = new CarRequirementDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts the same arguments on a fragment the caller created, such as a subclass, and returns it
   * typed as that subclass.
   */
  public <F extends CarRequirementDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
