/*
 * Pulls a numeric verification code out of an incoming SMS broadcast and hands it to the one
 * registered listener. onReceive rebuilds each PDU as an SmsMessage using the intent's format,
 * joins the bodies in order, and runs getCode over the joined text; the listener is called only
 * when a code is found.
 */
package com.torroria.ylgj.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the verification code out of an incoming SMS (android.provider.Telephony.SMS_RECEIVED,
 * registered by the screen) and hands it to the listener: the first run of 4 to 6 digits.
 */
public class SMSReceiver extends BroadcastReceiver {

    /**
     * The lookarounds reject runs longer than six digits: "code 123456." yields 123456, while
     * "1234567" yields no match rather than its first six digits.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private MessageListener mMessageListener;

    public interface MessageListener {
        void onReceived(String message);
    }

    public void setOnReceivedMessageListener(MessageListener listener) {
        mMessageListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || mMessageListener == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        Object[] pdus = (Object[]) bundle.get("pdus");
        if (pdus == null) {
            return;
        }
        String format = bundle.getString("format");
        StringBuilder body = new StringBuilder();
        // A long SMS arrives as several PDUs, so bodies are joined in array order and a code split
        // across parts is still found.
        for (Object pdu : pdus) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu, format);
            if (sms != null && sms.getMessageBody() != null) {
                body.append(sms.getMessageBody());
            }
        }
        String code = getCode(body.toString());
        if (code != null) {
            mMessageListener.onReceived(code);
        }
    }

    /**
     * The first 4-6 digit number in text, or null.
     */
    public static String getCode(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = CODE.matcher(text);
        return m.find() ? m.group(1) : null;
    }
}
