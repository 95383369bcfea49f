package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody}: same fields, same JSON keys.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class ThirdPartyPaymentChargeGetCodeBody extends com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody {

    public ThirdPartyPaymentChargeGetCodeBody() {
    }

    protected ThirdPartyPaymentChargeGetCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<ThirdPartyPaymentChargeGetCodeBody> CREATOR = new Creator<ThirdPartyPaymentChargeGetCodeBody>() {
        @Override
        public ThirdPartyPaymentChargeGetCodeBody createFromParcel(Parcel source) {
            return new ThirdPartyPaymentChargeGetCodeBody(source);
        }

        @Override
        public ThirdPartyPaymentChargeGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentChargeGetCodeBody[size];
        }
    };
}
