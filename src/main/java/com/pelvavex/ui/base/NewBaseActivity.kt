/*
 * Base activity that lazily provides a main-thread Handler, a permission manager and a load-dialog
 * manager, and ties them to the lifecycle: dialogs and pending handler work are dropped on destroy
 * and permission results are forwarded.
 */
package com.pelvavex.ui.base

import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import com.pelvavex.base.utils.PermissionManager
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.dialog.LoadDialogFactoryImp

abstract class NewBaseActivity<VB : ViewDataBinding> : BaseActivity<VB>() {
    val lifeHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val permissionManager: PermissionManager by lazy { PermissionManager.create(this) }
    val loadDialogManager: DialogUtils.LoadDialogManager by lazy { LoadDialogFactoryImp(this) }

    protected override fun onDestroy() {
        loadDialogManager.clear()
        // A null token removes every pending callback and message, so posted work cannot run after
        // destroy.
        lifeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


}
