/*
 * Displays a remote PDF inside the screen with the X5 TbsReaderView. initView starts X5 setup,
 * reads url and title from the intent extras, and, when url is non-empty, starts a worker thread
 * that downloads the file into a folder on external storage. After the copy finishes, the worker
 * stores the file in mfile and sends a message to handler, which builds the reader view on the
 * main thread and opens the file. onDestroy sets destroyed and drops queued messages so a late
 * download does not add a view to a destroyed screen.
 */
package com.torroria.shiporder.v.pdf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvotia.base.ui.BaseActivity;
import com.pelvotia.base.util.StatusBarUtil;
import com.pelvotia.base.util.ViewUtil;
import com.torroria.android.ylgj.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PdfDetailActivity extends BaseActivity {
    String TAG = "pdfDetail";
    /**
     * Filled by the ARouter injector and again by initView from the same extras; the download
     * starts only when it is non-empty.
     */
    String url;
    String title;
    LinearLayout pdfContent;
    TbsReaderView mTbsReaderView;
    QMUITopBarLayout toolbar;
    File fileRealDirectoty;
    /**
     * Written by the download thread just before it messages handler, and read by handleMessage.
     */
    File mfile;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_pdf_detail;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView() {
        // X5 setup is asynchronous, and the download starts right after it without waiting for its
        // callbacks.
        X5Init(); //初始化x5
        pdfContent = findViewById(R.id.pdf1_content);
        toolbar = (QMUITopBarLayout) findViewById(com.torroria.citypicker.R.id.topBar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        ViewUtil.setVisibility(toolbar, true);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PdfDetailActivity.this.finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Without extras the title stays unset and url keeps any value injected earlier.
        if (null != bundle) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            toolbar.setTitle(title);
        }
        // The download does blocking network and file I/O, so it runs on its own thread; its
        // boolean result is discarded, and a failure just leaves the content area empty.
        if (!TextUtils.isEmpty(url))
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DownLoadFileFormUrl(url, "pdf/freight/order");
                }
            }).start();//下载

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void X5Init() {

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功
                Log.e("X5", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("X5", " onCoreInitFinished   @@@@@@@@@@");
            }
        };

        // The callbacks only log; nothing waits on them before the reader view is built.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }


    private boolean destroyed;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage and addView
     * run on that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips building a view once onDestroy has set this flag.
            if (destroyed) {
                return;
            }
            // The message carries no data; the file comes from mfile, which the worker set before
            // sending.
            addView(mfile);
        }
    };


    /**
     * 加载 pdf，使用 TbsReaderView 展示
     */
    private void addView( File file) {
        mTbsReaderView = new TbsReaderView(PdfDetailActivity.this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        // The reader fills the width of pdfContent and wraps its height.
        pdfContent.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        // Scratch folder for the reader, under the external storage root.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        Log.d(TAG, "name" + "--------" + parseFormat(file.getName()) + "----------" + file.getAbsolutePath());
        // preOpen receives the extension, e.g. "pdf" for "b.pdf"; when it returns false the view
        // stays added but no file is opened.
        boolean result = mTbsReaderView.preOpen(parseFormat(file.getName()), false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * 取文件扩展名
     */
    private String parseFormat(String fileName) {
        // Takes everything after the last dot: "a.b.pdf" gives "pdf", and a name with no dot gives
        // the whole name, since -1 + 1 is 0.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }


    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removes a message already queued; one sent later is stopped by the destroyed flag.
        handler.removeCallbacksAndMessages(null);
        if (mTbsReaderView != null) {
            // The reader exists only if addView has run.
            mTbsReaderView.onStop();
        }


    }

    //根据网络资源链接，获取到pdf存储到本地，再根据本地此pdf文件解析展示
    public boolean DownLoadFileFormUrl(String urlStr, String directory) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection connection = null;
        String state = Environment.getExternalStorageState();
        // Without mounted external storage nothing is downloaded and false is returned.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            {
                //存储真正目录
                File sdCard = Environment.getExternalStorageDirectory();
                // The directory argument is relative to the external storage root, e.g.
                // "pdf/freight/order".
                fileRealDirectoty = new File(sdCard + File.separator + directory);
                Log.i(TAG, "文件保存的真正目录：" + " " + fileRealDirectoty);
                //目录是否存在，不存在创建
                if (!fileRealDirectoty.exists()) {
                    Log.i(TAG, "创建 存储文件夹");
                    // The mkdirs result is not checked; a failure shows up later when the file is
                    // opened for writing.
                    fileRealDirectoty.mkdirs();
                }
                //网络链接最后的pdf文件名字
                int queryIndex = urlStr.indexOf("?");
                String pathStr = queryIndex >= 0 ? urlStr.substring(0, queryIndex) : urlStr;
                String urlEndStr = pathStr.substring(pathStr.lastIndexOf("/") + 1);
                //获取到在根据pdf文件名创建文件
                File file = urlEndStr.contains("pdf") ? new File(fileRealDirectoty, urlEndStr) : new File(fileRealDirectoty, urlEndStr + ".pdf");
                // The name is everything after the last "/", query string excluded; "a/b.pdf"
                // stays "b.pdf", "a/b" becomes "b.pdf", and a name already containing "pdf"
                // anywhere gets no suffix.
                Log.i(TAG, "file: " + file);
                //文件是否存在，不存在创建
                if (!file.exists()) {
                    try {
                        Log.i(TAG, "创建文件");
                        // An empty file is created first; an error here is only logged, and the
                        // FileOutputStream below creates or truncates the file in any case.
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    //根据链接打开连接
                    URL url = new URL(urlStr);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    connection.getResponseCode();
                    //获取到下载文件的大小
                    int fileSize = connection.getContentLength();
                    Log.i(TAG, "文件大小： " + fileSize);
                    //下载输入流
                    inputStream = connection.getInputStream();
                    fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    //循环读取存储文件
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                    }
                    // mfile must be set before sending, because handleMessage reads it instead of
                    // the message.
                    mfile = file;
                    handler.sendEmptyMessage(-1);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // On either failure no message is sent, so no reader view appears; the finally
                    // block below still closes whatever was opened.
                    return false;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                } finally {
                    // An IOException while closing is only logged and does not change the returned
                    // result.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached only after a complete copy, since both catch blocks return earlier.
                Log.i(TAG, "文件下载 成功");
                return true;
            }
        } else {
            Log.i(TAG, " 未安装 SD 卡");
            return false;
        }
    }
}
