package cn.torroria.wallet.model.card_pay;

import android.os.Parcel;

/**
 * The wallet module's name for {@link com.torroria.ylgj.model.SmsVerificationCodeBody}: same fields, same JSON keys,
 * and Parcelable like it, so the bind-card flow can hand it to the code screen in an Intent.
 * The wallet screens hand appType over as text, so it is taken here as a string as well.
 */
public class SmsVerificationCodeBody extends com.torroria.ylgj.model.SmsVerificationCodeBody {

    public SmsVerificationCodeBody() {
    }

    protected SmsVerificationCodeBody(Parcel in) {
        super(in);
    }

    public void setAppType(String appType) {
        setAppType(appType == null || appType.isEmpty() ? 0 : Integer.parseInt(appType.trim()));
    }

    /** Rebuilds this type (not the parent's) when the body comes back out of an Intent. */
    public static final Creator<SmsVerificationCodeBody> CREATOR = new Creator<SmsVerificationCodeBody>() {
        @Override
        public SmsVerificationCodeBody createFromParcel(Parcel source) {
            return new SmsVerificationCodeBody(source);
        }

        @Override
        public SmsVerificationCodeBody[] newArray(int size) {
            return new SmsVerificationCodeBody[size];
        }
    };
}
