/*
 * Holds teaching-plan screen state and builds two repository queries from its own fields instead
 * of from arguments. mFirstSubjectId feeds getSecondSubjectList and mId feeds planList, so callers
 * must set these fields before requesting. The list and lesson-count fields are left for callers
 * to fill.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvavex.appoint.model.data.SecondSubjectListEntity
import com.pelvavex.appoint.model.data.TeachPlanEntity
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

/**
 * 教学计划
 */
class TeachPlanViewModel(val repo: AppointRepo) : BaseViewModel() {
    var mFirstSubjectId = 0
    var mId = 0
    var mSubjectSelect : SubjectBean?= null
    var mFirstSubjectName : String = ""
    val mSubjectName = ObservableField<String>("")

    val mSubjectList = ObservableArrayList<SubjectBean>()

    val mTotalLessonNumber = ObservableInt(0) //总课时
    val mArrangeNumber = ObservableInt(0)  //已安排的课时

    fun getSecondSubjectList(
        type : Int,
        businessId: Int
    ) : Single<BaseJson<SecondSubjectListEntity>>{
        // Reads mFirstSubjectId when called. Left at its default it sends 0.
        return repo.getSecondSubjectList(type, mFirstSubjectId, businessId)
    }

    /**
     * Each read calls repo.getPlanList again with the current mId, so set mId before reading and
     * do not expect the result to be cached.
     */
    val planList : Single<BaseJson<TeachPlanEntity>>
        get() = repo.getPlanList(mId)
}
