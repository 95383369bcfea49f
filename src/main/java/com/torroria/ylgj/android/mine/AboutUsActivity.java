package com.torroria.ylgj.android.mine;

import com.torroria.ylgj.android.AboutActivity;

/**
 * "关于我们" under the settings' name: the same page as {@link AboutActivity} (SettingActivity
 * imports this name; the Mine tile opens AboutActivity).
 */
public class AboutUsActivity extends AboutActivity {
}
