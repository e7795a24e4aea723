/*
 * Provides a generic base activity that builds a data-binding layout in one of two ways, chosen by
 * lazyLoadLayoutConfig: synchronously in onCreate, or asynchronously through a cached Single that
 * inflates the layout and inserts its root into a caller-supplied container. Both ways set
 * mBinding and mContext, bind the activity as presenter, then call initView and
 * initViewWithSavedInstanceState. onCreate also registers with EventBus and FinishActivityManager,
 * and onDestroy undoes both. Intent extras are read through autoWired, which returns the given
 * default when there are no extras or the key is absent.
 */
package com.pelvavex.base.view.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.base.BR
import com.pelvavex.base.R
import com.pelvavex.base.helper.rx.RxSchedule
import com.pelvavex.base.helper.utils.FinishActivityManager
import com.pelvavex.base.model.data.EmptyTag
import com.pelvavex.base.utils.TipShowHaveLife
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_TYPE
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description 基类
 */
abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), Presenter {

    var mImmersionBar: ImmersionBar? = null//沉浸式
    var savedInstanceState: Bundle? = null
    lateinit var mBinding: VB
        protected set
    protected lateinit var mContext: Context
    protected val tag = EmptyTag("${hashCode()}")

    /**
     * Each read goes back to the intent extra, so the result is null whenever EXTRA_BUSINESSID is
     * missing.
     */
    var businessId: Int? = null
        get() = intent.getSerializableExtra(EXTRA_BUSINESSID) as Int?
        protected set

    /**
     * When true, both setup paths call loadData(true) once at the end of onCreate, so a subclass
     * must change it before super.onCreate runs.
     */
    protected var autoRefresh = true
    var isImmersionBarEnabled = true// 是否使用沉浸式模式

    private var lazyLoadMainLayout: LazyLoadMainLayout?=null
    /**
     * Thanks to cache(), inflation and the doOnSuccess setup run at most once however many
     * subscribers there are. Nothing in this class subscribes, so in async mode the binding exists
     * only after a subclass subscribes.
     */
    val loadLayoutSingle by lazy {
        return@lazy Single.create<Any> { emitter ->
            if (this::mBinding.isInitialized) {
                emitter.onSuccess(Any())
                return@create
            }
            // DataBindingUtil.bind returns null unless the layout is a data-binding layout, and
            // the !! then throws.
            AsyncLayoutInflater(this).inflate(getLayoutId(), null) { view, resid, parent ->
                mBinding = DataBindingUtil.bind(view)!!
                emitter.onSuccess(Any())
            }
        }
            .subscribeOn(RxSchedule.main())
            .observeOn(RxSchedule.main())
            .doOnSuccess {
                // Only async mode sets lazyLoadMainLayout. Inside apply the receiver is the layout
                // holder, so addView is its lambda and the activity must be named as
                // this@BaseActivity.
                lazyLoadMainLayout!!.apply {
                    addView(mBinding.root)
                    mBinding.setVariable(com.pelvavex.base.BR.presenter, this@BaseActivity)
                    mBinding.lifecycleOwner = this@BaseActivity
                    mContext = this@BaseActivity
                    initView()
                    initViewWithSavedInstanceState(savedInstanceState)
                }
            }
            .cache()
    }

    //合并返回值为第一个Single
    fun <T> createLayoutZipConvert(): BiFunction<T, Any, T> {
        // For example, zipping a Single of a list with loadLayoutSingle emits just that list, and
        // only after both have succeeded.
        return BiFunction { t1, _ -> t1 }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        // This runs before the launcher check below, so an override must not rely on views or on
        // the binding.
        lazyLoadMainLayout = lazyLoadLayoutConfig()
        //启动页不在任务栈根部且由启动器打开时直接关闭
        if ("SplashActivity" == this.javaClass.simpleName && !isTaskRoot && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        // Activity过渡动画
        overridePendingTransition(R.anim.slide_right_in_act, R.anim.slide_left_half_out)

        // 注册EventBus
        EventBus.getDefault().register(this)

        //添加Activity
        FinishActivityManager.manager.addActivity(this)

        //是否采用异步加载
        if (lazyLoadMainLayout == null) {
            //同步
            initSynView(savedInstanceState)
        } else {
            //异步
            initAsynView()
        }
    }

    private fun initAsynView() {
        lazyLoadMainLayout?.apply {
            // The container becomes the content view at once, so the immersion bar is applied
            // before any binding exists.
            setContentView(rootView)
            initImmersionBar()
        }

        if (autoRefresh) {
            loadData(true)
        }
    }

    private fun initSynView(savedInstanceState: Bundle?) {
        mBinding = DataBindingUtil.setContentView<VB>(this, getLayoutId())
        initImmersionBar()

        mBinding.setVariable(BR.presenter, this)
        // This applies the presenter variable right away, before initView reads any bound views.
        mBinding.executePendingBindings()
        // 设置LiftCycleOwner（Activity/Fragment）
        mBinding.lifecycleOwner = this
        mContext = this
        initView()
        initViewWithSavedInstanceState(savedInstanceState)

        if (autoRefresh) {
            loadData(true)
        }
    }

    open fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // The first init applies defaults. When enabled, a second init sets the primary dark
        // status bar colour with light icons and fitsSystemWindows.
        mImmersionBar?.init()
        if (isImmersionBarEnabled) {
            mImmersionBar?.statusBarColor(R.color.colorPrimaryDark)?.statusBarDarkFont(false, 1f)?.fitsSystemWindows(true)?.init()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.e("swc", "onSaveInstanceState")
    }

    open fun lazyLoadLayoutConfig(): LazyLoadMainLayout? = null//是否采用异步加载方式，null表示采用同步方式

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like back, and super's result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FinishActivityManager.manager.removeActivity(this)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses the reverse slide animation.
        overridePendingTransition(R.anim.slide_left_half_in, R.anim.slide_right_out_act)
    }

    /**
     * 抽象方法，返回布局文件
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化试图控件
     */
    abstract fun initView()

    /**
     * [<p></p>]:保存数据
     *
     * @param savedInstanceState
     */
    open fun initViewWithSavedInstanceState(savedInstanceState: Bundle?) {}

    /**
     * 加载网络数据
     *
     * @param isRefresh true 刷新 false 加载更多
     */
    abstract fun loadData(isRefresh: Boolean)

    override fun onClick(v: View?) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Read once on first access; if EXTRA_TYPE is absent it yields CourseConstant.type_adjust.
     */
    val type: Int by lazy { autoWired(EXTRA_TYPE, CourseConstant.type_adjust) }

    /**
     * 自动适配Int或string型
     */
    protected fun <T> autoWired(key: String, o: T): T =
        intent.extras?.findWired(key, o) ?: o

    /**
     * Because T is erased, this cast is unchecked. A value of another type passes through and is
     * checked only where the caller uses it.
     */
    private fun <T> Bundle.findWired(key: String, o: T): T {
        var value = o
        if (this[key] != null) {
            try {
                value = get(key) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return value
    }

    /**
     * 自动适配Int或string型 公共赋值
     */
    protected fun <T> autoWired1(key: String, o: T): T =
        intent.extras?.findWired1(key, o) ?: o

    /**
     * Same lookup as findWired: a present key gives its value, and an absent key gives o.
     */
    private fun <T> Bundle.findWired1(key: String, o: T): T {
        var value = o
        if (this[key] != null) {
            try {
                value = get(key) as T
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseEvent(event: String) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun lifeOwner(): LifecycleOwner = this

    /**
     * rootView becomes the content view, and addView places the asynchronously inflated binding
     * root inside it.
     */
    data class LazyLoadMainLayout(
        var rootView: ViewGroup,
        var addView: ((view: View) -> Unit)
    )

    /**
     * Created on first access and added as a lifecycle observer, so the tip follows this
     * activity's lifecycle.
     */
    val tipDialog: TipShowHaveLife by lazy {
        TipShowHaveLife(this).apply {
            lifecycle.addObserver(this)
        }
    }
}
