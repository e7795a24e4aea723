/*
 * Keeps one process-wide DaoSession for the IM database, created by init and handed out by
 * getDaoSession. init must run before any dao helper asks for the session, because getDaoSession
 * returns null until then. Repeated init calls are synchronized and keep the first session.
 */
package com.pelvavex.live.im.util;

import android.content.Context;

import com.pelvavex.live.im.greendao.gen.DaoMaster;
import com.pelvavex.live.im.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * IM 数据库（zgl-im-db）：打开一次，各 dao 工具共用同一个 DaoSession。
 */
public class ZGLDaoManager {
    private static final String DB_NAME = "zgl-im-db";

    /**
     * volatile so the double-checked creation never exposes a half-built instance.
     */
    private static volatile ZGLDaoManager INSTANCE;

    private DaoSession mDaoSession;

    public static ZGLDaoManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ZGLDaoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLDaoManager();
                }
            }
        }
        return INSTANCE;
    }

    private ZGLDaoManager() {
    }

    /**
     * Opens the database on the first call; later calls keep the open session.
     */
    public synchronized void init(Context context) {
        if (mDaoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version goes
            // up.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Logs the SQL and values of every query.
     */
    public void setDebug(boolean debug) {
        // These are static flags on QueryBuilder, so the setting applies to every query in the
        // process.
        QueryBuilder.LOG_SQL = debug;
        QueryBuilder.LOG_VALUES = debug;
    }
}
