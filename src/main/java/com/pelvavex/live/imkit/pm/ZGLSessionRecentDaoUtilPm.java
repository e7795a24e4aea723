/*
 * Clears database tables through the shared ZGLDaoManager; the constructor initializes that
 * manager and turns its debug flag on before deleteAll is used.
 */
package com.pelvavex.live.imkit.pm;

import android.content.Context;

import com.pelvavex.live.im.greendao.gen.DaoSession;
import com.pelvavex.live.im.util.ZGLDaoManager;

public class ZGLSessionRecentDaoUtilPm {

    private static final String TAG = ZGLSessionRecentDaoUtilPm.class.getSimpleName();
    private final static boolean DUBUG = true;

    private DaoSession daoSession;
    private ZGLDaoManager manager;

    /**
     * Builds a new instance on every call, so each call runs manager.init again.
     */
    public static ZGLSessionRecentDaoUtilPm getInstance(Context context) {
        return new ZGLSessionRecentDaoUtilPm(context);
    }

    private ZGLSessionRecentDaoUtilPm(Context context) {
        manager = ZGLDaoManager.getInstance();
        manager.init(context);
        daoSession = manager.getDaoSession();
        manager.setDebug(DUBUG);
    }

    /**
     * 清空某表数据
     */
    public void deleteAll(Class clazz) {
        if (clazz == null) {
            return;
        }
        manager.getDaoSession().deleteAll(clazz);
    }

}
