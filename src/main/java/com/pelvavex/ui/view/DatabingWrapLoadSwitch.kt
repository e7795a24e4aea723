/*
 * A FrameLayout that lazily inflates data-binding layouts for the error (-1), loading (0) and
 * empty (-2) states and shows one of them according to setLoadStatus. Layout ids and background
 * colours are read from XML attributes into maps keyed by status. Inflated bindings are cached in
 * viewMap and added as children once. value and refresh are pushed into a binding when it is first
 * inflated and into every cached binding when setDataStatusDesc or setLoadingInterface is called,
 * so these setters work before or after inflation.
 */
package com.pelvavex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelvavex.base.helper.network.DataStatusDes
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.ui.BR
import com.pelvavex.ui.R

/** 在加载中、空数据、错误三种 DataBinding 布局之间切换
 *  状态值：-1 错误，0 加载中，-2 空数据，1 完成
 *  各状态的布局和背景色由 xml 属性指定
 */
class DatabingWrapLoadSwitch @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {


    /**
     * Assigning this property directly does not rebind layouts that are already inflated; only
     * setDataStatusDesc does that.
     */
    var value: DataStatusDes? =  null
    var refresh: LoadingInterface? = null

    /**
     * Holds an entry for a status only after its layout has been inflated.
     */
    private val viewMap = mutableMapOf<Int,ViewDataBinding>()
    private val viewMapToLayout = mutableMapOf<Int, Int>()
    private val viewMapToColor = mutableMapOf<Int, Int>()

    private var defaultLoading = true
    init {
        // Without attributes the layout map stays empty, every lookup yields 0, and no state
        // layout is ever inflated.
        if(attributeSet!=null){
            val typeindex = context.obtainStyledAttributes(attributeSet,R.styleable.DatabingWrapLoadSwitch,defStyleAttr,0)
            // getResourceId returns 0 when the attribute is absent, and 0 later means this state
            // has no layout.
            viewMapToLayout[-1] = typeindex.getResourceId(R.styleable.DatabingWrapLoadSwitch_errorLayoutId,0)
            defaultLoading = typeindex.getBoolean(R.styleable.DatabingWrapLoadSwitch_defaultLoading,true)
            viewMapToLayout[0] = typeindex.getResourceId(R.styleable.DatabingWrapLoadSwitch_loadingLayoutId,0)
            viewMapToLayout[-2] = typeindex.getResourceId(R.styleable.DatabingWrapLoadSwitch_nullLayoutId,0)
            // Absent colours are stored as 0, so after init the null check in loadViewAndBind
            // always passes and the root gets a transparent background.
            viewMapToColor[-2] = typeindex.getColor(R.styleable.DatabingWrapLoadSwitch_nullBg,0)
            viewMapToColor[0] = typeindex.getColor(R.styleable.DatabingWrapLoadSwitch_loadingBg,0)
            viewMapToColor[-1] = typeindex.getColor(R.styleable.DatabingWrapLoadSwitch_errorBg,0)
            // The loading layout is inflated at construction; value and refresh are still null
            // then, so no variables are bound yet.
            if(defaultLoading){
                loadViewAndBind(0)
            }
        }
    }
    private fun loadViewAndBind(status:Int,i:Int=View.VISIBLE):ViewDataBinding?{
        var loadView = viewMap[status]

        // A request to hide a state that was never inflated returns early instead of inflating a
        // layout only to hide it.
        if(i == View.GONE && loadView==null){//没有加载，就不让显示了
            return  null
        }
        if(loadView == null){
            val inflater = LayoutInflater.from(context)
            val layoutId = viewMapToLayout[status] ?: 0
            if(layoutId == 0){
                return null
            }
            // Not attached during inflation; the root is added once below, after binding and
            // colouring.
            loadView = DataBindingUtil.inflate(inflater,layoutId,this,false)
            bind(loadView)
            val colorId = viewMapToColor[status]
            if(colorId!=null){
                loadView!!.root.setBackgroundColor(colorId)
            }
            addView(loadView!!.root)
            viewMap[status] = loadView
        }

        return loadView
    }

    private fun bind(viewbinding:ViewDataBinding?){
       // Null values are skipped, so clearing value or refresh does not remove a variable already
       // set on a binding.
       value?.let {data-> viewbinding?.setVariable(BR.statusDesc,data) }
       refresh?.let { data-> viewbinding?.setVariable(BR.refresh,data) }
    }

    fun setDataStatusDesc(vm:DataStatusDes?){
        this.value = vm
        bindAll()
    }

    private fun bindAll(){
        viewMap.forEach { (_, u) ->
            bind(u)
        }
    }
    fun setLoadingInterface(view: LoadingInterface?){
        this.refresh = view
        bindAll()
    }
    fun setLoadStatus(status:Int){
       // Only status 1 hides the whole frame; any status other than -1, 0, -2 or 1 leaves the
       // frame visible with all three layouts hidden.
       val statusVisable = if (status==1)View.GONE else View.VISIBLE
        if(visibility != statusVisable){
            this.visibility = statusVisable
        }
        when (status) {
            -1 -> {
                setNoDataErrorShow(View.VISIBLE)
                setNoDateShow(View.GONE)
                setLoadingShow(View.GONE)
            }
            0 -> {
                setNoDataErrorShow(View.GONE)
                setNoDateShow(View.GONE)
                setLoadingShow(View.VISIBLE)
            }
            -2 -> {
                setNoDataErrorShow(View.GONE)
                setNoDateShow(View.VISIBLE)
                setLoadingShow(View.GONE)
            }
            else ->{
                setNoDataErrorShow(View.GONE)
                setNoDateShow(View.GONE)
                setLoadingShow(View.GONE)
            }
        }
    }
    /**
     * The three show helpers differ only in status key; each changes visibility only when it
     * differs.
     */
    private fun setLoadingShow(i: Int) {
        val layout = loadViewAndBind(0,i)
        if(layout!=null){
            if(layout.root.visibility != i){
                layout.root.visibility = i
            }

        }
    }

    private fun setNoDataErrorShow(i: Int) {
        val layout = loadViewAndBind(-1,i)
        if(layout!=null){
            if(layout.root.visibility != i){
                layout.root.visibility = i
            }

        }
    }

    private fun setNoDateShow(i: Int) {
        val layout = loadViewAndBind(-2,i)
        if(layout!=null){
            if(layout.root.visibility != i){
                layout.root.visibility = i
            }

        }
    }


}
