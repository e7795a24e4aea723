/*
 * Base class for first-level subscribed-course fragments. It binds an observable list of
 * SubcribeCourse rows to a lazily built single-layout adapter and acts as that adapter's click
 * presenter. onItemClick branches first on the clicked view id and then on the course's button
 * state. Detail and row clicks open MyCourseActivity on tab 1 for playback and tab 0 otherwise, or
 * show a toast while teaching is being arranged. The action button opens AppointCourseActivity for
 * the subscribe states and ignores stopped courses.
 */
package com.pelvavex.appoint.view.fragment

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.CourseBean
import com.pelvavex.appoint.view.activity.AppointCourseActivity
import com.pelvavex.appoint.view.activity.MyCourseActivity
import com.pelvavex.appoint.view.fragment.viewmodel.CourseSubscribeVm
import com.pelvavex.appoint.view.viewdata.SubcribeCourse
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.ui.base.NewBaseFragment
import org.koin.android.viewmodel.ext.android.getViewModel

abstract class BaseFirstLevelSubscribeCourseFragment<VB : ViewDataBinding> :
    NewBaseFragment<VB>(), ItemClickPresenter<SubcribeCourse> {
    /**
     * This is the adapter's backing list, and the adapter captures it when mAdapter is first read.
     * Assigning a new list to vmList after that point does not reach the adapter, so change its
     * contents in place instead.
     */
    var vmList = ObservableArrayList<SubcribeCourse>()
    var list = ArrayList<CourseBean>()
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so read this only from the main thread.
     */
    val mViewModel : CourseSubscribeVm by lazy(LazyThreadSafetyMode.NONE) {
        // Koin resolves CourseSubscribeVm through the fragment's view model store.
        getViewModel(clazz = CourseSubscribeVm::class)
    }

    val mAdapter by lazy {
        SingleTypeAdapter<SubcribeCourse>(
            mContext,
            R.layout.appoint_subscribe_course,
            vmList
        ).apply {
            // Routes adapter item clicks back to onItemClick below.
            itemPresenter = this@BaseFirstLevelSubscribeCourseFragment
        }
    }

    override fun onItemClick(v: View?, item: SubcribeCourse) {

        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tv_detail, R.id.rootRL -> {
                // Example: a course whose button equals btn_Type_in_arranger only gets a toast.
                // One whose button equals btn_Type_playback opens tab 1, and every other button
                // value opens tab 0.
                if (item.sourse.button == CourseBean.btn_Type_in_arranger) {
                    toast("正在安排授课，请耐心等待")
                } else if (item.sourse.button == CourseBean.btn_Type_playback) {
                    // activity is null once the fragment is detached, so the navigation is
                    // skipped.
                    activity?.let {
                        MyCourseActivity.start(
                            context = it,
                            businessId = businessId,
                            type = type,
                            subjectId = item.sourse.subjectId,
                            subjectName = item.sourse.subjectName,
                            tabIndex = 1
                        )
                    }

                } else {
                    activity?.let {
                        MyCourseActivity.start(
                            context = it,
                            businessId = businessId,
                            type = type,
                            subjectId = item.sourse.subjectId,
                            subjectName = item.sourse.subjectName,
                            tabIndex = 0
                        )
                    }

                }
            }

            // This only shows a toast; the list is not changed.
            R.id.tv_study -> {
                toast("已删除")
            }
            R.id.tv_action -> {
                // A stopped value of 1 ends handling before any button state is checked.
                if (item.sourse.stopped == 1) {
                    return
                }
                // Only the immediate-subscribe and continue-subscribe states open the booking
                // screen, with the course's subject id and name.
                if (item.sourse.button == CourseBean.btn_Type_immediately_subscribe || item.sourse.button == CourseBean.btn_Type_continue_subscribe) {
                    activity?.let {
                        AppointCourseActivity.start(
                            context = it,
                            businessId = businessId,
                            type = type,
                            subjectId = item.sourse.subjectId,
                            subjectName = item.sourse.subjectName
                        )
                    }

                } else if (item.sourse.button == CourseBean.btn_Type_lession_use_up || item.sourse.button == CourseBean.btn_Type_playback) {
                }
            }
        }
    }

    /**
     * Opens MyCourseActivity on tab 1 with the same arguments as the playback branch of
     * onItemClick.
     */
    private fun playBack(item : SubcribeCourse){
        activity?.let {
            MyCourseActivity.start(
                context = it,
                businessId = businessId,
                type = type,
                subjectId = item.sourse.subjectId,
                subjectName = item.sourse.subjectName,
                tabIndex = 1
            )
        }
    }
}
