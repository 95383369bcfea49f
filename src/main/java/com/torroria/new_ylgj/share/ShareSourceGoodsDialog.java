/*
 * Shares a goods source to WeChat as a web link when an item in the share dialog is tapped.
 * onItemClick checks for WeChat support and decodes the launcher icon as the thumbnail. It then
 * calls shareUrl with a link from getShareUrl and a text from getShareText, both filled from the
 * host view. The last argument is 1 for the friends-circle share way and 0 for any other way.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.app.App;
import com.torroria.usercenter.R;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.WeChatShareUtils;

import config.FlavorConfig;

public class ShareSourceGoodsDialog extends ShareBaseDialog {

    private Context mContext;

    public ShareSourceGoodsDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE item, int pos) {
        // A tap that yields no item does nothing.
        if (item == null) {
            return;
        }
        //判断是否有微信
        if (!WeChatShareUtils.getInstance(mContext).isSupportWX()) {
            ToastUtils.show("手机上微信版本不支持分享功能");
        } else {
            // 获取icon
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_s_launcher);
            // The constant is the receiver of equals, so a null share way takes the else branch
            // and shares with 0.
            if ("SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE".equals(item.getShareWay())) {
                WeChatShareUtils.getInstance(mContext).shareUrl(getShareUrl(), "示例货主", bitmap, getShareText(), 1);
            } else {
                WeChatShareUtils.getInstance(mContext).shareUrl(getShareUrl(), "示例货主", bitmap, getShareText(), 0);
            }

        }
    }

    private String getShareUrl() {
        String invCode = App.Companion.getInstance().getInvCode();
        // Whatever StringUtil.isEmpty treats as empty becomes "", so testVal is then left blank in
        // the link.
        invCode = StringUtil.isEmpty(invCode) ? "" : invCode;
        return FlavorConfig.BASE_URL_COMMON + "ylh-api/page/ShareSource.html?testKey=testKey&testVal=" + invCode + "&sourceId=" + getHostView().getReqId();
    }

    private String getShareText() {
        // The result reads like: 快来货车导航接我的货吧~ 从"A" 到 "B" ，coal, with the host view's start
        // address, arrive address and goods name filled in.
        return "快来货车导航接我的货吧~ " + "从\"" + getHostView().getStartAddress() + "\"" + " 到" + " \"" + getHostView().getArriveAddress() + "\" " + "，" + getHostView().getGoodsName();
    }
}
