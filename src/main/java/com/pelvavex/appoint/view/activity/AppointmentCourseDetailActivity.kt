/*
 * Shows one booked lesson's details and lets the user enter a live class, sign in, cancel, chat
 * with the teacher or copy a password. The start helper passes IDs as intent extras, initView
 * stores the lesson ID in the view model, and loadData puts the fetched detail into mEntity. Every
 * click branch reads mEntity through a null-safe call, so no branch does anything until a load has
 * succeeded.
 */
package com.pelvavex.appoint.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointmentDetailActivityBinding
import com.pelvavex.appoint.model.data.CourseDetailWrapper
import com.pelvavex.appoint.view.activity.viewmodel.AppointmentDetailViewModel
import com.pelvavex.appoint.view.dialog.CancelAppointDialog
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.base.utils.LivePlayUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.live.bean.ZGLEnumVideoType
import com.pelvavex.live.util.PelvavexLiveSDK
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.router.module_appoint.event.QuitRoomEvent
import com.pelvavex.router.module_appoint.event.SignEvent
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class AppointmentCourseDetailActivity : BaseActivity<AppointmentDetailActivityBinding>(), LoadingInterface {

    /**
     * Shared with the layout through the binding; holds the lesson ID, the loaded entity and the
     * load status.
     */
    val mViewModel: AppointmentDetailViewModel by viewModel()

    private val imUtils: IMUtils by inject()

    companion object{
        // Puts the business ID, the type and the lesson ID into the intent. Only the lesson ID is
        // read back in this class.
        fun start(activity: Activity,businessId:Int,type:Int,lessonId :Int){
            val intent = Intent(activity,
                    AppointmentCourseDetailActivity::class.java).putExtra(EXTRA_BUSINESSID, businessId).putExtra(
                            EXTRA_TYPE, type).putExtra("lessonId",lessonId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.appointment_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        intent.run {
            // A missing extra gives 0, which then goes into the view model's requests unchecked.
            mViewModel.mLessonId = getIntExtra("lessonId",0)
        }
    }

    /**
     * A failed response, a success with null data and an exception all set status -1. Only an
     * exception also shows a toast.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        mViewModel.courseDetailInfo.requestBaseJson(this)
            .subscribe({
                if (it.isSuccess() && it.data != null) {
                    mViewModel.stopLoad()
                    // The raw data is wrapped before it is stored, so the click handlers read it
                    // through the wrapper's entity field.
                    mViewModel.mEntity.set(CourseDetailWrapper(it.data!!))
                } else {
                    mViewModel.setStatus(-1)
                }
            }, {
                toast(it.message.toString())
                mViewModel.setStatus(-1)
            })
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
                R.id.commitBTN->{
                    // The online flag on the loaded entity decides the button's action: true
                    // enters the live room, false signs in.
                    mViewModel.mEntity.get()?.let{
                        if(it.entity.online){
                            //进入直播讲堂
                            entryRoom()
                        }else{
                            //签到逻辑
                            sign()
                        }
                    }
                }
                R.id.cancel_tv->{
                    // The lambda runs after the dialog cancels the booking. It opens the
                    // cancel-detail page with the same lesson ID and closes this page so the stale
                    // detail is not shown again.
                    CancelAppointDialog(this,this,mViewModel.repo,mViewModel.mLessonId){
                        CancelAppointDetailActivity.start(this, businessId ?: 0, type,mViewModel.mLessonId)
                        finish()
                    }.show()
                }
                R.id.re_connect_teacher->{
                    // The teacher ID is numeric in the entity and is turned into a string for the
                    // chat call.
                    mViewModel.mEntity.get()?.entity?.let { entity ->
                        imUtils.chatWithTeacher(this, entity.teacherId.toString(), entity.teacherName)
                    }
                }
                R.id.tv_token_copy ->{
                    mViewModel.mEntity.get()?.run {
                        // Copying happens only when there is a password. Otherwise the tap does
                        // nothing.
                        studentPassword.ifEmpty { null }?.let {
                            DeviceUtils.copyTextToBoard(this@AppointmentCourseDetailActivity,it)
                            toast("复制成功")
                        }
                    }
                }
            }
    }


    /**
     * 进入直播讲堂
     */
    private fun entryRoom(){
        // Only entering == 1 allows the request. Any other value, or no loaded entity, shows a tip
        // instead.
        if(mViewModel.mEntity.get()?.entity?.entering == 1){
            DialogUtils.showLoadingDialog(this)
            mViewModel.entryRoom().requestBaseJson(this).subscribe({
                DialogUtils.dismissLoadingDialog()
                if (it.isSuccess() && it.data != null) {
                    // The response data is passed straight to the player together with the current
                    // account's name and student ID.
                    LivePlayUtils.start(this,
                        AccountInstance.userInfo.name, AccountInstance.stuId,it.data!! ,ZGLEnumVideoType.SMALLCLASS,object :PelvavexLiveSDK.OnQuitCallback{
                            // Quitting a live session posts QuitRoomEvent so that other
                            // subscribers can react. Playback callbacks are ignored.
                            override fun onLiveCallback(url: String?) {
                                EventBus.getDefault().post(QuitRoomEvent())
                            }
                            override fun onPlaybackCallback(
                                url: String?,
                                startTime: Long,
                                endTime: Long,
                                currentTime: Long
                            ) {
                            }
                        })
                } else {
                    toast(it.msg + "")
                }
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })

        }else{
            tipDialog.showInfo("课前1小时内才可以进入教室")
        }
    }


    /**
     * 签到
     */
    private fun sign(){
        // Uses the same entering == 1 gate as entryRoom. Any other value shows a tip.
        if(mViewModel.mEntity.get()?.entity?.entering == 1){
            DialogUtils.showLoadingDialog(this)
            mViewModel.sign().requestBaseJson(this).subscribe({
                DialogUtils.dismissLoadingDialog()
                if (it.isSuccess() && it.data != null) {
                    // A successful sign-in broadcasts the lesson ID and then closes the page.
                    // Failures keep the page open and show the server message.
                    EventBus.getDefault().post(SignEvent(mViewModel.mLessonId))
                    finish()
                } else{
                    toast(it.msg + "")
                }
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message.toString())
            })
        }else{
            tipDialog.showInfo("课前1小时内才可以签到")
        }
    }

    /**
     * Bound as the layout's refresh handler, so a pull-to-refresh repeats the full load.
     */
    override fun onRefresh() {
        loadData(true)
    }

}
