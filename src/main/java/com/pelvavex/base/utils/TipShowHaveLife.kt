/*
 * Shows auto-dismissing QMUI tip dialogs (info, success, fail) over an activity and cleans them up
 * when its lifecycle ends. Each shown dialog is added to dialogSet, and a DismissRunnable is
 * posted on a main-thread handler to close it after duration milliseconds; the dialog's dismiss
 * listener removes it from the set however it closes. The instance reacts to ON_DESTROY only once
 * it has been added as an observer to a lifecycle, which this class does not do itself. With no
 * activity, each show method falls back to a Toast on the application context.
 */
package com.pelvavex.base.utils

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.base.BaseApplication
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class TipShowHaveLife(var act: Activity?) : LifecycleEventObserver {

    companion object {
        /**
         * Durations are milliseconds; toast maps exactly SHORT to Toast.LENGTH_SHORT and every
         * other value, e.g. 1000 or LONG, to LENGTH_LONG.
         */
        val SHORT = 1500L
        val LONG = 2000L
    }

    class DismissRunnable(
        var dialog: Dialog, var duration: Long,
        var dialogSet: MutableSet<Dialog>
    ) : Runnable {
        override fun run() {
            // Skips dialogs already closed by the user or by ON_DESTROY; removing before dismiss
            // keeps the set current even though the dismiss listener removes it again.
            if (dialog.isShowing) {
                dialogSet.remove(dialog)
                dialog.dismiss()
            }
        }
    }

    val dialogSet = mutableSetOf<Dialog>()
    /**
     * Bound to the main looper so the dismissal runs on the UI thread regardless of the caller's
     * thread.
     */
    val handle = Handler(Looper.getMainLooper())
    fun showInfo(message: CharSequence? = null, duration: Long = SHORT) {
        val mAct = act
        if (mAct == null) {
            toast(message, duration)
            return
        }
        val builder = QMUITipDialog.Builder(mAct)
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
        message?.let {
            builder.setTipWord(it)
        }
        // A finishing or destroyed activity gets neither a dialog nor a toast, so no window is
        // shown on a dead activity.
        if (act?.isFinishing == false && act?.isDestroyed == false) {
            val dialog = builder.create()
            // Registered before show so ON_DESTROY can dismiss it even if the timer has not fired.
            dialogSet+=dialog
            dialog.setOnDismissListener {
                dialogSet-=dialog
            }
            handle.postDelayed(
                DismissRunnable(
                    dialog,
                    duration,
                    dialogSet
                ), duration
            )
            dialog.show()
        }
    }

    /**
     * Same flow as showInfo, differing only in the success icon.
     */
    fun showSuccess(message: CharSequence? = null, duration: Long = SHORT) {
        val mAct = act
        if (mAct == null) {
            toast(message, duration)
            return
        }
        val builder = QMUITipDialog.Builder(mAct)
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
        message?.let {
            builder.setTipWord(it)
        }
        if (act?.isFinishing == false && act?.isDestroyed == false) {
            val dialog = builder.create()
            dialogSet+=dialog
            dialog.setOnDismissListener {
                dialogSet-=dialog
            }
            handle.postDelayed(
                DismissRunnable(
                    dialog,
                    duration,
                    dialogSet
                ), duration
            )
            dialog.show()
        }
    }

    /**
     * A null message shows nothing; the application context lets this work without an activity.
     */
    fun toast(message: CharSequence? = null, duration: Long = SHORT) {
        if (message == null) {
            return
        }
        if (duration == SHORT) {
            Toast.makeText(BaseApplication.instance(), message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(BaseApplication.instance(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Same flow as showInfo, differing only in the fail icon.
     */
    fun showFail(message: CharSequence? = null, duration: Long = SHORT) {
        val mAct = act
        if (mAct == null) {
            toast(message, duration)
            return
        }
        val builder = QMUITipDialog.Builder(mAct)
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
        message?.let {
            builder.setTipWord(it)
        }
        if (act?.isFinishing == false && act?.isDestroyed == false) {
            val dialog = builder.create()
            dialogSet+=dialog
            dialog.setOnDismissListener {
                dialogSet-=dialog
            }
            handle.postDelayed(
                DismissRunnable(
                    dialog,
                    duration,
                    dialogSet
                ), duration
            )
            dialog.show()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            try {
                // A null token removes every pending DismissRunnable, so none fires after the
                // activity is gone.
                handle.removeCallbacksAndMessages(null)
                dialogSet.forEach {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                dialogSet.clear()
            } catch (e: Exception) {

            }
        }
    }

}
