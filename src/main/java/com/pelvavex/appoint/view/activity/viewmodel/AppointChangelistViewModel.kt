/*
 * Backs a monthly list of appointment changes, exposing bound cancel and absence counts and
 * fetching one month's changes by type.
 */
package com.pelvavex.appoint.view.activity.viewmodel

import androidx.databinding.ObservableInt

import com.pelvavex.appoint.model.data.AppointChangeEntity
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel

import io.reactivex.Single

class AppointChangelistViewModel(val repo: AppointRepo) : BaseViewModel() {
    val mCancelCount = ObservableInt(0)
    val mAbsenceCount = ObservableInt(0)
    var mCurrentMonthTime = 0L

    /**
     * Sends mCurrentMonthTime as read at call time, so set it before calling.
     */
    fun getAppointChangeList(type: Int): Single<BaseJson<AppointChangeEntity>> {
        return repo.getAppointChangeList(mCurrentMonthTime, type)
    }
}
