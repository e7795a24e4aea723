package com.pelvavex.main

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvavex.main.databinding.ActivityAboutAppBindingImpl
import com.pelvavex.main.databinding.IndexFragmentBindingImpl
import com.pelvavex.main.databinding.ItemToolsLayoutBindingImpl
import com.pelvavex.main.databinding.MainActivityBindingImpl
import com.pelvavex.main.databinding.MineFragmentBindingImpl
import com.pelvavex.main.databinding.MsgFragmentBindingImpl
import com.pelvavex.main.databinding.SplashActivityBindingImpl
import com.pelvavex.main.databinding.ToolsFragmentBindingImpl

/**
 * For tests and the start while main's own DataBinderMapperImpl is out of the build (it lists the
 * student-record bindings and every other module's mapper): the main layouts that are in.
 */
class MainLayoutsInBuild : DataBinderMapper() {
    private val impls: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.splash_activity to ::SplashActivityBindingImpl,
        R.layout.main_activity to ::MainActivityBindingImpl,
        R.layout.index_fragment to ::IndexFragmentBindingImpl,
        R.layout.msg_fragment to ::MsgFragmentBindingImpl,
        R.layout.tools_fragment to ::ToolsFragmentBindingImpl,
        R.layout.item_tools_layout to ::ItemToolsLayoutBindingImpl,
        R.layout.mine_fragment to ::MineFragmentBindingImpl,
        R.layout.activity_about_app to ::ActivityAboutAppBindingImpl
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        impls[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = impls.keys.firstOrNull { tag == "layout/" + NAMES[it] + "_0" } ?: 0

    override fun convertBrIdToString(localId: Int): String? = null

    private companion object {
        val NAMES: Map<Int, String> = R.layout::class.java.fields.associate { it.getInt(null) to it.name }
    }
}
