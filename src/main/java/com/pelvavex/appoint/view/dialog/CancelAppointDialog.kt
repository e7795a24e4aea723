/*
 * Shows a full-width dialog that collects a reason for cancelling one lesson and sends it through
 * the repo. A text watcher caps the reason at 100 characters and keeps a counter current. Confirm
 * runs cancelAppoint, which posts an AppointCourseEvent, closes the dialog and then runs the
 * optional callback only when the request succeeds. Back presses are consumed, so only the two
 * buttons close it.
 */
package com.pelvavex.appoint.view.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.router.module_appoint.event.AppointCourseEvent
import com.pelvavex.ui.DialogUtils
import kotlinx.android.synthetic.main.appoint_dialog_cancel_appoint.*
import org.greenrobot.eventbus.EventBus

/**
 * 取消预约
 */
class CancelAppointDialog(val activity: Activity,
                          val owner: LifecycleOwner,
                          val repo: AppointRepo,
                          val lessonId:Int,
                          var cancelCallBack: (() -> Unit)? = null):Dialog(activity,R.style.appoint_cancel_appoint) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appoint_dialog_cancel_appoint)
        // Together with onKeyDown, this keeps the dialog open until a button is pressed.
        setCancelable(false)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val layoutParams: LayoutParams? = window?.attributes
        layoutParams?.width = LayoutParams.MATCH_PARENT
        layoutParams?.height = LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        remarkEt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // setText fires afterTextChanged again, and that second pass only refreshes the
                // counter. Pasting 120 characters keeps the first 100, puts the caret at the end
                // and shows 100/100.
                if (remarkEt.text.length > 100) {
                    remarkEt.setText(remarkEt.text.toString().subSequence(0, 100))
                    remarkEt.setSelection(remarkEt.text.length)
                }
                tv_progress.text = remarkEt.text.length.toString() + "/100"
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        cancelTv?.setOnClickListener {
            dismiss()
        }
        confirmTv?.setOnClickListener {
            cancelAppoint()
        }

    }

    private fun cancelAppoint() {
        val reason = remarkEt.text.toString().trim()
        // Because of the trim, a reason of only spaces counts as empty and no request is sent.
        if(reason.isEmpty()){
            ToastUtil.info(activity,"请填写取消原因")
            return
        }
        // Both the success and error branches close this loading dialog.
        DialogUtils.showLoadingDialog(activity)
        repo.cancelAppoint(lessonId,reason)
            .requestBaseJson(owner)
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                if(it.isSuccess()){
                    ToastUtil.info(activity,"取消成功")
                    // The event is posted before dismiss and the callback, carrying this dialog's
                    // lessonId.
                    EventBus.getDefault().post(AppointCourseEvent(lessonId,1))
                    dismiss()
                    cancelCallBack?.invoke()
                }else{
                    // A failed result keeps the dialog open so the user can retry.
                    ToastUtil.info(activity,"${it.msg}")
                }
            },{
                DialogUtils.dismissLoadingDialog()
                ToastUtil.info(activity,"${it.message}")
            })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) true
        else super.onKeyDown(keyCode, event)
    }
}
