/*
 * Shows the platform credentials screen. afterCreate puts the toolbar in back mode with its title,
 * and onViewClicked opens ImageActivity with a title and a mipmap image for whichever of the two
 * entries was tapped.
 */
package com.torroria.ylgj.android.mine;

import android.os.Bundle;
import android.view.View;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

public class QualificationActivity extends BaseActivity {
    /**
     * Package-private so QualificationActivity_ViewBinding, in the same package, can assign it
     * before afterCreate uses it.
     */
    SimpleToolBar toolbar;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "平台资质");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_platom_quali;
    }

    /**
     * Reached through the binding's listeners on the quali and permission views; any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.quali:
                ImageActivity.start(this, "营业执照", R.mipmap.quali);
                break;
            case R.id.permission:
                ImageActivity.start(this, "运输许可证", R.mipmap.permission);
                break;
        }

    }
}
