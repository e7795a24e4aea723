/*
 * Gives data-binding fragments a shared base: onCreateView inflates the layout from getLayoutId,
 * binds this as the presenter variable and ties the binding to the fragment's lifecycle.
 * onActivityCreated then sets mContext, calls initView and initImmersionBar, and starts either
 * lazyLoad or loadData(true). Visibility comes from setUserVisibleHint and onHiddenChanged, which
 * set visible and toggle flag through onPageStart and onPageEnd; onResume and onPause repeat that
 * only while visible. Arguments are read lazily through autoWired. EventBus registration in
 * onCreate is paired with unregistration in onDestroy, which also clears the lazily created
 * main-thread handler.
 */
package com.pelvavex.base.view.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.base.aop.aspect.ViewOnClickAspect
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.EmptyTag
import com.pelvavex.base.utils.TipShowHaveLife
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {
    /**
     * Records whether a page start has been marked without a matching page end; onPageStart and
     * onPageEnd only flip it when isAutoUmeng returns true.
     */
    private var flag = false
    var hasLoadOnce = false

    protected var isPrepared = false

    protected lateinit var mBinding: VB
    protected lateinit var mContext: Context

    var visible = false

    /**
     * Set only when the handler delegate first runs, so onDestroy touches the handler only if it
     * was created and never creates one just to clear it.
     */
    var isHandlerInit = false

    var isImmersionBarEnabled = false

    var mImmersionBar: ImmersionBar? = null

    var claseName: String = javaClass.simpleName

    // 标志是否懒加载，Fragment初始化-》lazyLoad()
    var lazyLoad = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs(savedInstanceState)
        EventBus.getDefault().register(this)
        LogUtils.i("fragmentLife", "onCreate")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.i("fragmentLife", "onAttach")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.i("fragmentLife", "onDetach")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("fragmentLife", "onDestroyView")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mContext is assigned here, so subclasses must not read it earlier; checkNotNull throws
        // IllegalStateException if the fragment has no activity.
        mContext = checkNotNull(activity)
        initView()
        initImmersionBar()
        // With lazyLoad true the first load is left to lazyLoad, which onVisible also calls each
        // time setUserVisibleHint reports the fragment visible; otherwise loadData(true) runs once
        // as a refresh.
        if (lazyLoad) {
            lazyLoad()
        } else {
            loadData(true)
        }
        LogUtils.i("fragmentLife", "onActivityCreated")
    }

    open fun reload(now: Boolean) {}

    open fun initArgs(savedInstanceState: Bundle?) {}
    abstract fun getLayoutId(): Int
    abstract fun initView()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Binding this as the presenter variable lets layouts route clicks to onClick.
        mBinding.setVariable(com.pelvavex.base.BR.presenter, this)
        mBinding.executePendingBindings()
        // lifeOwner returns the fragment itself, not its view lifecycle, so bound observers follow
        // the fragment's lifetime.
        mBinding.lifecycleOwner = lifeOwner()
        LogUtils.i("fragmentLife", "onCreateView")
        return mBinding.root
    }

    open fun initImmersionBar() {
        if (isImmersionBarEnabled) {
            mImmersionBar = ImmersionBar.with(this)
            if (mImmersionBar != null) {
                mImmersionBar!!.init()
            }
        }
    }

    open fun isAutoUmeng(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()
        LogUtils.i("fragmentLife", "onStart")
        // Re-applies the immersion bar on start only when visible is set, such as when returning
        // from another activity.
        if (visible) {
            initImmersionBar()
        }
    }

    override fun onResume() {
        super.onResume()
        if (visible) {
            onPageStart()
        }
        LogUtils.i("fragmentLife", "onResume")
    }

    override fun onPause() {
        super.onPause()
        if (visible) {
            onPageEnd()
        }
        LogUtils.i("fragmentLife", "onPause")
    }

    /**
     * A true hint calls onVisible, which by default runs lazyLoad, before onPageStart; a false
     * hint calls onInvisible and then onPageEnd.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            visible = true
            onVisible()
            onPageStart()
        } else {
            visible = false
            onInvisible()
            onPageEnd()
        }
    }

    protected open fun onVisible() {
        lazyLoad()
    }

    fun getFlag(): Boolean {
        return flag
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    /**
     * Example: with isAutoUmeng true and flag false, this sets flag to true; a second call changes
     * nothing until onPageEnd resets it, so repeated signals from onResume, setUserVisibleHint and
     * onHiddenChanged don't stack.
     */
    fun onPageStart() {
        if (isAutoUmeng() && !getFlag()) {
            flag = true
        }
    }

    fun onPageEnd() {
        if (isAutoUmeng() && getFlag()) {
            flag = false
        }
    }

    protected open fun onInvisible() {}
    open fun lazyLoad() {}

    override fun onClick(v: View?) {
        // Hand the click over to the click aspect
        val point = Factory.makeJP(onClickStaticPart, this, this, v)
        ViewOnClickAspect.aspectOf().onViewClickAOP(point)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isHandlerInit) {
            // Passing null removes every pending callback and message on this handler, so posted
            // work doesn't run after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null)
        }
        EventBus.getDefault().unregister(this)
        LogUtils.i("fragmentLife", "onDestroy")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Keeps visible in step with show and hide transactions, alongside setUserVisibleHint for
        // paged fragments.
        visible = !hidden
        if (!hidden) {
            initImmersionBar()
            onPageStart()
        } else {
            onPageEnd()
        }
    }

    /**
     * 参数扳机
     */
    protected fun <T> autoWired(key: String, `object`: T): T {
        // Returns the default when arguments are null or the key is absent; e.g.
        // autoWired(EXTRA_BUSINESSID, 0) with no arguments yields 0.
        var `object` = `object`
        if (arguments != null) {
            `object` = findWired(arguments!!, key, `object`)
        }
        return `object`
    }

    protected val tag: EmptyTag = EmptyTag(hashCode().toString())

    /**
     * Lazy, so the argument is read on first access and cached; later changes to arguments are not
     * seen.
     */
    val businessId: Int by lazy {
        autoWired(EXTRA_BUSINESSID, 0)
    }

    val type: Int by lazy {
        autoWired(EXTRA_TYPE, CourseConstant.type_adjust)
    }

    /**
     * Created on first access with the current activity and registered as an observer of this
     * fragment's lifecycle.
     */
    val tipDialog: TipShowHaveLife by lazy {
        val life = TipShowHaveLife(activity)
        lifecycle.addObserver(life)
        life
    }

    /**
     * 找到类型的参数
     */
    private fun <T> findWired(bundle: Bundle, key: String?, `object`: T): T {
        var `object` = `object`
        // Only a non-null value stored under key replaces the default; a missing or null entry
        // keeps it.
        if (bundle.get(key) != null) {
            try {
                `object` = bundle.get(key) as T
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
        return `object`
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    val handler: Handler by lazy {
        isHandlerInit = true
        Handler(Looper.getMainLooper())
    }

    abstract fun loadData(isRefresh: Boolean)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun lifeOwner(): LifecycleOwner {
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseEvent(event: String) {
    }

    companion object {
        private val onClickStaticPart: JoinPoint.StaticPart

        /**
         * Builds the onClick join-point descriptor once per class load; onClick pairs it with this
         * and the clicked view so ViewOnClickAspect receives the same descriptor on every click.
         */
        init {
            val factory = Factory("BaseFragment.kt", BaseFragment::class.java)
            onClickStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.pelvavex.base.view.base.BaseFragment",
                    "android.view.View", "v", "", "void"
                ),
                212
            )
        }
    }
}
