/*
 * Keeps one shared, reference-counted loading dialog for the whole process. Each show call either
 * increments tally while a dialog is visible or creates a new dialog with tally 1, and each
 * dismiss call decrements it until the last one closes the dialog. User cancellation resets the
 * state and emits on cancelListener, which the overload taking a Disposable uses to dispose the
 * pending request.
 */
package com.pelvavex.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelvavex.ui.dialog.LoadingDialog
import io.reactivex.disposables.Disposable

class DialogUtils {

    companion object {
        /**
         * Only the most recently created dialog is held here. reset sets it to null after any
         * dismissal or cancellation.
         */
        private var loadingDialog: LoadingDialog? = null

        /**
         * loading计数
         */
        internal var tally = 0

        /**
         * 加载弹窗取消监听
         */
        var cancelListener = MediatorLiveData<Int>()

        /**
         * Each call adds a new observer bound to lifecycleOwner. A dialog cancel therefore
         * disposes the request of every observer whose owner is still active, not only the newest.
         */
        fun showLoadingDialog(ctx: Context?, disposable: Disposable?, lifecycleOwner: LifecycleOwner, cancelable: Boolean = true, cancelOutside: Boolean = false, content: String = "加载中") {
            // 监听取消弹窗消息设置
            var skipStale = cancelListener.value != null
            cancelListener.observe(lifecycleOwner, Observer {
                if (skipStale) {
                    skipStale = false
                    return@Observer
                }
                // 取消网络请求
                if (disposable != null && !disposable.isDisposed) {
                    disposable.dispose()
                }
            })
            showLoadingDialog(ctx, cancelable, cancelOutside, content)
        }

        /**
         * 显示加载弹窗
         */
        fun showLoadingDialog(ctx: Context?, cancelable: Boolean = true, cancelOutside: Boolean = false, content: String = "加载中") {
            // Updates the message of an existing dialog before any context checks, even when the
            // new dialog is then not shown.
            loadingDialog?.setMessage(content)
            if (ctx == null) return
            if (!(ctx is Activity)) // 非Activity弹窗支持
                return
            val activity = ctx
            if (activity == null || activity.isFinishing)
                return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.isDestroyed)
                return
            // 满足显示条件
            if (tally > 0 && dialogIsShowing()) {
                tally++
                return
            }
            // If no dialog is visible, the count restarts at 1 and a new dialog replaces the held
            // reference.
            tally = 1
            createAndShowDialog(ctx, cancelable, cancelOutside, content)
        }

        /**
         * 创建弹窗并显示
         */
        private fun createAndShowDialog(ctx: Context, cancelable: Boolean, cancelOutside: Boolean = false, content: String) {
            loadingDialog = LoadingDialog(ctx)
            loadingDialog?.show()
            loadingDialog?.setCanceledOnTouchOutside(cancelOutside)
            loadingDialog?.setCancelable(cancelable)
            // Cancelling also dismisses the dialog. reset runs first, so the value emitted is
            // always 0; observers react only to the emission itself.
            loadingDialog?.setOnCancelListener {
                reset()
                cancelListener.value = tally
            }
            // Any dismissal clears the count, so the next show creates a fresh dialog.
            loadingDialog?.setOnDismissListener {
                reset()
            }
            loadingDialog?.setMessage(content)
        }

        /**
         * 关闭对话框
         */
        fun dismissLoadingDialog() {
            // Example: with tally 2, the first call leaves 1 and the second call reaches recycle.
            // Once the dialog is no longer seen as showing, a single call clears the state at any
            // count.
            if (tally > 1 && dialogIsShowing()) {
                tally--
                return
            }
            recycle()
        }

        /**
         * 关闭并销毁所有loading dialog
         */
        fun dismissAllLoadingDialog() {
            // Skips counting and closes at once. Dismissing fires the dismiss listener, which also
            // resets the held dialog.
            tally = 0
            // 可见情况下先关闭掉
            if (dialogIsShowing() && loadingDialog?.window != null)
                loadingDialog?.dismiss()
            // Runs even when the dialog is not detected as showing. Any exception is printed
            // instead of thrown.
            try {
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Return the loadingDialog is isShowing or not.
         *
         * @return the loadingDialog is isShowing or not.
         */
        private fun dialogIsShowing(): Boolean {
            // Treated as not showing when the dialog's activity is finishing or destroyed, so
            // callers never dismiss against a dead window.
            return loadingDialog != null && !isDialogActivityFinished() && loadingDialog?.isShowing == true
        }

        /**
         * 判断dialog弹出的位置的activity是否被finished掉了
         */
        private fun isDialogActivityFinished(): Boolean {
            // Unwraps only one ContextWrapper level to find the Activity. Any other context counts
            // as finished, which makes dialogIsShowing false.
            val context = loadingDialog?.context
            return if (context is Activity) {
                isActivityFinished(context)
            } else if (context is ContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is Activity) {
                    isActivityFinished(baseContext)
                } else true
            } else true
        }

        /**
         * 判断当前activity 是否被finished 掉了
         */
        private fun isActivityFinished(activity: Activity): Boolean {
            if (activity == null || activity.isFinishing)
                return true
            // isDestroyed is only checked on API 17 and above; on older versions only isFinishing
            // decides.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)
                true
            else
                false
        }

        /**
         * 回收资源
         */
        private fun recycle() {
            // Dismisses only when the dialog is both visible and attached to a window, but always
            // resets the count and the reference.
            if (dialogIsShowing() && loadingDialog?.window != null) {
                loadingDialog?.dismiss()
            }
            reset()
        }

        /**
         * 重置参数，等待下次使用
         */
        internal fun reset() {
            tally = 0
            loadingDialog = null
        }

        /**
         * 点击外部是否可取消
         */
        fun setLoadingDialogCanceledOnTouchOutside(cancelOut: Boolean) {
            // Affects only the current dialog. Settings are not kept for dialogs created later.
            loadingDialog?.setCanceledOnTouchOutside(cancelOut)
        }
    }

/*
    操作Dialog的集合
    1。创建loadDialog
    2。取消当前的Loaddialog

 */

    interface LoadDialogManager {

        //1.  创建弹窗
        fun createLoadDialog(): LoadingDialog?

        //2.清空当前消息
        fun clear()

        //3. 取消当前Dialog
        fun remove(dialog: LoadingDialog?)

    }
}
