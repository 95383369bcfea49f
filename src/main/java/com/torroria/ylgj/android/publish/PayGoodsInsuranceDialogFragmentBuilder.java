package com.torroria.ylgj.android.publish;

import android.os.Bundle;

/**
 * Stores arguments under the keys "initChecked", "tag" and "cacheResult". injectArguments reads
 * the same keys back, so the two sides must stay in step.
 */
public final class PayGoodsInsuranceDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The constructor for the builder
   *
   * @param initChecked initChecked
   * @param tag         tag
   */
  public PayGoodsInsuranceDialogFragmentBuilder(boolean initChecked, String tag) {
    mArguments.putBoolean("initChecked", initChecked);
    mArguments.putString("tag", tag);
  }

  /**
   * Construct a new PayGoodsInsuranceDialogFragment and set all required arguments as parameters
   * for the constructor.
   *
   * @param initChecked initChecked
   * @param tag         tag
   * @return A new PayGoodsInsuranceDialogFragment
   */
  public static PayGoodsInsuranceDialogFragment newPayGoodsInsuranceDialogFragment(boolean initChecked, String tag) {
    return new PayGoodsInsuranceDialogFragmentBuilder(initChecked, tag).build();
  }

  /**
   * cacheResult
   *
   * @param value value.
   * @return the Builder for chaining.
   */
  public PayGoodsInsuranceDialogFragmentBuilder cacheResult(
      PayGoodsInsuranceDialogFragment.Result value) {
    mArguments.putSerializable("cacheResult", value);
    return this;
  }

  /**
   * Injects the arguments set on the {@link PayGoodsInsuranceDialogFragmentBuilder} into the supplied
   * PayGoodsInsuranceDialogFragment.
   *
   * @param target Fragment instance to inject into.
   */
  public static final void injectArguments(PayGoodsInsuranceDialogFragment target) {
    // Fails fast when the fragment was created without a builder's Bundle.
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // initChecked has no default. A missing key is an error rather than false.
    if (!args.containsKey("initChecked")) {
      throw new IllegalStateException("required argument initChecked is not set");
    }
    target.mInitChecked = args.getBoolean("initChecked");
    // cacheResult is optional. When it is absent, mCacheResult keeps its current value.
    if (args != null && args.containsKey("cacheResult")) {
      target.mCacheResult = (com.torroria.ylgj.android.publish.PayGoodsInsuranceDialogFragment.Result) args.getSerializable("cacheResult");
    }
    // tag is required because the fragment emits its result under it.
    if (!args.containsKey("tag")) {
      throw new IllegalStateException("required argument tag is not set");
    }
    target.mTag = args.getString("tag");
  }

  /**
   * Creates a new PayGoodsInsuranceDialogFragment with the arguments set on this builder.
   *
   * @return A new instance of fragment
   * PayGoodsInsuranceDialogFragment.
   */
  public PayGoodsInsuranceDialogFragment build() {
    final PayGoodsInsuranceDialogFragment fragment = new PayGoodsInsuranceDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Creates a new instance with the arguments set on {@link
   * PayGoodsInsuranceDialogFragmentBuilder} instance, but let subclass instead of {@link
   * PayGoodsInsuranceDialogFragment}.
   *
   * @return A new instance of fragment
   * PayGoodsInsuranceDialogFragment or its subclass.
   */
  public <F extends PayGoodsInsuranceDialogFragment> F build(F customSubclassInstance) {
    // Lets a subclass of the dialog receive the same Bundle, so injectArguments works for it
    // unchanged.
    customSubclassInstance.setArguments(mArguments);
    return customSubclassInstance;
  }
}
