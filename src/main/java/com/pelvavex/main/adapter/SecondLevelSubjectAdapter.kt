/*
 * Lists OrientationMajorBean names with a tick beside one selected row. Setting selection stores
 * the index and redraws the whole list, and convert shows the tick only where the layout position
 * matches.
 */
package com.pelvavex.main.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvavex.main.R
import com.pelvavex.main.model.data.OrientationMajorBean

class SecondLevelSubjectAdapter(
    layoutResId: Int,
    data: MutableList<OrientationMajorBean>
) : BaseQuickAdapter<OrientationMajorBean, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means no row is selected, so no tick shows.
     */
    private var index = -1

    var selection: Int
        get() = index
        set(position) {
        this.index = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: OrientationMajorBean) {
        val position = holder.layoutPosition
        holder.setText(R.id.major_name_tv, item.name)
        val imageView = holder.getView<ImageView>(R.id.tick_iv)
        if (position == index) {
            imageView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned across
            // rows.
            imageView.visibility = View.INVISIBLE
        }
    }
}
