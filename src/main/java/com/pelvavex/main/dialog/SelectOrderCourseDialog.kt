/*
 * Shows a list of course orders in a dialog anchored to the bottom of the screen, with the
 * position passed in as selectPosition marked by the adapter. Tapping an item stores its position
 * in selectPosition, passes it to the OnDialogItemClick callback, then closes the dialog. The
 * dialog is set as the layout's presenter, so its onClick handles the close image. The window
 * spans the full width and three quarters of the screen height.
 */
package com.pelvavex.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.base.helper.utils.SystemUtils
import com.pelvavex.base.view.base.Presenter
import com.pelvavex.main.R
import com.pelvavex.main.adapter.OrderCourseAdapter
import com.pelvavex.main.databinding.DialogSelectedCourseLayoutBinding
import com.pelvavex.main.model.data.ErpCourseOrderBean
import java.util.ArrayList

/**
 * 选择课程弹出框，当前选中位置由外界传入
 */

class SelectOrderCourseDialog(context: Context, var selectPosition: Int, private val list: ArrayList<ErpCourseOrderBean>, private val onDialogItemClick: OnDialogItemClick) : Dialog(context,R.style.CustomDialog),Presenter {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding= DataBindingUtil.inflate<DialogSelectedCourseLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_selected_course_layout,null,false)
        setContentView(binding.root)
        binding.presenter=this

        val layoutManager= LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.recycler_course).layoutManager=layoutManager
        // The adapter is given selectPosition as it stands when onCreate runs.
        val adapter= OrderCourseAdapter(context,list,selectPosition)

        findViewById<RecyclerView>(R.id.recycler_course).adapter =adapter

        adapter.setOnItemListener(object :OrderCourseAdapter.OnItemClickListener{
            override fun onClick(view: View?, position: Int) {
                // The field is updated first, so it holds the same value that is reported to the
                // callback.
                selectPosition=position
                onDialogItemClick.onItem(selectPosition)
                dismiss()
            }
        })

        // 底部弹出，高度为屏幕的3/4，宽度铺满
        window?.setWindowAnimations(R.style.BottomDialog_Animation)
        val  params=window?.attributes
        params?.gravity=Gravity.BOTTOM
        // For example, a screen height of 1920 gives 1920 × 0.75 = 1440 pixels; toInt drops any
        // fractional part.
        params?.height=(SystemUtils.getScreenHeight(context)*0.75).toInt()
        params?.width=WindowManager.LayoutParams.MATCH_PARENT
        // Assigning the attributes back to the window applies the new gravity and size.
        window?.attributes=params
    }

    override fun onClick(v: View?) {
        // Only img_close is handled; a click on any other view routed here does nothing.
        when(v?.id){
            R.id.img_close->{
                dismiss()
            }
        }
    }


}
