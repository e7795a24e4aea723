/*
 * Stores OIMMsgContent rows in the greenDAO session from ZGLDaoManager and finds them by primary
 * key, msg_id, local_msg_id or session_id. A single write replaces any row with the same key.
 * insertMsgs merges a whole list in one transaction: entries whose msg_id is already stored are
 * updated and the rest are inserted. ZGLMsgDaoUtil writes content rows through this class and
 * later reads them back by either id.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.OIMMsgContent;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.OIMMsgContentDao;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

/**
 * OIMMsgAll dao管理
 */
public class ZGLMsgAllDaoUtil {
    private static final boolean DUBUG = true;

    private static final String TAG = ZGLMsgAllDaoUtil.class.getSimpleName();

    private ZGLDaoManager manager = ZGLDaoManager.getInstance();

    private DaoSession daoSession;

    /**
     * Returns a new object per call; the constructor re-runs the manager's init with the context
     * before it reads the session.
     */
    public static ZGLMsgAllDaoUtil getInstance(Context context){
        return new ZGLMsgAllDaoUtil(context);
    }

    private ZGLMsgAllDaoUtil(Context context){
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    /**
     * 插入数据
     */
    public void insertMsg(OIMMsgContent msg){
        if (msg == null){
            return;
        }
        ZGLLogUtils.e(TAG,"insertMsg " + msg.toString());
        // insertOrReplace overwrites a stored row with the same primary key instead of failing on
        // it.
        daoSession.insertOrReplace(msg);
    }

    /**
     * 插入数据
     */
    public void insertMsgs(final List<OIMMsgContent> msgs){
        if (msgs == null || msgs.size() == 0){
            return;
        }

        // runInTx runs every lookup and write for the list in one transaction, so an exception on
        // any entry rolls back the whole batch.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (OIMMsgContent msg : msgs){
                    // An entry with an empty msg_id finds no stored row here and is always
                    // inserted. An existing row takes the incoming entry's fields under its own id.
                    OIMMsgContent msgUpdate = queryByMsgId(msg.getMsg_id());
                    if (msgUpdate == null){
                        insertMsg(msg);
                    }else{
                        msg.setId(msgUpdate.getId());
                        updateMsg(msg);
                    }
                }
            }
        });
    }

    /**
     * 删除一条数据
     */
    public void deleteMsg(OIMMsgContent msg){
        if (msg == null){
            return;
        }
        daoSession.delete(msg);
    }

    /**
     * 删除全部数据
     */
    public void deleteAll(Class cls){
        // Any entity class may be passed here, and all rows of its table are deleted.
        if (cls == null){
            return;
        }
        daoSession.deleteAll(cls);
    }

    /**
     * 更新数据
     */
    public void updateMsg(OIMMsgContent msg){
        if (msg == null){
            return;
        }
        // update writes by primary key, so msg must carry the stored row's id; insertMsgs copies
        // that id before it calls this method.
        daoSession.update(msg);
    }

    /**
     * 查询一条数据
     */
    public OIMMsgContent listOneStudent(long key){
        // Returns null when no row has this key.
        return daoSession.load(OIMMsgContent.class, key);
    }

    /**
     * 查询全部数据
     */
    public List<OIMMsgContent> queryAll(){
        return daoSession.loadAll(OIMMsgContent.class);
    }

    /**
     * 通过msg_id查找
     */
    public OIMMsgContent queryByMsgId(String msg_id){
        // A null or empty id skips the query and returns null; the two lookups below follow the
        // same rule.
        if (TextUtils.isEmpty(msg_id)){
            return null;
        }

        // limit(1) caps the result at one row, so unique() returns that row, or null when nothing
        // matches.
        return daoSession.queryBuilder(OIMMsgContent.class).
                where(ZGLCheckNullProperty.eq(OIMMsgContentDao.Properties.Msg_id,msg_id)).
                limit(1).
                unique();
    }

    /**
     * 通过local_msg_id查找
     */
    public OIMMsgContent queryByLocalMsgId(String local_msg_id){
        if (TextUtils.isEmpty(local_msg_id)){
            return null;
        }

        return daoSession.queryBuilder(OIMMsgContent.class).
                where(ZGLCheckNullProperty.eq(OIMMsgContentDao.Properties.Local_msg_id,local_msg_id)).
                limit(1).
                unique();
    }

    /**
     * 通过sessionid查找
     */
    public OIMMsgContent queryBySessionId(String session_id){
        if (TextUtils.isEmpty(session_id)){
            return null;
        }

        return daoSession.queryBuilder(OIMMsgContent.class).
                where(ZGLCheckNullProperty.eq(OIMMsgContentDao.Properties.Session_id,session_id)).
                limit(1).
                unique();
    }
}
