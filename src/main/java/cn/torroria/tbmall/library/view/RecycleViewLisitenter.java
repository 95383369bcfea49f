/*
 * Groups two callback interfaces that report a clicked or long-clicked view together with its item
 * position.
 */
package cn.torroria.tbmall.library.view;

import android.view.View;

public class RecycleViewLisitenter {
    public interface onItemClickLisitenter {
        void onItemClick(View v, int position);
    }

    public interface onItemLongClickLisitenter {
        void onItemLongClick(View v, int position);
    }
}
