/*
 * An AlertDialog with a cancel button and a confirm button that inflates its own data-bound layout
 * in onCreate and registers itself as that layout's Presenter. Button clicks come back through
 * onClick. Either button runs its optional callback and then dismisses the dialog. All texts, the
 * icon and the flags come from constructor arguments and are applied once, when the dialog is
 * created.
 */
package com.pelvavex.base.helper.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.pelvavex.base.R
import com.pelvavex.base.databinding.AlertSimpleBinding
import com.pelvavex.base.helper.extens.dp
import com.pelvavex.base.view.base.Presenter

//通用Alert
class SimpleAlert(
    context: Context,
    //标题
    private val title: String,
    //描述
    private val message: String? = null,
    //是否点击外侧dismiss
    private val cancelable: Boolean = true,
    //icon
    @DrawableRes private val drawable: Int? = null,
    //显示取消按钮
    private val showNegative: Boolean = true,
    //取消text
    private val negativeText: String = "取消",
    //确定text
    private val positiveText: String = "确定",
    //取消回调
    private val negativeListener: (() -> Unit)? = null,
    //确定回调
    private val positiveListener: (() -> Unit)? = null
) : AlertDialog(context), Presenter {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<AlertSimpleBinding>(inflater, R.layout.alert_simple, null, false)
        // setContentView returns Unit, so inside apply the calls to window, setCancelable and
        // context resolve to the dialog itself.
        setContentView(binding.root)
            .apply {
                setCancelable(cancelable)

                //设置width
                val width = 0.75 * DeviceUtils.getScreenWidth(context)
                // Clearing the window background leaves only the layout's own background visible.
                // The width is 75% of the screen width, so a 1080 px screen gives an 810 px
                // dialog.
                window?.setBackgroundDrawable(null)
                window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                //绑定数据
                binding.setPresenter(this@SimpleAlert)
                binding.setTitle(title)
                // The message view is made visible only when a message is given. With null, it
                // keeps whatever visibility the layout declares.
                message?.let {
                    binding.setMessage(it)
                    binding.messageTv.visibility = View.VISIBLE
                }
                drawable?.let {
                    // The icon is drawn above the title text, with 15 dp of padding between them.
                    binding.titleTv.setCompoundDrawablesWithIntrinsicBounds(0, it, 0, 0)
                    binding.titleTv.compoundDrawablePadding = 15.dp
                }
                binding.cancelTv.visibility = if (!showNegative) View.GONE else View.VISIBLE
                binding.cancelTv.text = negativeText
                binding.confirmTv.text = positiveText
            }
    }

    /**
     * Dispatch depends on the layout routing its buttons' clicks to this Presenter under these
     * ids. The callback runs before dismiss, and clicks from any other id are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_tv -> {
                negativeListener?.invoke()
                dismiss()
            }

            R.id.confirm_tv -> {
                positiveListener?.invoke()
                dismiss()
            }
        }
    }
}
