/*
 * Room DAO for the userInfo table, keyed by accid; inserting an existing accid replaces that row.
 */
package com.pelvavex.message.model.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.pelvavex.message.model.data.MessageUserInfo

@Dao
interface MessageUserInfoDao {

    /**
     * Returns null when no row has this accid.
     */
    @Query("SELECT * FROM userInfo WHERE accid=:accid")
    fun loadById(accid:String): MessageUserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: MessageUserInfo)

    /**
     * Returns the number of rows removed, matched by accid, or 0 when none match.
     */
    @Delete
    fun delete(obj: MessageUserInfo): Int
    @Query("SELECT * FROM userInfo")
    fun loadAll(): List<MessageUserInfo>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: MessageUserInfo): Int
}
