/*
 * Routes the school-selection screens' data calls to two remote APIs and returns each result as an
 * RxJava Single wrapped in BaseJson. Every method forwards its arguments unchanged to one API
 * method and hands back that Single as is, with no caching or mapping, so subscription, threading
 * and error handling are left to the caller. The two injected APIs are the only state the
 * repository holds.
 */
package com.pelvavex.selectschool.model.repo

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.selectschool.model.data.CompareReportListBean
import com.pelvavex.selectschool.model.data.ConfirmSchoolRequest
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.data.RecommendUniversityResponse
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.data.SelectSchoolTeacherInfo
import com.pelvavex.selectschool.model.data.StudentInfo
import com.pelvavex.selectschool.model.data.request.SaveUserInfoRequest
import com.pelvavex.selectschool.model.data.request.SubmitQuestionnaire
import com.pelvavex.selectschool.model.remote.SelectSchoolAPi
import com.pelvavex.selectschool.model.remote.StudentServiceAPi
import io.reactivex.Single

/**
 * Student profile calls go to studentApi; all the other calls go to remote.
 */
class SelectSchoolRepo(private val remote:SelectSchoolAPi,private val studentApi:StudentServiceAPi) {

    /**
     * Both ids are passed on as strings, exactly as given.
     */
    fun submitSchool(stuId :String,recommedId:String):Single<BaseJson<Any>>{
        return  remote.submitSchool(stuId,recommedId)
    }

    fun confirmSchool(request:ConfirmSchoolRequest):Single<BaseJson<Any>>{
        return  remote.confirmSchool(request)
    }
    fun getUniversityList(chooseId:Int):Single<BaseJson<RecommendUniversityResponse>>{
        return  remote.getUniversityList(chooseId)
    }
    /**
     * Goes to studentApi, not remote; there is no reply body beyond the BaseJson envelope.
     */
    fun  saveUserInfo(request: SaveUserInfoRequest):Single<BaseJson<Any>>
    {
        return studentApi.saveUserInfo(request)
    }

    fun getSelectSchoolInfo(studentId: Int):Single<BaseJson<SelectSchoolServiceInfo>>{
        return remote.getSelectSchoolInfo(studentId)
    }
    /**
     * 问卷调查列表
     */
    fun getQuestionnaireRecordList(chooseId:Int):Single<BaseJson<ArrayList<QuestionnaireEntity>>>{
        return  remote.getQuestionnaireRecordList(chooseId)
    }

    /**
     * Uses studentApi and takes a Long id, while the selection calls below take an Int chooseId.
     */
    fun getStudentInfo(stuId: Long):Single<BaseJson<StudentInfo>>{
        return  studentApi.getStudentInfo(stuId)
    }
    /**
     * 获取服务的老师详情信息
     */
    fun getSelectSchoolTeacherInfo(chooseId:Int):Single<BaseJson<SelectSchoolTeacherInfo>>{
        return  remote.getSelectSchoolTeacherInfo(chooseId)
    }

    /**
     * 提交问卷
     */
    fun submitQuestionnaire(request: SubmitQuestionnaire):Single<BaseJson<Any>>{
        return  remote.submitQuestionnaire(request)
    }

    /**
     * 对比报告列表
     */
    fun getCompareReportHostoryList(chooseId:Int):Single<BaseJson<List<CompareReportListBean>>>{
        return  remote.getCompareReportHostoryList(chooseId)
    }

    /**
     * Unlike the other chooseId methods, this one takes the id as a String.
     */
    fun getChangeCollegeFeeList(chooseId:String):Single<BaseJson<List<SelectSchoolCastInfo>>>{
        return  remote.getChangeCollegeFeeList(chooseId)
    }
}
