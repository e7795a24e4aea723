/*
 * LoadDialogManager bound to one Activity that creates LoadingDialogs and tracks them in a set so
 * they can be dismissed one at a time or all together. Dismissal is skipped once the activity is
 * finishing or destroyed.
 */
package com.pelvavex.ui.dialog

import android.app.Activity

import com.pelvavex.ui.DialogUtils

class LoadDialogFactoryImp(var activity: Activity?) :
    DialogUtils.LoadDialogManager {
    var list: MutableSet<LoadingDialog> = mutableSetOf()

    override fun createLoadDialog(): LoadingDialog? {
        var loadingDialog: LoadingDialog? = null
        // No dialog is made for a null, finishing or destroyed activity, and callers receive null.
        if (activity != null && !(activity!!.isFinishing || activity!!.isDestroyed)) {
            loadingDialog = activity?.let { LoadingDialog(it) }
            list.add(loadingDialog!!)
        }
        return loadingDialog
    }

    override fun clear() {
        for (loadingDialog in list) {
            dismiss(loadingDialog)
        }
        // The set is emptied even for dialogs that could not be dismissed because the activity had
        // ended.
        list.clear()
    }

    override fun remove(loadingDialog: LoadingDialog?) {
        if (loadingDialog != null) {
            dismiss(loadingDialog)
            list.remove(loadingDialog)
        }
    }

    private fun dismiss(loadingDialog: LoadingDialog) {
        activity?.also {
            // A dialog is dismissed only while the activity is alive and the dialog is showing.
            if (!(it.isDestroyed || it.isFinishing)) {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        }
    }
}
