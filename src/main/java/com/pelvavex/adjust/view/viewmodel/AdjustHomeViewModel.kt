/*
 * Backs the adjustment home screen by combining three requests (confirmed recommended
 * universities, lesson statistics and subscribed courses) into a single Single that yields only
 * the course list. Fetching universities also stores them and rebuilds the universityShow text as
 * a side effect. courseHomeVm and courseSubscribeVm are lateinit, so they must be assigned before
 * getAllCourseInfo or convertToViewData is called.
 */
package com.pelvavex.adjust.view.viewmodel

import androidx.databinding.ObservableField

import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.model.data.LessonStatistics
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.fragment.viewmodel.CourseAdjustHomeVm
import com.pelvavex.appoint.view.fragment.viewmodel.CourseSubscribeVm
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.ui.model.data.BaseListData

import io.reactivex.Single
import io.reactivex.functions.Function3

class AdjustHomeViewModel(val adjustRepo: AdjustRepo,
                          val appointRepo: AppointRepo
) : BaseViewModel(){

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * getAllCourseInfo reads it straight away.
     */
    lateinit var courseHomeVm: CourseAdjustHomeVm
    lateinit var courseSubscribeVm: CourseSubscribeVm


    /**
     * Stays null until getUniversityList succeeds, and is replaced on every later success.
     */
    var recommendUniversityList : List<RecommendUniversity>? = null

    /**
     * Bound display text, which is empty when there are no universities.
     */
    val universityShow = ObservableField<String>("")


    fun getAllCourseInfo(studentId : Int,status: Int,businessId: Int,type: Int) : Single<BaseListData<CourseBean>>{

        //推荐院校
        val universityRequest = getUniversityList(studentId,mutableListOf(GetUniversityListRequest.CONFIRM_STATUS))
        //课程统计
        val lessonRequest = courseHomeVm.lessonStatistics(studentId)
        //具体课程
        val recommendRequest = courseSubscribeVm.getSubcribleCourseList(businessId,type)

       // zip emits only after all three succeed, and any single failure fails the whole result.
       // The university and statistics values are dropped here; the university result matters only
       // through the doOnSuccess in getUniversityList.
       return Single.zip(universityRequest,lessonRequest,recommendRequest,
            Function3<BaseJson<List<RecommendUniversity>>, BaseJson<LessonStatistics>, BaseListData<CourseBean>,BaseListData<CourseBean>>{
                t1, t2, t3 ->
                t3
            })

    }

    fun convertToUniversityShow(){
        val list = recommendUniversityList
        if (list==null || list.isEmpty()){
            universityShow.set("")
        }else{
            val sb = StringBuilder()
            sb.append(list[0].college)

            // For example, colleges [A, B, C] give "A..." and [A] gives "A".
            if (list.size>1){
                sb.append("...")
            }
            universityShow.set(sb.toString())
        }
    }


    fun getUniversityList(studentId: Int,status : List<Int>) :Single<BaseJson<List<RecommendUniversity>>>{
        return adjustRepo.getUniversityList(studentId,status)
            .apiTranslation()
            .doOnSuccess {
                // A null data value is stored as null, which makes convertToUniversityShow clear
                // the text.
                this.recommendUniversityList = it.data
                convertToUniversityShow()
            }
    }


    fun convertToViewData(it: CourseBean) : SubcribeCourse{
        val res = courseSubscribeVm.convertToViewData(it)

        // Runs after the shared conversion so that it overrides its background, but only when
        // adjust info is cached and the student has applied to leave school.
        AdjustInfoInstance.getAdjustInfo()?.let {info->
            if (info.isApplyQuitSchool){
                //申请离校后，按钮真灰色
                res.actionBg.set(R.drawable.appoint_btn_gray)
            }
        }
        return res
    }




}
