/*
 * Shows a full-width update prompt built from a CheckUpdateEntity, with its release notes and a
 * confirm button that opens entity.downloadUrl through an ACTION_VIEW intent. When entity.force is
 * set, the cancel button is hidden and the dialog stays open after confirm. Touches outside the
 * dialog and the back key never close it.
 */
package com.pelvavex.main.view.update

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvavex.main.R
import com.pelvavex.main.model.data.CheckUpdateEntity

class UpdateDialog(val activity:Activity,val entity:CheckUpdateEntity):Dialog(activity, R.style.appoint_cancel_appoint){


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update)
        setCancelable(false)
        // The width is set twice, once through setLayout and once through the attributes written
        // back below, and both give full width with the height following the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window?.attributes = attributes
        // A forced update leaves only the confirm button, so the user cannot close the prompt from
        // inside the dialog.
        if (entity.force) {
            findViewById<TextView>(R.id.cancelTv).visibility = View.GONE
        }
        findViewById<TextView>(R.id.releaseNoteTv).text = entity.releaseNotes
        findViewById<TextView>(R.id.cancelTv)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.confirmTv)?.setOnClickListener {
            downLoad()
            if (!entity.force) {//非强制更新关闭当前框
                dismiss()
            }

        }
    }

    /**
     * The intent is started from the host activity, and if no installed app handles the URL,
     * startActivity throws ActivityNotFoundException.
     */
    private fun downLoad(){//下载apk
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(entity.downloadUrl)
        activity.startActivity(intent)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here because setCancelable(false) alone still leaves the key event to
        // reach the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
