/*
 * Shows one progress page for a one-to-one course, chosen from the process stage and the
 * isSuccessed code carried in the intent. start() writes the three extras. initView and
 * onNewIntent both read them through refreshData and then pick and commit a fragment through
 * refreshFragment, so refreshData must run first. Opening slides in from the bottom, and finish
 * slides out the same way.
 */
package com.pelvavex.course1v1.view.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import com.pelvavex.course1v1.model.data.ClassInfoBean

import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1StatusActivityBinding
import com.pelvavex.course1v1.view.fragment.StatusFragment1
import com.pelvavex.course1v1.view.fragment.StatusFragment2
import com.pelvavex.course1v1.view.fragment.StatusFragment3
import com.pelvavex.course1v1.view.fragment.StatusFragmentFinish
import com.pelvavex.course1v1.view.fragment.StatusFragmentRefund

class StudyProcessActivity : BaseActivity<Course1v1StatusActivityBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context?, process: Int, isSuccessed: Int, otoId: Int) {
            context?.startActivity(Intent(context, StudyProcessActivity::class.java)
                .putExtra("process", process)
                .putExtra("isSuccessed", isSuccessed)
                .putExtra("otoId", otoId))
        }
    }

    private var process = 0
    private var isSuccessed = 0

    var otoId = 0

    override fun initView() {
        refreshData(intent)
        overridePendingTransition(R.anim.slide_bottom_in_longer, 0)
        refreshFragment()

    }

    private fun refreshData(intent: Intent) {
        process = intent.getIntExtra("process", 0)
        isSuccessed = intent.getIntExtra("isSuccessed", 0)
        otoId = intent.getIntExtra("otoId", 0)
    }

    private fun refreshFragment() {
        var f: Fragment? = null

        // isSuccessed takes priority over process: 2 shows the refund page and 3 the finished page
        // at any stage. Otherwise the ClassInfoBean thresholds are tried in order, so the first
        // limit that process does not exceed decides the page.
        if (isSuccessed == 2) {
            f = StatusFragmentRefund()
        } else if (isSuccessed == 3) {
            f = StatusFragmentFinish()
        } else if (process <= ClassInfoBean.wait_student_full_student_info) {
            f = StatusFragment1.create(otoId)
        } else if (process <= ClassInfoBean.wait_allot_course) {
            f = StatusFragment2()
        } else if (process <= ClassInfoBean.study) {
            f = StatusFragment3()
        } else if (process == ClassInfoBean.finish) {
            f = StatusFragmentFinish()
        }

        // When no branch matches, f stays null and the current fragment is left in place.
        f?.let {
            // Unlike commitAllowingStateLoss, a plain commit throws if it runs after the activity
            // has saved its state.
            supportFragmentManager.beginTransaction().replace(R.id.container, it).commit()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so that the bottom slide-out replaces the default exit
        // animation.
        overridePendingTransition(0, R.anim.slide_bottom_out_longer)

    }

    override fun getLayoutId(): Int = R.layout.course1v1_status_activity

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance re-reads process, isSuccessed and otoId and swaps the page.
        if (intent != null) {
            refreshData(intent)
            refreshFragment()
        }
    }
}
