/*
 * Hosts the profile-completion fragment. start() packs the student id and the one-to-one id into
 * the intent, and initView reads them back and places the fragment in the container, with missing
 * extras defaulting to 0.
 */
package com.pelvavex.course1v1.view.activity

import android.content.Context
import android.content.Intent

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1PerfectActivityBinding
import com.pelvavex.course1v1.view.fragment.PerfectInfoFragment

class PerfectInfoActivity : BaseActivity<Course1v1PerfectActivityBinding>() {
    companion object {
        fun start(context: Context?, stuId: Int, otoId: Int) {
            context?.startActivity(Intent(context, PerfectInfoActivity::class.java)
                    .putExtra("stuId", stuId)
                    .putExtra("otoId", otoId))
        }
    }

    override fun initView() {
        // Replacing rather than adding keeps at most one fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container,
                PerfectInfoFragment.create(intent.getIntExtra("stuId", 0), intent.getIntExtra("otoId", 0)))
                .commitAllowingStateLoss()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.course1v1_perfect_activity
    }

    /**
     * The bar is initialised once unconditionally. Only when immersion is enabled is it then
     * styled with the appointment background colour, light status-bar text and system-window
     * fitting.
     */
    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
        if (isImmersionBarEnabled) {
            mImmersionBar?.statusBarColor(R.color.appoint_bg)
                    ?.statusBarDarkFont(false, 0.2f)
                    ?.fitsSystemWindows(true)
                    ?.init()
        }
    }
}
