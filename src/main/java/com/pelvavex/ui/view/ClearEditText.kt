/*
 * An edit text that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. In init the view registers itself as
 * both its focus listener and its text watcher. Both callbacks decide visibility through
 * setClearIconVisible, which swaps only the right compound drawable and keeps the other three.
 * hasFoucs is shared between the two callbacks, so text that changes while the field is unfocused
 * leaves the icon hidden.
 */
package com.pelvavex.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.pelvavex.ui.R

/**
 * 带有清除按钮的EditText <br></br>
 * 当有内容时会显示一个清除按钮.
 */
class ClearEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs), View.OnFocusChangeListener, TextWatcher {
    /**
     * Index 2 is the right drawable, in the order left, top, right, bottom, read from whatever the
     * layout set before this property initialiser runs.
     */
    private var mClearDrawable: Drawable? = compoundDrawables[2]//获取DrawableRight,如果获取不到，就使用默认图标
    private var hasFoucs: Boolean = false//是否有焦点

    init {
        if (mClearDrawable == null) {
            mClearDrawable = resources.getDrawable(
                    R.mipmap.ic_edittext_clear)
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so they must be set
        // here: intrinsic width by minimum height.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth,mClearDrawable!!.minimumHeight)
        setClearIconVisible(false)

        // Assigning another focus listener later would replace this one and stop the icon from
        // following focus.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        hasFoucs = hasFocus
        if (hasFocus) {
            setClearIconVisible(text.toString().isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Text set while the field is unfocused, for example from code, does not reveal the icon.
        if (hasFoucs) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private fun setClearIconVisible(visible: Boolean) {
        // A null right drawable removes the icon; the onTouchEvent check relies on this to know it
        // is hidden.
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1], right, compoundDrawables[3])
    }

    /**
     * 当手指抬起的位置在clean的图标的区域
     * 我们将此视为进行清除操作
     * getWidth():得到控件的宽度
     * event.getX():抬起时的坐标(改坐标是相对于控件本身而言的)
     * getTotalPaddingRight():clean的图标的左边缘至控件右边缘的距离
     * getPaddingRight():clean的图标的右边缘至控件右边缘的距离
     * 于是：
     * 当：getWidth() - getTotalPaddingRight() < event.getX() < getWidth() - getPaddingRight()
     * 此时，ACTION_UP时的坐标是落在开始清除图标的区域的，而且是可见的。
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Taps count only while the icon is shown, which is exactly when the right drawable is
            // non-null.
            MotionEvent.ACTION_UP -> if (compoundDrawables[2] != null) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val clearDrawable = compoundDrawables[2]
                val clearRect = clearDrawable.bounds
                val clearHeight: Int = clearRect.height()
                // Assumes the icon is vertically centred: with a height of 120 and an icon of 48,
                // dis is 36, so y must fall strictly between 36 and 84.
                val dis = (height - clearHeight) / 2
                // With a width of 600, totalPaddingRight 80 and paddingRight 16, x must lie
                // strictly between 520 and 584.
                if (x > width - totalPaddingRight && x < width - paddingRight && y > dis && y < dis + clearHeight) {
                    // Emptying the text triggers onTextChanged, which hides the icon while the
                    // field is focused.
                    this.setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
