/*
 * Holds the display state for one course card in a list: the source ListCourseBean plus
 * preformatted strings, visibility values using View constants, and drawable resource ids. Fields
 * wrapped in ObservableInt or ObservableField notify bound views when they change. The other
 * fields are plain values that a binding reads without change notification.
 */
package com.pelvavex.appoint.view.viewdata

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.ListCourseBean
import com.pelvavex.base.viewdata.ListViewData

/**
 * itemType is only passed on to ListViewData and is not kept as a property of this class.
 */
class CourseInfo(
    var origin: ListCourseBean = ListCourseBean(),

        itemType: Int = 0,
    var title: String = "",
    var mark: String = "",
    var date:String = "",
    var totalLesson: String = "",
    var teacherName: String = "",
    var teacherNameShow: String = "",
    var btnActionShow: String = "",
    var remarkShow: String = "",
    var remarkVisiable: Int = android.view.View.GONE,
    var homeworkShow: String = "",
    var homeworkVisiable: Int = android.view.View.GONE,
    var itemBg: Int = R.drawable.appoint_card_bg,
    var bottomBg: Int = R.drawable.appoint_course_bottom,
    var btnActionVisiable:ObservableInt = ObservableInt(android.view.View.VISIBLE),
    var onlineBg: Int = R.drawable.appoint_mark,
    var actionType: Int = action_Sign,
    var actionBg:ObservableInt = ObservableInt(R.drawable.appoint_btn_bg),
    var statusShow:ObservableField<String> = ObservableField(""),

    var btnActionSignShow:String = "签 到",
    var btnActionSignVisiable:ObservableInt = ObservableInt(android.view.View.GONE),
    var actionSignType: Int = action_Sign
) :
    ListViewData(itemType) {

    /**
     * Sits outside the constructor, so it starts empty and must be assigned after construction.
     */
    var groupDate: String = ""

    /**
     * Codes stored in actionType and actionSignType, which both default to action_Sign (0).
     */
    companion object{
        val action_Sign = 0
        val action_entryRoom = 1
        val action_confirm = 2
        val action_playBack = 3
        val action_no_click = 4
    }
}
