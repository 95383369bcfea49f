/*
 * Callback that carries the position of a clicked item.
 */
package com.torroria.publish.ui.select_address;

public interface OnItemClick {
    void OnitemClick(int postion);
}
