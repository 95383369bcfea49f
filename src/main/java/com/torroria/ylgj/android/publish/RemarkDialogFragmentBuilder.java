/*
 * Packs the arguments for `RemarkDialogFragment` into a Bundle and later writes them back onto the
 * fragment's fields. `initChecked` and `tag` are required and `cacheResult` is optional.
 * `injectArguments` throws `IllegalStateException` when the Bundle or a required key is missing.
 * Calls to `cacheResult` must come before `build`, which attaches this builder's Bundle to a new
 * or supplied fragment.
 */
package com.torroria.ylgj.android.publish;

import android.os.Bundle;

public final class RemarkDialogFragmentBuilder {
  private final Bundle mArguments;

  public RemarkDialogFragmentBuilder(boolean initChecked, String tag) {
    mArguments = new Bundle();

    mArguments.putBoolean("initChecked", initChecked);
    mArguments.putString("tag", tag);
  }

  public static RemarkDialogFragment newRemarkDialogFragment(boolean initChecked, String tag) {
    return new RemarkDialogFragmentBuilder(initChecked,tag)
      .build();
  }

  public RemarkDialogFragmentBuilder cacheResult(RemarkDialogFragment.Result cacheResult) {
    mArguments.putSerializable("cacheResult", cacheResult);
    return this;
  }

  /**
   * Must run after `setArguments`. An argument-less fragment, such as one created without this
   * builder, fails here.
   */
  public static final void injectArguments(RemarkDialogFragment target) {
    Bundle args = target.getArguments();

    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args.containsKey("initChecked")) {
      target.mInitChecked = args.getBoolean("initChecked");
    } else {
      throw new IllegalStateException("required argument initChecked is not set");
    }

    // Without a cached result, `mCacheResult` is left unchanged, and `init` skips restoring text
    // when it is null.
    if (args != null && args.containsKey("cacheResult")) {
      target.mCacheResult = (RemarkDialogFragment.Result) args.getSerializable("cacheResult");
    }

    if (args.containsKey("tag")) {
      target.mTag = args.getString("tag");
    } else {
      throw new IllegalStateException("required argument tag is not set");
    }
  }

  public RemarkDialogFragment build() {
    RemarkDialogFragment fragment = new RemarkDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments, returned with its own type.
   */
  public <F extends RemarkDialogFragment> F build(F instance) {
    instance.setArguments(mArguments);
    return instance;
  }
}
