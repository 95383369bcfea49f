package com.pelvotia.base.ui;

import com.pelvotia.base.p.SP;
import com.umeng.analytics.MobclickAgent;

/**
 * An MVPActivity that reports its page to the analytics agent (page start/end and session
 * resume/pause) under getPageName().
 */
public abstract class MobAgentMVPActivity<P extends SP> extends MVPActivity<P> {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
        MobclickAgent.onPause(this);
    }
}
