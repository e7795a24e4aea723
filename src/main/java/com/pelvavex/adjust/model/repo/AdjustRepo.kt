/*
 * Thin repository over AdjustApi in which every method forwards its arguments to one remote call
 * and returns that call's Single unchanged, so subscribing, threading and error handling are left
 * to the caller. A few methods fix values the caller cannot choose: the business id, the null
 * first field of the university request, and the constant sent with the history list. No state is
 * kept besides the injected API.
 */
package com.pelvavex.adjust.model.repo

import com.pelvavex.adjust.model.data.AdjustProgressListInfo
import com.pelvavex.adjust.model.data.ApplyAndAdjustInfo
import com.pelvavex.adjust.model.data.RecommendListBean
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.ConfirmManagerRequest
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.adjust.model.data.request.SaveUserInfoRequest
import com.pelvavex.adjust.model.remote.AdjustApi
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.model.data.TeacherInfo

import io.reactivex.Single

class AdjustRepo constructor(private val remote: AdjustApi) {

    //查询招生端调剂小程序开关
    fun getAdjustStatus() :Single<BaseJson<Any>>{
        // The business id is a fixed string, so this can only query that one business.
        return remote.getAdjustStatus(businessId = "14")
    }

    //获取推荐列表
    fun getUniversityList(studentId:Int,status:List<Int>):Single<BaseJson<List<RecommendUniversity>>>{
        // The request is built by position; its first field is always null, and the status list is
        // passed as given, even when empty.
        return remote.getUniversityList(getUniversityList = GetUniversityListRequest(
            null,
            status,
            studentId
        ))
    }

    //信息提交
    fun saveUserInfo(request: SaveUserInfoRequest): Single<BaseJson<Any>> {
        return remote.saveUserInfo(saveUserInfo = request)
    }

    //加载调剂信息
    fun getApplyAdjustInfo(stuId:Int):Single<BaseJson<ApplyAndAdjustInfo>>{
        return remote.getApplyAdjustInfo(
            stuId = stuId
        )
    }

    //意向调剂专业提交
    fun submitSchool(stuId: String, recommedId: String): Single<BaseJson<Any>> {
        // Both ids are strings here, unlike confirmSchool's Int ids; recommendIds is a single
        // String, so any list format is up to the caller.
        return remote.submitSchool(stuId = stuId, recommendIds = recommedId)
    }

    //确认推荐
    fun confirmSchool(
        stuId: Int,
        adjustId: Int,
        recommedIds: String
    ):Single<BaseJson<Any>> {
        return remote.confirmSchool(
            studentId = stuId,
            adjustId = adjustId,
            majorRecommendIds = recommedIds
        )
    }

    //确认接受服务
    fun confirmManager(request: ConfirmManagerRequest):Single<BaseJson<Any>>{
        return remote.confirmManager(request)
    }

    //获取调剂流程信息
    fun getAdjustProcess(adjustId:Int,processType:Int = 0):Single<BaseJson<AdjustProgressListInfo>>{
        // Callers that omit processType send 0.
        return  remote.getAdjustProcess(adjustId,processType)

    }
    //调剂客服列表
    fun getAdjustStudentTeacherList(adjustId: Int,stuId: Int):Single<BaseJson<List<TeacherInfo>>>{
        return  remote.getAdjustStudentTeacherList(adjustId, stuId)

    }


    //推荐报考--历史报考
    fun getRecommendHostoryList(businessId: Int): Single<BaseJson<List<RecommendListBean>>> {
        // The second argument is always 1, so only that kind of history is reachable through this
        // method.
        return remote.getRecommendHostoryList(businessId, 1)
    }

    //获取历史报考--第二页
    fun getRecommendHostoryDetail(
        createTime: String,
        businessId: String,
        type: Int
    ): Single<BaseJson<List<RecommendUniversity>>> {
        // All three values are forwarded unchanged; the history detail fragment passes type 1.
        return remote.getRecommendHostoryDetail(createTime, businessId, type)
    }
}
