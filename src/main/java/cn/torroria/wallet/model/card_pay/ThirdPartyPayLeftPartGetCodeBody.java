package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody}: same fields, same JSON keys.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class ThirdPartyPayLeftPartGetCodeBody extends com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody {

    public ThirdPartyPayLeftPartGetCodeBody() {
    }

    protected ThirdPartyPayLeftPartGetCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<ThirdPartyPayLeftPartGetCodeBody> CREATOR = new Creator<ThirdPartyPayLeftPartGetCodeBody>() {
        @Override
        public ThirdPartyPayLeftPartGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayLeftPartGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayLeftPartGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayLeftPartGetCodeBody[size];
        }
    };
}
