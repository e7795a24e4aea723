/*
 * Opens the playback download database and, on a schema version change, keeps existing data by
 * creating only the tables that do not exist yet, instead of dropping them.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvavex.live.greendao.gen.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 回放下载数据库的升级：不删表，保留已下载的记录，只补建缺少的表。
 */
public class ZGLGreenDaoUpgradeHelper extends DaoMaster.DevOpenHelper {

    public ZGLGreenDaoUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes greenDAO use CREATE TABLE IF NOT EXISTS. New tables appear, but
        // columns added to an existing entity are not migrated.
        DaoMaster.createAllTables(db, true);
    }
}
