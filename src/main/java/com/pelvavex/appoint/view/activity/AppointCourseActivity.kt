/*
 * Shows a screen for booking courses: it first fetches the bookable dates, selects one, and then
 * fetches the course list into a second horizontal-and-vertical pair of lists. loadData picks the
 * step from mLoadDateSuccess: dates are fetched until one date request returns data, and after
 * that only courses are fetched. Changing the subject through the dialog, or receiving an
 * AppointCourseEvent, clears mLoadDateSuccess so dates are fetched again. The shared isLoadingData
 * flag blocks subject and date taps while courses or subjects are loading. Course rows either open
 * a chat with the teacher or open the confirmation screen.
 */
package com.pelvavex.appoint.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointCourseActivityBinding
import com.pelvavex.appoint.model.data.CourseDateWrapper
import com.pelvavex.appoint.model.data.ReducibleCourseWrapper
import com.pelvavex.appoint.view.activity.viewmodel.AppointCourseViewModel
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_SUBJECTID
import com.pelvavex.router.EXTRA_SUBJECTNAME
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_appoint.event.AppointCourseEvent
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.dialog.SubjectAlert
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/module_appoint/AppointCourseActivity")
class AppointCourseActivity : BaseActivity<AppointCourseActivityBinding>(), LoadingInterface,
        ItemClickPresenter<Any> {

    companion object {
        /**
         * Unlike startFor1v1, this puts no courseName or orderCode extras; initView reads those
         * only when the type is not the adjust type.
         */
        fun start(context: Activity, businessId: Int, type: Int, subjectId: Int, subjectName: String) {
            val intent = Intent(context, AppointCourseActivity::class.java)
                    .putExtra(EXTRA_BUSINESSID, businessId)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_SUBJECTID, subjectId)
                    .putExtra(EXTRA_SUBJECTNAME, subjectName)
            context.startActivity(intent)
        }

        fun startFor1v1(activity: Activity, businessId: Int, type: Int
                        , subjectId: Int, subjectName: String
                        , courseName: String, orderCode: String) {
            val intent = Intent(activity, AppointCourseActivity::class.java)
                    .putExtra(EXTRA_BUSINESSID, businessId)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_SUBJECTID, subjectId)
                    .putExtra(EXTRA_SUBJECTNAME, subjectName)
                    .putExtra("courseName", courseName)
                    .putExtra("orderCode", orderCode)
            activity.startActivity(intent)
        }
    }

    private val imUtils by inject<IMUtils>()
    val userInfoService by inject<IUserInfoService>()
    private val mViewModel by viewModel<AppointCourseViewModel>()
    /**
     * Set while course or subject requests run; onClick and the date tap check it and show a toast
     * instead of acting.
     */
    private var isLoadingData: Boolean = false
    /**
     * Becomes true once a date response yields at least one date; it is cleared only by a subject
     * change or an AppointCourseEvent.
     */
    private var mLoadDateSuccess = false
    /**
     * Filled by the first successful subject request and then reused, so later subject taps open
     * the dialog without a new request.
     */
    private val mSubjectList = arrayListOf<SubjectBean>()
    private val mDateList = ObservableArrayList<CourseDateWrapper>()
    private val mCourseList = ObservableArrayList<ReducibleCourseWrapper>()

    /**
     * Lazy, so it is built on first use in initView; both adapters send their row clicks to
     * onItemClick through setItemPresenter.
     */
    private val mAdapter: SingleTypeAdapter<CourseDateWrapper> by lazy {
        with(SingleTypeAdapter<CourseDateWrapper>(mContext, R.layout.appoint_item_course_date, mDateList)) {
            setItemPresenter(this@AppointCourseActivity)
            this
        }
    }

    private val mCourseAdapter: SingleTypeAdapter<ReducibleCourseWrapper> by lazy {
        with(SingleTypeAdapter<ReducibleCourseWrapper>(mContext, R.layout.appoint_item_appoint_course, mCourseList)) {
            setItemPresenter(this@AppointCourseActivity)
            this
        }
    }

    /**
     * Assigned in initView before any date list use.
     */
    private lateinit var mLinearLayoutManager: LinearLayoutManager

    override fun getLayoutId() = R.layout.appoint_course_activity

    override fun initView() {
        // In adjust mode the header text is empty; otherwise it joins the two extras with a dash,
        // e.g. courseName "Math" and orderCode "A1" give "Math-A1".
        mViewModel.isAdjust.set(type == CourseConstant.type_adjust)
        mViewModel.classShow.set(if (mViewModel.isAdjust.get())
            ""
        else
            "${intent.getStringExtra("courseName")}-${intent.getStringExtra("orderCode")}"
        )
        mBinding.vm = mViewModel
        mBinding.refresh = this
        with(mBinding.dateRv) {
            mLinearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            layoutManager = mLinearLayoutManager
            adapter = mAdapter
        }

        with(mBinding.courseRv) {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mCourseAdapter
        }

        with(intent) {
            // The subject id falls back to 0 when the extra is absent.
            mViewModel.mSubject.set(SubjectBean(getIntExtra(EXTRA_SUBJECTID, 0),
                    getStringExtra(EXTRA_SUBJECTNAME)))
        }
    }

    override fun loadData(isRefresh: Boolean) {
        if (mLoadDateSuccess) {
            loadCourseList()
        } else {
            loadDate()
        }
    }

    private fun loadDate() {
        mViewModel.startLoad()
        // A null businessId is sent as 0.
        mViewModel.getReducibleDate(type, businessId ?: 0)
                .requestBaseJson(this)
                .subscribe({ json ->
                    mDateList.clear()
                    if (json.isSuccess) {
                        if (json.data.isNullOrEmpty()) {
                            //空
                            mViewModel.setStatus(-2)
                        } else {
                            // Tracks whether a wrapper has already been selected, so at most one
                            // date is marked during the mapping.
                            var flag = false
                            json.data?.run {
                                with(mDateList) {
                                    addAll(this@run.map {
                                        CourseDateWrapper(it).also {
                                            if (!flag) {
                                                // Keeps the earlier choice across reloads: the first
                                                // new wrapper whose date equals the current date's
                                                // date is selected and replaces mCurrentDate,
                                                // because the old wrapper object is no longer in the
                                                // list.
                                                if (mViewModel.mCurrentDate != null) {
                                                    if (it.date == mViewModel.mCurrentDate!!.date) {
                                                        it.isSelected = true
                                                        mViewModel.mCurrentDate = it
                                                        flag = true
                                                    }
                                                } else {
                                                    it.isSelected = true
                                                    mViewModel.mCurrentDate = it
                                                    flag = true
                                                }
                                            }
                                        }
                                    })
                                    if (size > 0) {
                                        //请求成功
                                        mLoadDateSuccess = true
                                        // When the earlier date is not in the new response, the
                                        // first date is selected instead, so a date is always
                                        // selected before courses load.
                                        if (!flag) mViewModel.mCurrentDate = get(0).also { it.isSelected = true }
                                        loadCourseList()
                                    }
                                }
                            }
                        }
                    } else {
                        //加载失败
                        mViewModel.setStatus(-1)
                    }
                }, {
                    // The error path empties the dates but leaves mLoadDateSuccess as it was.
                    mDateList.clear()
                    toast(it.message.toString())
                    //异常
                    mViewModel.setStatus(-1)
                })
    }

    private fun loadCourseList() {
        mViewModel.startLoad()
        // The list is emptied before the request, so a failed request leaves no stale courses on
        // screen.
        mCourseList.clear()
        // While this flag is set, subject and date clicks are refused with a toast, so those
        // clicks cannot start a second request. Every success and error path clears it again.
        isLoadingData = true
        // The request is given only the business id and the type.
        mViewModel.getReducibleCourseList((businessId ?: 0).toString(), type)
                .requestBaseJson(this)
                .subscribe({ json ->
                    if (json.isSuccess) {
                        // The loading state is stopped only on a successful response; the empty
                        // and failure branches instead set status -2 and -1.
                        mViewModel.stopLoad()
                        // Cleared again before filling, so the list holds only this response's
                        // items.
                        mCourseList.clear()
                        if (json.data.isNullOrEmpty()) {
                            //空
                            mViewModel.setStatus(-2)
                        } else {
                            json.data?.run {
                                with(mCourseList) {
                                    addAll(this@run.map {
                                        ReducibleCourseWrapper(it)
                                    })
                                }
                            }
                        }
                    } else {
                        //加载失败
                        mViewModel.setStatus(-1)
                    }
                    isLoadingData = false
                }, {
                    toast(it.message.toString())
                    mViewModel.setStatus(-1)
                    isLoadingData = false
                })
    }

    private fun loadSubjectList() {
        // A blocking loading dialog is shown here instead of the view model's loading state, and
        // both callbacks dismiss it.
        DialogUtils.showLoadingDialog(this)
        isLoadingData = true
        mViewModel.getFirstSubjectList(type, businessId ?: 0)
                .requestBaseJson(this)
                .subscribe({
                    DialogUtils.dismissLoadingDialog()
                    if (it.isSuccess) {
                        it.data?.run {
                            // If the response has null data, nothing is added and no dialog opens.
                            mSubjectList.addAll(this)
                            showSubjectDialog()
                        }
                    } else {
                        toast(it.msg.toString())
                    }
                    isLoadingData = false
                }, {
                    DialogUtils.dismissLoadingDialog()
                    toast(it.message.toString())
                    isLoadingData = false
                })
    }

    private fun showSubjectDialog() {
        // The current subject name is passed so the dialog can mark it; choosing a subject sets it
        // on the view model and clears mLoadDateSuccess, so the next load fetches dates again
        // before courses.
        SubjectAlert(this,
                mSubjectList,
                selectName = mViewModel.mSubject.get()!!.subjectName,
                listener = {
                    mViewModel.mSubject.set(it)
                    mLoadDateSuccess = false
                    loadData(true)
                }).show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.subjectLL -> {
                if (isLoadingData) {
                    toast("加载中，请稍后再试")
                } else {
                    // The subject list is fetched only on the first tap; a failed fetch leaves it
                    // empty, so the next tap fetches again.
                    if (mSubjectList.isEmpty()) {
                        loadSubjectList()
                    } else {
                        showSubjectDialog()
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // Follows the same date-or-courses choice as loadData.
        loadData(true)
    }

    override fun onItemClick(v: View?, item: Any) {
        when (v?.id) {
            R.id.tv_connect_service -> {
                if (item is ReducibleCourseWrapper) {
                    // The teacher id is passed as a string together with the teacher name.
                    imUtils.chatWithTeacher(this, item.teacherId.toString(), item.teacherName)
                }
            }
            R.id.tv_action -> {
                if (item is ReducibleCourseWrapper) {
                    // The student id from the user info is converted to an Int, and the course's
                    // entity is passed to the confirmation screen with the business id and type.
                    with(userInfoService.getUserInfo()!!) {
                        ConfirmSubscribeCourseActivity.start(this@AppointCourseActivity,
                                stuId.toInt(),
                                businessId ?: 0,
                                type,
                                item.entity
                        )
                    }
                }
            }
            R.id.dateLL -> {
                if (!isLoadingData) {
                    //可以操作
                    if (item is CourseDateWrapper) {
                        //先取消于一把的选中状态
                        mViewModel.mCurrentDate?.run {
                            isSelected = false
                        }
                        item.isSelected = true
                        mViewModel.mCurrentDate = item
                        // The whole date list is redrawn so both the old and the new selection
                        // update.
                        mAdapter.notifyDataSetChanged()

                        // Courses are fetched again after every date tap, even when the same date
                        // is tapped.
                        loadCourseList()
                    }
                } else {
                    toast("加载中，请稍后再试")
                }
            }
        }
    }

    /**
     * Runs on the main thread when an AppointCourseEvent is posted; it forces dates to be fetched
     * again, keeping the current date selected if the new response still contains it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointCourse(event: AppointCourseEvent) {
        mLoadDateSuccess = false
        loadData(true)
    }
}
