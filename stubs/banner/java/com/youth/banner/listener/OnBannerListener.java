// Stand-in for banner 1.x (com.youth.banner.listener.OnBannerListener): hears taps on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
