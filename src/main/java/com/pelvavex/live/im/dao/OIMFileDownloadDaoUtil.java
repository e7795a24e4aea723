/*
 * Keeps OIMFileDownloadBean records, each with a file name, file URL and local file path, in the
 * greenDAO session provided by ZGLDaoManager. The constructor initialises the manager with the
 * context before taking its session, and every method then works through that session. insert
 * loads all rows to decide between adding the bean and rewriting the stored row that has the same
 * file URL.
 */
package com.pelvavex.live.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.im.bean.OIMFileDownloadBean;
import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.greendao.gen.OIMFileDownloadBeanDao;
import com.pelvavex.live.util.ZGLCheckNullProperty;
import com.pelvavex.live.im.util.ZGLDaoManager;
import com.pelvavex.live.im.util.ZGLLogUtils;

import java.util.List;

/**
 * 音视频文件下载信息dao管理
 */
public class OIMFileDownloadDaoUtil {
    private static final boolean DUBUG = true;

    private static final String TAG = OIMFileDownloadDaoUtil.class.getSimpleName();

    private ZGLDaoManager manager = ZGLDaoManager.getInstance();

    private DaoSession daoSession;

    /**
     * Returns a new object on every call, and each construction repeats the manager's init with
     * the given context.
     */
    public static OIMFileDownloadDaoUtil getInstance(Context context){
        return new OIMFileDownloadDaoUtil(context);
    }

    private OIMFileDownloadDaoUtil(Context context){
        // init runs before getDaoSession so that the session read on the next line comes from an
        // initialised manager.
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    /**
     * 插入数据
     */
    public void insert(OIMFileDownloadBean bean){
        // The bean's own equals is checked against every stored row. On a match, the stored row
        // found by file URL takes the new name, URL and path; otherwise the bean is inserted as a
        // new row.
        List<OIMFileDownloadBean> oimFileDownloadBeans = queryAll();
        if (oimFileDownloadBeans != null && oimFileDownloadBeans.size() != 0){
            if (oimFileDownloadBeans.contains(bean)){
                OIMFileDownloadBean old = queryByUrl(bean.getFileUrl());
                // If the bean matched a stored row but its file URL is empty, queryByUrl returns
                // null and nothing is written.
                if (old != null){
                    old.setFileName(bean.getFileName());
                    old.setFileUrl(bean.getFileUrl());
                    old.setFilePath(bean.getFilePath());

                    update(old);
                }
            }else{
                daoSession.insert(bean);
            }
        }else{
            daoSession.insert(bean);
        }
    }

    /**
     * 删除一条数据
     */
    public void delete(OIMFileDownloadBean bean){
        if (bean == null){
            return;
        }
        daoSession.delete(bean);
    }

    /**
     * 删除全部数据
     */
    public void deleteAll(Class cls){
        if (cls == null){
            return;
        }
        daoSession.deleteAll(cls);
    }

    /**
     * 更新数据
     */
    public void update(OIMFileDownloadBean bean){
        if (bean == null){
            return;
        }
        ZGLLogUtils.e(TAG,"update " + bean.toString());
        daoSession.update(bean);
    }

    /**
     * 之前下载过的所有文件信息数据
     */
    public List<OIMFileDownloadBean> queryAll(){
        return daoSession.loadAll(OIMFileDownloadBean.class);
    }

    /**
     * 通过fileUrl查找
     */
    public OIMFileDownloadBean queryByUrl(String fileUrl){
        // A null or empty URL returns null without running a query.
        if (TextUtils.isEmpty(fileUrl)){
            return null;
        }

        return daoSession.getOIMFileDownloadBeanDao().
                queryBuilder().
                where(ZGLCheckNullProperty.eq(OIMFileDownloadBeanDao.Properties.FileUrl,fileUrl)).
                limit(1).unique();

    }
}
