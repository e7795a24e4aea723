/*
 * Downloads a chat file in a started service and resumes from the byte count saved through
 * OIMFileDownloadDaoUtil. Each start intent carries a MessageInfo whose thumb URL is the source
 * and whose file path is the destination. onStartCommand records the start ID per URL, saves a
 * record, reads its stored length back and sends it as a Range start to DownloadFileUtils. The
 * callbacks post progress and results as EventBus events keyed by URL and store the length reached
 * on success or cancel. Each callback then calls stopService, which stops the service once
 * mUrlStartIdMap has no URL left.
 */
package com.pelvavex.live.imkit.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.im.util.ZGLLogUtils;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.maning.updatelibrary.http.AbsFileProgressCallback;
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件下载服务，使用 DownloadFileUtils 断点续传下载
 *
 */
public class OIMFileDownloadService extends Service {

    private static final String TAG = OIMFileDownloadService.class.getSimpleName();

    public static final String INTENT_MESSAGE_INFO = "message_info";
    public static final String NOTICE_TITLE = "FileDownloadService";
    public static final String CHANNEL_ID = "oim_fd_service";

    /**
     * Three maps keyed by server URL: the start ID to stop, the last percent posted, and the bytes
     * counted so far.
     */
    private Map<String, Integer> mUrlStartIdMap = new HashMap<>();//保存服务ID
    private Map<String, Integer> mUrlPercentMap = new HashMap<>();//保存进度
    private Map<String, Long> mUrlDownloadedLengthMap = new HashMap<>();//保存已下载进度

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        ZGLLogUtils.e(TAG, "onStartCommand()---------" + startId);

        // Service's default return value lets the system restart the service with a null intent,
        // so a null intent just ends that start.
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        MessageInfo messageInfo = (MessageInfo) intent.getSerializableExtra(INTENT_MESSAGE_INFO);
        final String serverUrl = messageInfo.getThumbUrl();
        final String downloadPath = messageInfo.getFilepath();

        // An empty or non-http source, or an empty destination, gets event 1806 at once, the same
        // event onFailed posts.
        if (TextUtils.isEmpty(serverUrl) || TextUtils.isEmpty(downloadPath) || !serverUrl.startsWith("http")) {
            ZGLLogUtils.e(TAG, "onStartCommand() serverUrl downloadPath empty");
            EventBusUtil.sendEvent(new EventBusCenter<String>(1806, serverUrl));
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        // Only the first start ID seen for a URL is kept. A repeat start for that URL stops its
        // own ID at once, and the download call below still runs.
        if (!mUrlStartIdMap.containsKey(serverUrl)) {
            mUrlStartIdMap.put(serverUrl, startId);
        } else {
            stopSelf(startId);
            ZGLLogUtils.e(TAG, "onStartCommand stopSelf()---------------------" + startId);
        }

        final OIMFileDownloadDaoUtil fileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getApplicationContext());
        OIMFileDownloadBean oimFileDownloadBean = new OIMFileDownloadBean(messageInfo.getName(), serverUrl, downloadPath, messageInfo.getSize());
        fileDownloadDaoUtil.insert(oimFileDownloadBean);

        //默认开始断点下载文件
        OIMFileDownloadBean bean = fileDownloadDaoUtil.queryByUrl(serverUrl);
        // Reading the record back by URL picks up the length stored for it, which onCancel writes.
        // For example, a stored 4096 sends "bytes=4096-" and a range start of 4096.
        long downloadedLength = bean.getDownloadedLength();
        ZGLLogUtils.e(TAG, "downloadedLength ----------------------- " + downloadedLength);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Range", "bytes=" + downloadedLength + "-");
        DownloadFileUtils.with(this.getApplicationContext())
                .url(serverUrl)
                .tag(serverUrl)
                .headers(headers)
                .httpRangeFrom(downloadedLength)
                .downloadPath(downloadPath)
                .execute(new AbsFileProgressCallback() {
                    @Override
                    public void onStart(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onStart()---------" + url);
                        EventBusUtil.sendEvent(new EventBusCenter<>(1808, url));
                    }

                    @Override
                    public void onProgress(String url, long bytesRead, long contentLength, boolean done) {
                        OIMFileDownloadBean bean = fileDownloadDaoUtil.queryByUrl(url);
                        if (bean == null) {
                            return;
                        }
                        long downloadedLength = bytesRead;
                        // Each callback's bytesRead is added to the running total in
                        // mUrlDownloadedLengthMap, which onCancel later saves.
                        if (mUrlDownloadedLengthMap.containsKey(url)) {
                            downloadedLength += mUrlDownloadedLengthMap.get(url);
                        }
                        mUrlDownloadedLengthMap.put(url, downloadedLength);
                        // The percent is measured against the size in the MessageInfo: 500 of 2000
                        // bytes gives 25. With a size of 0 the float division is infinite, and the
                        // cast gives Integer.MAX_VALUE.
                        int percent = (int) (((float) downloadedLength * 100) / messageInfo.getSize());//按当前下载实际大小算
                        // Event 1807 is posted only when the whole-number percent changes, so many
                        // reads within one percent cost a single event.
                        if (mUrlPercentMap.containsKey(url) && mUrlPercentMap.get(url) == percent) {
                            //当前百分比数值相等 忽略
                            return;
                        }
                        mUrlPercentMap.put(url, percent);
                        EventBusUtil.sendEvent(new EventBusCenter<>(1807, url, String.valueOf(percent)));

                    }

                    @Override
                    public void onSuccess(String url, String path) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onSuccess()---------" + url + "," + path);
                        DownloadFileUtils.cancel(url);

                        OIMFileDownloadBean bean = fileDownloadDaoUtil.queryByUrl(url);
                        // On success the stored length is set to the record's total length, so a
                        // later resume starts from the end.
                        if (bean != null) {
                            //更新下载库大小
                            bean.setDownloadedLength(bean.getTotalLength());
                            fileDownloadDaoUtil.update(bean);
                        }
                        EventBusUtil.sendEvent(new EventBusCenter<>(1805, url, path));
                        ZGLUtils.sendBroadcast(getApplicationContext(), null, new File(path));
                        // Releases this URL's start ID, which may end the service.
                        stopService(url);
                    }

                    @Override
                    public void onFailed(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onFailed()---------" + url);
                        DownloadFileUtils.cancel(url);

                        EventBusUtil.sendEvent(new EventBusCenter<String>(1806, url));
                        stopService(url);
                    }

                    @Override
                    public void onCancel(String url) {
                        ZGLLogUtils.e(TAG, "DownloadFileUtils onCancel()---------" + url);

                        OIMFileDownloadBean bean = fileDownloadDaoUtil.queryByUrl(url);
                        if (bean != null) {
                            //取消下载仍然需要更新下载库大小，以最后一次记录的进度为准
                            if (mUrlDownloadedLengthMap.containsKey(url)) {
                                long downloadedLength = mUrlDownloadedLengthMap.get(url);
                                bean.setDownloadedLength(downloadedLength);
                                fileDownloadDaoUtil.update(bean);
                            }
                        }
                        stopService(url);
                    }
                });
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZGLLogUtils.e(TAG, "onCreate()---------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZGLLogUtils.e(TAG, "onDestroy()---------");
    }

    /**
     * 关闭服务
     */
    private void stopService(String serverUrl) {
        if (ValidateUtils.isEmpty(serverUrl)) {
            return;
        }
        try {
            //关闭startId自身 停止Service
            if (mUrlStartIdMap.containsKey(serverUrl)) {
                // stopSelf(int) stops the service only if this ID is the latest start, so a newer
                // start keeps it alive. Once the map is empty, the plain stopSelf below stops it
                // regardless.
                int startId = mUrlStartIdMap.get(serverUrl);
                stopSelf(startId);

                ZGLLogUtils.e(TAG, "stopService stopSelf()---------------------" + startId);
            }
            mUrlStartIdMap.remove(serverUrl);

            if (mUrlStartIdMap.size() == 0) {
                stopSelf();
                ZGLLogUtils.e(TAG, "stopService stopSelf()---------------------");
            }
        } catch (Exception e) {
        }

    }


}
