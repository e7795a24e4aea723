/*
 * Holds observable state for data binding (user info, a version label, a lesson count starting at
 * 0) and returns two Single requests: user info from MainRepo and lesson statistics for the
 * current student from AppointRepo. Nothing here subscribes to them or writes their results into
 * the fields.
 */
package com.pelvavex.main.view.mine.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvavex.appoint.model.data.LessonStatistics
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.remote.HttpContents
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.repo.MainRepo
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.router.module_user.data.UserInfoEntity

import io.reactivex.Single

class MineViewModel(
    val repo: MainRepo,
    val appointRepo: AppointRepo

) : BaseViewModel() {

    val mUserInfo: ObservableField<UserInfoEntity> = ObservableField(UserInfoEntity())
    /**
     * Read once at construction, so a version name of 2.3.1 shows as v2.3.1.
     */
    val mVersion: ObservableField<String> = ObservableField("v${HttpContents.getVersionName()}")

    val mAppointLesson: ObservableInt = ObservableInt(0)

    fun getUserInfo(): Single<BaseJson<UserInfoEntity>> = repo.getUserInfo()

    fun lessonStatistics(): Single<BaseJson<LessonStatistics>> =
        appointRepo.lessonStatistics(AccountInstance.getStuId().toInt(), CourseConstant.type_adjust)

}
