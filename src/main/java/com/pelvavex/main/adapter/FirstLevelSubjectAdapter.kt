/*
 * Lists first-level subject names as plain strings and marks one selected row by swapping its
 * background drawable. Setting selection stores the index and redraws every row, and convert
 * compares each row's layout position with it.
 */
package com.pelvavex.main.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvavex.main.R

class FirstLevelSubjectAdapter(
    layoutResId: Int,
    data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 means no row is selected, so every row draws its unselected background.
     */
    private var index = -1

    var selection: Int
        get() = index
        set(position) {
        // Any int is accepted; a value outside the list simply leaves every row unselected.
        this.index = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, str: String) {
        val position = holder.layoutPosition
        holder.setText(R.id.major_name_tv, str)

        val constraintLayout = holder.getView<View>(R.id.constraint_parent)
        // Row 0 uses its own drawable pair; with selection 0, row 0 gets
        // shape_major_first_level_bg and the other rows get shape_rect_blue_right_angle.
        if (position == 0) {
            if (index == position) {
                constraintLayout.setBackgroundResource(R.drawable.shape_major_first_level_bg)
            } else {
                constraintLayout.setBackgroundResource(R.drawable.shape_major_first_level_blue)
            }
        } else {
            if (index == position) {
                constraintLayout.setBackgroundResource(R.drawable.shape_rect_white_right_angle)
            } else {
                constraintLayout.setBackgroundResource(R.drawable.shape_rect_blue_right_angle)
            }

        }
    }
}
