/*
 * Shows one lesson's details and is opened by start with a lesson id, business id and type as
 * extras. initView binds the view model into the layout, with this activity as refresh handler and
 * click presenter, and copies the lesson id into the view model. loadData requests
 * courseDetailInfo and either stores the wrapped result or sets an error status. The
 * contact-teacher button works from that stored result.
 */
package com.pelvavex.appoint.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointAbsenceActivityBinding
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.view.activity.viewmodel.AbsenceViewModel
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import io.reactivex.functions.Consumer
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class AbsenceActivity : BaseActivity<AppointAbsenceActivityBinding>(), LoadingInterface {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must stay on one thread.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AbsenceViewModel>() }

    override fun getLayoutId() = R.layout.appoint_absence_activity

    override fun initView() {
        with(mBinding) {
            vm = mViewModel
            refresh = this@AbsenceActivity
            presenter = this@AbsenceActivity
        }

        intent.run {
            // A missing extra gives 0.
            mViewModel.mLessonId = getIntExtra("lessonId", 0)
        }


    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.run {
            startLoad()
            courseDetailInfo.requestBaseJson(this@AbsenceActivity).subscribe(Consumer {
                // A reply with isSuccess false or null data is handled like a request error:
                // setStatus(-1) is called and mEntity is left as it was.
                if (!it.isSuccess || it.data == null) {
                    setStatus(-1)
                } else {
                    stopLoad()
                    mEntity.set(CourseDetailWrapper(it.data!!))
                    parseCourseStatusShow(it.data!!.status)
                }
            }, Consumer {
                toast(it?.message.toString())
                setStatus(-1)
            })
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.re_connect_teacher -> {
                mViewModel.mEntity.get().run {
                    // When mEntity holds nothing, the click does nothing.
                    if (this == null) return@run

                    entity?.run {
                        // teacherId is passed in string form.
                        imUtils.chatWithTeacher(this@AbsenceActivity, teacherId.toString(), teacherName)
                    }
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity, businessId: Int, type: Int, lessonId: Int) {
            with(Intent(activity, AbsenceActivity::class.java)) {
                putExtra(EXTRA_BUSINESSID, businessId)
                putExtra(EXTRA_TYPE, type)
                // initView reads this back under the same literal key.
                putExtra("lessonId", lessonId)
                activity.startActivity(this)
            }
        }
    }

    private val imUtils: IMUtils by inject()
}
