/*
 * Shows the detail of one lesson, picked by its id, and lets the user confirm it. start puts the
 * id in the intent, and lessionId reads it back lazily. initView wires the view model's title and
 * data into the layout. loadData fetches the detail through the view model, and its status
 * observer writes the loading state into view-model fields. onClick sends each button to its
 * action. The commit button opens a dialog whose confirm action runs realConfirm, which posts
 * ConfirmGiveUpEvent only after the request succeeds.
 */
package com.pelvavex.appoint.view.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointConfirmFinishActivityBinding
import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.model.event.ConfirmGiveUpEvent
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.StatusSingleObserver
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class ConfirmCourseGiveUpDetailActivity:NewBaseActivity<AppointConfirmFinishActivityBinding>(), LoadingInterface {
    companion object {
        fun start(context:Context?,lessionId:Int){
            // The extra key "lessionId" must match the key that lessionId reads below.
            context?.startActivity(Intent(context,ConfirmCourseGiveUpDetailActivity::class.java).putExtra("lessionId",lessionId))
        }
    }
    /**
     * Read once, on first use, from the launching intent, with 0 given as the default.
     */
    private val lessionId: Int by lazy { autoWired("lessionId",0) }
    private val imUtils:IMUtils by inject()
    override fun getLayoutId(): Int = R.layout.appoint_confirm_finish_activity

    private val mViewModel: ConfirmCourseFinishViewModel by viewModel()

    override fun initView() {
        // The toolbar title follows the view model's titleShow while this lifecycle owner is
        // active.
        mViewModel.titleShow.observe(lifeOwner(), Observer {
            mBinding.commonTB.setTitleText(it)
        })
        bind()
        // The activity fills both the refresh and presenter layout variables, so the layout can
        // call its onRefresh and onClick.
        mBinding.refresh = this
        mBinding.presenter = this
    }

    private fun bind() {
        mBinding.vm = mViewModel
        // Binds whatever courseDetail object the view model holds at call time, so each later load
        // or confirm rebinds to pick up the current object.
        mBinding.item = mViewModel.courseDetail
    }

    /**
     * isRefresh is not used, so every call reloads the same lessionId.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getCourseDetail(lessionId)
            .requestBaseJson1(lifeOwner())
                .subscribe(object : StatusSingleObserver<BaseJson<CourseDetailBean>>(ListLoadStatusImp(mViewModel.loading,mViewModel.dataStatusDes)){
                    // ListLoadStatusImp is built on the view model's loading and dataStatusDes, so
                    // the observer reports load state through those fields.
                    override fun onSuccess(t: BaseJson<CourseDetailBean>) {
                        super.onSuccess(t)
                        // executePendingBindings applies the new item at once instead of waiting
                        // for the next frame.
                        mBinding.item = mViewModel.courseDetail
                        mBinding.executePendingBindings()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        this@ConfirmCourseGiveUpDetailActivity.toast(e.message)
                    }

                    // A response with null data counts as having no data.
                    override fun isHaveData(t: BaseJson<CourseDetailBean>): Boolean = t.data != null
                })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        v?.let {
            when (it.id) {
                R.id.commitBTN -> {
                    // The message is the course date followed by originData's start and end times
                    // in HH:mm, so a lesson from 09:00 to 10:30 reads "<date> 09:00-10:30".
                    QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("确认授课吗")
                        .setMessage("${mViewModel.courseDetail.courseDate} ${DateUtils.convertDateFormat(mViewModel.originData.startTime,"HH:mm")}-${DateUtils.convertDateFormat(mViewModel.originData.endTime,"HH:mm")}")
                        .setSkinManager(QMUISkinManager.defaultInstance(this))
                        .addAction("在看看") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .addAction(0, "确认", 0) { dialog, _ ->
                            dialog.dismiss()
                            // The confirm request is sent only from the dialog's second action,
                            // after the dialog is dismissed.
                            realConfirm()
                        }
                        .create(BaseApplication.mCurrentDialogStyle)
                        .show()

                }
                R.id.tv_helper -> {
                    // Scroll so the bottom of the input area lines up with the bottom of the scroll view
                    mBinding.scrollView.smoothScrollTo(0,mBinding.lineInputContanter.height-mBinding.scrollView.height)
                }
                R.id.re_connect_teacher -> {
                    // The teacher id is passed to the chat helper as a string.
                    imUtils.chatWithTeacher(this,mViewModel.originData.teacherId.toString(),mViewModel.originData.teacherName)
                }
                R.id.tv_token_copy->{
                    // Copies only a non-null, non-empty studentPassword; otherwise nothing is
                    // copied and no toast is shown.
                    mViewModel.originData?.let {
                        it.studentPassword?.let {token->
                            if(token.isNotEmpty()){
                                DeviceUtils.copyTextToBoard(this, token)
                                toast("复制成功")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun realConfirm() {
        mViewModel.confirm(lessionId)
            .requestBaseJson1(lifeOwner())
            .subscribe(object :DialogSingleObserver<Any>(loadDialogManager){
                override fun onSuccess(t: Any) {
                    super.onSuccess(t)
                    // Rebinds the layout to the view model's current data and scrolls back to the
                    // top before showing the success tip.
                    bind()
                    mBinding.scrollView.smoothScrollTo(0,0)
                    tipDialog.showInfo("确认成功")
                    // Posted only on success and carries lessionId, so any listener can tell which
                    // lesson was confirmed.
                    EventBus.getDefault().post(ConfirmGiveUpEvent(lessionId))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@ConfirmCourseGiveUpDetailActivity.toast(e.message)
                }
            })
    }
}
