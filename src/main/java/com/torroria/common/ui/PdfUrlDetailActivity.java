/*
 * Downloads a PDF from a URL given in the launching intent into a folder on external storage, then
 * hands the finished file to the main thread. initView reads the url and title and starts the
 * download on a background thread only when both storage permissions are already granted;
 * otherwise it opens the permission screen. The worker stores the file in mfile and then posts a
 * message, and the handler hides the loading dialog and passes mfile to addView, so mfile is read
 * only after a successful download.
 */
package com.torroria.common.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("all")

public class PdfUrlDetailActivity extends BaseActivity {

    /**
     * Injected from the intent extra of the same name; initView later reads the extras again and
     * overwrites url and title.
     */
    @Autowired(name = "url")
    String url;
    @Autowired(name = "name")
    String name;
    @Autowired(name = "title")
    String title;

    String TAG = "pdfDetail";

    LinearLayout pdfContent;

    File fileRealDirectoty;
    QMUITopBarLayout toolbar;

    /**
     * Written on the download thread just before the handler message is sent, and read by the
     * handler on the main thread.
     */
    File mfile;

    boolean hasPermission;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_pdf_detail;
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initView() {
        pdfContent = findViewById(R.id.pdf1_content);
        toolbar = findViewById(R.id.topBar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        ViewUtil.setVisibility(toolbar, true);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title reaches the toolbar only when the intent carries extras; a key missing from
        // the bundle yields null for url or title.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            url = bundle.getString("url");
            title = bundle.getString("title");
            toolbar.setTitle(title);
        }
        // Both read and write storage must be granted; if either is missing, no download starts
        // from here.
        hasPermission = checkReadStore() && checkWriteStore();
        if (hasPermission){
            startDownload();
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                XXPermissions.startPermissionActivity(this, new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE});
            }
        }
    }

    private void startDownload() {
        // An empty or null url starts no thread; the download runs off the main thread because it
        // does blocking network and file I/O.
        if (!TextUtils.isEmpty(url)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadFileFormUrl(url,"pdf/freight/order");
                }
            }).start();
        }
    }

    private boolean checkReadStore(){
        return XXPermissions.isGranted(this,Permission.READ_EXTERNAL_STORAGE);
    }
    private boolean checkWriteStore(){
        return XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private String parseFormat(String pathStr){
        int index = pathStr.lastIndexOf(".");
        return pathStr.substring(index + 1);
    }


    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the activity; the message content is ignored, and any message triggers the display step.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoadingDialog();
            addView(mfile);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void X5Init(){
    }


    /**
     * pdf下载最终用的是该方法
     */
    public boolean DownLoadFileFormUrl(final String urlpath,String dirName) {
        // Returns false at once, before the loading dialog is shown, when external storage is not
        // mounted for read and write.
        String State = Environment.getExternalStorageState();
        // 先判断手机是否含有SD卡存储设备
        // Environment.MEDIA_MOUNTED，手机装有SD卡，并且可以进行读写
        if (!Environment.MEDIA_MOUNTED.equals(State)) {
            Log.i(TAG, " 未安装 SD 卡");
            return false;
        }

        showLoadingDialog();
        // 手机里 SD 卡的状态正常
        File file = null;// 文件
        // 获取SD卡根目录路径
        File sdDirectoty = Environment.getExternalStorageDirectory();
        // 在 SD 卡根目录下创建下载文件夹
        fileRealDirectoty = new File(sdDirectoty + File.separator + dirName);
        Log.i(TAG, "文件保存的真正目录： " + fileRealDirectoty);
        if (!fileRealDirectoty.exists()) {
            Log.i(TAG, "创建 存储文件夹");
            // 如果不存在，则创建一个文件夹
            fileRealDirectoty.mkdirs();
        }

        // The file name is the URL text after the last slash, with ".pdf" appended unless that
        // text already contains "pdf" anywhere; for example ".../files/report" becomes
        // "report.pdf", while ".../inv.pdf" stays as it is. An existing file of that name is
        // reused and overwritten.
        String fileName = urlpath.substring(urlpath.lastIndexOf("/") + 1);
        if (!fileName.contains("pdf")) {
            fileName = fileName + ".pdf";
        }
        // 创建一个 File 对象，标明下载的 文件保存到哪个目录，以及文件名是什么
        file = new File(fileRealDirectoty, fileName);
        Log.i(TAG, "file: " + file);
        if (!file.exists()) {
            try {
                Log.i(TAG, "创建文件");
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 网络连接
        HttpURLConnection connection = null;
        // 获取输入流
        InputStream input = null;
        // 文件写入流
        FileOutputStream output = null;

        try {
            // 创建URL对象
            URL Url = new URL(urlpath);
            // 打开连接
            connection = (HttpURLConnection) Url.openConnection();
            // 开始连接
            connection.connect();
            int responCode = connection.getResponseCode();
            int fileLenth = connection.getContentLength();
            Log.i(TAG, "文件大小： " + fileLenth);
            input = connection.getInputStream();
            // 开始从网址读取数据
            // 定义文件写入流
            output = new FileOutputStream(file);
            // 定义一个中间缓冲的大小，每次读取1KB
            byte[] buffer = new byte[1024];
            int len = 0;
            // -1是文件的末尾，循环读取数据
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            // mfile must be set before the message is posted, since the handler reads it as soon
            // as the message runs.
            mfile = file;
            handler.sendEmptyMessage(-1);
            Log.i(TAG, "文件下载 成功");
            return true;

        } catch (Exception e) {
            hideLoadingDialog();
            showToast(e.toString());
            e.printStackTrace();
        } finally {
            // 关闭打开的流（外部开的最后关闭）
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    private void addView(File file) {
    }
}
