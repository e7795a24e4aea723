/*
 * Login screen that binds LoginViewModel to the layout, requests SMS verification codes and signs
 * the user in. A successful login saves the account, opens the main screen through ARouter and
 * finishes this activity. The view model's loading LiveData drives a shared loading dialog. While
 * the soft keyboard is visible, the root layout slides up by 140dp. The class also serves as a
 * ViewPager page transformer that fades pages.
 */
package com.pelvavex.user.view.activity

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.intentTo
import com.pelvavex.base.helper.extens.request
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.SoftKeyBoardListener
import com.pelvavex.base.helper.utils.UiUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.ui.DialogUtils
import com.pelvavex.user.R
import com.pelvavex.user.databinding.UserLoginActivityBinding
import com.pelvavex.user.service.AccountUtils
import com.pelvavex.user.view.activity.viewmodel.LoginViewModel
import com.umeng.analytics.MobclickAgent
import org.koin.android.viewmodel.ext.android.viewModel

@Route(path = "/module_user/LoginActivity")
class LoginActivity : BaseActivity<UserLoginActivityBinding>(), SoftKeyBoardListener.OnSoftKeyBoardChangeListener, ViewPager.PageTransformer {

    /**
     * Mirrors the agreement checkbox; login is refused while this is false.
     */
    private var agreementCheck: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.user_login_activity
    }

    private val mViewModel: LoginViewModel by viewModel()

    /**
     * Pixel offset derived from 140dp in initView; keyBoardShow moves the layout up by this amount
     * and keyBoardHide moves it back to 0.
     */
    private var mTranslationsY = 0f

    override fun initView() {

        mBinding.vm = mViewModel;

        mTranslationsY = UiUtils.dip2px(this, 140f)
        SoftKeyBoardListener.setListener(this, this)
        startRotationAnim()
        // A value of 0 shows the loading dialog; any other value dismisses it.
        mViewModel.loading.observe(this, Observer
        {
            if (it == 0)
                DialogUtils.showLoadingDialog(this)
            else {
                DialogUtils.dismissLoadingDialog()
            }
        })

        BaseApplication.instance().finishOthers(this)
        findViewById<AppCompatCheckBox>(R.id.checkbox)
                .setOnCheckedChangeListener { _, isChecked ->
                    agreementCheck = isChecked
                }
    }

    override fun initImmersionBar() {
        isImmersionBarEnabled = true
        super.initImmersionBar()
        mImmersionBar?.barColor(R.color.colorWhite)?.statusBarDarkFont(true, 0.2f)?.init()
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.phone.set(AccountUtils.phone)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.sendCodeView -> {
                sendCode()
            }
            R.id.login_tv -> {
                // Without the ticked agreement checkbox, a toast asks the user to accept the terms
                // and no request is sent.
                if (!agreementCheck) {
                    toast("请阅读并同意相关条款")
                    return
                }
                login()
            }
            R.id.tv_agreement -> {
               intentTo(PrivacyAgreementActivity::class.java)
            }
        }

    }

    /**
     * Both result branches call stopLoad first. On success the code field is cleared and the send
     * button starts its countdown. On failure the server message is shown, or a fixed retry text
     * when the message is null or empty.
     */
    private fun sendCode() {
        mViewModel.startLoad()
        mViewModel.code_2.request(this).subscribe({
            mViewModel.stopLoad()
            if (it.isSuccess) {
                toast("验证码发送成功！")
                mBinding.codeEt.text.clear()
                mBinding.sendCodeView.countDown()
            } else if (it.msg.isNullOrEmpty()) {
                toast("验证码发送失败,请重新发送！")
            } else {
                toast(it.msg)
            }

        }, {
            mViewModel.stopLoad()
            if (it.message.isNullOrEmpty())
                toast("验证码发送失败,请重新发送！")
            else
                toast(it.message)
        })
    }



    private fun login() {
        mViewModel.startLoad()
        // Success needs isSuccess, non-null data and a non-empty token; anything else shows a
        // failure toast with the server or exception message.
        mViewModel.login().request(this).subscribe({
            mViewModel.stopLoad()
            if (it.isSuccess && it.data != null) {
                // Inside run, this is the response data, so loginSuccess receives it, while it is
                // still the whole response.
                it.data?.run {
                    if (token.isNullOrEmpty()) {
                        toast("登录失败:" + it.msg)
                    } else {
                        AccountUtils.loginSuccess(this)
                        ARouter.getInstance().build("/module_main/MainActivity").navigation()
                        toast("登录成功！")
                        // Any exception from the analytics sign-in is swallowed, so finish still
                        // runs.
                        try {
                            MobclickAgent.onProfileSignIn(info.stuId)
                        } catch (e: Exception) {

                        }

                        finish()
                    }
                }
            } else {
                toast("登录失败:" + it.msg)
            }
        }, {
            mViewModel.stopLoad()
            toast("登录失败:" + it.message)
        })
    }

    private fun startRotationAnim() {
        // Posting waits for layout, so height is known before the pivot is set.
        mBinding.rootCl.post {
            mBinding.rootCl.run {
                // The pivot is the bottom-left corner; the layout starts at -45 degrees and turns
                // 45 degrees back to upright over 500ms, slowing as it ends.
                pivotX = 0f
                pivotY = height.toFloat()
                rotation = -45f
                animate().rotationBy(45f).setDuration(500)
                        .setInterpolator(DecelerateInterpolator())
                        .start()
            }
        }
    }

    override fun keyBoardShow(height: Int) {
        mBinding.rootCl.animate().translationY(-mTranslationsY).setDuration(200).start()
    }

    override fun keyBoardHide(height: Int) {
        mBinding.rootCl.animate().translationY(0f).setDuration(200).start()
    }

    override fun transformPage(view: View, position: Float) {
        // From 0 to 0.5, alpha falls linearly (0.25 gives 0.5). Positions from above 0.5 up to 1
        // are fully transparent. A position of exactly 0.5 matches the first range, so it gives 0.
        // Negative positions or positions above 1 stay opaque.
        view.alpha = when {
            position in 0.5f..1.0f -> {
                0.0f
            }
            position in 0.0f..0.5f -> {
                1.0f - (position * 2)
            }
            else -> 1.0f
        }
    }
}
