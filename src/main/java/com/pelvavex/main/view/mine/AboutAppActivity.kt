/*
 * Builds the About screen: it shows the installed version name, checks for an update on load and
 * lets the user open the download link. The last fetched entity is kept in a field, and the click
 * handler reads it later. The label's text and visibility follow MainViewModel.needUpdate, which
 * compares lastVersion only.
 */
package com.pelvavex.main.view.mine

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pelvavex.base.helper.extens.bindLifeCycle
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.databinding.ActivityAboutAppBinding
import com.pelvavex.main.model.data.CheckUpdateEntity
import com.pelvavex.main.view.main.viewmodel.MainViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class AboutAppActivity: BaseActivity<ActivityAboutAppBinding>() {

    private val mViewModel: MainViewModel by viewModel()
    private var checkUpdateEntity: CheckUpdateEntity?=null
    override fun getLayoutId(): Int = R.layout.activity_about_app

    private fun checkUpdate(){
        // The subscription is tied to this activity's lifecycle through bindLifeCycle; errors are
        // shown as a toast of the exception message.
        mViewModel.onlyCheckUpdate()
            .bindLifeCycle(this)
            .subscribe({
                it?.let {
                    // Stored so the click handler can use the entity; the analysis call may also
                    // set its force field.
                    checkUpdateEntity = mViewModel.analyzeVersionAndForceReturn(it)
                    // The label is shown only when a newer version exists and is hidden when the
                    // app is current.
                    if (mViewModel.needUpdate(it)) {
                        mBinding.tvUpdate.text = "更新至最新版本"
                        mBinding.tvUpdate.visibility = View.VISIBLE
                    } else {
                        mBinding.tvUpdate.text = "已是最新版本"
                        mBinding.tvUpdate.visibility = View.GONE
                    }
                }
            }, {
                toast(it?.message)
            })
    }

    override fun loadData(isRefresh: Boolean) {
        checkUpdate()
    }

    override fun initView() {
        mBinding.tvVersion.text = "当前版本 ${DeviceUtils.getVersionName(this)}"
        mBinding.tvUpdate.setOnClickListener {
            // Clicks do nothing until a check has succeeded and stored an entity.
            if ((checkUpdateEntity != null)) {
                if (it is TextView) {
                    // Opens downloadUrl through an ACTION_VIEW intent, so whichever app handles
                    // that URI takes over. Otherwise a toast says the app is already current.
                    if (checkUpdateEntity != null && mViewModel.needUpdate(checkUpdateEntity!!)) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW).apply {
                                this.data = Uri.parse(checkUpdateEntity!!.downloadUrl)
                            }
                        )
                    }else{
                        toast("已是最新版本")
                    }
                }
            }
        }
    }


}
