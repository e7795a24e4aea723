/*
 * Shows one fragment of type T inside fr_contanter; subclasses only supply createFragment, and the
 * fragment is tagged "tag" so it can be found again after recreation.
 */
package com.pelvavex.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelvavex.ui.R
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.databinding.ActivityFragmentContanterBinding

abstract class BaseFragmentActivity<T : Fragment> :
    NewBaseActivity<ActivityFragmentContanterBinding>() {
    abstract fun createFragment(): T
    /**
     * Reuses the restored fragment found by tag before creating a new one.
     */
    val fragment: T by lazy {
        supportFragmentManager.findFragmentByTag("tag") as? T ?: createFragment()
    }

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_contanter
    }

    override fun initViewWithSavedInstanceState(savedInstanceState: Bundle?) {
        super.initViewWithSavedInstanceState(savedInstanceState)
        // Only a fresh start adds it; restored state already re-adds the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fr_contanter, fragment, "tag")
                .commit()
        }
    }
}
