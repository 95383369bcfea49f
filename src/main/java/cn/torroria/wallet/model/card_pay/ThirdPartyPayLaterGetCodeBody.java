package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody}: same fields, same JSON keys.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class ThirdPartyPayLaterGetCodeBody extends com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody {

    public ThirdPartyPayLaterGetCodeBody() {
    }

    protected ThirdPartyPayLaterGetCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<ThirdPartyPayLaterGetCodeBody> CREATOR = new Creator<ThirdPartyPayLaterGetCodeBody>() {
        @Override
        public ThirdPartyPayLaterGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayLaterGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayLaterGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayLaterGetCodeBody[size];
        }
    };
}
