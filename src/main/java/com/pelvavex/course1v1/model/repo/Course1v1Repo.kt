/*
 * Wraps the injected Course1v1Api and returns its Single results directly, adding no caching,
 * retries or result mapping.
 */
package com.pelvavex.course1v1.model.repo

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.model.data.OtoApplyInfoBean
import com.pelvavex.course1v1.model.data.request.SaveUserInfoRequest
import com.pelvavex.course1v1.model.remote.Course1v1Api
import io.reactivex.Single

class Course1v1Repo(private val remote: Course1v1Api) {

    /**
     * 【我的班级】获取明师学生数据
     */
    fun getStudentClassList(): Single<BaseJson<List<ClassInfoBean>>> =
        remote.getStudentClassList()

    /**
     * Both ids may be null and are passed to the remote call as they are.
     */
    fun getOtoApplyInfo(stuId: String?,otoId: String?): Single<BaseJson<OtoApplyInfoBean>> =
        remote.getOtoApplyInfo(stuId,otoId)

    fun addOtoStudent(request: SaveUserInfoRequest): Single<BaseJson<Any>> =
        remote.addOtoStudent(request)

    /**
     * Always sends the fixed book id "14", so callers cannot choose which book's status is
     * queried.
     */
    fun getAdjustStatus(): Single<BaseJson<Any>> = remote.getAdjustStatus("14")
}
