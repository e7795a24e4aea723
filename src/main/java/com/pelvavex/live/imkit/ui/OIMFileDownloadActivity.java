/*
 * Shows one chat file's name, size and type icon, and uses a single button to download it and then
 * open it. On start it looks up a stored download record keyed by the message's thumb URL and
 * picks one of three states: finished (the button opens the file), partly fetched (progress shown,
 * the button continues) or fresh. Pressing download fixes the target path under
 * files/chat_download and hands the message to OIMFileDownloadService. The service's progress
 * reaches this screen only through EventBus events matched on that same thumb URL. mPath is set
 * only once a finished file is known, and the button reads it to choose between opening and
 * downloading.
 */
package com.pelvavex.live.imkit.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jyall.base.base.BaseActivity;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.EventBusCenter;
import com.jyall.titleview.TitleViewCompatible;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * 聊天文件：名称、大小与类型图标；下载（OIMFileDownloadService，断点续传，进度 1807，完成 1805，失败 1806）后打开。
 * 文件存到应用的 files/chat_download 下，以消息的文件名命名。
 */
public class OIMFileDownloadActivity extends BaseActivity {
    private static final String TAG = OIMFileDownloadActivity.class.getSimpleName();
    private static final String INTENT_MESSAGE_INFO = "message_info";

    private MessageInfo mMessageInfo;
    private OIMFileLoadingView mPercentView;
    private TextView mBtnAction;
    /** the downloaded file, once there */
    private String mPath;

    /**
     * Callers must pass a MessageInfo; it travels as a Serializable extra and is read back in
     * initViewsAndEvents.
     */
    public static void open(Context context, MessageInfo messageInfo) {
        Intent intent = new Intent(context, OIMFileDownloadActivity.class);
        intent.putExtra(INTENT_MESSAGE_INFO, messageInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_oim_file_download;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so that onEventBus receives the download service's events while this screen is
        // registered.
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        mMessageInfo = (MessageInfo) getIntent().getSerializableExtra(INTENT_MESSAGE_INFO);
        // Without the message nothing can be shown or downloaded, and onEventBus would dereference
        // it, so the screen closes at once.
        if (mMessageInfo == null) {
            CommonUtils.showToast(this, "文件信息读取异常");
            finish();
            return;
        }
        TitleViewCompatible titleView = findViewById(R.id.title_view);
        titleView.getTitleView().setTitleText("文件");
        ((ImageView) findViewById(R.id.iv_file_type)).setImageResource(mMessageInfo.getFileTypeResId());
        ((TextView) findViewById(R.id.tv_file_name)).setText(mMessageInfo.getName());
        ((TextView) findViewById(R.id.tv_file_size)).setText(ZGLUtils.getFormattedSize(mMessageInfo.getSize()));
        mPercentView = findViewById(R.id.file_percent);
        mBtnAction = findViewById(R.id.btn_action);
        mBtnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPath is non-null only after showDone, so a file is opened only when a finished
                // download is known.
                if (mPath != null) {
                    openFile();
                } else {
                    download();
                }
            }
        });

        // The record is looked up by the thumb URL, the same key onEventBus compares against event
        // data.
        OIMFileDownloadBean bean = OIMFileDownloadDaoUtil.getInstance(this).queryByUrl(mMessageInfo.getThumbUrl());
        File file = bean == null ? null : new File(bean.getFilePath());
        // A record counts as done only if its file still has bytes, so a flagged but empty or
        // deleted file falls through to the other branches. file is non-null whenever bean is, so
        // the later file.exists() is reached only with a record.
        if (bean != null && bean.isDownloaded() && file.length() > 0) {
            showDone(bean.getFilePath());
        } else if (bean != null && file.exists() && bean.getTotalLength() > 0) {
            // a download stopped part-way: it goes on from where it was
            showProgress((int) (bean.getDownloadedLength() * 100 / bean.getTotalLength()));
            // With 300 of 1200 bytes stored, the bar above shows 300 * 100 / 1200 = 25;
            // multiplying before dividing keeps small parts from rounding down to 0 first.
            mBtnAction.setText("继续下载");
        } else {
            // With no usable record, the progress overlay stays hidden until the first progress
            // event.
            mPercentView.setVisibility(View.GONE);
            mBtnAction.setText("下载");
        }
    }

    @Override
    protected void loadData() {
    }

    private void download() {
        File dir = new File(getFilesDir(), "chat_download");
        // mkdirs runs only when the folder is missing; if it cannot be made, no download is
        // started.
        if (!dir.exists() && !dir.mkdirs()) {
            CommonUtils.showToast(this, "文件保存失败");
            return;
        }
        // Only the last segment of the message's file name is kept, so "a/b.pdf" becomes
        // chat_download/b.pdf. The path is stored on the message so the service writes there.
        mMessageInfo.setFilepath(new File(dir, new File(mMessageInfo.getName()).getName()).getAbsolutePath());
        Intent intent = new Intent(this, OIMFileDownloadService.class);
        intent.putExtra(OIMFileDownloadService.INTENT_MESSAGE_INFO, mMessageInfo);
        startService(intent);
        // The button stays disabled until a done or failure event re-enables it, so repeated taps
        // do not start it again meanwhile.
        mBtnAction.setEnabled(false);
        mBtnAction.setText("下载中");
    }

    private void openFile() {
        // The file is opened through the QbSdk file reader, and its callback result is only
        // logged.
        QbSdk.openFileReader(this, mPath, null, value -> ZGLLogUtils.e(TAG, "openFileReader " + value));
    }

    private void showProgress(int percent) {
        mPercentView.setVisibility(View.VISIBLE);
        mPercentView.setPercent(percent);
    }

    private void showDone(String path) {
        mPath = path;
        mPercentView.setVisibility(View.GONE);
        mBtnAction.setEnabled(true);
        mBtnAction.setText("打开");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusCenter center) {
        // Events for other files are ignored. String.valueOf turns a null URL or null data into
        // text instead of throwing.
        if (!String.valueOf(mMessageInfo.getThumbUrl()).equals(String.valueOf(center.getData()))) return;
        switch (center.getEvenCode()) {
            case 1808:
                showProgress(0);
                break;
            case 1807:
                // The extra carries the percent as text; setPercent clamps it to 0..100.
                showProgress(Integer.parseInt(center.getExt()));
                break;
            case 1805:
                // The extra carries the finished file's path, which becomes mPath so the next tap
                // opens it.
                showDone(center.getExt());
                break;
            case 1806:
                // After a failure the button is enabled again and mPath stays null, so the next
                // tap downloads again.
                mBtnAction.setEnabled(true);
                mBtnAction.setText("重新下载");
                CommonUtils.showToast(this, "文件下载失败");
                break;
        }
    }
}
