/*
 * Fragment counterpart of NewBaseActivity with the same lazy permission and load-dialog managers,
 * clearing dialogs on destroy and forwarding permission results after super; it has no Handler.
 */
package com.pelvavex.ui.base

import androidx.databinding.ViewDataBinding
import com.pelvavex.base.utils.PermissionManager
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.dialog.LoadDialogFactoryImp

abstract class NewBaseFragment<VB : ViewDataBinding> : BaseFragment<VB>() {
    val permissionManager: PermissionManager by lazy { PermissionManager.create(this) }
    /**
     * Takes the host activity at first access, so first use should come while the fragment is
     * attached.
     */
    val loadDialogManager: DialogUtils.LoadDialogManager by lazy { LoadDialogFactoryImp(activity) }

    override fun onDestroy() {
        loadDialogManager.clear()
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
