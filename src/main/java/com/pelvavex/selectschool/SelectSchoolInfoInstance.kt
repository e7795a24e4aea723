/*
 * Stores the student info and the select-school info as JSON strings in SpUtil under fixed keys,
 * and reads them back with Gson. Reads return null when nothing, or only blanks, are stored.
 * modifyAndSaveAdjust chains a read, the caller's change and a write.
 */
package com.pelvavex.selectschool

import com.google.gson.Gson
import com.pelvavex.base.helper.network.gson.GsonUtils
import com.pelvavex.base.helper.utils.SpUtil
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.data.StudentInfo

object SelectSchoolInfoInstance {

    /**
     * A new Gson comes from GsonUtils on every access; it is not cached.
     */
    private val gson: Gson
        get() = GsonUtils.createGson()

    fun getStudentInfo(): StudentInfo? {
        val json = SpUtil.getStringValue("selectSchoolStudentInfo")
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, StudentInfo::class.java)
    }

    fun saveStudentInfo(studentInfo: StudentInfo) {
        val json = gson.toJson(studentInfo)
        SpUtil.put("selectSchoolStudentInfo", json)
    }

    fun getSelectSchoolInfo(): SelectSchoolServiceInfo? {
        val json = SpUtil.getStringValue("selectSchoolInfo")
        if (json.isNullOrBlank()) return null
        return gson.fromJson(json, SelectSchoolServiceInfo::class.java)
    }

    /**
     * Does nothing when no info is stored or when modify returns null; otherwise the returned
     * object replaces the stored one.
     */
    fun modifyAndSaveAdjust(modify: (selectSchoolInfo: SelectSchoolServiceInfo) -> SelectSchoolServiceInfo?) {
        val selectSchoolInfo = getSelectSchoolInfo()
        if (selectSchoolInfo != null) {
            modify(selectSchoolInfo)?.let { chooseInfo ->
                saveSelectSchoolInfo(chooseInfo)
            }
        }
    }

    fun saveSelectSchoolInfo(studentInfo: SelectSchoolServiceInfo?) {
        if (studentInfo != null) {
            val json = gson.toJson(studentInfo)
            SpUtil.put("selectSchoolInfo", json)
        }

    }

}
