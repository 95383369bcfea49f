/*
 * Shows one drawable resource under a back-mode toolbar. Callers launch it through start, which
 * packs a title and a resource id into the intent, and afterCreate reads them back under the same
 * keys.
 */
package com.torroria.ylgj.android.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.android.ylgj.R;
import com.torroria.ylgj.android.base.BaseActivity;

public class ImageActivity extends BaseActivity {
    SimpleToolBar toolbar;
    ImageView image;
    String title;
    int resId;

    /**
     * The extras are keyed "title" and "id", and afterCreate must read exactly these keys.
     */
    public static void start(Context context, String title, int resId) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", resId);
        context.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            // A missing "id" extra yields 0, and 0 is treated as "no image".
            resId = getIntent().getIntExtra("id", 0);
        }
        // A null or empty title leaves the toolbar unconfigured.
        if (!TextUtils.isEmpty(title)) toolbar.backMode(this, title);
        // 0 is skipped because it is not a valid resource id.
        if (resId != 0) image.setImageResource(resId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_activity;
    }
}
