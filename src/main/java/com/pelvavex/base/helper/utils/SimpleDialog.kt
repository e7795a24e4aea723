/*
 * A wrap-content dialog that binds a message and a type value into its layout. When autoDismiss is
 * true, it closes itself one second after onCreate. The timer subscription is kept in mDisposable
 * so it can be cancelled when the window detaches.
 */
package com.pelvavex.base.helper.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.pelvavex.base.R
import com.pelvavex.base.databinding.DialogSimpleBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

//通用dialog
class SimpleDialog(
    context: Context,
    private val message: String,
    private val type: Int,
    private val autoDismiss: Boolean
) : Dialog(context) {

    private var mDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<DialogSimpleBinding>(inflater, R.layout.dialog_simple, null, false)
        setContentView(binding.root)
            .apply {
                //设置背景和宽高
                window?.setBackgroundDrawable(null)
                window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

                //绑定数据
                binding.setMessage(message)
                binding.setType(type)

                //自动消失
                if (autoDismiss) {
                    // Observable.timer runs on RxJava's computation scheduler by default, and
                    // Dialog.dismiss posts itself to the dialog's own thread. The one-second count
                    // starts in onCreate.
                    mDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe({
                        dismiss()
                    })
                }
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach stops a pending timer from firing after the dialog is gone. The
        // value is null when autoDismiss is false.
        mDisposable?.dispose()
    }
}
