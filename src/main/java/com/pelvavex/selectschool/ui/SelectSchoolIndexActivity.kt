/*
 * Shows a school-selection screen and picks which fragment fills its container from a numeric
 * progress stage. `start` passes a student id and an optional stage as extras. On the first
 * `loadData` call a preset stage skips the network; otherwise the stage comes from
 * `getSelectSchoolInfo`. `initFragment` turns the stage into a fragment and decides whether the
 * title bar shows a menu. The menu's single entry fetches teacher info and opens a chat. Refreshes
 * come from the binding's refresh handler and from questionnaire-submitted events.
 */
package com.pelvavex.selectschool.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.annotation.IntRange
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.BusinessException
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.IMUtils
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.databinding.SelectschoolIndexActivityBinding
import com.pelvavex.selectschool.model.data.SelectSchoolTeacherInfo
import com.pelvavex.selectschool.model.event.SubmitQuestionnaireSuccess
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolIndexViewModel
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.utils.MenuUtils
import com.qmuiteam.qmui.widget.popup.QMUIPopup

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/module_selectSchool/SelectSchoolIndexActivity")
class SelectSchoolIndexActivity : NewBaseActivity<SelectschoolIndexActivityBinding>(),LoadingInterface {
    override fun getLayoutId(): Int  =  R.layout.selectschool_index_activity

    override fun initView() {
    }

    override fun initViewWithSavedInstanceState(savedInstanceState: Bundle?) {
        // Keeps the right-hand title bar item hidden until a stage is known and `initFragment`
        // decides whether to show it.
        rihtClickShow(false)
        mBinding.vm = mViewModel
        mBinding.refresh = this
    }

    /**
     * When shown, sets the menu icon and a delegate that opens the popup anchored on the right
     * view, using `bg` and `whiteText`. When hidden, only the right text is cleared. Passing -1 as
     * `bg` equals `Color.WHITE`, since 0xFFFFFFFF is -1 as an Int.
     */
    private fun rihtClickShow(show: Boolean, bg: Int = Color.parseColor("#6169A3"), whiteText: Boolean = false) {
        if (show) {
            mBinding.commonTB.setRightDrawable(getDrawable(R.drawable.selectschool_ic_gengduo))
            // Looked up once here and captured by the delegate, so each click anchors on this
            // view.
            val view = mBinding.commonTB.findViewById<View>(R.id.ctv_bgatitlebar_right)
            mBinding.commonTB.setDelegate(object: CommonTitleBar.SimpleDelegate(){
                override fun onClickRightCtv() {
                    super.onClickRightCtv()
                    showMenuPop(view,bg,whiteText)
                }
            })
        } else {
            mBinding.commonTB.rightText = ""
        }
    }

    companion object {
        /**
         * Does nothing when `context` is null. Passing a stage in -1..7 lets the first load skip
         * the server call.
         */
        fun start(context: Context?,studentId: Int,
                  @IntRange(from = -1, to = 7)
                  currentProgress: Int? = null
        ): Unit {
            context ?: return
            val intent = Intent(context, SelectSchoolIndexActivity::class.java)
                    .putExtra("studentId", studentId)
                    .putExtra("currentProgress",currentProgress)
            context.startActivity(intent)
        }
    }

    var fragment: Fragment? = null

    val mViewModel: SelectSchoolIndexViewModel by viewModel()
    val userInfoServer by inject<IUserInfoService>()
    /**
     * A default of -1 means no preset stage was passed.
     */
    private val currentProgress by lazy { autoWired("currentProgress",-1) }
    /**
     * Resolved through ARouter on first use, which only happens when contacting a teacher.
     */
    internal val messageService: IMessageService by lazy {
        ARouter.getInstance().build("/module_message/MessageService")
                .navigation(this) as IMessageService
    }
    val studentId by lazy { autoWired("studentId",0) }
    // The preset progress is used for the first load only; later refreshes ask the server.
    private var presetShown = false

    /**
     * `isRefresh` is not read. Example: launched with stage 4, the first call shows
     * `StatusFragment` with the menu and sets status 1. A later refresh runs `startLoad` and
     * fetches from the server. Null data shows the default stage, otherwise `currentProcess` is
     * used.
     */
    override fun loadData(isRefresh: Boolean) {

        if(currentProgress!=-1 && !presetShown){
            presetShown = true
            initFragment(currentProgress)
                mViewModel.setStatus(1)
        }else {
                mViewModel.startLoad()
                mViewModel.getSelectSchoolInfo(studentId)
                        .requestBaseJson1(this,300)
                        .subscribe({
                            if(it.data==null){
                                initFragment()
                                mViewModel.stopLoad()
                            }else {
                                initFragment(it.data!!.currentProcess)
                                mViewModel.stopLoad()
                            }

                        },{
                            // A business error with code 415 is handled like "no record": loading
                            // stops and the default stage is shown. Any other error shows its
                            // message and sets status -1.
                            if(it is BusinessException&&it.code==415){
                                mViewModel.stopLoad()
                                initFragment()
                            }else {
                                toast(it.message.toString())
                                mViewModel.setStatus(-1)
                            }
                        })
        }
    }

    override fun onRefresh() {
        loadData(true)
    }




    /**
     * Stages 2 and 3 give `SelectSchoolFragment` with a menu in the default colour and white text.
     * Stages 5 and 6 give `SelectUniversityFragment` with a white menu. Stage 4 gives
     * `StatusFragment` with a menu. Every other value, such as -1, 0, 1 or 7, gives
     * `StatusFragment` with no menu. Each call creates a new fragment, replaces the container and
     * always returns true.
     */
    private fun initFragment(   @IntRange(from = -1, to = 7)
                                currentProgress: Int = -1 ): Boolean {
        val transaction = supportFragmentManager.beginTransaction()

        val status = currentProgress

        when(status) {
            2, 3 -> {
                mBinding.commonTB.setTitleText("择校")
                rihtClickShow(true,whiteText = true)
                fragment = SelectSchoolFragment()
            }
            6, 5 -> {
                rihtClickShow(true,-1)
                mBinding.commonTB.setTitleText("择校")
                fragment = SelectUniversityFragment.create(studentId)
            }
            4 -> {
                mBinding.commonTB.setTitleText("择校")
                rihtClickShow(true,whiteText = true)
                fragment = StatusFragment()
            }
            else -> {
                mBinding.commonTB.setTitleText("择校")
                rihtClickShow(false,-1)
                fragment = StatusFragment()
            }
        }

        // Every branch above assigns `fragment`, so this block runs on each call.
        // `commitAllowingStateLoss` lets a late network callback commit after state is saved
        // without throwing.
        fragment?.let {
            transaction.replace(R.id.container ,it)
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    /**
     * The popup background is set only when `bg` is non-null. The single entry calls
     * `connectTeacher`.
     */
    fun showMenuPop(v: View, bg: Int? = null,whiteText:Boolean = false) {
        MenuUtils(this, { pop: QMUIPopup ->
            bg?.let {
                pop.bgColor(it)
            }
        }).apply {
            this.whilteText = whiteText
            this.addMenus(MenuUtils.MenuInfo("联系择校老师") {
                connectTeacher()
            })
            this.showMenuPop(v)
        }
    }

    /**
     * Returns silently until a load has stored `selectSchoolServiceInfo`. The request goes through
     * a dialog observer on `loadDialogManager`.
     */
    private fun connectTeacher(){
        val chooseId = mViewModel.selectSchoolServiceInfo?.id ?: return
        mViewModel.getSelectSchoolTeacherInfo(chooseId)
                .requestBaseJson1(lifeOwner())
                .subscribe(object:DialogSingleObserver<BaseJson<SelectSchoolTeacherInfo>>(loadDialogManager){
                    override fun onSuccess(t: BaseJson<SelectSchoolTeacherInfo>) {
                        super.onSuccess(t)
                        // Teacher data starts a chat with `teachId` as a string. Null data shows
                        // the pending-teacher notice instead.
                        t.data?.run {
                            IMUtils(messageService,userInfoServer).chatWithTeacher(this@SelectSchoolIndexActivity,teachId.toString(),teachName)
                        }
                        if(t.data==null){
                            toast("正在为您分配择校老师")
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // While the stored process is 1, a failed request shows the same
                        // pending-teacher notice as null data; otherwise the error's message is
                        // shown.
                        if(mViewModel.selectSchoolServiceInfo!!.currentProcess ==1){
                            toast("正在为您分配择校老师")
                        }else {
                            toast(e.message)
                        }
                    }
                })
    }

    /**
     * Delivered on the main thread. After the first load, `onRefresh` always goes to the server,
     * so the stage reflects the submitted questionnaire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitSuccess(event: SubmitQuestionnaireSuccess) {
        onRefresh()
    }
}
