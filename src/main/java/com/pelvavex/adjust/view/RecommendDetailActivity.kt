/*
 * Hosts the recommended-universities fragment for one createTime value. start writes the value as
 * the "createTime" extra, the lazy property reads it back, and createFragment hands it to the
 * fragment's factory.
 */
package com.pelvavex.adjust.view

import android.content.Context
import android.content.Intent
import com.pelvavex.ui.activity.BaseFragmentActivity

class RecommendDetailActivity : BaseFragmentActivity<AdjustRecommedHostoryDetailUniversityFragment>() {

    override fun createFragment(): AdjustRecommedHostoryDetailUniversityFragment {
        return AdjustRecommedHostoryDetailUniversityFragment.create(createTime)
    }

    private val createTime: String by lazy {
        // This key must match the extra name written in start.
        autoWired("createTime", "")
    }

    override fun initView() {
        super.initView()
        mBinding.commonTB.setTitleText("推荐院校")
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, createTime: String) {
            val intent = Intent(context, RecommendDetailActivity::class.java)
                .putExtra("createTime", createTime)
            context?.startActivity(intent)
        }
    }
}
