/*
 * Shows a PDF from a URL in an in-app viewer after downloading it to external storage. start puts
 * the url and title into an intent, and afterCreate reads them back and sets the toolbar title
 * when one is given. It begins the download on a background thread only when both storage
 * permissions are granted; otherwise it shows a dialog that can open the app's system settings
 * page. The worker saves the file into mfile and posts a message whose handler loads that file
 * into the PDFView.
 */
package com.torroria.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.torroria.mall.library.ui.base.BaseActivity;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.common.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings("all")  //PDF url解析页面
public class PdfViewerActivity extends BaseActivity {

    /**
     * Callers supply the same extra keys that afterCreate reads, "url" and "title".
     */
    public static void start(Context context,String url,String title){
        Intent intent = new Intent(context,PdfViewerActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    QMUITopBarLayout toolbar;
    PDFView pdfView;

    String url;
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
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
        Intent intent = getIntent();
        if (intent != null){
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(title)){
            toolbar.setTitle(title);
        }
        // pdfView is looked up before the download starts, since the handler later loads the file
        // into it.
        pdfView = findViewById(R.id.pdfView);
        hasPermission = checkReadStore() && checkWriteStore();
        if (hasPermission){
            startDownload(url);
        }else {
            handleGranted(false);
        }
    }

    /**
     * 权限授予结果 对结果进行判断 并提示用户
     */
    private void handleGranted(boolean granted){
        // Only a false result shows the dialog; a true result does nothing here. The settings page
        // opens only when the callback reports which equal to 1.
        if (!granted){
            OrderStateSettings.createDialog(PdfViewerActivity.this, "权限请求", "示例应用需要获取您的存储权限以便缓存PDF文件到您手机设备上浏览,请前往打开\n\n设置->应用管理->示例应用->权限->开启存储权限\n\n点击确认前往", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(MaterialDialog dialog, int which) {
                    if (which==1){
                        AppUtils.launchAppDetailsSettings();
                    }
                }
            }).show();

        }
    }
    private void startDownload(String url) {
        // A null or empty url starts no thread, so no file is ever loaded into the viewer.
        if (!TextUtils.isEmpty(url)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadFileFormUrl(url,"pdf/freight/order");
                }
            }).start();
        }
    }

    /**
     * Runs on the looper of the thread that builds the activity and ignores the message content;
     * its only job is to pass the downloaded mfile to addView.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            addView(mfile);
        }
    };

    /**
     * Set once in afterCreate from the two permission checks below, and not updated anywhere else
     * in this class.
     */
    boolean hasPermission = false;
    private boolean checkReadStore(){
        return XXPermissions.isGranted(this,Permission.READ_EXTERNAL_STORAGE);
    }
    private boolean checkWriteStore(){
        return XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    File mfile;
    File fileRealDirectoty;
    /**
     * pdf下载最终用的是该方法
     */
    public boolean DownLoadFileFormUrl(final String urlpath, String dirName) {
        String State = Environment.getExternalStorageState();
        // 先判断手机是否含有SD卡存储设备
        // Environment.MEDIA_MOUNTED，手机装有SD卡，并且可以进行读写
        if (!Environment.MEDIA_MOUNTED.equals(State)) {
            return false;
        }

        // 手机里 SD 卡的状态正常
        File file = null;// 文件
        // 获取SD卡根目录路径
        File sdDirectoty = Environment.getExternalStorageDirectory();
        // Above Android 10 the folder goes under the app's own external files directory, otherwise
        // under the shared external storage root; with dirName "pdf/freight/order" the path ends
        // in that relative folder either way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            // 在应用专属外部文件目录下创建下载文件夹
            fileRealDirectoty = new File(getExternalFilesDir(null).getAbsolutePath() + File.separator + dirName);
        }else {
            // 在 SD 卡根目录下创建下载文件夹
            fileRealDirectoty = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + dirName);
        }
        if (!fileRealDirectoty.exists()) {
            // 如果不存在，则创建一个文件夹
            fileRealDirectoty.mkdirs();
        }
        // The name is taken after the last slash and gets ".pdf" only if it has no "pdf"
        // substring, so "a/b/report" becomes "report.pdf" while "a/pdfguide" stays "pdfguide".
        String fileName = urlpath.substring(urlpath.lastIndexOf("/") + 1);
        if (!fileName.contains("pdf")) {
            fileName = fileName + ".pdf";
        }
        // 创建一个 File 对象，标明下载的 文件保存到哪个目录，以及文件名是什么
        file = new File(fileRealDirectoty, fileName);
        if (!file.exists()) {
            try {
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
            // Storing mfile before sending the message lets the handler see the finished file.
            mfile = file;
            handler.sendEmptyMessage(-1);
            return true;

        } catch (Exception e) {
            ToastUtils.show(e.toString());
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
        // Called only from the handler after a successful download, so file is the completed copy
        // on disk; the chain of settings ends with load, which starts rendering.
        pdfView.fromFile(file) // 设置pdf文件地址
                .enableSwipe(true) // 允许翻页
                .swipeHorizontal(false)// 是否水平翻页，false 为垂直翻页
                .enableDoubletap(true)//启动双击缩放
                .defaultPage(0)//设置默认显示第几页
                .enableAnnotationRendering(true) // 同时渲染pdf中的注释
                .password(null) //设置密码
                .scrollHandle(null) // 不显示滚动条
                .enableAntialiasing(true)// 图片提高清晰度，要消耗更大的内存
                .spacing(0)// in dp 设置PDF每页之间的间隔
                .load()  //if you don't set the load(),will don't see the pdf,just a black screen!
        ;
    }
}
