package com.pelvotia.base.ui;

import com.pelvotia.base.p.SP;

/**
 * A BaseActivity whose presenter is optional (screens that only show content).
 */
public abstract class MVPActivity<P extends SP> extends BaseActivity<P> {

}
