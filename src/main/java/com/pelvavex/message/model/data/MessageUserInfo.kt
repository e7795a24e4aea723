/*
 * Room entity for one chat partner's profile, stored as one row per accid, which is the primary
 * key and must be set by the caller.
 */
package com.pelvavex.message.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "userInfo")
data class MessageUserInfo(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "accid")
    var accid: String = "",
    @ColumnInfo(name = "headImg")
    var headImg: String = "",
    @ColumnInfo(name = "nickName")
    var nickName: String = "",
    @ColumnInfo(name = "sex")
    var sex: String = "",
    @ColumnInfo(name = "fromNet")
    var fromNet: Boolean=false,
    @ColumnInfo(name = "type")
    var type: Int = 0
) : Serializable {
    /**
     * True only when type is 1, so the default of 0 means not a teacher.
     */
    val isTeacher
        get() = type == 1
}
