/*
 * Hosts PerfectInfoFragment in R.id.container and passes it the StudentInfo and optional
 * AdjustInfo taken from intent extras. The companion start stores both under the keys
 * "studentInfo" and "adjustInfo", and initView reads them back with getSerializableExtra, so the
 * keys in both places must match. The status bar gets the adjust blue colour through ImmersionBar.
 */
package com.pelvavex.adjust.view

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustPerfectActivityBinding
import com.pelvavex.adjust.model.data.AdjustInfo
import com.pelvavex.adjust.model.data.StudentInfo
import com.pelvavex.base.view.base.BaseActivity

class PerfectInfoActivity : BaseActivity<AdjustPerfectActivityBinding>() {

    companion object {
        /**
         * adjustInfo may be null; initView casts to AdjustInfo?, so a missing value reaches the
         * fragment as null.
         */
        fun start(context: Context, studentInfo: StudentInfo,adjustInfo:AdjustInfo?){
            val intent = Intent(context, PerfectInfoActivity::class.java)
                    .putExtra("studentInfo",studentInfo)
                    .putExtra("adjustInfo",adjustInfo)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val fragment = PerfectInfoFragment.create(
                intent.getSerializableExtra("studentInfo") as StudentInfo?,
                intent.getSerializableExtra("adjustInfo") as AdjustInfo?)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.container,fragment)
            // Allowing state loss keeps the commit from throwing if the activity state was already
            // saved, at the cost of the transaction possibly being dropped.
            commitAllowingStateLoss()
        }
    }

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
        // init has already run once; the styled settings apply only when immersion is enabled,
        // followed by a second init.
        if (isImmersionBarEnabled){
            mImmersionBar?.apply {
                statusBarColor(R.color.adjust_blue_bg)
                statusBarDarkFont(false,.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.adjust_perfect_activity
    }

    /**
     * Empty, since all setup happens in initView.
     */
    override fun loadData(isRefresh: Boolean) {

    }
}
