/*
 * Binds each list item to its row's data-binding layout through the item variable, with load-more
 * support and a hook for extra per-row work.
 */
package com.pelvavex.base.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelvavex.base.BR

abstract class BaseAdapter<T, Binding : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<Binding>>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<Binding>, item: T) {
        val dataBinding = holder.dataBinding
        dataBinding?.setVariable(BR.item, item)
        otherConvert(holder, item)
        // Runs after otherConvert so that its bindings are also flushed at once rather than on the
        // next frame.
        dataBinding?.executePendingBindings()
    }

    /**
     * 有其他convert时使用
     */
    protected open fun otherConvert(holder: BaseDataBindingHolder<Binding>, item: T) {

    }
}
