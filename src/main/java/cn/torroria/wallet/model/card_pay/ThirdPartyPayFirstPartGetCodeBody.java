package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody}: same fields, same JSON keys.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class ThirdPartyPayFirstPartGetCodeBody extends com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody {

    public ThirdPartyPayFirstPartGetCodeBody() {
    }

    protected ThirdPartyPayFirstPartGetCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<ThirdPartyPayFirstPartGetCodeBody> CREATOR = new Creator<ThirdPartyPayFirstPartGetCodeBody>() {
        @Override
        public ThirdPartyPayFirstPartGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPayFirstPartGetCodeBody(source);
        }

        @Override
        public ThirdPartyPayFirstPartGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayFirstPartGetCodeBody[size];
        }
    };
}
