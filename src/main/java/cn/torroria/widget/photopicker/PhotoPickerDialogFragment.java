package cn.torroria.widget.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsalix.apollo.core.Apollo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bottom menu "拍照 / 从相册选择 / 取消". The picked photo's Uri is sent with
 * {@code Apollo.emit(tag, uri)}, so the screen that opened the picker receives it with
 * {@code @Receive(tag)}. A photo taken with the camera is saved in the app's cache first.
 */
public class PhotoPickerDialogFragment extends android.support.design.widget.BottomSheetDialogFragment {
    private static final String KEY_TAG = "KEY_TAG";
    private static final int REQUEST_CAMERA = 0x5101;
    private static final int REQUEST_ALBUM = 0x5102;

    public static PhotoPickerDialogFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString(KEY_TAG, tag);
        PhotoPickerDialogFragment fragment = new PhotoPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getTagKey() {
        return getArguments() == null ? null : getArguments().getString(KEY_TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                start(intent, REQUEST_CAMERA);
            }
        }));
        root.addView(item("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                start(intent, REQUEST_ALBUM);
            }
        }));
        View gap = new View(getContext());
        gap.setBackgroundColor(Color.parseColor("#F2F2F2"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(8)));
        root.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        }));
        return root;
    }

    private View item(String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        tv.setOnClickListener(listener);
        return tv;
    }

    private void start(Intent intent, int requestCode) {
        if (getActivity() == null || intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getContext(), "没有可用的应用", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = null;
        if (requestCode == REQUEST_ALBUM) {
            uri = data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            uri = data.getData();
            if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                uri = saveToCache((Bitmap) data.getExtras().get("data"));
            }
        }
        if (uri != null && getTagKey() != null) Apollo.emit(getTagKey(), uri);
        dismissAllowingStateLoss();
    }

    private Uri saveToCache(Bitmap bitmap) {
        if (getContext() == null) return null;
        File file = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream os = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } finally {
                os.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            Toast.makeText(getContext(), "保存照片失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
