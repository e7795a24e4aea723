/*
 * Hosts an AdjustUniversityFragment built from the student, adjust and model values passed through
 * start(), and adds a popup menu to the title bar's right button. initView creates the lateinit
 * fragment, and the menu's first entry calls into it. The second entry opens
 * RecommendHostoryListActivity instead.
 */
package com.pelvavex.adjust.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustPerfectActivityBinding
import com.pelvavex.base.helper.extens.intentTo
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.utils.MenuUtils

class SelectUniversityActivity : BaseActivity<AdjustPerfectActivityBinding>() {
    companion object {
        /**
         * Does nothing when context is null; the three extras are read back under these same keys
         * in initView.
         */
        fun start(
            context: Context?,
            studentId: Int, adjustId: Int,  model: Int = AdjustUniversityFragment.MODEL_SELECT
        ) {
            context?.startActivity(
                Intent(context, SelectUniversityActivity::class.java)
                    .putExtra("studentId", studentId)
                    .putExtra("adjustId", adjustId)
                    .putExtra("model", model)
            )
        }
    }
    lateinit var fragment: AdjustUniversityFragment

    override fun initView() {
        mBinding.commonTB.setRightDrawable(getDrawable(R.drawable.ic_gengduo))
        // The right-side view is looked up once so that the popup can be anchored to it.
        val view = mBinding.commonTB.findViewById<View>(R.id.ctv_bgatitlebar_right)
        mBinding.commonTB.setDelegate(object : CommonTitleBar.SimpleDelegate(){
            override fun onClickRightCtv() {
                super.onClickRightCtv()
                showMenuPop(view, Color.parseColor("#6169A3"), true)
            }
        })
        // Missing extras fall back to 0 for both ids and to MODEL_SELECT for the model.
        fragment = AdjustUniversityFragment.create(intent.getIntExtra("studentId", 0), intent.getIntExtra("adjustId", 0), intent.getIntExtra("model", AdjustUniversityFragment.MODEL_SELECT) )
        // commitAllowingStateLoss lets the replace run even after state has been saved, at the
        // risk of the change being lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container,fragment).commitAllowingStateLoss()
    }

    override fun getLayoutId() = R.layout.adjust_perfect_activity

    override fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // init runs once unconditionally, then again after styling, so the status bar colour, font
        // and window fitting apply only when isImmersionBarEnabled is true.
        mImmersionBar?.init()
        if (isImmersionBarEnabled) {
            mImmersionBar?.statusBarColor(R.color.adjust_blue_bg)
            mImmersionBar?.statusBarDarkFont(false, 0.2f )
            mImmersionBar?.fitsSystemWindows(true)
            mImmersionBar?.init()
        }
    }
    /**
     * The background colour is applied to the popup only when bg is non-null; whiteText is handed
     * to MenuUtils before any menus are added.
     */
    fun showMenuPop(v: View, bg: Int?=null, whiteText: Boolean=false) {
        val utils: MenuUtils = MenuUtils(this){pop->
            bg?.let {
                pop.bgColor(it)
            }
        }
        utils.whilteText = whiteText
        utils.addMenus(MenuUtils.MenuInfo("联系学管师") {
            // Any exception from connectTeacher, including an uninitialised fragment, is printed
            // and swallowed, so a tap on the menu entry does not crash the activity.
            try {
                fragment.connectTeacher()
            }catch (e:Exception){
                e.printStackTrace()
            }
        })
        utils.addMenus(MenuUtils.MenuInfo("推荐记录") {
            intentTo( RecommendHostoryListActivity::class.java)
        })
        utils.showMenuPop(v)
    }
    override fun loadData(isRefresh: Boolean) {}
}
