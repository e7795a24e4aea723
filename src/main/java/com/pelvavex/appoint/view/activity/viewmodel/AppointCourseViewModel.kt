/*
 * Drives picking a course to book: subjects are fetched, the chosen subject kept in mSubject feeds
 * the date request, and the date kept in mCurrentDate plus that subject feed the course list
 * request.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelvavex.appoint.model.data.CanAppointmentListBean
import com.pelvavex.appoint.model.data.CourseDateEntity
import com.pelvavex.appoint.model.data.CourseDateWrapper
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

import java.util.ArrayList

class AppointCourseViewModel(val repo: AppointRepo) : BaseViewModel() {
    val classShow = ObservableField<String>("")
    val mSubject = ObservableField(SubjectBean())
    var isAdjust = ObservableBoolean(true)
    var mCurrentDate: CourseDateWrapper? = null

    /**
     * Throws if mSubject has been set to null; it starts as an empty SubjectBean, so the id is
     * then whatever that default holds.
     */
    fun getReducibleDate(type: Int, businessId: Int): Single<BaseJson<ArrayList<CourseDateEntity>>> {
        return repo.getReducibleDate(
            type,
            mSubject.get()!!.subjectId,
            businessId
        )
    }

    /**
     * startLoad runs before the request is built, and mCurrentDate must already be set or the !!
     * throws; businessId is a String here but an Int in the other two calls.
     */
    fun getReducibleCourseList(businessId: String, type: Int): Single<BaseJson<ArrayList<CanAppointmentListBean>>> {
        startLoad()
        return repo.getReducibleCourseList(
            mSubject.get()!!.subjectId,
            mCurrentDate!!.date,
            businessId,
            type
        )
    }

    fun getFirstSubjectList(
        type: Int,
        businessId: Int
    ): Single<BaseJson<ArrayList<SubjectBean>>> {
        return repo.getFirstSubjectList(type, businessId)
    }
}
