/*
 * Lets a user confirm booking a course with a teacher, using the CanAppointmentListBean and ids
 * passed in by start(). initView has the view model turn the bean into courseDetail and binds it.
 * It then observes SelectFreeTimePop so each time-slot change updates the shown time, the lesson
 * count and the button state. The course picker asks the view model to refresh online and keeps
 * the choice only on success. The commit button checks both selections, asks for confirmation,
 * sends the order, posts AppointCourseEvent and closes the page.
 */
package com.pelvavex.appoint.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.OptionsPickerCustomView
import com.pelvavex.appoint.R
import com.pelvavex.appoint.SelectFreeTimePop
import com.pelvavex.appoint.databinding.AppointConfirmSubscribeInfoActivityBinding
import com.pelvavex.appoint.model.data.CanAppointmentListBean
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmSubscribeViewModel
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.utils.KeyBoardUtils
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_appoint.event.AppointCourseEvent
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ConfirmSubscribeCourseActivity : NewBaseActivity<AppointConfirmSubscribeInfoActivityBinding>() , LoadingInterface {
    /**
     * 选择课程弹窗
     */
    var selectSubCourseDialog: OptionsPickerCustomView<Any>? = null

    /**
     * 上次选择课程的索引
     */
    var courseSelectPosition: Int = 0

    /**
     * Holds the selection state (courseSelectIds, freeTimeSelect, freeTimeSelectId) that the
     * picker, the popup observer and orderLesson read and write.
     */
    private val mViewModel by viewModel<ConfirmSubscribeViewModel>()

    private val imUtils by inject<IMUtils>()

    /**
     * 可选课程名称列表
     */
    val selectCourseList by lazy<List<String>> { canAppointmentListBean.stuLeafSubjectNamesList }

    /**
     *  可选课程id列表
     */
    val selectCourseIdList by lazy<List<String>> { canAppointmentListBean.stuLeafSubjectIdsList }

    override fun getLayoutId(): Int = R.layout.appoint_confirm_subscribe_info_activity

    /**
     * Falls back to 0 when the "studentId" extra is absent; the value is sent with the order.
     */
    private val studentId: Int by lazy {
        autoWired<Int>("studentId",0)
    }
    /**
     * Read from the same EXTRA_BUSINESSID key that start() fills with businessId, and passed to
     * onSelectCourseRefreshOnline.
     */
    private val adjustId: Int by lazy {
        autoWired<Int>(EXTRA_BUSINESSID,0)
    }

    /**
     * 可选时间页面对象
     */
    lateinit var selectFreeTimePop: SelectFreeTimePop;

    /**
     * Falls back to an empty bean when the extra is absent; the name and id lists above are read
     * from it and are indexed in parallel by picker position.
     */
    private val canAppointmentListBean: CanAppointmentListBean by lazy {
        autoWired("canAppointmentListBean", CanAppointmentListBean())
    }

    companion object {
        /**
         * The extra keys here must match the ones the lazy fields read back with autoWired.
         */
        fun start(context: Context, studentId: Int,businessId:Int,type:Int, bean: CanAppointmentListBean) {
            context.startActivity(
                Intent(
                    context,
                    ConfirmSubscribeCourseActivity::class.java
                ).putExtra("studentId", studentId)
                    .putExtra(EXTRA_BUSINESSID, businessId)
                    .putExtra(EXTRA_TYPE,type)
                    .putExtra("canAppointmentListBean", bean)
            )
        }
    }

    /**
     * loadData has an empty body, so a refresh changes nothing on this page.
     */
    override fun onRefresh() {
        loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        // Runs before binding, so the layout first sees an already filled courseDetail.
        mViewModel.convert(mViewModel.courseDetail, canAppointmentListBean)
        mBinding.vm = mViewModel
        mBinding.item = mViewModel.courseDetail

        mBinding.refresh = this
        mBinding.presenter = this
        // The popup is seeded with the bean's startTime and freeTimeId, and its cached slots are
        // loaded before the observer is attached.
        selectFreeTimePop = SelectFreeTimePop(get(), this, canAppointmentListBean.startTime,canAppointmentListBean.freeTimeId)
        selectFreeTimePop.loadCacheFreeTime()
        // observeForever is not tied to this activity's lifecycle; every emission overwrites both
        // the selected positions and the selected ids.
        selectFreeTimePop.select.observeForever(object : Observer<List<Int>> {
            override fun onChanged(it: List<Int>) {
                mViewModel.freeTimeSelect = it
                mViewModel.freeTimeSelectId = selectFreeTimePop.selectId
                // With a date pair the time shows as "HH:mm~HH:mm" and the count is the number of
                // selections, e.g. three selections give "3课时". With no pair, both fields are
                // cleared.
                selectFreeTimePop.selectDatePair?.apply {
                    mViewModel.courseDetail.appointmentTime.set("${DateUtils.convertDateFormat(this.first, "HH:mm")}~${DateUtils.convertDateFormat(this.second, "HH:mm")}")
                    mViewModel.courseCountShow.set("${it.size}课时")
                } ?: kotlin.run {
                    mViewModel.courseDetail.appointmentTime.set("")
                    mViewModel.courseCountShow.set("")
                }
                mViewModel.calculateBtnEnable()
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.commitBTN -> {
                orderLesson()
            }
            R.id.line_select_course -> {
                showSelectSubCourseDialog()
            }
            R.id.line_select_identity -> {
                // Passes the current selection so the popup can open with it already marked.
                selectFreeTimePop.showFreeTimeList(mViewModel.freeTimeSelect)
            }
            R.id.tv_helper -> {
                // Scrolls to the input container's height minus the scroll view's height, e.g.
                // 1800 - 1200 = 600.
                mBinding.scrollView.smoothScrollTo(
                    0,
                    mBinding.lineInputContanter.height - mBinding.scrollView.height
                )
            }
            R.id.re_connect_teacher ->{
                imUtils.chatWithTeacher(this,"${canAppointmentListBean.teacherId}",canAppointmentListBean.teacherName)
            }
        }
    }

    /**
     * 预约
     */
    private fun orderLesson() {
        // courseSelectIds is set only in the picker's success callback, so null means no course
        // has been confirmed yet.
        if (null == mViewModel.courseSelectIds) {
            toast("请选择预约课程")
            return
        }
        if (mViewModel.freeTimeSelectId.size <= 0) {
            toast("请选预约时间")
            return
        }

        // Only the "预约" action goes on to realOrder; the other action just dismisses the dialog.
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle("你确定预约吗？")
            .setMessage("${mViewModel.courseDetail.courseDate} ${mViewModel.courseDetail.appointmentTime.get()}")
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .addAction("在想想") { dialog, index -> dialog.dismiss() }
            .addAction(0, "预约", 0) { dialog, index ->
                dialog.dismiss()
                realOrder()
            }
            .create(BaseApplication.mCurrentDialogStyle)
            .show()
    }

    /**
     * 预约
     */
    private fun realOrder() {
        // The !! relies on orderLesson's null check. Selected time ids are joined with commas,
        // e.g. [12, 15] becomes "12,15", and a null businessId is sent as 0.
        mViewModel.confirmOrderInfo(type,studentId, canAppointmentListBean.teacherId, canAppointmentListBean.freeTimeId
                , mViewModel.courseSelectIds!!.toInt(), businessId ?: 0, mViewModel.freeTimeSelectId.joinToString(separator = ","))
                .requestBaseJson1(lifeOwner())
                .subscribe(object : DialogSingleObserver<Any>(loadDialogManager) {
                    override fun onSuccess(t: Any) {
                        super.onSuccess(t)
                        // Broadcasts AppointCourseEvent(0, 0) on the default EventBus before the
                        // success toast and the delayed finish.
                        EventBus.getDefault().post(AppointCourseEvent(0, 0))
                        toast("预约成功")
                        //延迟200ms关闭页面
                        lifeHandler.postDelayed(Runnable { finish() }, 200L)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        toast(e.message)
                    }
                })
    }


    /**
     * 初始化课程选择器
     */
    private fun initSelectSubCourseDialog() {
        // options1 indexes the id list; the selection is stored only if the refresh request
        // succeeds, so a failed request leaves the previous course and position unchanged.
        selectSubCourseDialog = OptionsPickerCustomView.Builder(this, OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v ->
            val courseId = selectCourseIdList[options1]
            /**
             * 设置数据
             */
            mViewModel.onSelectCourseRefreshOnline(courseId, adjustId,canAppointmentListBean.fullTime)
                    .requestBaseJson1(lifeOwner())
                    .subscribe(object : DialogSingleObserver<Boolean>(loadDialogManager) {
                        override fun onSuccess(t: Boolean) {
                            super.onSuccess(t)
                            // Stored so the next opening of the picker preselects the last
                            // confirmed course.
                            courseSelectPosition = options1
                            mViewModel.courseSelectIds = selectCourseIdList[options1]
                            mViewModel.selectCourseShow.set(selectCourseList[options1])
                            mViewModel.calculateBtnEnable()
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            toast(e.message)
                        }
                    })
        }
        )
                .build<Any>()
    }

    private fun showSelectSubCourseDialog() {
        // The picker is built on first use and then reused.
        if (null == selectSubCourseDialog) {
            initSelectSubCourseDialog()
        }
        // The names are set again on every opening, and the preselect is skipped when the list is
        // empty.
        selectSubCourseDialog?.setPicker(selectCourseList)
        if (selectCourseList.size > 0) {
            selectSubCourseDialog?.setSelectOptions(courseSelectPosition)
        }
        selectSubCourseDialog?.show()

        // Hides the soft keyboard, using the commit button's window token, once the picker is
        // shown.
        KeyBoardUtils.hideSoftInput(this, mBinding.commitBTN.windowToken)

    }

}
