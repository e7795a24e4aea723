/*
 * Stores and looks up recent-session rows (SessionRecentTable) through the greenDAO session held
 * by the ZGLDaoManager singleton. Writes that change visible data call OIMSDK.innerRefreshDBData
 * afterwards, except where needRefreshOIM is false or the session is written directly.
 * insertMsgsWithRecentBean merges OIMSessionRecentInfo beans into the table inside one transaction
 * and uses queryBySessionId to choose between insert and update. The list queries except queryAll
 * are scoped to the current user through ZGLIMConstants.USER_ID.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSessionRecentInfo;
import com.pelvavex.live.im.bean.SessionRecentTable;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.SessionRecentTableDao;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLIMConstants;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZGLSessionRecentDaoUtil {
    private ZGLDaoManager manager = ZGLDaoManager.getInstance();
    private DaoSession daoSession;

    private static final String TAG = ZGLSessionRecentDaoUtil.class.getSimpleName();
    private static final boolean DUBUG = true;

    public static ZGLSessionRecentDaoUtil getInstance(Context context) {
        return new ZGLSessionRecentDaoUtil(context);
    }

    private ZGLSessionRecentDaoUtil(Context context) {
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    public void insertMsg(SessionRecentTable recentTable) {
        insertMsg(recentTable, true);
    }

    /**
     * needRefreshOIM lets batch callers skip the per-row OIMSDK refresh, and the single-argument
     * overload always passes true.
     */
    public void insertMsg(SessionRecentTable recentTable,boolean needRefreshOIM) {
        if (recentTable == null) return;
        ZGLLogUtils.e(TAG, "insertMsg " + recentTable.toString());
        daoSession.insertOrReplace(recentTable);
        if (needRefreshOIM) {
            OIMSDK.getInstance().innerRefreshDBData();
        }
    }

    public void insertMsgs(final List<SessionRecentTable> msgs) {
        if (msgs == null || msgs.size() == 0) return;
        // runInTx wraps all writes in one transaction. If an insert throws, the transaction is
        // rolled back and the exception propagates, so no part of the list is kept.
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (SessionRecentTable msgTable : msgs) {
                    manager.getDaoSession().insertOrReplace(msgTable);
                }
            }
        });
    }

    /**
     * 插入原始  recent bean
     */
    public void insertMsgsWithRecentBean(final List<OIMSessionRecentInfo> msgs) {
        if (msgs == null || msgs.size() == 0) return;
        manager.getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMSessionRecentInfo msgTable : msgs) {
                    // Existing rows are matched by session id alone, not by owner.
                    SessionRecentTable oriTable = queryBySessionId(msgTable.getSession_id());
                    if (oriTable == null) {
                        // New sessions are inserted with the OIMSDK refresh suppressed.
                        insertMsg(new SessionRecentTable(msgTable), false);
                    }else {
                        //只更新 比较新的时间
                        if (msgTable.getMsgSeq() > oriTable.getMsg_seq()) {
                            SessionRecentTable recentTable = new SessionRecentTable(msgTable);
                            // Copying the stored id makes the update target the existing row
                            // instead of an entity without a key.
                            recentTable.setId(oriTable.getId());
                            // updateMsg triggers an OIMSDK refresh for each updated row, unlike
                            // the insert branch.
                            updateMsg(recentTable);
                        }
                    }
                }
            }
        });
    }

    public void deleteMsg(SessionRecentTable msgTable) {
        if (msgTable == null) return;
        manager.getDaoSession().delete(msgTable);
    }

    /**
     * Deletes every row of whatever entity class is passed, which need not be SessionRecentTable.
     */
    public void deleteAll(Class clazz) {
        if (clazz == null) return;
        manager.getDaoSession().deleteAll(clazz);
    }

    public void updateMsg(SessionRecentTable msgTable) {
        if (msgTable == null) return;
        ZGLLogUtils.e(TAG, "updateMsg " + msgTable.toString());
        manager.getDaoSession().update(msgTable);
        OIMSDK.getInstance().innerRefreshDBData();
    }

    public List<SessionRecentTable> queryAll() {
        // Returns rows of every owner, unlike the filtered queries below.
        return manager.getDaoSession().loadAll(SessionRecentTable.class);
    }

    /**
     * 按时间从大到小排
     */
    public List<SessionRecentTable> queryAllOrderDesc() {
        QueryBuilder<SessionRecentTable> qb = manager.getDaoSession().queryBuilder(SessionRecentTable.class);
        List<SessionRecentTable> list = qb.where(ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, ZGLIMConstants.USER_ID))
                .orderDesc(SessionRecentTableDao.Properties.Send_time).list();
        return list;
    }

    /**
     * Null or empty ids return null at once. limit(1) keeps unique() from failing when several
     * rows share the session id, and with no match unique() returns null.
     */
    synchronized public SessionRecentTable queryBySessionId(String session_id) {
        if (TextUtils.isEmpty(session_id)) {
            return null;
        }
        QueryBuilder<SessionRecentTable> qb = manager.getDaoSession().queryBuilder(SessionRecentTable.class);
        SessionRecentTable item = qb.where(ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_id, session_id))
                .limit(1).unique();
        return item;
    }

    public SessionRecentTable queryByTo(String to) {
        if (TextUtils.isEmpty(to)) {
            return null;
        }
        QueryBuilder<SessionRecentTable> queryBuilder = manager.getDaoSession().queryBuilder(SessionRecentTable.class);
        // Both the To column and the current user's ownership must match, and one matching row is
        // returned.
        SessionRecentTable msgTable2 = queryBuilder.where(queryBuilder.and(ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.To, to),
                ZGLCheckNullProperty.eq(SessionRecentTableDao.Properties.Session_owner, ZGLIMConstants.USER_ID)))
                .limit(1).unique();
        return msgTable2;
    }
}
