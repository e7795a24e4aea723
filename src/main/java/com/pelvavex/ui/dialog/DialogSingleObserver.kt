/*
 * RxJava SingleObserver that shows a loading dialog for the lifetime of one subscription.
 * onSubscribe asks the LoadDialogManager for a dialog and shows it, onSuccess and onError remove
 * it through the manager, and a user cancel disposes the stored subscription.
 */
package com.pelvavex.ui.dialog

import android.content.DialogInterface
import android.os.Looper

import com.pelvavex.ui.DialogUtils

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class DialogSingleObserver<T>(
    var loadDialogManager: DialogUtils.LoadDialogManager,
    var content: String = "加载中...", var cancelable: Boolean = true,
    var cancelOutside: Boolean = false  //点击外部是否可取消，false不可取消。
) : SingleObserver<T> {
    var disposable: Disposable? = null

    var loadingDialog: LoadingDialog? = null
    override fun onSubscribe(d: Disposable) {
        // Off the main thread no dialog is shown and the disposable is not stored, so nothing can
        // cancel that subscription.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }

        disposable = d
        // Any dialog left from an earlier subscription of this observer is removed before a new
        // one is made.
        loadDialogManager.remove(loadingDialog)
        createAndShowDialog(cancelable, cancelOutside, content)
        loadingDialog?.apply {
            show()
        }
    }

    override fun onError(e: Throwable) {
        dismiss()
    }

    /**
     * 异常，完成的时候移除
     */
    private fun dismiss() {
        loadDialogManager.remove(loadingDialog)
    }

    override fun onSuccess(t: T) {
        //完成的时候移除
        dismiss()
    }


    private fun createAndShowDialog(
        cancelable: Boolean = true,
        cancelOutside: Boolean = false,
        content: String = "加载中..."
    ) {
        // The manager may return null when the activity is gone; every later call uses a safe
        // call, so no dialog appears then.
        loadingDialog = loadDialogManager.createLoadDialog()
        loadingDialog?.apply { show() }

        //  可以在内部获取到Dialog对象，设置属性
        loadingDialog?.apply {
            setCanceledOnTouchOutside(cancelOutside)
        }

        loadingDialog?.setCancelable(cancelable)
        // Cancelling disposes the upstream, so neither onSuccess nor onError arrives afterward.
        loadingDialog?.setOnCancelListener(object : DialogInterface.OnCancelListener {
            override fun onCancel(di: DialogInterface?) {
                loadDialogManager.remove(loadingDialog)
                disposable?.apply {
                    if (!isDisposed) {
                        dispose()
                    }
                }
            }
        })
        // Any dismissal also drops the dialog from the manager's set.
        loadingDialog?.setOnDismissListener { di -> loadDialogManager.remove(loadingDialog) }
        loadingDialog?.apply {
            // The message is set after show, because the dialog inflates its layout only when
            // first shown.
            setMessage(content)
        }
    }
}
