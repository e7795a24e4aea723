/*
 * A text view for a verification-code countdown. countDown disables the view and shows the
 * remaining seconds on each tick; when the timer finishes or the view is detached, it re-enables
 * the view and restores the plain label. Only one CountDownTimer is kept, and each start cancels
 * the previous one so two timers never write the text.
 */
package com.pelvavex.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 对 android.widget.TextView 简单扩展
 * 短信验证码倒计时60S外观
 */
class VerifyCodeView @JvmOverloads constructor(private val mContext:Context,attrs: AttributeSet? = null, defStyleAttr: Int = 0):AppCompatTextView(mContext,attrs,defStyleAttr) {
    /**
     * 60 × 10 × 100 = 60000 ms, a 60-second countdown.
     */
    private val COUNTDOWN_TIME:Long = 60 * 10 * 100
    private val COUNTDOWN_INTERVAL:Long = 1000
    private val SECOND = 1000
    private lateinit var mCountDownTimer: CountDownTimer

    fun countDown() {
        if (::mCountDownTimer.isInitialized) mCountDownTimer.cancel()
        mCountDownTimer = object : CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {
            override fun onFinish() {
                // Passing the full duration gives 60 seconds, which updateCodeBtn shows as the
                // plain label.
                updateCodeBtn(COUNTDOWN_TIME,true)
            }
            override fun onTick(millisUntilFinished: Long) {
                updateCodeBtn(millisUntilFinished,false)
            }
        }
       mCountDownTimer.start()
    }

    private fun updateCodeBtn(secondValue:Long,isEnable:Boolean){
        if(secondValue == -1L){
            this.text = "获取验证码"
        }else{

            // Integer division truncates; for example, 45900 ms remaining shows as 45.
            val second =  (secondValue/SECOND).toInt()

            text = if(second == (COUNTDOWN_TIME/SECOND).toInt()){
               "获取验证码"
            }else{
               "获取验证码($second)"
            }
        }
        // Disabled during ticks so clicks are ignored until the countdown ends.
        isEnabled = isEnable

    }

    /**
     * Stops the timer from updating a detached view and leaves it enabled with the plain label for
     * any reattach.
     */
    override fun onDetachedFromWindow() {
        if (::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
            updateCodeBtn(COUNTDOWN_TIME, true)
        }
        super.onDetachedFromWindow()
    }

}
