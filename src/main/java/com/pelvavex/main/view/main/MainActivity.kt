package com.pelvavex.main.view.main

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.helper.extens.bindLifeCycle
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.databinding.MainActivityBinding
import com.pelvavex.main.view.index.IndexFragment
import com.pelvavex.main.view.main.viewmodel.MainViewModel
import com.pelvavex.main.view.message.MsgFragment
import com.pelvavex.main.view.mine.MineFragment
import com.pelvavex.main.view.tools.ToolsFragment
import com.pelvavex.main.view.update.UpdateDialog
import com.pelvavex.router.module_message.IMessageService
import com.pelvavex.router.module_user.AccountInstance
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 主页: 首页、消息、工具、我的 four tabs, all added at start and switched by show/hide; checks for
 * an update once, and Back twice within 2 s exits.
 */
@Route(path = "/module_main/MainActivity")
class MainActivity : BaseActivity<MainActivityBinding>() {

    private val mViewModel: MainViewModel by viewModel()

    private val messageService: IMessageService? by lazy {
        ARouter.getInstance().navigation(IMessageService::class.java)
    }

    private val fragments = mutableListOf<Fragment>()
    private lateinit var tabs: List<TextView>
    private var current = -1

    override fun getLayoutId(): Int = R.layout.main_activity

    override fun initView() {
        mBinding.vm = mViewModel
        tabs = listOf(mBinding.tabIndex, mBinding.tabMessage, mBinding.tabTools, mBinding.tabMine)
        // 消息: the message module's conversation list when it is in the build
        val msgFragment = messageService?.createConversationFragment() ?: MsgFragment()
        val manager = supportFragmentManager
        if (manager.fragments.isEmpty()) {
            fragments += listOf(IndexFragment(), msgFragment, ToolsFragment(), MineFragment())
            val transaction = manager.beginTransaction()
            fragments.forEachIndexed { i, f -> transaction.add(R.id.fl_container, f, TAG + i).hide(f) }
            transaction.commitNow()
        } else {
            fragments += (0..3).map { manager.findFragmentByTag(TAG + it)!! }
        }
        select(0)

        // the flag set by the first Back falls back to false 2 s later
        mViewModel.exit().bindLifeCycle(this).subscribe()

        messageService?.let { service ->
            service.listenerUnReadMessageCount(this).observe(this, Observer { count ->
                val unread = count ?: 0
                mBinding.tvUnread.text = unread.toString()
                mBinding.tvUnread.visibility = if (unread > 0) View.VISIBLE else View.GONE
            })
            if (AccountInstance.isLogin()) {
                service.connect(this, AccountInstance.getStuId(), AccountInstance.getUserToken(), false)
            }
            service.handleNotificationSkip()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.checkUpdate()
            .bindLifeCycle(this)
            .subscribe({ entity ->
                // no newer version: null, which Single.just turns into the error branch
                entity?.let { UpdateDialog(this, it).show() }
            }, {})
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tab_index -> select(0)
            R.id.tab_message -> select(1)
            R.id.tab_tools -> select(2)
            R.id.tab_mine -> select(3)
        }
    }

    /** Shows the tab at [index] and hides the one shown before. */
    fun select(index: Int) {
        if (index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(fragments[current])
        transaction.show(fragments[index]).commitNow()
        current = index
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.main_tab_selected else R.color.main_text))
        }
    }

    override fun onBackPressed() {
        if (mViewModel.exitEvent.get()) {
            finish()
        } else {
            mViewModel.exitEvent.set(true)
            Toast.makeText(this, R.string.main_exit_tip, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val TAG = "main_tab_"
    }
}
