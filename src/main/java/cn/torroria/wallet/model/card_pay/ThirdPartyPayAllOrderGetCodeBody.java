package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody}: same fields, same JSON keys.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class ThirdPartyPayAllOrderGetCodeBody extends com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody {

    public ThirdPartyPayAllOrderGetCodeBody() {
    }

    protected ThirdPartyPayAllOrderGetCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<ThirdPartyPayAllOrderGetCodeBody> CREATOR = new Creator<ThirdPartyPayAllOrderGetCodeBody>() {
        @Override
        public ThirdPartyPayAllOrderGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayAllOrderGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayAllOrderGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayAllOrderGetCodeBody[size];
        }
    };
}
