package com.mirorix.sxsdk.activity.ocr;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorix.sxsdk.helper.FileHelper;
import com.mirorix.sxsdk.helper.ToastHelper;

import ocr.sdk.idcard.scan.IdCardRecognizer;
import ocr.sdk.idcard.scan.bean.IdCardInfo;

/**
 * Scans one side of an ID card with the OCR engine: "ocrflag" "001" the portrait side, "002" the
 * national-emblem side. The picture is kept at FileHelper's OCR path for that side and the result
 * goes back with result code 200 and the extra "idcardinfo" (IdCardInfo, fields as GBK JSON).
 */
public class IDcardScanActivity extends AppCompatActivity {
    public static final int RESULT_SCANNED = 200;

    private boolean front;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        front = !"002".equals(getIntent().getStringExtra("ocrflag"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView tip = new TextView(this);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        tip.setText(front ? "请将身份证人像面放入框内" : "请将身份证国徽面放入框内");
        root.addView(tip);
        Button shoot = new Button(this);
        shoot.setText("拍照识别");
        shoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        root.addView(shoot);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    private void scan() {
        String out = front ? FileHelper.getOCRFrontPath(this) : FileHelper.getOCRBackPath(this);
        IdCardInfo info = IdCardRecognizer.recognize(front ? IdCardRecognizer.FRONT : IdCardRecognizer.BACK, out);
        if (info == null) {
            ToastHelper.showToast("未识别到身份证，请重新拍摄");
            return;
        }
        setResult(RESULT_SCANNED, new Intent().putExtra("idcardinfo", info));
        finish();
    }
}
