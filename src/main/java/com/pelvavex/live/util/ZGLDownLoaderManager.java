/*
 * Downloads a room's playback recording for offline use, keyed by a room code, and keeps task and
 * per-file state in two greenDAO tables. A start first checks the task table: it either reports
 * success, resumes from stored file rows, or runs a chain of requests (playback exists, public
 * key, encrypted playback info). That chain fetches a playlist and two whiteboard resource lists
 * in parallel, joined by a CountDownLatch on a worker thread. The worker then writes file rows and
 * hands the pending list to addBundleTasks, where each finished file in processDownloadSuccess
 * starts the next one. Running and paused codes, total and finished counts, and pending files live
 * in plain lists and maps shared by all these methods. A single listener receives every per-code
 * event.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ThreadPoolUtils;
import com.jyall.base.util.ValidateUtils;
import com.maning.updatelibrary.http.AbsFileProgressCallback;
import com.maning.updatelibrary.http.DownloadFileUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLDownLoaderFileBean;
import com.pelvavex.live.bean.ZGLDownloadStatusEnum;
import com.pelvavex.live.bean.ZGLEnumRoomType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.greendao.gen.DaoMaster;
import com.pelvavex.live.greendao.gen.DaoSession;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderBeanDao;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderFileBeanDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * One instance per process, obtained through getInstance. The configuration methods return this,
 * so they can be chained before start is called.
 */
public class ZGLDownLoaderManager {
    private static final String TAG = ZGLDownLoaderManager.class.getSimpleName();
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ZGLDownLoaderManager instance;
    /**
     * Holds the application context only, so the singleton never keeps an Activity alive.
     */
    private Context mContext;
    private ZGLDownLoaderBeanDao mBeanDao;
    private ZGLDownLoaderFileBeanDao mFileBeanDao;

    private DaoSession mDaoSession;

    /**
     * The only progress listener, shared by every code. While it is null, events are dropped,
     * except the no-resource case in downloadM3u8WbThreadImpl, which falls back to a toast.
     */
    private OnZGLProgressListener mOnTsProgressListener;
    private OnZGLDeleteListener mOnZGLDeleteListener;
    /**
     * Codes whose files are being transferred now. checkMaxNum caps its size at mMaxDownloadNum,
     * and stopService ends the foreground service only when it is empty.
     */
    private List<String> mCurDownloadingList = new ArrayList<>();
    /**
     * Codes marked paused. checkMaxNum and addTask clear a code from it, and
     * downloadM3u8WbThreadImpl and its scheduled runnable stop scheduling a code while it is
     * listed here.
     */
    private List<String> mCurPausedList = new ArrayList<>();
    private List<String> mCurWaitingList = new ArrayList<>();
    private List<String> mCurPreparedList = new ArrayList<>();
    /**
     * Total file count per code. It is set by resumeTask or by the main-thread runnable in
     * downloadM3u8WbThreadImpl, and processDownloadSuccess compares the finished count against it.
     */
    private Map<String, Integer> mDownloadInfoMap = new HashMap<>();
    /**
     * Finished file count per code. processDownloadSuccess unboxes this value, so it must be
     * seeded before the first success arrives.
     */
    private Map<String, Integer> mDownloadedMap = new HashMap<>();
    /**
     * Pending file beans per code. addTask removes the bean it starts, a failed transfer appends
     * its bean again, and processDownloadSuccess starts the head of this list.
     */
    private Map<String, List<ZGLDownLoaderFileBean>> mUndownloadedMap = new HashMap<>();
    /**
     * Number of codes allowed to transfer at once. When a new code starts at this limit,
     * checkMaxNum pauses the oldest running code.
     */
    private int mMaxDownloadNum = 1;
    /**
     * Files started in parallel per code by addBundleTasks. Each later success starts one more
     * file, so roughly this many transfers stay in flight per code.
     */
    private int mMaxHttpThread = 2;
    /**
     * Turned into a column value by getRoomTypeColumnValue and stored on newly created task rows.
     */
    private ZGLEnumRoomType mRoomType = ZGLEnumRoomType.BC;
    /**
     * Instance copy of the mobile-network flag. mobileDownloadEnabled also mirrors it into the
     * static field below, which isMobileEnabled reads.
     */
    private boolean mIsMobileDownloadEnabled = false;
    private static boolean mIsMobileEnabled = false;
    /**
     * When true, addTask starts ZGLDownloadNotiService, and stopService stops it once no code is
     * running.
     */
    private boolean mIsForegroundServiceEnabled = false;

    private String mIntentDirPath;//最终的存储路径 包括结尾的 "/"
    /**
     * Sent as the "hook" request parameter to getPlaybackInfo, but only when it is not empty.
     */
    private String mIntentHook;
    /**
     * Extra request parameters merged into the getPlaybackInfo map. They go in after account and
     * hook, so they can override those two keys. They go in before encry_key and time, so those
     * two always win.
     */
    private Map<String, String> mIntentExtensionsMap;

    /**
     * Name of the rewritten playlist, which processBody writes with segment lines cut to bare file
     * names. getDownloadFilePath points at this file.
     */
    public static final String NAME_M3U8 = "local.m3u8";
    /**
     * Holds the decrypted second-level playlist, written only on the branch of processBody that
     * decrypts the whole downloaded file.
     */
    public static final String NAME_M3U8_2 = "index2.m3u8";
    /**
     * This and the next two names are the files saved by downloadDBFile from URLs in the playback
     * info.
     */
    public static final String NAME_DB_CHAT_SYNC = "chat_sync.db";
    public static final String NAME_DB_CHAT_PUBLIC_SYNC = "lobby_chat_sync.db";
    public static final String NAME_DB_ANNOUNCE_SYNC = "announce_sync.db";
    public static final String NAME_DB_CHAT_SOURCE = "chat_source.db";
    /**
     * An entry is created once the playback info is parsed and removed by delete. It carries the
     * random key, the parsed lists, the latch and the failure flag for one code.
     */
    private Map<String, RoomDownloadInfo> mRoomDownloadInfoMap = new HashMap<>();// <code,RoomDownloadInfo>

    /**
     * Reduces the context to the application context, normalizes the base directory, and opens the
     * database right away, so every DAO is ready before any public method runs.
     */
    private ZGLDownLoaderManager(Context context) {
        mContext = context.getApplicationContext();
        mIntentHook = "";
        mRoomType = ZGLEnumRoomType.BC;
        File dir = ZGLUtils.getPlaybackDownloadDirFile(context);
        if (dir != null) {
            mIntentDirPath = dir.getAbsolutePath();
        }
        // A trailing "/" lets getDownloadPath simply append the code. For example ".../playback"
        // becomes ".../playback/".
        if (!ValidateUtils.isEmpty(mIntentDirPath) && !mIntentDirPath.endsWith("/")) {
            mIntentDirPath = mIntentDirPath + "/";
        }
        // Must run after mIntentDirPath is set, because initDB also creates that base directory.
        initDB();
    }

    /**
     * Per-code directory. For example, base "/x/dl/" and code "abc" give "/x/dl/abc/", and every
     * file of that code is placed under it.
     */
    private String getDownloadPath(String code) {
        return mIntentDirPath + code + "/";
    }

    /**
     * Returns, for example, "/x/dl/abc/local.m3u8". The file exists only after processBody has run
     * for that code.
     */
    public String getDownloadFilePath(String code) {
        return getDownloadPath(code) + NAME_M3U8;
    }

    public ZGLDownLoaderManager foregroundServiceEnabled(boolean isEnabled) {
        this.mIsForegroundServiceEnabled = isEnabled;
        return this;
    }

    /**
     * Sets both the instance flag and the static flag read by isMobileEnabled.
     */
    public ZGLDownLoaderManager mobileDownloadEnabled(boolean isEnabled) {
        this.mIsMobileDownloadEnabled = isEnabled;
        setMobileEnabled(isEnabled);
        return this;
    }

    public static boolean isMobileEnabled() {
        return mIsMobileEnabled;
    }

    public static void setMobileEnabled(boolean isMobileEnabled) {
        ZGLDownLoaderManager.mIsMobileEnabled = isMobileEnabled;
    }

    /**
     * Values of zero or less are ignored and the previous limit stays. A valid value also
     * recomputes the per-code file concurrency.
     */
    public ZGLDownLoaderManager maxNum(int maxNum) {
        if (maxNum > 0) {
            this.mMaxDownloadNum = maxNum;
            initMaxHttpThread();
        }
        return this;
    }

    /**
     * Derives file concurrency from the code limit: 1 to 3 codes give 2 files each, and 4 or more
     * give 1 file each. For example, maxNum(4) falls in the "<= 5" branch and sets 1.
     */
    private void initMaxHttpThread() {
        if (mMaxDownloadNum == 1) {
            mMaxHttpThread = 2;
        } else if (this.mMaxDownloadNum >= 2 && this.mMaxDownloadNum <= 3) {
            mMaxHttpThread = 2;
        } else if (this.mMaxDownloadNum <= 5) {
            mMaxHttpThread = 1;
        } else {
            mMaxHttpThread = 1;
        }
    }

    /**
     * Private and returns this for chaining.
     */
    private ZGLDownLoaderManager roomType(ZGLEnumRoomType roomType) {
        this.mRoomType = roomType;
        return this;
    }

    /**
     * Returns "0" for BC, "1" for SC and an empty string for any other type. The result is stored
     * as the roomType column on new task rows.
     */
    public String getRoomTypeColumnValue() {
        if (ZGLEnumRoomType.BC == mRoomType) {
            return "0";
        } else if (ZGLEnumRoomType.SC == mRoomType) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * Returns the application context saved by the constructor, never an Activity.
     */
    private Context getActivity() {
        return mContext;
    }

    /**
     * Double-checked locking: only the context from the first call is used, and later calls ignore
     * their argument.
     */
    public static ZGLDownLoaderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZGLDownLoaderManager.class) {
                if (instance == null) {
                    instance = new ZGLDownLoaderManager(context);
                }
            }
        }
        return instance;
    }

     /*
    ----------------------------greendao--------------------------------------
     */

    private DaoMaster.DevOpenHelper mHelper;

    /**
     * Writable database opened by initDB. The DaoMaster and DaoSession wrap it.
     */
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;

    /**
     * Opens "zgl-video-db" through ZGLGreenDaoUpgradeHelper, switches on write-ahead logging, then
     * builds the session and both DAOs. Any exception is printed and swallowed, so a failure here
     * leaves the DAO fields unset.
     */
    private void initDB() {
        try {
            if (mHelper == null) {
                mHelper = new ZGLGreenDaoUpgradeHelper(getActivity(), "zgl-video-db", null);
            }

            db = mHelper.getWritableDatabase();
            // Write-ahead logging lets reads go on while another thread writes, as the thread-pool
            // inserts in downloadM3u8WbThreadImpl do while other queries run.
            db.enableWriteAheadLogging();
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
            mBeanDao = mDaoSession.getZGLDownLoaderBeanDao();
            mFileBeanDao = mDaoSession.getZGLDownLoaderFileBeanDao();

            // Creates the base directory when missing. The mkdirs result is not checked here;
            // start checks mkdirs for each code directory.
            if (!ValidateUtils.isEmpty(mIntentDirPath)) {
                File file = new File(mIntentDirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's map object, so later changes by the caller show up in the next
     * playback-info request.
     */
    public ZGLDownLoaderManager extensions(Map<String, String> map) {
        mIntentExtensionsMap = map;
        return this;
    }

    public ZGLDownLoaderManager hook(String hook) {
        this.mIntentHook = hook;
        return this;
    }

    /**
     * Ignores empty input and adds a trailing "/" when missing. The new base is created lazily by
     * the per-code mkdirs in start, because initDB ran only in the constructor.
     */
    public ZGLDownLoaderManager downloadPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return this;
        }
        if (dirPath.endsWith("/")) {
            mIntentDirPath = dirPath;
        } else {
            mIntentDirPath = dirPath + "/";
        }
        ZGLLogUtils.eas(TAG, "mIntentDirPath : " + mIntentDirPath);
        return this;
    }

    /**
     * Public entry point. The second code is empty, so the code2 checks in start and the
     * delete(code2) call in startInner have no effect.
     */
    public void start(final String code) {
        start(code, "");
    }

    /**
     * Checks before any work: a missing context returns silently, and an empty code gives a toast
     * and onFailed. It then makes sure the code directory exists. A code already listed as running
     * is left alone without any callback.
     */
    private void start(final String code, final String code2) {
        ZGLLogUtils.eas(TAG, "调用 start 方法");

        Context context = getActivity();
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CommonUtils.showToast(getActivity(), "请设置房间口令");
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(code, "请设置房间口令");
            }
            return;
        }
        String dirPath = getDownloadPath(code);
        File file = new File(dirPath);
        if (!file.exists()) {
            // When mkdirs returns false, the attempt ends with onFailed, because every later step
            // writes inside this directory.
            if (!file.mkdirs()) {// 保证目录存在
                ZGLLogUtils.e(TAG, "下载目录创建失败，请检查SD卡读取权限");
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(code, "下载目录创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }

        // 当前下载数等于最大下载数 是否暂停
        checkMaxNum(code);

        if (!mCurDownloadingList.contains(code) && !mCurDownloadingList.contains(code2)) {
            // The network check applies only to codes not yet running. When offline, it gives a
            // toast and onFailed.
            if (!CommonUtils.isNetConnected(getActivity())) {
                CommonUtils.showToast(getActivity(), R.string.net_off);
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(code, mContext.getResources().getString(R.string.net_off));
                }
                return;
            }
            startInner(code, code2);
        }
    }

    /**
     * Sends onPrepared, enforces the limit, then chooses between the stored state (step 1) and a
     * fresh fetch from the server (step 2).
     */
    private void startInner(final String code, final String code2) {
        if (mOnTsProgressListener != null) {
            mOnTsProgressListener.onPrepared(code);
        }

        // 当前下载数等于最大下载数 是否暂停
        checkMaxNum(code);

        //step1
        List<ZGLDownLoaderBean> beans = mBeanDao.loadAll();//除去已下载完毕的 则需要添加下载的资源文件 添加过的话resume
        if (null != beans && 0 != beans.size()) {
            final int length = beans.size();
            ZGLDownLoaderBean bean;
            for (int i = 0; i < length; i++) {
                bean = beans.get(i);

                if (code.equals(bean.getCode())) {
                    // The row is marked downloaded: if local.m3u8 exists, onSuccess fires with no
                    // network use. Otherwise both codes are deleted and start runs again, which
                    // now reaches step 2 because the row is gone.
                    if (bean.isDownloaded()) {
                        ZGLLogUtils.eas(TAG, "DB存储为下载完成");
                        if (bean.isLocalM3u8Exist()) {
                            ZGLLogUtils.eas(TAG, "SD卡存在此口令文件");
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onSuccess(code);
                            }
                        } else {
                            ZGLLogUtils.eas(TAG, "SD卡不存在此口令文件");
                            delete(code, null);//先删除 然后重新下载
                            delete(code2, null);
                            start(code, code2);
                        }
                    } else {
                        ZGLLogUtils.eas(TAG, "DB存储为未下载完成");
                        // The row exists but is incomplete: resumeTask rebuilds progress from the
                        // stored file rows instead of asking the server again.
                        resumeTask(code, code2);
                    }
                    return;
                }
            }
        }

        //step2 数据库中没有房间口令
        ZGLRetrofitManager.getInstance(getActivity()).getPlaybackExist(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSignInBean>(getActivity()) {
                    @Override
                    public void onResponse(ZGLSignInBean t) {
                        // The playback-exists response gates everything: when active is false, the
                        // listener gets "no downloadable resource" and nothing else is requested.
                        if (t.active) {//有回放资源
                            ZGLRetrofitManager.getInstance(getActivity()).getVideoPublicKey()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new ZGLProgressSubscriberCoupon<String>(getActivity()) {
                                        @Override
                                        public void onResponse(String keyResponse) {
                                            if (ValidateUtils.isEmpty(keyResponse)) {
                                                if (mOnTsProgressListener != null) {
                                                    // Each failure in this chain adds its own numeric
                                                    // suffix to the same message: 1102 empty key, 1103
                                                    // empty encryption, 1104 empty playback info, 1105
                                                    // parse failure, 1106 key request error. A playlist
                                                    // decryption failure in processBody uses 1107.
                                                    mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1102)");
                                                }
                                                return;
                                            }

                                            // Random 16-character key: a UUID without dashes is 32
                                            // hex characters, and the first 16 are kept. It is
                                            // sent encrypted with the server key and later
                                            // decrypts the playback-info response.
                                            final String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                            final String encryption = ZGLUtils.encrypt("pelvavex|||" + key, keyResponse);

                                            if (ValidateUtils.isEmpty(encryption)) {
                                                ZGLLogUtils.eas(TAG, "getVideoPublicKey 解密为空");
                                                if (mOnTsProgressListener != null) {
                                                    mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1103)");
                                                }
                                                return;
                                            }

                                            // Build order matters: account, then hook, then the
                                            // extension map, then encry_key and time. A later put
                                            // replaces an earlier value for the same key.
                                            Map<String, String> map = new HashMap<>();
                                            map.put("account", code);

                                            if (!ValidateUtils.isEmpty(mIntentHook)) {
                                                map.put("hook", mIntentHook);
                                            }

                                            if (mIntentExtensionsMap != null && mIntentExtensionsMap.size() > 0) {
                                                map.putAll(mIntentExtensionsMap);
                                            }
                                            map.put("encry_key", encryption);
                                            map.put("time", ZGLUtils.curDate());

                                            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfo(map)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new ZGLProgressSubscriberCoupon<String>(getActivity()) {
                                                        @Override
                                                        public void onResponse(String serverSource) {
                                                            if (ValidateUtils.isEmpty(serverSource)) {
                                                                ZGLLogUtils.eas(TAG, "getPlaybackInfo 返回为空");
                                                                if (mOnTsProgressListener != null) {
                                                                    mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1104)");
                                                                }
                                                            } else {
                                                                // The response is decrypted with the same local key
                                                                // that went out in encry_key, then parsed into
                                                                // ZGLPlaybackBean. A null bean ends the attempt with
                                                                // 1105.
                                                                String unencryption = ZGLUtils.unencrypt(serverSource, key);
                                                                ZGLLogUtils.eas(ZGLLivePresenterImpl.class.getSimpleName(), "getPlaybackInfo: dataJson: " + unencryption);
                                                                ZGLLogUtils.eas(ZGLLivePresenterImpl.class.getSimpleName(), "serverSource: " + serverSource);
                                                                final ZGLPlaybackBean playbackInfo = ZGLParseUtils.parseObjectByGson(unencryption, ZGLPlaybackBean.class);
                                                                if (playbackInfo == null) {
                                                                    ZGLLogUtils.eas(TAG, "getPlaybackInfo 解析成实体为空");
                                                                    if (mOnTsProgressListener != null) {
                                                                        mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1105)");
                                                                    }
                                                                    return;
                                                                }
                                                                //保存解密秘钥
                                                                RoomDownloadInfo roomDownloadInfo = new RoomDownloadInfo();
                                                                // The key is stored so downloadM3u8WbThreadImpl can
                                                                // save it, together with vod_key, in the new task
                                                                // row's extensionStr1.
                                                                roomDownloadInfo.setEncryptedKey(key);
                                                                roomDownloadInfo.setPlaybackBean(playbackInfo);
                                                                // Replaces any earlier entry for this code, so a
                                                                // restart gets a fresh latch and a cleared failure
                                                                // flag.
                                                                mRoomDownloadInfoMap.put(code, roomDownloadInfo);

                                                                // Starts the three joined fetches and the worker
                                                                // thread. The three database-file downloads below
                                                                // run independently: they are not counted in
                                                                // mDownloadInfoMap, and completion never waits for
                                                                // them.
                                                                downloadM3u8Wb(code);

                                                                downloadDBFile(code, playbackInfo.getChatSyncDBUrl(), NAME_DB_CHAT_SYNC);
                                                                downloadDBFile(code, playbackInfo.getChatPublicSyncDBUrl(), NAME_DB_CHAT_PUBLIC_SYNC);
                                                                downloadDBFile(code, playbackInfo.getAnnounceSyncDBUrl(), NAME_DB_ANNOUNCE_SYNC);
                                                            }
                                                        }

                                                        @Override
                                                        public boolean onError(int errorCode, String msg) {
                                                            ZGLLogUtils.eas(TAG, "getPlaybackInfo 接口失败");
                                                            if (mOnTsProgressListener != null) {
                                                                mOnTsProgressListener.onFailed(code, "接口请求失败");
                                                            }
                                                            return true;
                                                        }
                                                    });
                                        }


                                        @Override
                                        public boolean onError(int errorCode, String msg) {
                                            ZGLLogUtils.eas(TAG, "getVideoPublicKey 接口失败");
                                            if (mOnTsProgressListener != null) {
                                                mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1106)");
                                            }
                                            return true;
                                        }
                                    });
                        } else {
                            ZGLLogUtils.eas(TAG, "没有可下载资源 " + code);
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "当前没有可下载资源");
                            }
                        }
                    }


                    @Override
                    public boolean onError(int errorCode, String msg) {
                        ZGLLogUtils.eas(TAG, "getPlaybackExist 接口失败");
                        if (mOnTsProgressListener != null) {
                            mOnTsProgressListener.onFailed(code, msg);
                        }
                        return true;
                    }
                });
    }

    /**
     * Saves one auxiliary file into the code directory. A non-empty local playback copy is used
     * when present; otherwise the file is fetched over the network. The result is only logged and
     * never sent to the listener. The return value of checkDownloadFilePath is ignored.
     */
    public void downloadDBFile(String code, String url, String fileName) {
        ZGLLogUtils.eas(TAG, "downloadDBFile " + code + "," + fileName + "," + url);
        String filePath;
        filePath = getDownloadPath(code) + fileName;
        ZGLUtils.checkDownloadFilePath(filePath);

        final File destFile = new File(filePath);
        final File srcFile = ZGLUtils.playbackResFile(getActivity(), code, fileName);
        // srcFile can be null, so it is checked before exists and length. An empty or failed copy
        // falls through to the network fetch.
        if (srcFile != null && srcFile.exists() && srcFile.length() > 0) {
            boolean isCopied = ZGLUtils.copyFile(srcFile, destFile);
            if (isCopied) {
                ZGLLogUtils.eas(TAG, fileName + " 复制成功 " + srcFile.getAbsolutePath());
                return;
            }
        }

        Call<ResponseBody> call;
        call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(url);
        call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // writeResponseBodyToDisk writes the body into destFile. Success and failure are
                // both only logged.
                boolean isSuccess = ZGLUtils.writeResponseBodyToDisk(destFile, response.body());
                if (isSuccess) {
                    ZGLLogUtils.eas(TAG, fileName + " 保存成功 " + url);
                } else {
                    ZGLLogUtils.eas(TAG, fileName + " 保存失败 " + url);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
    }

    /**
     * Clears the code's paused mark, then, if the running list is full and does not contain the
     * code, pauses the oldest entry with a user-level onPaused. For example, with a limit of 1,
     * running ["a"] and a start of "b", "a" is paused and leaves the list.
     */
    private void checkMaxNum(String code) {
        // Removing the paused mark is required: downloadM3u8WbThreadImpl and its scheduled
        // runnable stop at any code still in mCurPausedList.
        mCurPausedList.remove(code);
        if (mCurDownloadingList != null && mCurDownloadingList.size() >= mMaxDownloadNum//当前下载数等于最大下载数 是否暂停
                && !mCurDownloadingList.contains(code)) {
            try {
                this.pause(mCurDownloadingList.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the downloaded index.m3u8 into local.m3u8 and returns the segment lines to download.
     * When the flag is true, the file is read as plain text. When false, the whole file is
     * decrypted into index2.m3u8 first, and that file is parsed instead.
     */
    private List<String> processBody(String code, File tempIndexFile, boolean isEncrypted) {
        List<String> downloadUrlList = new ArrayList<>();

        File file = new File(tempIndexFile.getParentFile(), NAME_M3U8);
        File tempIndex2File = new File(tempIndexFile.getParentFile(), NAME_M3U8_2);
        BufferedReader bufferedReader = null;
        String line;
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter writer = null;

        FileOutputStream fileOutputStreamIndex2 = null;
        OutputStreamWriter writerIndex2 = null;
        try {
            // Both outputs are deleted and recreated so no stale lines from an earlier run stay in
            // them.
            if (file.exists()) {
                file.delete();
            }
            if (tempIndex2File.exists()) {
                tempIndex2File.delete();
            }
            file.createNewFile();
            tempIndex2File.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            writer = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);

            fileOutputStreamIndex2 = new FileOutputStream(tempIndex2File);
            writerIndex2 = new OutputStreamWriter(fileOutputStreamIndex2, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(new FileReader(tempIndexFile));

            if (isEncrypted) {
                while ((line = bufferedReader.readLine()) != null) {
                    if (!ValidateUtils.isEmpty(line) && line.endsWith("ts")) {
                        downloadUrlList.add(line);
                        if (line.endsWith("ts") && line.contains("/")) {
                            line = line.substring(line.lastIndexOf("/") + 1);
                        }
                        writer.write(line + "\n");
                    } else {
                        // Tags and other lines, blank ones included, are copied unchanged, so
                        // local.m3u8 keeps the playlist structure.
                        writer.write(line + "\n");
                    }
                    writer.flush();
                }
            } else {
                // 整个文件内容是加密的 拼接后解密得到第二级index2的内容
                String content = "";
                // Lines are joined without separators. For example, "ab" and "cd" become "abcd",
                // which is passed to unencrypt as one string.
                while ((line = bufferedReader.readLine()) != null) {
                    content = content + line;
                }

                ZGLLogUtils.e(TAG, "processBody content: " + content);

                // The decryption key comes from today's year, month and day put into a fixed
                // pattern, so the result depends on the device date at processing time.
                line = ZGLUtils.unencrypt(content, String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay()));
                ZGLLogUtils.e(TAG, "processBody destContent: " + line);

                // An empty result reports 1107 and returns the empty list. getM3u8 then counts
                // down normally, and the worker deletes the task with a second failure message.
                if (ValidateUtils.isEmpty(line)) {
                    ZGLLogUtils.eas(TAG, "processBody destContent null");
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1107)");
                    }
                    // The finally block still closes every stream on this early return.
                    return downloadUrlList;
                }

                writerIndex2.write(line);
                writerIndex2.flush();

                // The first reader is closed, and a new reader opens index2.m3u8, which
                // writerIndex2 has already flushed.
                bufferedReader.close();
                bufferedReader = new BufferedReader(new FileReader(tempIndex2File));
                while ((line = bufferedReader.readLine()) != null) { // 关于第二级的index2 这个文件已经经历了第二次解密 拿到了ts队列
                    if (!ValidateUtils.isEmpty(line) && line.endsWith("ts")) {
                        downloadUrlList.add(line);
                        if (line.endsWith("ts") && line.contains("/")) {
                            line = line.substring(line.lastIndexOf("/") + 1);
                        }
                        writer.write(line + "\n");
                    } else {
                        writer.write(line + "\n");
                    }
                    writer.flush();
                }
            }

            // The streams are closed here and again in finally. Closing an already-closed writer
            // or stream does nothing, so the double close is harmless.
            writer.close();
            fileOutputStream.close();

            writerIndex2.close();
            fileOutputStreamIndex2.close();
        } catch (Throwable e) {
            // On any error the lines collected so far are returned. For example, a read failure
            // after 40 segments returns those 40.
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (writerIndex2 != null) {
                    writerIndex2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fileOutputStreamIndex2 != null) {
                    fileOutputStreamIndex2.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return downloadUrlList;
    }

    /**
     * Starts one file of a code. The first call for a code marks it running and sends onStart. A
     * file is completed by a local copy, by the download library, or abandoned with pause(code,
     * false).
     */
    private void addTask(final String code, final ZGLDownLoaderFileBean fileBean) {
        mCurPausedList.remove(code);
        checkMaxNum(code);

        //step1  通知被添加到下载队列
        if (!mCurDownloadingList.contains(code)) {
            // Runs once per run of a code: the code is listed as running, the task row is set to
            // status 2 and onStart fires. Later files of the same run skip this block.
            mCurDownloadingList.add(code);
            List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);
            if (!ValidateUtils.isEmpty(list)) {
                ZGLDownLoaderBean bean = list.get(0);
                bean.setStatus(2);
                mBeanDao.update(bean);
            }

            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onStart(code);
            }
        }

        // Requires a pending list for the code, which addBundleTasks puts in place first.
        // List.remove drops the first element equal to this bean.
        mUndownloadedMap.get(code).remove(fileBean);

        // When enabled, the service is started for every file, not only the first.
        if (mIsForegroundServiceEnabled) {
            showForegroundService(true);
        }

        //目标文件
        String serverFilePath = getDownloadPath(code) + fileBean.getName();
        // Canonical-path check: a name such as "../x" resolves outside the code directory, so the
        // file is refused and the code is paused without a user callback.
        File serverFile = new File(serverFilePath);
        if (!isInsideDir(getDownloadPath(code), serverFile)) {
            ZGLLogUtils.eas(TAG, "addTask: file outside download dir " + fileBean.getName());
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(fileBean.getCode(), "文件保存失败");
            }
            pause(code, false);
            return;
        }
        // An empty target file is created ahead of time. An IOException is printed and does not
        // stop the download.
        if (!serverFile.exists()) {
            try {
                serverFile.createNewFile();//创建指定路径的目标文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String downloadUrl = fileBean.getDownloadUrl();
        ZGLLogUtils.e(TAG, "addTask: downloadUrl " + fileBean.getDownloadUrl());
        // An empty URL reports onPaused if the stored status is already PAUSED, otherwise
        // onFailed, and then pauses the code.
        if (TextUtils.isEmpty(downloadUrl)) {
            if (mOnTsProgressListener != null) {
                if (getStatusEnum(fileBean.getCode()) == ZGLDownloadStatusEnum.PAUSED) {
                    mOnTsProgressListener.onPaused(fileBean.getCode());
                } else {
                    mOnTsProgressListener.onFailed(fileBean.getCode(), "下载地址为空");
                }
            }
            pause(code, false);
            return;
        }

        //复制本地文件
        File srcFile = null;
        // Only non-".ts" URLs look for a local whiteboard copy: ".wb" URLs go through
        // wbGetFileUrlFile and other URLs through wbGetBgUrlFile.
        if (!downloadUrl.endsWith(".ts")) {
            if (downloadUrl.endsWith(".wb")) {
                srcFile = ZGLUtils.wbGetFileUrlFile(mContext, code, ZGLEnumVideoType.PLAYBACK, downloadUrl, false);
            } else {
                srcFile = ZGLUtils.wbGetBgUrlFile(mContext, code, downloadUrl, false);
            }
        }

        // A successful copy counts as a finished download right away. processDownloadSuccess may
        // call addTask again, so a run of local copies nests these calls on the current thread.
        if (srcFile != null && srcFile.exists() && srcFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "addTask srcFile.exists() && srcFile.length()>0 " + srcFile.getAbsolutePath());
            boolean isCopied = ZGLUtils.copyFile(srcFile, serverFile);//复制执行(耗时操作)
            if (isCopied) {
                processDownloadSuccess(fileBean);
                return;
            }
        }

        // The tag joins the URL and the whiteboard index, so one URL used at two indices gets two
        // distinct tags.
        DownloadFileUtils.with(mContext)
                .downloadPath(serverFilePath)
                .url(fileBean.getDownloadUrl())
                .tag(fileBean.getDownloadUrl() + fileBean.getWb_index())
                .execute(new AbsFileProgressCallback() {
                    @Override
                    public void onSuccess(String apkFile) {
                        ZGLLogUtils.e(TAG, "下载成功 " + apkFile);
                        // Marks the file done and may start the next pending file.
                        processDownloadSuccess(fileBean);
                    }

                    @Override
                    public void onProgress(long bytesRead, long contentLength, boolean done) {
                        ZGLLogUtils.e(TAG, "下载进度 " + bytesRead + "," + contentLength);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the listener hears paused or failed, depending on the stored
                        // status. The code is then paused, so other in-flight successes stop
                        // chaining, and the bean goes back to the end of the pending list.
                        ZGLLogUtils.eas(TAG, "下载失败 " + msg);
                        if (mOnTsProgressListener != null) {
                            if (getStatusEnum(fileBean.getCode()) == ZGLDownloadStatusEnum.PAUSED) {
                                mOnTsProgressListener.onPaused(fileBean.getCode());
                            } else {
                                mOnTsProgressListener.onFailed(fileBean.getCode(), msg);
                            }
                        }
                        //出错时将文件重新加入到下载队列里去
                        pause(code, false);
                        ZGLLogUtils.e(TAG, "下载失败 重新添加到队列 " + fileBean.getDownloadUrl());
                        mUndownloadedMap.get(code).add(fileBean);
                    }

                    @Override
                    public void onStart() {
                        ZGLLogUtils.e(TAG, "下载开始  ");
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled transfer pauses the code with no listener callback.
                        ZGLLogUtils.eas(TAG, "下载取消 ");
                        pause(code, false);
                    }
                });
    }

    /**
     * Synchronized, so concurrent successes update the counts one at a time. It marks the file row
     * done and adds one to the finished count. It then either completes the code or reports
     * progress and starts the next pending file.
     */
    public synchronized void processDownloadSuccess(ZGLDownLoaderFileBean fileBean) {
        try {
            fileBean.setStatus(1);//文件下载成功
            mFileBeanDao.update(fileBean);
            // Unboxing throws if the code has no count. The outer catch then pauses the code and
            // reports failure.
            int mDownloaded = mDownloadedMap.get(fileBean.getCode());
            Integer mDownloadInfo = mDownloadInfoMap.get(fileBean.getCode());
            mDownloaded++;
            mDownloadedMap.put(fileBean.getCode(), mDownloaded);
            final List<ZGLDownLoaderFileBean> list = mUndownloadedMap.get(fileBean.getCode());
            // a file still on its way when the code was paused and started again is pending a second time
            if (list != null) list.remove(fileBean);

            ZGLLogUtils.e(TAG, String.format("一共：%d，已下载个数:%d", mDownloadInfo, mDownloaded));
            // This compares an int with an Integer, which unboxes the Integer, so the comparison
            // is numeric even for totals above 127. For example, with 10 files, the tenth success
            // takes this branch.
            if (mDownloaded == mDownloadInfo) {// 完成
                //已经下载完毕
                ZGLLogUtils.eas(TAG, fileBean.getCode() + " 全部下载完成");

                // Completion drops the code from the running list, sends onSuccess once, and ends
                // the service if nothing else is running. The row then gets status 1 and progress
                // "100".
                if (mCurDownloadingList != null && mCurDownloadingList.size() > 0) {
                    if (mCurDownloadingList.contains(fileBean.getCode())) {
                        mCurDownloadingList.remove(fileBean.getCode());
                        if (mOnTsProgressListener != null) {
                            mOnTsProgressListener.onSuccess(fileBean.getCode());
                        }
                    }
                    stopService();
                }

                List<ZGLDownLoaderBean> download_list = mBeanDao.queryRaw("where code=?",
                        fileBean.getCode());
                if (download_list != null && 0 != download_list.size()) {
                    ZGLDownLoaderBean bean = download_list.get(0);
                    bean.setStatus(1);
                    bean.setProgress("100");
                    mBeanDao.update(bean);
                }
            } else {
                // A paused code still records its finished count, but it neither reports progress
                // nor starts another file.
                if (!mCurDownloadingList.contains(fileBean.getCode())) {
                    ZGLLogUtils.eas(TAG, "!mCurDownloadingList.contains(fileBean.getCode())");
                    return;
                }
                // Float percentage with two decimals. For example, 3 of 8 gives "37.50";
                // parseFloat and valueOf turn it into "37.5" for onProgress.
                String progress = String.format(Locale.US, "%1.2f", 100.0f *
                        mDownloaded / mDownloadInfoMap.get(fileBean.getCode()));
                if (mOnTsProgressListener != null) {
                    try {
                        mOnTsProgressListener.onProgress(fileBean.getCode(), String.valueOf(Math.abs(Float.parseFloat(progress))));
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "mOnTsProgressListener.onProgress Exception " + e.toString());
                    }
                }

                // Starts the head of the pending list. addTask removes that bean, so each success
                // starts at most one new file.
                if (!ValidateUtils.isEmpty(list)) {
                    addTask(fileBean.getCode(), list.get(0));
                }
            }
        } catch (Exception e) {
            // Any exception while recording a success pauses the code and reports a retry message,
            // but only if the code is still running.
            ZGLLogUtils.eas(TAG, "下载过程中检测到异常 onSuccess");
            ZGLLogUtils.eas(TAG, "Exception " + e.toString());
            if (mCurDownloadingList.contains(fileBean.getCode())) {
                pause(fileBean.getCode(), false);
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(fileBean.getCode(), "下载过程中检测到异常，请重试");
                }
            }
        }
    }

    /**
     * Public pause: onPaused reaches the listener.
     */
    public void pause(String code) {
        pause(code, true);
    }

    /**
     * Lists the code as paused, removes it from the running list, sets the row to status 3 unless
     * it is already downloaded, and may stop the service. In-flight transfers are not cancelled;
     * their later successes are counted but start no new file.
     */
    private void pause(String code, boolean isUser) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (!mCurPausedList.contains(code)) {
            mCurPausedList.add(code);
        }
        mCurDownloadingList.remove(code);

        if (isUser) {
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onPaused(code);
            }
        }

        try {
            mFileBeanDao.queryRaw("where code=? ", code);
            List<ZGLDownLoaderBean> list1 = mBeanDao.queryRaw("where code=? ", code);
            if (!ValidateUtils.isEmpty(list1)) {
                ZGLDownLoaderBean bean = list1.get(0);
                if (!bean.isDownloaded()) {
                    //由下载中 变为 主动暂停状态
                    bean.setStatus(3);
                }
                mBeanDao.update(bean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        stopService();
    }

    private List<ZGLDownLoaderFileBean> distinctList(List<ZGLDownLoaderFileBean> allList) {
        List<ZGLDownLoaderFileBean> list = new ArrayList<>();
        if (allList != null && allList.size() > 0) {
            for (ZGLDownLoaderFileBean fileBean : allList) {
                if (!list.contains(fileBean)) {
                    list.add(fileBean);
                }
            }
        }
        return list;
    }

    /**
     * Resumes a code from its stored file rows, without any server call. With no rows, the task
     * row is removed and start runs again from step 2. Otherwise the counts are rebuilt and the
     * unfinished rows are scheduled.
     */
    private void resumeTask(String code, String code2) {
        List<ZGLDownLoaderFileBean> list;
        list = mFileBeanDao.queryRaw("where code=? ", code);
        if (ValidateUtils.isEmpty(list)) {
            // Raw SQL bypasses the DAO identity cache, so the session is cleared and the beans
            // detached to stop a stale row object from being returned.
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ",
                    new String[]{code});
            mDaoSession.clear();
            mBeanDao.detachAll();
            // Restarts with the public start, so any second code passed to this method is not
            // carried into the new attempt.
            start(code);
        } else {
            int downloadedNum = 0;
            // The total is the number of stored rows. For example, 12 rows with 5 at status 1 give
            // a total of 12, a finished count of 5 and 7 pending beans.
            mDownloadInfoMap.put(code, list.size());
            List<ZGLDownLoaderFileBean> undownloadedList = new ArrayList<>();
            for (ZGLDownLoaderFileBean bean : list) {
                if (bean.getStatus() == 1) {
                    downloadedNum++;
                } else {
                    undownloadedList.add(bean);
                }
            }
            // When every row is already at status 1, onSuccess fires and the task row is set to
            // status 1 with progress "100", with no transfer.
            if (downloadedNum >= list.size()) {
                ZGLLogUtils.eas(TAG, "resumeTask " + code + " 已下载完成");
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onSuccess(code);
                }
                List<ZGLDownLoaderBean> list1 = mBeanDao.queryRaw("where code=?", code);
                if (list1 != null && 0 != list1.size()) {
                    ZGLDownLoaderBean bean = list1.get(0);
                    bean.setStatus(1);
                    bean.setProgress("100");
                    mBeanDao.update(bean);
                }
            } else {
                mDownloadedMap.put(code, downloadedNum);
                addBundleTasks(code, undownloadedList);
            }
        }
    }

    /**
     * Removes every task. The root directory is the parent of the first row's download path; for
     * example, "/x/dl/abc/" gives "/x/dl". With no rows, the configured base is used. Both tables
     * are emptied, the directory is removed in the background, and all library downloads are
     * cancelled.
     */
    public void deleteAll(OnZGLDeleteListener deleteListener) {
        String path = this.mIntentDirPath;
        List<ZGLDownLoaderBean> bs = mBeanDao.loadAll();
        if (null != bs && 0 < bs.size()) {
            path = new File(bs.get(0).getDownloadPath()).getParent();
        }

        try {//3.绝对删除相关内容
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN");
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deleteListener != null) {
            // The listener is told of success before the files on disk are removed, because that
            // removal runs later on the thread pool.
            deleteListener.onDelete("", true);
        }

        try {//4.删除SD卡内容
            final File dir = new File(path);
            if (dir.exists()) {
                // deleteDir removes the root directory itself as well. A later start recreates it
                // through the per-code mkdirs.
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        //delete all task dir
                        deleteDir(dir);
                        ZGLLogUtils.eas(TAG, "删除SD卡全部内容成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears both tables again through the DAOs, then empties the session cache so no deleted
        // entity is returned from memory.
        mBeanDao.deleteAll();
        mFileBeanDao.deleteAll();
        mDaoSession.clear();

        DownloadFileUtils.cancelAll();

        stopService();
    }

    //绝对删除任务
    public void delete(final String code, final OnZGLDeleteListener deleteListener) {
        // Removes one code completely: its in-memory state, task rows, pending library calls, file
        // rows and directory. The listener is told before the directory deletion, which runs in
        // the background.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        mCurDownloadingList.remove(code);
        mCurPausedList.remove(code);
        mRoomDownloadInfoMap.remove(code);

        List<ZGLDownLoaderBean> bs;
        bs = mBeanDao.queryRaw("where code=? ", code);
        final List<ZGLDownLoaderBean> beanList = bs;
        if (null != bs && 0 < bs.size()) {
            for (ZGLDownLoaderBean table_Name : bs) {
                mBeanDao.delete(table_Name);
            }
        }

        //2.删除下载任务
        try {
            List<ZGLDownLoaderFileBean> list;
            list = mFileBeanDao.queryRaw("where code=? ", code);
            List<String> urlList = new ArrayList<>();
            // The download URLs of this code's file rows are passed to
            // DownloadFileUtils.removeKeyFromCallMap.
            if (!ValidateUtils.isEmpty(list)) {
                for (ZGLDownLoaderFileBean fileBean : list) {
                    urlList.add(fileBean.getDownloadUrl());
                }
                DownloadFileUtils.removeKeyFromCallMap(urlList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 3.删除数据库内容
        try {
            // Raw deletes of both tables by code, after the DAO delete of the task rows above.
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ",
                    new String[]{code});
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN where CODE=? ",
                    new String[]{code});
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deleteListener != null) {
            deleteListener.onDelete(code, true);
        }

        try {//4.删除SD卡内容
            // The directory comes from the first task row. With no row, get(0) throws, the catch
            // absorbs it, and nothing is deleted from disk.
            final File dir = new File(beanList.get(0).getDownloadPath());
            if (dir.exists()) {
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        //delete all task dir
                        deleteDir(dir);
                        ZGLLogUtils.eas(TAG, "删除SD卡内容成功: " + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //清理缓存
        mDaoSession.clear();

        stopService();
    }

    /**
     * Compares canonical paths. Adding a separator to the base stops "/x/dl/abc" from accepting
     * "/x/dl/abcd/f". An IOException counts as outside.
     */
    private boolean isInsideDir(String dirPath, File file) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth-first and stops at the first child that can't be deleted. It returns the
     * result of deleting the top directory.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /************************************************************************************
     * sql语句
     * ************************************************************************************/
    public String getProgress(String code) {
        // Returns the stored progress string, or "0" when there is no row or the value is empty.
        // This class writes progress only as "100".
        List<ZGLDownLoaderBean> bs = mBeanDao.queryRaw("where code=? ", code);
        String progress = "0";
        if (null != bs && 0 < bs.size()) {
            progress = bs.get(0).getProgress();
        }

        if (ValidateUtils.isEmpty(progress)) {
            progress = "0";
        }
        return progress;
    }

    public List<ZGLDownLoaderBean> getAll() {
        return mBeanDao.loadAll();
    }

    public ZGLDownloadStatusEnum getStatusEnum(String code) {
        // Has a side effect: a row marked downloaded whose local.m3u8 is gone is deleted, rows and
        // files both, and NOT is returned. Every is* query below calls this method.
        ZGLDownloadStatusEnum status = ZGLDownloadStatusEnum.NOT;
        List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);
        if (ValidateUtils.isEmpty(list)) {
            status = ZGLDownloadStatusEnum.NOT;
        } else {
            ZGLDownLoaderBean bean = list.get(0);
            status = bean.getStatusEnum();
            if(status==ZGLDownloadStatusEnum.DOWNLOADED){
                //没有下载内容返回not
                if (!bean.isLocalM3u8Exist()) {
                    this.delete(code,null);
                    status = ZGLDownloadStatusEnum.NOT;
                }
            }
        }
        return status;
    }

    public long getSize(String code) {
        // Parses the unformatted byte total, which is "0" when no row or directory exists.
        return Long.parseLong(getSize(code, false));
    }

    public String getSize(String code, boolean isFormattedSize) {
        // Measures the whole code directory with ZGLUtils.getFolderSize. It returns the raw byte
        // count, or the formatted text when requested.
        List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);
        if (!ValidateUtils.isEmpty(list)) {
            ZGLDownLoaderBean bean = list.get(0);
            File file = new File(bean.getDownloadPath());
            if (file.exists()) {
                if (!isFormattedSize) {
                    return String.valueOf(ZGLUtils.getFolderSize(file));
                } else {
                    return ZGLUtils.getFormattedSize(ZGLUtils.getFolderSize(file));
                }
            }
        }
        return "0";
    }

    /**
     * 已下载成功
     */
    public boolean isDownloaded(String code) {
        // Like the three checks below, this can delete a task whose playlist file is missing,
        // through getStatusEnum.
        return ZGLDownloadStatusEnum.DOWNLOADED == getStatusEnum(code);
    }

    /**
     * 正在下载中
     */
    public boolean isDownloading(String code) {
        return ZGLDownloadStatusEnum.DOWNLOADING == getStatusEnum(code);
    }

    /**
     * 下载已经暂停
     */
    public boolean isPaused(String code) {
        return ZGLDownloadStatusEnum.PAUSED == getStatusEnum(code);
    }

    /**
     * 未下载
     */
    public boolean isDownloadNot(String code) {
        return ZGLDownloadStatusEnum.NOT == getStatusEnum(code);
    }

    /**
     * 将下载中的状态重置为已暂停
     */
    public void resetStatusOfDownloading2Paused() {
        // Changes only stored rows: any row at the downloading status becomes 3. The in-memory
        // lists are left as they are.
        List<ZGLDownLoaderBean> bs;
        bs = mBeanDao.loadAll();
        if (null != bs && 0 < bs.size()) {
            for (ZGLDownLoaderBean b : bs) {
                if (b.isDownloading()) {
                    b.setStatus(3);//已暂停
                    mBeanDao.update(b);
                }
            }
        }
    }

    /**
     * 获取某个任务的持久化信息
     */
    public ZGLDownLoaderBean getBean(String code) {
        // Returns the first row for the code, or null when there is none or the query throws.
        try {
            List<ZGLDownLoaderBean> bs;
            bs = mBeanDao.queryRaw("where CODE=? ", code);
            if (null != bs && 0 != bs.size()) {
                return bs.get(0);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Finds the ".wb" file row of the code with the highest whiteboard index not above maxIndex.
     * For example, with rows at 0, 5 and 9 and a maxIndex of 7, the row at 5 is chosen. It returns
     * that row's path, or "" when none matches.
     */
    public String getWbPathByIndex(String code, int maxIndex) {

        QueryBuilder<ZGLDownLoaderFileBean> queryBuilder;
        queryBuilder = mFileBeanDao.queryBuilder();
        queryBuilder.where(queryBuilder.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, code),
                ZGLCheckNullProperty.le(ZGLDownLoaderFileBeanDao.Properties.Wb_index, maxIndex),
                ZGLCheckNullProperty.like(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, ".wb")))
                .orderDesc(ZGLDownLoaderFileBeanDao.Properties.Wb_index)
                .limit(1);
        ZGLDownLoaderFileBean fileBean = queryBuilder.unique();
        if (fileBean != null) {
            return fileBean.getDownloadPath();
        }
        return "";
    }

    /**
     * Exact match on code and URL. It returns the stored path, or "" when no row matches.
     */
    public String getResPathByUrl(String code, String url) {
        QueryBuilder<ZGLDownLoaderFileBean> queryBuilder;
        queryBuilder = mFileBeanDao.queryBuilder();
        queryBuilder.where(queryBuilder.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, code),
                ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, url)))
                .limit(1);
        ZGLDownLoaderFileBean fileBean = queryBuilder.unique();
        if (fileBean != null) {
            return fileBean.getDownloadPath();
        }
        return "";
    }

    /**
     * Replaces the single listener for every code, including transfers already in flight.
     */
    public ZGLDownLoaderManager listener(OnZGLProgressListener mOnTsProgressListener) {
        this.mOnTsProgressListener = mOnTsProgressListener;
        return this;
    }


    public void setOnZGLDeleteListener(OnZGLDeleteListener onZGLDeleteListener) {
        mOnZGLDeleteListener = onZGLDeleteListener;
    }

    /**
     * Every callback carries the code. onProgress gets a percentage string such as "37.5", and
     * onFailed may be called more than once for one attempt.
     */
    public interface OnZGLProgressListener {
        void onPrepared(String code);

        void onStart(String code);

        void onProgress(String code, String progress);

        void onSuccess(String code);

        void onPaused(String code);

        void onFailed(String code, String msg);
    }

    public interface OnZGLDeleteListener {
        void onDelete(String code, boolean isSuccess);
    }

    /**
     * Per-code state shared by the three fetch callbacks and the worker thread that waits on the
     * latch.
     */
    class RoomDownloadInfo {
        private ZGLPlaybackBean playbackBean;
        /**
         * Full segment lines returned by processBody. The worker treats an empty list as nothing
         * to download.
         */
        private List<String> m3u8Bean;
        private List<ZGLWbPlaybackResBean> wbxBean;
        private List<ZGLWbPlaybackResBean> wbrBean;
        /**
         * Saved into extensionStr1 together with vod_key when the task row is created.
         */
        private String encryptedKey;//加密的随机秘钥
        /**
         * Set to a count of 3 by downloadM3u8Wb, one count per fetch.
         */
        private CountDownLatch countDownLatch;
        /**
         * Set by failCountDownLatch before it counts down, so the flag is visible to the worker
         * once await returns.
         */
        private volatile boolean failed;// a wbx/wbr fetch failed and was reported

        public ZGLPlaybackBean getPlaybackBean() {
            return playbackBean;
        }

        public void setPlaybackBean(ZGLPlaybackBean playbackBean) {
            this.playbackBean = playbackBean;
        }

        public List<String> getM3u8Bean() {
            return m3u8Bean;
        }

        public void setM3u8Bean(List<String> m3u8Bean) {
            this.m3u8Bean = m3u8Bean;
        }

        public List<ZGLWbPlaybackResBean> getWbxBean() {
            return wbxBean;
        }

        public void setWbxBean(List<ZGLWbPlaybackResBean> wbxBean) {
            this.wbxBean = wbxBean;
        }

        public List<ZGLWbPlaybackResBean> getWbrBean() {
            return wbrBean;
        }

        public void setWbrBean(List<ZGLWbPlaybackResBean> wbrBean) {
            this.wbrBean = wbrBean;
        }

        public String getEncryptedKey() {
            return encryptedKey;
        }

        public void setEncryptedKey(String encryptedKey) {
            this.encryptedKey = encryptedKey;
        }

        public CountDownLatch getCountDownLatch() {
            return countDownLatch;
        }

        public void setCountDownLatch(CountDownLatch countDownLatch) {
            this.countDownLatch = countDownLatch;
        }
    }

    /**
     * Every path of the three fetches must count the latch down exactly once; otherwise the worker
     * thread waits forever. A fetch that finds a local copy can count down before the thread
     * starts, and await still returns correctly.
     */
    private void downloadM3u8Wb(String code) {
        //1:getM3u8 2:getWbX 3:getWbR  - 4:downLoad
        getRoomDownloadInfo(code).setCountDownLatch(new CountDownLatch(3));

        getM3u8(code);
        getWbx(code);
        getWbr(code);

        // The thread holds the manager only through a weak reference.
        new DownloadM3u8WbThread(this, code).start();
    }

    /*获取wbr文件*/
    private void getWbr(final String code) {
        // Fetches the resource list. An empty URL counts down with nothing to add. The file name
        // is the last URL segment; for example, ".../r/abc.wbr" gives "abc.wbr". A non-empty local
        // copy is parsed without a network call.
        RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(code);
        if (roomDownloadInfo != null && roomDownloadInfo.getPlaybackBean() != null) {

            String url = roomDownloadInfo.getPlaybackBean().getWbResource_url();
            if (ValidateUtils.isEmpty(url)) {
                processCountDownLatch(roomDownloadInfo);
            } else {
                final String name = url.substring(url.lastIndexOf("/") + 1);
                String serverFilePath = getDownloadPath(code) + name;
                if (!isInsideDir(getDownloadPath(code), new File(serverFilePath))) {
                    ZGLLogUtils.eas(TAG, "getWbr file outside download dir " + name);
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, "wbr文件保存失败");
                    }
                    failCountDownLatch(roomDownloadInfo);
                    return;
                }
                if (!ZGLUtils.checkDownloadFilePath(serverFilePath)) {
                    ZGLLogUtils.eas(TAG, "serverFile createNewFile Exception: ");
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, "下载文件夹创建失败，请检查SD卡读取权限");
                    }
                    failCountDownLatch(roomDownloadInfo);
                    return;
                }
                final File serverFile = new File(serverFilePath);
                final File srcFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), code, url);
                if (srcFile.exists() && srcFile.length() > 0) {
                    boolean isCopied = ZGLUtils.copyFile(srcFile, serverFile);
                    if (isCopied) {
                        ZGLLogUtils.eas(TAG, "getWbr " + name + " 复制成功");
                        roomDownloadInfo.setWbrBean(processBodyWbr(code, serverFile));
                        processCountDownLatch(roomDownloadInfo);
                        return;
                    }
                }
                Call<ResponseBody> call;
                call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(url);
                call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        boolean isSuccess = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                        if (isSuccess) {
                            ZGLLogUtils.eas(TAG, "getWbr " + name + " 保存成功");
                            roomDownloadInfo.setWbrBean(processBodyWbr(code, serverFile));
                            processCountDownLatch(roomDownloadInfo);
                        } else {
                            ZGLLogUtils.eas(TAG, "getWbr " + name + " 保存失败");
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "wbr文件保存失败");
                            }
                            failCountDownLatch(roomDownloadInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ZGLLogUtils.eas(TAG, "getWbr onFailure "+name+","+errorCode+","+msg);
                        // A 404 means the server has no such file. It counts down normally, so the
                        // code downloads without this list; other errors mark the room failed.
                        if (errorCode==404){
                            //服务器无此文件
                            processCountDownLatch(roomDownloadInfo);
                        }else {
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "wbr文件接口失败:" + errorCode + "," + msg);
                            }
                            failCountDownLatch(roomDownloadInfo);
                        }
                    }
                });
            }
        }
    }

    /*获取wbx文件*/
    private void getWbx(final String code) {
        // Same steps as getWbr, but with the play URL and the wbx list.
        RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(code);

        if (roomDownloadInfo != null && roomDownloadInfo.getPlaybackBean() != null) {

            String url = roomDownloadInfo.getPlaybackBean().getWbPlay_url();
            if (ValidateUtils.isEmpty(url)) {
                processCountDownLatch(roomDownloadInfo);
            } else {
                final String name = url.substring(url.lastIndexOf("/") + 1);
                String serverFilePath = getDownloadPath(code) + name;
                if (!isInsideDir(getDownloadPath(code), new File(serverFilePath))) {
                    ZGLLogUtils.eas(TAG, "getWbx file outside download dir " + name);
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, "wbx文件保存失败");
                    }
                    failCountDownLatch(roomDownloadInfo);
                    return;
                }
                if (!ZGLUtils.checkDownloadFilePath(serverFilePath)) {
                    ZGLLogUtils.eas(TAG, "getWbx serverFile createNewFile Exception: ");
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, "下载文件夹创建失败，请检查SD卡读取权限");
                    }
                    failCountDownLatch(roomDownloadInfo);
                    return;
                }
                final File serverFile = new File(serverFilePath);

                final File srcFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), code, url);
                if (srcFile.exists() && srcFile.length() > 0) {
                    boolean isCopied = ZGLUtils.copyFile(srcFile, serverFile);
                    if (isCopied) {
                        ZGLLogUtils.eas(TAG, "getWbx " + name + " 复制成功");
                        roomDownloadInfo.setWbxBean(processBodyWbx(code, serverFile));
                        processCountDownLatch(roomDownloadInfo);
                        return;
                    }
                }

                Call<ResponseBody> call;
                call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(url);
                call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        boolean isSuccess = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                        if (isSuccess) {
                            ZGLLogUtils.eas(TAG, "getWbx " + name + " 保存成功");
                            roomDownloadInfo.setWbxBean(processBodyWbx(code, serverFile));
                            processCountDownLatch(roomDownloadInfo);
                        } else {
                            ZGLLogUtils.eas(TAG, "getWbx " + name + " 保存失败");
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "wbx文件保存失败");
                            }
                            failCountDownLatch(roomDownloadInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ZGLLogUtils.eas(TAG, "getWbx onFailure "+name+","+errorCode+","+msg);
                        // As in getWbr, a 404 is treated as an absent list, while any other error
                        // stops the code after the latch is released.
                        if (errorCode==404){
                            //服务器无此文件
                            processCountDownLatch(roomDownloadInfo);
                        }else {
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "wbx文件接口失败:" + errorCode + "," + msg);
                            }
                            failCountDownLatch(roomDownloadInfo);
                        }
                    }
                });
            }
        }
    }

    /**
     * Saves the playlist as index.m3u8 and parses it with processBody. The flag passed there is
     * true when vod_key is non-empty. Every failure here counts down without marking the room
     * failed, so the worker reaches the empty-list check and deletes the task.
     */
    private void getM3u8(final String code) {
        RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(code);
        if (roomDownloadInfo != null && roomDownloadInfo.getPlaybackBean() != null) {
            final ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();

            String url = playbackBean.getServerUrl();
            if (ValidateUtils.isEmpty(url)) {
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(code, "接口请求失败");
                }
                processCountDownLatch(roomDownloadInfo);
            } else {
                String serverFilePath = getDownloadPath(code) + "index.m3u8";
                if (!ZGLUtils.checkDownloadFilePath(serverFilePath)) {
                    ZGLLogUtils.eas(TAG, "serverFile createNewFile Exception: ");
                    if (mOnTsProgressListener != null) {
                        mOnTsProgressListener.onFailed(code, "下载文件夹创建失败，请检查SD卡读取权限");
                    }
                    processCountDownLatch(roomDownloadInfo);
                    return;
                }
                final File serverFile = new File(serverFilePath);

                Call<ResponseBody> call;
                call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(url);
                call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        boolean isSuccess = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                        if (isSuccess) {
                            ZGLLogUtils.eas(TAG, "index.m3u8 保存成功");
                            roomDownloadInfo.setM3u8Bean(processBody(code, serverFile, !ValidateUtils.isEmpty(playbackBean.vod_key)));
                            processCountDownLatch(roomDownloadInfo);
                        } else {
                            ZGLLogUtils.eas(TAG, "index.m3u8 保存失败");
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(code, "文件保存失败");
                            }
                            processCountDownLatch(roomDownloadInfo);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ZGLLogUtils.eas(TAG, "index.m3u8 接口失败");
                        if (mOnTsProgressListener != null) {
                            mOnTsProgressListener.onFailed(code, "接口请求失败");
                        }
                        processCountDownLatch(roomDownloadInfo);
                    }
                });
            }
        }
    }

    /**
     * Guards both nulls, so a count-down for a missing entry or latch is ignored.
     */
    private void processCountDownLatch(RoomDownloadInfo roomDownloadInfo) {
        if (roomDownloadInfo != null && roomDownloadInfo.getCountDownLatch() != null) {
            roomDownloadInfo.getCountDownLatch().countDown();
        }
    }

    /**
     * The flag must be set before countDown: the latch's happens-before edge is what makes the
     * write visible to the thread returning from await.
     */
    private void failCountDownLatch(RoomDownloadInfo roomDownloadInfo) {
        if (roomDownloadInfo != null) roomDownloadInfo.failed = true;
        processCountDownLatch(roomDownloadInfo);
    }

    /**
     * Reads one JSON object per line. Lines that don't parse, or whose bean reports canDownload
     * false, are skipped. A read error returns the beans parsed so far.
     */
    private List<ZGLWbPlaybackResBean> processBodyWbx(String code, File file) {
        List<ZGLWbPlaybackResBean> beanList = new ArrayList<>();
        String line;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            ZGLWbPlaybackResBean bean;
            while ((line = bufferedReader.readLine()) != null) {
                bean = ZGLParseUtils.parseObjectByGson(line, ZGLWbPlaybackResBean.class);
                if (bean != null) {
                    if (bean.canDownload()) {
                        beanList.add(bean);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * Same line format and filtering as processBodyWbx, applied to the wbr file.
     */
    private List<ZGLWbPlaybackResBean> processBodyWbr(String code, File file) {
        List<ZGLWbPlaybackResBean> beanList = new ArrayList<>();
        String line;
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            ZGLWbPlaybackResBean bean;
            while ((line = bufferedReader.readLine()) != null) {
                bean = ZGLParseUtils.parseObjectByGson(line, ZGLWbPlaybackResBean.class);
                if (bean != null) {
                    if (bean.canDownload()) {
                        beanList.add(bean);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return beanList;
    }

    /**
     * Returns null before the playback info has been stored for the code, or after delete removed
     * it.
     */
    private RoomDownloadInfo getRoomDownloadInfo(String code) {
        return mRoomDownloadInfoMap.get(code);
    }

    //下载流程的线程
    private static class DownloadM3u8WbThread extends Thread {
        /**
         * If the manager has been collected, run does nothing.
         */
        WeakReference<ZGLDownLoaderManager> mThreadActivityRef;
        private String code;

        public DownloadM3u8WbThread(ZGLDownLoaderManager activity, String code) {
            mThreadActivityRef = new WeakReference<ZGLDownLoaderManager>(activity);
            this.code = code;
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().downloadM3u8WbThreadImpl(code);
            }
        }
    }

    /*线程中执行：上面的接口执行完成后 进行下载流程*/
    private void downloadM3u8WbThreadImpl(final String code) {
        // Runs on the dedicated thread and waits for the three fetches. It stops if one reported a
        // failure, deletes the task if there are no segments, and stops if the code was paused.
        // Otherwise it makes sure a task row exists and writes file rows on the thread pool, then
        // schedules the files on the main thread.
        RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(code);
        if (roomDownloadInfo == null) {
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(code, "当前没有可下载资源");
            }
            return;
        }
        final ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();
        if (playbackBean == null) {
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(code, "当前没有可下载资源");
            }
            return;
        }

        //等待上面三个接口都完成后再进行下载
        try {
            // An interrupt is printed and processing goes on with whatever the fetches have stored
            // so far.
            roomDownloadInfo.getCountDownLatch().await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A wbx/wbr failure was reported already: stop instead of downloading the code without it.
        if (roomDownloadInfo.failed) {
            return;
        }

        if (ValidateUtils.isEmpty(roomDownloadInfo.getM3u8Bean())) {
            ZGLLogUtils.eas(TAG, "addNewVideo 没有可下载资源 " + code);
            // delete also drops the room entry and any partial files, so a later start begins from
            // step 2.
            delete(code, null);
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(code, "当前没有可下载资源");
            } else {
                CommonUtils.showToast(mContext, "当前没有可下载资源");
            }
            return;
        }

        // A pause that came in while the fetches ran is consumed here: the mark is cleared and
        // nothing is scheduled.
        if (mCurPausedList.contains(code)) {//开始下载前检测是否主动在前台点击了暂停按钮
            mCurPausedList.remove(code);
            return;
        }

        // A new row is written only when none exists, so an existing row keeps its earlier fields.
        ZGLDownLoaderBean mBean = mDaoSession.queryBuilder(ZGLDownLoaderBean.class).where(ZGLCheckNullProperty.eq(ZGLDownLoaderBeanDao.Properties.Code, code)).limit(1).unique();

        if (mBean == null) {
            mBean = new ZGLDownLoaderBean();
            mBean.setCode(code);
            mBean.setRoomName(playbackBean.room_name);
            mBean.setDownloadPath(getDownloadPath(code));
            String roomType = getRoomTypeColumnValue();
            mBean.setRoomType(roomType);
            String m3u8Key = playbackBean.vod_key;
            String encryptedKey = roomDownloadInfo.getEncryptedKey();
            if (!ValidateUtils.isEmpty(playbackBean.vod_key) && !ValidateUtils.isEmpty(encryptedKey)) {
                // Joins vod_key and the local key with a comma. For example, "K" and a
                // 16-character key give "K,<key>". Nothing is stored unless both are non-empty.
                mBean.setExtensionStr1(m3u8Key + "," + encryptedKey);
            }
            mBeanDao.insertOrReplace(mBean);
        }

        //将保存下载的数据库表格放到子线程中
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {

                List<ZGLDownLoaderFileBean> urlList = new ArrayList<>();
                List<String> m3u8Bean = roomDownloadInfo.getM3u8Bean();
                List<ZGLWbPlaybackResBean> wbxList = roomDownloadInfo.getWbxBean();
                List<ZGLWbPlaybackResBean> wbrList = roomDownloadInfo.getWbrBean();

                if (!ValidateUtils.isEmpty(wbxList)) {
                    for (ZGLWbPlaybackResBean bean : wbxList) {
                        if (ValidateUtils.isEmpty(bean.getUrl())) {
                            continue;
                        }
                        ZGLDownLoaderFileBean lData = new ZGLDownLoaderFileBean();
                        lData.setCode(code);
                        lData.setExtensionId(null);
                        lData.setDownloadUrl(bean.getUrl());
                        lData.setDownloadPath(getDownloadPath(code) + bean.getUrl().replaceAll("http://", "").replaceAll("https://", ""));
                        lData.setWb_index(bean.getIdx());
                        // Duplicates are filtered twice: in memory by equals, and in the table by
                        // URL, code and index. A row already in the table is left as it is rather
                        // than rewritten.
                        if (!urlList.contains(lData)) {
                            urlList.add(lData);
                            //数据库中是否已经存在此对象 保证唯一性
                            QueryBuilder<ZGLDownLoaderFileBean> queryBuilder;
                            queryBuilder = mDaoSession.queryBuilder(ZGLDownLoaderFileBean.class);
                            queryBuilder.where(
                                    queryBuilder.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, bean.getUrl()),
                                            ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, code),
                                            ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Wb_index, bean.getIdx()))).limit(1);
                            if (queryBuilder.unique() == null) {
                                mFileBeanDao.insertOrReplace(lData);
                            }
                        }
                    }
                }
                if (!ValidateUtils.isEmpty(wbrList)) {
                    for (ZGLWbPlaybackResBean bean : wbrList) {
                        if (ValidateUtils.isEmpty(bean.getUrl())) {
                            continue;
                        }
                        ZGLDownLoaderFileBean lData = new ZGLDownLoaderFileBean();
                        lData.setCode(code);
                        lData.setExtensionId(null);
                        lData.setDownloadUrl(bean.getUrl());
                        lData.setDownloadPath(getDownloadPath(code) + bean.getUrl().replaceAll("http://", "").replaceAll("https://", ""));
                        lData.setWb_index(bean.getIdx());
                        if (!urlList.contains(lData)) {
                            urlList.add(lData);
                            //数据库中是否已经存在此对象 保证唯一性
                            QueryBuilder<ZGLDownLoaderFileBean> queryBuilder;
                            queryBuilder = mDaoSession.queryBuilder(ZGLDownLoaderFileBean.class);
                            queryBuilder.where(queryBuilder.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, bean.getUrl()),
                                    ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, code),
                                    ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Wb_index, bean.getIdx()))).limit(1);
                            if (queryBuilder.unique() == null) {
                                mFileBeanDao.insertOrReplace(lData);
                            }
                        }
                    }
                }
                // Segment rows have no whiteboard index, so the table check uses only URL and
                // code. The list is known to be non-empty at this point.
                for (String url : m3u8Bean) {
                    ZGLDownLoaderFileBean lData = new ZGLDownLoaderFileBean();
                    lData.setCode(code);
                    lData.setExtensionId(null);
                    lData.setDownloadUrl(url);
                    if (!urlList.contains(lData)) {
                        urlList.add(lData);
                        //数据库中是否已经存在此对象 保证唯一性
                        QueryBuilder<ZGLDownLoaderFileBean> queryBuilder;
                        queryBuilder = mDaoSession.queryBuilder(ZGLDownLoaderFileBean.class);
                        queryBuilder.where(
                                queryBuilder.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, url),
                                        ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, code)))
                                .limit(1);
                        if (queryBuilder.unique() == null) {
                            mFileBeanDao.insertOrReplace(lData);
                        }
                    }
                }

                // m3u8 + wbx + wbr
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (mDownloadInfoMap == null) {
                            mDownloadInfoMap = new HashMap<>();
                        }
                        // Sets the total to the in-memory list size, the whiteboard files plus the
                        // segments, and restarts the finished count at 0 for this run.
                        mDownloadInfoMap.put(code, urlList.size());
                        mDownloadedMap.put(code, 0);
                        // A pause during row building leaves the rows stored but schedules
                        // nothing. A later start finds the row and resumes through resumeTask.
                        if (!mCurPausedList.contains(code)) {
                            addBundleTasks(code, urlList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Stores the list as this code's pending list and starts up to mMaxHttpThread files.
     * An exception from addTask pauses the code and reports a failure.
     */
    private void addBundleTasks(String code, List<ZGLDownLoaderFileBean> subList) {
        // The stored list is the same object that addTask and processDownloadSuccess remove from
        // and append to later.
        mUndownloadedMap.put(code, subList);
        try {
            for (int i = 0; i < mMaxHttpThread && i < subList.size(); i++) {
                addTask(code, subList.get(i));
            }
        } catch (Exception e) {
            pause(code, false);
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(code, "下载过程中检测到异常，请重试");
            }
        }
    }

    /**
     * On Android 8.0 (API 26) and later the service must be started with startForegroundService.
     * Older versions use startService.
     */
    private void showForegroundService(boolean show) {
        if (mContext == null) {
            return;
        }
        Intent service = new Intent(mContext, ZGLDownloadNotiService.class);
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(service);
            } else {
                mContext.startService(service);
            }
        } else {
            mContext.stopService(service);
        }
    }

    /**
     * Stops the service only when the feature is enabled and no code is listed as running.
     */
    private void stopService() {
        if (mIsForegroundServiceEnabled) {
            if (mCurDownloadingList.size() == 0) {
                showForegroundService(false);
            }
        }
    }

}
