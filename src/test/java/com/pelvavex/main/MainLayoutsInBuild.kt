package com.pelvavex.main

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvavex.main.databinding.ActivityAboutAppBindingImpl
import com.pelvavex.main.databinding.IndexFragmentBindingImpl
import com.pelvavex.main.databinding.ItemToolsLayoutBindingImpl
import com.pelvavex.main.databinding.MainActivityBindingImpl
import com.pelvavex.main.databinding.MineFragmentBindingImpl
import com.pelvavex.main.databinding.MsgFragmentBindingImpl
import com.pelvavex.main.databinding.SplashActivityBindingImpl
import com.pelvavex.main.databinding.ToolsFragmentBindingImpl
import com.pelvavex.main.databinding.StudentRecordActivityBindingImpl
import com.pelvavex.main.databinding.PersonalInformationFragmentBindingImpl
import com.pelvavex.main.databinding.OrderInformationFragmentBindingImpl
import com.pelvavex.main.databinding.CourseInformationFragmentBindingImpl
import com.pelvavex.main.databinding.ApplicationInformationFragmentBindingImpl
import com.pelvavex.main.databinding.DialogSelectedCourseLayoutBindingImpl
import com.pelvavex.main.databinding.SearchCollegesActivityBindingImpl
import com.pelvavex.main.databinding.SearchMajorActivityBindingImpl
import com.pelvavex.main.databinding.SearchTeachingPointActivityBindingImpl
import com.pelvavex.main.databinding.ActivitySelectEveryBindingImpl
import com.pelvavex.main.databinding.SelectOrientationMajorActivityBindingImpl
import com.pelvavex.main.databinding.RetestQuestionActivityBindingImpl
import com.pelvavex.main.databinding.ItemChooseCollegeBindingImpl
import com.pelvavex.main.databinding.ItemGraduateCollegeBindingImpl
import com.pelvavex.main.databinding.ItemLearnCenterBindingImpl
import com.pelvavex.main.databinding.ItemLearnedMajorBindingImpl

/**
 * For tests and the start while main's own DataBinderMapperImpl is out of the build (it lists the
 * student-record bindings and every other module's mapper): the main layouts that are in.
 */
class MainLayoutsInBuild : DataBinderMapper() {
    private val impls: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.splash_activity to ::SplashActivityBindingImpl,
        R.layout.main_activity to ::MainActivityBindingImpl,
        R.layout.index_fragment to ::IndexFragmentBindingImpl,
        R.layout.msg_fragment to ::MsgFragmentBindingImpl,
        R.layout.tools_fragment to ::ToolsFragmentBindingImpl,
        R.layout.item_tools_layout to ::ItemToolsLayoutBindingImpl,
        R.layout.mine_fragment to ::MineFragmentBindingImpl,
        R.layout.activity_about_app to ::ActivityAboutAppBindingImpl,
        R.layout.student_record_activity to ::StudentRecordActivityBindingImpl,
        R.layout.personal_information_fragment to ::PersonalInformationFragmentBindingImpl,
        R.layout.order_information_fragment to ::OrderInformationFragmentBindingImpl,
        R.layout.course_information_fragment to ::CourseInformationFragmentBindingImpl,
        R.layout.application_information_fragment to ::ApplicationInformationFragmentBindingImpl,
        R.layout.dialog_selected_course_layout to ::DialogSelectedCourseLayoutBindingImpl,
        R.layout.search_colleges_activity to ::SearchCollegesActivityBindingImpl,
        R.layout.search_major_activity to ::SearchMajorActivityBindingImpl,
        R.layout.search_teaching_point_activity to ::SearchTeachingPointActivityBindingImpl,
        R.layout.activity_select_every to ::ActivitySelectEveryBindingImpl,
        R.layout.select_orientation_major_activity to ::SelectOrientationMajorActivityBindingImpl,
        R.layout.retest_question_activity to ::RetestQuestionActivityBindingImpl,
        R.layout.item_choose_college to ::ItemChooseCollegeBindingImpl,
        R.layout.item_graduate_college to ::ItemGraduateCollegeBindingImpl,
        R.layout.item_learn_center to ::ItemLearnCenterBindingImpl,
        R.layout.item_learned_major to ::ItemLearnedMajorBindingImpl
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        impls[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = impls.keys.firstOrNull { tag == "layout/" + NAMES[it] + "_0" } ?: 0

    override fun convertBrIdToString(localId: Int): String? = null

    private companion object {
        val NAMES: Map<Int, String> = R.layout::class.java.fields.associate { it.getInt(null) to it.name }
    }
}
