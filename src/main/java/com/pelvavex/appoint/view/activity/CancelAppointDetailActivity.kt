/*
 * Shows the detail screen for a cancelled appointment. Callers open it through start(), which puts
 * the business id, type and lesson id into the Intent; initView binds the view model and copies
 * the lesson id into it. loadData requests courseDetailInfo and either stores the wrapped result
 * and its cancel status in the view model or marks the load as failed. Pull-to-refresh reruns
 * loadData, and the contact-teacher click reads the teacher fields from whatever detail was last
 * stored.
 */
package com.pelvavex.appoint.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointCancelAppointDetailActivityBinding
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.view.activity.viewmodel.CancelAppointDetailViewModel
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 名称：取消预约详情
 */
class CancelAppointDetailActivity : BaseActivity<AppointCancelAppointDetailActivityBinding>(),LoadingInterface {

    companion object {

        /**
         * The lesson id is stored under a literal "lessonId" key, so initView must read it back
         * with the same string.
         */
        fun start(activity: Activity, businessId: Int, type: Int,lessonId :Int) {
            val intent = Intent(activity, CancelAppointDetailActivity::class.java)
                .putExtra(EXTRA_BUSINESSID, businessId)
                .putExtra(EXTRA_TYPE, type)
                .putExtra("lessonId",lessonId)
            activity.startActivity(intent)
        }
    }

    private val mViewModel:CancelAppointDetailViewModel by viewModel()

    private val imUtils:IMUtils by inject()

    override fun getLayoutId(): Int {
        return R.layout.appoint_cancel_appoint_detail_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The activity is bound as both the refresh and presenter variables, so the layout sends
        // refresh and click events back to onRefresh and onClick.
        mBinding.refresh = this
        mBinding.presenter = this
        // If the extra is missing, the lesson id defaults to 0.
        val lessonId = intent.getIntExtra("lessonId", 0)
        mViewModel.mLessonId=lessonId
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        mViewModel.courseDetailInfo.requestBaseJson(this)
        .subscribe({
            // A successful response with null data counts as a failure, just like a network error.
            if (it.isSuccess && it.data!=null){
                mViewModel.stopLoad()
                mViewModel.mEntity.set(CourseDetailWrapper(it.data!!))
                mViewModel.parseCourseCancelStatusShow(it.data!!.status)
            }else{
                mViewModel.setStatus(-1)
            }
        },{
            toast("${it.message}")
            mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    @SingleClick
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.re_connect_teacher -> { //联系老师
                // Nothing happens until a load has succeeded, because mEntity is set only in that
                // branch.
                mViewModel.mEntity.get()?.entity?.let {
                    imUtils.chatWithTeacher(this,it.teacherId.toString(),it.teacherName)
                }
            }

        }
    }


}
