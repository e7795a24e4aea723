/*
 * Holds the bindable state for one subscribed-course item. Plain fields carry the course source
 * and its texts, and Observable fields let layout bindings refresh the status text, visibilities,
 * button text and background when they are set.
 */
package com.pelvavex.appoint.view.viewdata

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.base.viewdata.BaseViewData

/**
 * Every property has a default, so an empty instance can be built and filled later. All
 * visibilities start VISIBLE except clickShow, which starts GONE.
 */
class SubcribeCourse(
    var sourse : CourseBean = CourseBean(),
    var title:String = "",
    var hourProgress:String = "",
    var hourYet: CharSequence = "",
    var rightStatusShow : ObservableField<String> = ObservableField("正在安排授课老师"),
    var rightStatusVisiable : ObservableInt = ObservableInt(View.VISIBLE),
    var actionVisiable : ObservableInt = ObservableInt(View.VISIBLE),
    var lookDetailVisiable : ObservableInt = ObservableInt(View.VISIBLE),
    var hourYetVisiable : ObservableInt = ObservableInt(View.VISIBLE),
    var actionShow : ObservableField<String> = ObservableField(""),
    var actionBg : ObservableInt = ObservableInt(R.drawable.appoint_btn_blue),
    var clickShow : ObservableInt = ObservableInt(View.GONE),
    var actionSatus : Int = -1
) : BaseViewData(){

    /**
     * Action states 0 to 3 for actionSatus. Its default of -1 matches none of them.
     */
    companion object{
        //首次预约
        val first_Subcriber = 0
        //继续预约
        val continue_Subcriber = 1
        //全部预约完毕
        val noMore_Subcriber = 2
        //回放
        val playBack = 3
    }
}
