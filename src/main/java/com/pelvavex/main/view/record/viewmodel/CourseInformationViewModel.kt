/*
 * Holds the state of a course information form: a remark text with its counter, the loaded course
 * data, and a fixed choice list for each subject picker. All the lists are filled once in init and
 * never change, because the class defines no methods.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.CourseInformationBean
import com.pelvavex.main.model.repo.MainRepo
import java.util.ArrayList

class CourseInformationViewModel(private val repo: MainRepo) : BaseViewModel() {
    /**
     * Starts as "0/200", meaning no characters typed out of a limit of 200; this class does not
     * recompute it when remarkText changes.
     */
    val remarkCount = ObservableField<String>("0/200")

    val onlineCourseOptions: MutableList<String> = ArrayList()

    val politicsOptions: MutableList<String> = ArrayList()
    val englishOptions: MutableList<String> = ArrayList()
    val mathOptions: MutableList<String> = ArrayList()
    val comprehensiveManagementOptions: MutableList<String> = ArrayList()
    val orientationOptions: MutableList<String> = ArrayList()
    val economicSynthesisOptions: MutableList<String> = ArrayList()

    //课程信息
    val courseInformation = MutableLiveData<CourseInformationBean>()

    val remarkText = ObservableField<String>()

    init {
        onlineCourseOptions.apply {
            add("已开通")
            add("未开通")
        }

        politicsOptions.apply {
            add("有")
            add("无")
        }
        englishOptions.apply {
            add("英语一")
            add("英语二")
            add("无")
        }
        // Each subject list ends with the "none" choice, so a picker index maps directly to a list
        // position; politics, management and economics use a two-item have/none pair instead.
        mathOptions.apply {
            add("数学一")
            add("数学二")
            add("数学三")
            add("无")
        }
        comprehensiveManagementOptions.apply {
            add("有")
            add("无")
        }
        orientationOptions.apply {
            add("是")
            add("否")
        }
        economicSynthesisOptions.apply {
            add("有")
            add("无")
        }
    }
}
