/*
 * Room database at schema version 1 that holds only the userInfo table, whose DAO comes from
 * messageUserInfo().
 */
package com.pelvavex.message.model.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.pelvavex.message.model.data.MessageUserInfo
import com.pelvavex.message.model.db.dao.MessageUserInfoDao

@Database(entities = [MessageUserInfo::class], version = 1, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {
    abstract fun messageUserInfo(): MessageUserInfoDao
}
