/*
 * Builds the photo dialog's argument Bundle, and later copies those arguments into the dialog's
 * public fields. The constructor stores the required callbackTag and initChecked; optional chained
 * setters add the two photo URLs; build attaches the Bundle to a fragment. injectArguments throws
 * IllegalStateException when the arguments or a required key are missing. It sets a URL field only
 * when its key is present, and otherwise leaves the field as it was.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;

public final class GoodsPhotoDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GoodsPhotoDialogFragmentBuilder(String callbackTag, boolean initChecked) {
    mArguments.putString("callbackTag", callbackTag);
    mArguments.putBoolean("initChecked", initChecked);
  }

  public static GoodsPhotoDialogFragment newGoodsPhotoDialogFragment(String callbackTag,
      boolean initChecked) {
    return new GoodsPhotoDialogFragmentBuilder(callbackTag, initChecked).build();
  }

  /**
   * Returns this builder, so the optional setters can be chained before build.
   */
  public GoodsPhotoDialogFragmentBuilder singlePhotoUrl(String singlePhotoUrl) {
    mArguments.putString("singlePhotoUrl", singlePhotoUrl);
    return this;
  }

  public GoodsPhotoDialogFragmentBuilder totalPhotoUrl(String totalPhotoUrl) {
    mArguments.putString("totalPhotoUrl", totalPhotoUrl);
    return this;
  }

  public static final void injectArguments(GoodsPhotoDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // initChecked is checked with containsKey because getBoolean would silently return false for a
    // missing key.
    if (!args.containsKey("initChecked")) {
      throw new IllegalStateException("required argument initChecked is not set");
    }
    fragment.mInitChecked = args.getBoolean("initChecked");
    if (!args.containsKey("callbackTag")) {
      throw new IllegalStateException("required argument callbackTag is not set");
    }
    fragment.mCallbackTag = args.getString("callbackTag");
    if (args != null && args.containsKey("totalPhotoUrl")) {
      fragment.mTotalPhotoUrl = args.getString("totalPhotoUrl");
    }
    if (args != null && args.containsKey("singlePhotoUrl")) {
      fragment.mSinglePhotoUrl = args.getString("singlePhotoUrl");
    }
  }

  /**
   * Each call puts this builder's Bundle on a new GoodsPhotoDialogFragment.
   */
  public GoodsPhotoDialogFragment build() {
    GoodsPhotoDialogFragment fragment = new GoodsPhotoDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same Bundle to a fragment the caller supplies, such as a subclass, and returns it
   * with its own type.
   */
  public <F extends GoodsPhotoDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
