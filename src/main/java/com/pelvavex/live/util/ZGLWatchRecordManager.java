/*
 * Keeps playback watch progress for upload. postWatchRecordOnline sends one record and, when that
 * request fails, passes it to insert, which stores it as JSON in shared preferences with one
 * record per room code and uid. postWatchRecordOffline with no arguments loads the stored list and
 * uploads it; on success it deletes only the records that are still stored unchanged. With a list
 * argument it uploads that list and stores its records only when the upload fails. Each
 * read-modify-write of the store runs inside synchronized methods of the single shared instance,
 * because the network callbacks call insert and remove on io scheduler threads.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLWatchRecordBean;
import com.pelvavex.live.bean.ZGLWatchRecordHttpBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

/**
 * 回放观看记录：在线时直接回传（POST watch_record），无网或本地回放的记录存在本地，
 * 有网时一并回传（POST watch_record_off_line），回传成功后从本地删除。
 * The store keeps one record per room and user: a newer record replaces the older one.
 */
public class ZGLWatchRecordManager {
    private static final String TAG = ZGLWatchRecordManager.class.getSimpleName();
    private static final String SP_NAME = "zgl_watch_record";
    private static final String KEY_RECORDS = "records";
    /** The key of the record list in the offline request body. */
    static final String BODY_KEY = "data";
    /**
     * Volatile so that the double-checked getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile ZGLWatchRecordManager sInstance;

    /**
     * The application context is kept so the singleton does not hold on to an Activity passed to
     * getInstance.
     */
    private final Context mContext;

    private ZGLWatchRecordManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static ZGLWatchRecordManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ZGLWatchRecordManager.class) {
                if (sInstance == null) sInstance = new ZGLWatchRecordManager(context);
            }
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a modifiable list that is empty when nothing is stored, the stored value is empty,
     * or the JSON fails to parse; a parse failure is only logged.
     */
    private synchronized List<ZGLWatchRecordBean> load() {
        String json = prefs().getString(KEY_RECORDS, null);
        List<ZGLWatchRecordBean> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new com.google.gson.Gson().fromJson(json, new TypeToken<List<ZGLWatchRecordBean>>() {
                }.getType());
            } catch (Exception e) {
                ZGLLogUtils.eas(TAG, "load " + e);
            }
        }
        return list == null ? new ArrayList<ZGLWatchRecordBean>() : list;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * load right after a save sees the new list.
     */
    private synchronized void save(List<ZGLWatchRecordBean> list) {
        prefs().edit().putString(KEY_RECORDS, ZGLParseUtils.parseToJson(list)).apply();
    }

    /**
     * Two records are the same watch when both room code and uid match; TextUtils.equals treats
     * two nulls as equal.
     */
    private static boolean sameWatch(ZGLWatchRecordBean a, ZGLWatchRecordBean b) {
        return TextUtils.equals(a.code, b.code) && TextUtils.equals(a.uid, b.uid);
    }

    /** Stores a record for later upload, in place of the stored one of the same room and user. */
    public synchronized void insert(ZGLWatchRecordBean bean) {
        if (bean == null) return;
        List<ZGLWatchRecordBean> list = load();
        // Walks backwards so that remove(i) does not shift the indexes still to be visited; it
        // removes every stored match, not just the first.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (sameWatch(list.get(i), bean)) list.remove(i);
        }
        // The new record goes at the end, so the list keeps insertion order with the latest change
        // last.
        list.add(bean);
        save(list);
    }

    /** Removes the uploaded records that are still stored unchanged. */
    private synchronized void remove(List<ZGLWatchRecordBean> uploaded) {
        // Compares whole records by their JSON text. A record that insert replaced with different
        // values during the upload serializes differently, so it stays stored and goes out with
        // the next upload.
        Set<String> sent = new HashSet<>();
        for (ZGLWatchRecordBean bean : uploaded) sent.add(ZGLParseUtils.parseToJson(bean));
        List<ZGLWatchRecordBean> keep = new ArrayList<>();
        for (ZGLWatchRecordBean bean : load()) {
            if (!sent.contains(ZGLParseUtils.parseToJson(bean))) keep.add(bean);
        }
        save(keep);
    }

    /** Sends the progress of an online playback (watch_type 1). */
    public void postWatchRecordOnline(String code, String ratio, String seconds, final String uid, final String nickname, final String time) {
        // The record is built before the request so the failure callback can store exactly what
        // was sent, with watch type "1".
        final ZGLWatchRecordBean record = new ZGLWatchRecordBean(code, uid, nickname, ratio, seconds, time, "1");
        ZGLRetrofitManager.getInstance(mContext)
                .postPlayBackWatchRecord(code, ratio, seconds, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(mContext) {
                    @Override
                    public void onResponse(Object data) {
                    }

                    // Any failure stores the record, and a later postWatchRecordOffline() call
                    // picks it up.
                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        // kept for the next offline upload
                        insert(record);
                        return true;
                    }
                });
    }

    /** Uploads the stored records. */
    public void postWatchRecordOffline() {
        List<ZGLWatchRecordBean> list = load();
        if (list.isEmpty()) return;
        // false: these records are already stored, so success removes them and failure leaves them
        // where they are.
        upload(list, false);
    }

    /** Uploads these records; they are stored for later when the upload fails. */
    public void postWatchRecordOffline(List<ZGLWatchRecordBean> list) {
        if (list == null || list.isEmpty()) return;
        // true: these records are not in the store, so success needs no removal and failure
        // inserts them.
        upload(list, true);
    }

    @SuppressWarnings("unchecked")
    private void upload(final List<ZGLWatchRecordBean> list, final boolean storeOnFailure) {
        // Each bean is converted to its request form, and the list is sent in a map whose only key
        // is BODY_KEY.
        List<ZGLWatchRecordHttpBean> body = new ArrayList<>();
        for (ZGLWatchRecordBean bean : list) body.add(new ZGLWatchRecordHttpBean(bean));
        Map<String, List<ZGLWatchRecordHttpBean>> map = new HashMap<>();
        map.put(BODY_KEY, body);
        ZGLRetrofitManager.getInstance(mContext)
                .postPlayBackWatchRecordOffline(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<Object>(mContext) {
                    @Override
                    public void onResponse(Object data) {
                        // Removes only what this upload sent, so records inserted while the
                        // request was running stay stored.
                        if (!storeOnFailure) remove(list);
                    }

                    @Override
                    public boolean onError(int returnCode, String errMsg) {
                        if (storeOnFailure) {
                            // Each record goes through insert, so several records in the list with
                            // the same room and uid collapse to the last one.
                            for (ZGLWatchRecordBean bean : list) insert(bean);
                        }
                        return true;
                    }
                });
    }
}
