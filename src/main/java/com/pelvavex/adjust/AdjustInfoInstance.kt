/*
 * Keeps a student record and an adjustment record as JSON strings in SpUtil under the keys
 * studentInfo and adjustInfo. It converts them to and from objects with Gson. Each reader returns
 * null when nothing is stored.
 */
package com.pelvavex.adjust

import com.google.gson.Gson
import com.pelvavex.adjust.model.data.AdjustInfo
import com.pelvavex.adjust.model.data.StudentInfo
import com.pelvavex.base.helper.network.gson.GsonUtils
import com.pelvavex.base.helper.utils.SpUtil

object AdjustInfoInstance {
    /**
     * As a getter, this calls createGson on every access.
     */
    private val gson: Gson
        get() = GsonUtils.createGson()

    fun getStudentInfo(): StudentInfo?{
        val studentInfoStr = SpUtil.getStringValue("studentInfo")
        // Missing or blank stored text yields null without parsing.
        if (studentInfoStr.isNullOrBlank()) return null
        return gson.fromJson(studentInfoStr, StudentInfo::class.java)
    }

    fun saveStudentInfo(studentInfo: StudentInfo){
        val studentInfoStr = gson.toJson(studentInfo)
        SpUtil.put("studentInfo", studentInfoStr)
    }

    fun getAdjustInfo(): AdjustInfo?{
        val adjustStr = SpUtil.getStringValue("adjustInfo")
        if (adjustStr.isNullOrBlank()) return null
        return gson.fromJson(adjustStr, AdjustInfo::class.java)
    }

    fun saveAdjustInfo(studentInfo: AdjustInfo?){
        // A null record is ignored and the stored value stays unchanged.
        if (studentInfo == null) return
        val adjustStr = gson.toJson(studentInfo)
        SpUtil.put("adjustInfo", adjustStr)
    }

    fun modifyAndSaveAdjust(modify: (AdjustInfo)-> AdjustInfo?){
        // Nothing happens when no record is stored. A modify lambda that returns null keeps the
        // old record.
        getAdjustInfo()?.also {
            saveAdjustInfo(modify(it))
        }
    }
}
