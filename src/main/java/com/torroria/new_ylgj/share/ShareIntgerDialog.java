/*
 * A share dialog that sends the URL given at construction to WeChat, with a fixed title, a fixed
 * description and the launcher icon. The clicked item's share way picks the target. init adds
 * nothing, so the items come from the base dialog, which routes clicks to onItemClick.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.usercenter.R;
import com.torroria.ylgj.utils.WeChatShareUtils;

public class ShareIntgerDialog extends ShareBaseDialog {

  private String url;
  private Context mContext;

  public ShareIntgerDialog(Context context, String url) {
    super(context);
    this.url = url;
    this.mContext = context;
  }

  @Override
  protected void init() {
  }

  @Override
  protected void onItemClick(
      CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE item,
      int position) {

    if (item == null) {
      return;
    }
    // If WeChat sharing is not supported, only a toast is shown and nothing is sent.
    if (WeChatShareUtils.getInstance(mContext).isSupportWX()) {
      // The icon is decoded again on every click.
      Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_s_launcher);

      // Only this exact way sends scene 1, the friends circle. Any other value, null included,
      // falls to scene 0, a WeChat friend.
      if ("SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE".equals(item.getShareWay())) {
        // 分享到朋友圈
        WeChatShareUtils.getInstance(mContext).shareUrl(url, "示例物流", bitmap,
            "350万货车司机在线接单，发布货源1分钟内收到司机响应！", 1);

      } else {
        // 微信好友
        WeChatShareUtils.getInstance(mContext).shareUrl(url, "示例物流", bitmap,
            "350万货车司机在线接单，发布货源1分钟内收到司机响应！", 0);

      }
    } else {
      ToastUtils.show("手机上微信版本不支持分享功能");
    }
  }

}
