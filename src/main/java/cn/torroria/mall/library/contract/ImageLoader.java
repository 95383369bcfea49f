package cn.torroria.mall.library.contract;

import android.widget.ImageView;

/**
 * How the mall loads images (the host app supplies it).
 */
public interface ImageLoader {
    void load(ImageView view, String url, int placeholder, int error);
}
