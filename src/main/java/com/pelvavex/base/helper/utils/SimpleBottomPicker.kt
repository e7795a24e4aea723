/*
 * A bottom-anchored AlertDialog that shows a single-column wheel picker over optionList, starting
 * on curOption. onCreate builds the wheel inside the bound layout and stores it in mWheelOptions.
 * onClick later reads the wheel's current index and hands it, together with the dialog, to
 * listener. Because mWheelOptions is assigned only in onCreate, a confirm click can be handled
 * only after the dialog has been created.
 */
package com.pelvavex.base.helper.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.view.WheelOption
import com.contrarywind.view.WheelView
import com.pelvavex.base.R
import com.pelvavex.base.databinding.AlertBottomPickerBinding
import com.pelvavex.base.view.base.Presenter

//通用底部picker
class SimpleBottomPicker<T>(
    context: Context,
    //选项数据
    private val optionList: List<T>,
    //当前选中的option
    private val curOption: T,
    //自动消失
    private val autoDismiss: Boolean = true,
    //回调
    private val listener: (position: Int, dialog: AlertDialog) -> Unit
) : AlertDialog(context, R.style.AlertStyle), Presenter {

    /**
     * Assigned during onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWheelOptions: WheelOption<T>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<AlertBottomPickerBinding>(inflater, R.layout.alert_bottom_picker, null, false)
        setContentView(binding.root)
            .apply {
                //设置位置大小
                window?.setGravity(Gravity.BOTTOM)                    // 底部显示
                window?.setWindowAnimations(R.style.AlertAnim)         //设置动画
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)  //占满父控件

                //绑定数据
                binding.setPresenter(this@SimpleBottomPicker)
                //绑定pick view
                WheelOption<T>(binding.wheelLl, false).apply {
                    //设置数据、选中项
                    setPicker(optionList, null, null)
                    // indexOf compares with equals. If curOption is not in the list, it returns
                    // -1: for example, list [a, b] with c gives -1, which is passed to the wheel
                    // unchanged.
                    setCurrentItems(optionList.indexOf(curOption), 0, 0)
                    setItemsVisible(5)
                    setCenterTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD))
                    setDividerType(WheelView.DividerType.RECT)
                    mWheelOptions = this
                }
            }
    }

    /**
     * 点击监听
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_iv -> dismiss()
            R.id.confirm_tv -> {
                // currentItems[0] is the first column's index, which is a position in optionList
                // rather than the item itself. The listener receives the dialog so it can close it
                // when autoDismiss is false.
                listener.invoke(mWheelOptions.currentItems[0], this)
                if (autoDismiss) dismiss()
            }
        }
    }
}
