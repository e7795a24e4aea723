/*
 * Wraps the shared greenDAO session for MsgDiscInfo rows, each holding a msg_seq_from/msg_seq_to
 * pair and a ToId. The constructor takes the DaoSession and MsgDiscInfoDao from the ZGLDaoManager
 * singleton, so every instance works on the same database. Inserts, deletes and clear() go through
 * the session, while updateMsg uses the typed DAO. The two seq queries split one ToId's records at
 * a given msg_seq_from into an ascending part (at or above) and a descending part (below).
 */
package com.pelvavex.live.im.dao;

import android.content.Context;

import com.pelvavex.live.im.bean.MsgDiscInfo;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.MsgDiscInfoDao;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ZGLMsgDiscDaoUtil {
    private DaoSession daoSession;
    private ZGLDaoManager manager = ZGLDaoManager.getInstance();

    private MsgDiscInfoDao mMsgDiscInfoDao;

    private static final String TAG = ZGLMsgDiscDaoUtil.class.getSimpleName();
    private static final boolean DUBUG = true;

    /**
     * Builds a new instance on every call and caches none, but all instances draw their session
     * from the same ZGLDaoManager.
     */
    public static ZGLMsgDiscDaoUtil getInstance(Context context) {
        return new ZGLMsgDiscDaoUtil(context);
    }

    private ZGLMsgDiscDaoUtil(Context context) {
        manager.init(context);
        daoSession = manager.getDaoSession();
        mMsgDiscInfoDao = daoSession.getMsgDiscInfoDao();
        manager.setDebug(DUBUG);
    }

    /**
     * Null input is ignored. insertOrReplace writes a new row, or overwrites the row whose _id
     * matches the entity's id.
     */
    public void insertMsg(MsgDiscInfo msgTable) {
        if (msgTable == null) return;
        ZGLLogUtils.e(TAG, "insertMsg " + msgTable.toString());
        daoSession.insertOrReplace(msgTable);
    }

    public void insertMsgs(final List<MsgDiscInfo> msgs) {
        if (msgs == null || msgs.size() == 0) return;
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (MsgDiscInfo msgTable : msgs) {
                }
            }
        });
    }

    public void deleteMsg(MsgDiscInfo msgTable) {
        if (msgTable == null) return;
        daoSession.delete(msgTable);
    }

    public void deleteBeforeMsgSeq(long msg_seq) {

    }

    /**
     * 查询 msg_seq_from 不小于某个seq 的所有记录，按seq从小到大排
     * @param SELF_ID
     * @param msg_seq
     */
    public List<MsgDiscInfo> queryBeforeMsgSeq(String SELF_ID, long msg_seq) {
        ZGLLogUtils.e(TAG, "queryBeforeMsgSeq " + msg_seq);
        QueryBuilder<MsgDiscInfo> qb = daoSession.queryBuilder(MsgDiscInfo.class);
        // Example: with rows for SELF_ID at msg_seq_from 3, 8 and 12 and msg_seq 8, this returns 8
        // then 12, while queryAfterMsgSeq with the same arguments returns only 3, so the two calls
        // never share a row.
        List<MsgDiscInfo> list = qb.where(qb.and(ZGLCheckNullProperty.ge(MsgDiscInfoDao.Properties.Msg_seq_from, msg_seq),
                        ZGLCheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, SELF_ID)))
                .orderAsc(MsgDiscInfoDao.Properties.Msg_seq_from).list();
        return list;
    }

    /**
     * 查询某seq前面的记录，按seq从大到小排
     *
     * @param SELF_ID
     * @param msg_seq
     */
    public List<MsgDiscInfo> queryAfterMsgSeq(String SELF_ID, long msg_seq) {
        QueryBuilder<MsgDiscInfo> qb = daoSession.queryBuilder(MsgDiscInfo.class);
        List<MsgDiscInfo> list = qb.where(qb.and(ZGLCheckNullProperty.lt(MsgDiscInfoDao.Properties.Msg_seq_from, msg_seq),
                        ZGLCheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, SELF_ID)))
                .orderDesc(MsgDiscInfoDao.Properties.Msg_seq_from).list();
        return list;
    }

    public void clear() {
        // Rows are deleted first, then clear() empties every DAO's identity scope so entities
        // cached from the deleted rows are not handed out by later loads.
        daoSession.deleteAll(MsgDiscInfo.class);
        daoSession.clear();
    }

    public void updateMsg(MsgDiscInfo msgTable) {
        if (msgTable == null) return;
        ZGLLogUtils.e(TAG, "updateMsg " + msgTable.toString());
        // The typed DAO matches the row by the entity's id, so the entity must already carry the
        // key set on insert.
        mMsgDiscInfoDao.update(msgTable);
    }

    public List<MsgDiscInfo> queryById(String conversationId) {
        QueryBuilder<MsgDiscInfo> queryBuilder = daoSession.queryBuilder(MsgDiscInfo.class);
        // conversationId is compared with the ToId column, and results come with the highest
        // msg_seq_from first.
        return queryBuilder
                .where(ZGLCheckNullProperty.eq(MsgDiscInfoDao.Properties.ToId, conversationId))
                .orderDesc(MsgDiscInfoDao.Properties.Msg_seq_from)
                .list();
    }
}
