/*
 * Shows ErpCourseOrderBean entries as a single-choice list of course name and registration date,
 * with a tick on the chosen row. The caller passes the first selected index; a tap moves the
 * selection, redraws only the old and new rows, then tells the optional listener which row was
 * tapped.
 */
package com.pelvavex.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.helper.utils.FormatUtil
import com.pelvavex.main.R
import com.pelvavex.main.model.data.ErpCourseOrderBean

class OrderCourseAdapter(
    private val context: Context,
    private val list: ArrayList<ErpCourseOrderBean>,
    private var selectPosition: Int
) : RecyclerView.Adapter<OrderCourseAdapter.ViewHolder>() {
    /**
     * Stays null until setOnItemListener is called, so taps still move the tick but notify no one.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(view: View?, position: Int)
    }

    fun setOnItemListener(onItemListener: OnItemClickListener?) {
        this.onItemClickListener = onItemListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order_course, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val courseNameTv: TextView = itemView.findViewById(R.id.tv_course_name)
        val registrationTimeTv: TextView = itemView.findViewById(R.id.tv_registrationTime)
        val selectedIv: ImageView = itemView.findViewById(R.id.iv_selected)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (selectPosition == position) {
            holder.selectedIv.visibility = View.VISIBLE
        } else {
            holder.selectedIv.visibility = View.GONE
        }
        holder.courseNameTv.text = list[position].courseName
        // createdTime is shown as yyyy-MM-dd after the fixed "报名时间 " label.
        holder.registrationTimeTv.text =
            "报名时间 " + FormatUtil.formatDate(
                list[position].createdTime,
                "yyyy-MM-dd"
            )
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener keeps the position from this bind; tapping row 3 while row 1 is
                // ticked redraws rows 1 and 3.
                val previousPosition = selectPosition
                selectPosition = position
                // refresh the previously selected row so its tick is cleared
                if (previousPosition != selectPosition && previousPosition in 0 until itemCount) {
                    notifyItemChanged(previousPosition)
                }
                // Redraws the tapped row even when it was already selected.
                notifyItemChanged(selectPosition)
                // The reported position is the holder's current layout position, not the position
                // the selection was set from.
                onItemClickListener?.onClick(view, holder.layoutPosition)
            }
        })
    }
}
