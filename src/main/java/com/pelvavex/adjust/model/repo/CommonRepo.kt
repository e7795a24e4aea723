/*
 * Wraps CommonApi with one pass-through call that fetches teacher info for a student and adjust
 * id, returning the API's Single unchanged.
 */
package com.pelvavex.adjust.model.repo

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.model.data.TeacherInfo
import com.pelvavex.ui.model.remote.CommonApi

import io.reactivex.Single

class CommonRepo constructor(private val remote: CommonApi) {
    // 根据学生ID查询所属老师id
    fun getTeacherByStudentId(stuId:Int,adjustId: Int):Single<BaseJson<List<TeacherInfo>>>{

        return remote.getTeacherByStudentId(stuId, adjustId)
    }

}
