/*
 * Holds the observable state and fixed picker choices for an exam application form, and passes a
 * lookup by student id and year straight through to MainRepo. The option lists are filled once in
 * init, so the tested-year list is fixed at the year the view model was created. The Single from
 * getApplyInformation does nothing until it is subscribed, and nothing here copies its result into
 * applyInformation.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.ApplyInformationBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ApplicationInformationViewModel(private val repo: MainRepo) : BaseViewModel() {
    val initialSwitchShow = ObservableBoolean()

    val examInformationShow = ObservableBoolean(false)

    val retestInformationShow = ObservableField<Boolean>(false)

    //初试总成绩
    val firstTotalScore = ObservableField<String>()

    //报考信息
    val applyInformation = MutableLiveData<ApplyInformationBean>()

    val testedYearOptions: MutableList<Int> = ArrayList()

    val admissionOptions: MutableList<String> = ArrayList()

    val retestInformationOptions: MutableList<String> = ArrayList()

    //初始化选择器选项（过往年份、是否录取、复试信息）
    init {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Counts back from the current year, so for current year Y the list is Y, Y-1, Y-2, Y-3,
        // newest first.
        for (year in 0..3){
            testedYearOptions.add((calendar.get(Calendar.YEAR) - year))
        }

        admissionOptions.apply {
            add("是")
            add("否")
        }

        retestInformationOptions.apply {
            add("一志愿复试")
            add("调剂复试")
            add("无复试成绩")
        }
    }


    fun getApplyInformation(studentId: Int, year: Int): Single<BaseJson<ApplyInformationBean>> {
        return repo.getApplyInformation(studentId, year)
    }

}
