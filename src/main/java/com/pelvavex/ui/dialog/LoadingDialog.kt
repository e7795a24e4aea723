/*
 * Dialog using the CustomDialog style and the dlg_loading_dialog layout, whose msgTv shows a
 * message given either as text or as a string resource id.
 */
package com.pelvavex.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import com.pelvavex.base.BaseApplication
import com.pelvavex.ui.R

/**
 * 加载dialog
 */
class LoadingDialog(activity: Context) : Dialog(activity, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated here, on first show; before that msgTv is not found and both
        // setMessage calls do nothing.
        setContentView(R.layout.dlg_loading_dialog)
    }


    fun setMessage(content: String) {
        val msgTv = findViewById<AppCompatTextView>(R.id.msgTv)
        msgTv?.apply {
            text = content
        }
    }


    fun setMessage(messsage: Int) {
        val msgTv = findViewById<AppCompatTextView>(R.id.msgTv)
        msgTv?.apply {
            // The resource id is resolved through the application's resources rather than the
            // dialog's context.
            text = BaseApplication.instance().resources.getString(messsage)
        }
    }

}
