/*
 * A reusable form row that inflates layout_info into itself and exposes properties whose setters
 * push values straight into its child views: title, value text or edit field, trailing icon, tip,
 * character counter, divider and required marker. mMode picks whether value_tv or value_et is
 * visible, and mValue writes and reads whichever child that mode uses, so the mode should be set
 * before the value. In CLICK and SELECT modes, taps on the value text or icon go to the registered
 * OnInfoValueClickListener. mDate and mDateRange render timestamps into value_tv using mFormat and
 * mShowWeek, so those two must be set first.
 */
package com.pelvavex.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvavex.base.R
import com.pelvavex.base.helper.extens.formatDate
import com.pelvavex.base.helper.extens.getWeekStr
import com.pelvavex.base.helper.extens.singleClick
import java.util.Calendar
import java.util.Date

class InfoLayout : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Every findViewById below depends on this inflation attaching the child views to this
        // layout.
        inflate(context, R.layout.layout_info, this)
    }

    enum class Mode{
        SHOW,
        INPUT,
        CLICK,
        SELECT
    }
    enum class InputStyle{
        TEXT,
        NUMBER,
        MULTI_LINE
    }

    fun setOnValueClickListener(onInfoValueClickListener:OnInfoValueClickListener){
        this.mOnInfoValueClickListener = onInfoValueClickListener
    }
    /**
     * Read only when a click happens, so the listener can be registered before or after mMode.
     */
    private var mOnInfoValueClickListener:OnInfoValueClickListener? = null

    /**
     * 获取EditText
     */
    fun getEditTextView() = findViewById<EditText>(R.id.value_et)

    /**
     * 标题文字
     * */
    var mTitle: String? = null
        set(value) {
            // Null or empty input is ignored, which keeps the previous title.
            if (value.isNullOrEmpty()) return
            field = value
            findViewById<TextView>(R.id.title_tv).text = mTitle
        }

    /**
     * 值
     * */
    var mValue: String? = null
        @JvmName("mValueSet") set(value) {
            field = value
            // While mMode is still null, the else branch only stores the field and no view shows
            // the value.
            when (mMode) {
                Mode.SHOW -> findViewById<TextView>(R.id.value_tv).text = field ?: ""
                Mode.INPUT -> findViewById<EditText>(R.id.value_et).setText(field ?: "")
                Mode.CLICK -> findViewById<TextView>(R.id.value_tv).text = field ?: ""
                // SELECT shows a placeholder string instead of an empty value.
                Mode.SELECT -> findViewById<TextView>(R.id.value_tv).text =
                    if (value.isNullOrEmpty()) "请选择" else value
                else -> {}
            }
        }
        /**
         * The getter reads from the view rather than the field, so the user's edits are returned.
         * In INPUT mode the text is trimmed, so "  ab " gives "ab".
         */
        @JvmName("mValueGet") get() = when(mMode){
            Mode.SHOW -> findViewById<TextView>(R.id.value_tv).text.toString()
            Mode.INPUT -> findViewById<EditText>(R.id.value_et).text.toString().trim()
            else -> {
                var curStr = findViewById<TextView>(R.id.value_tv).text.toString()
                // The SELECT placeholder maps back to an empty string. Setting null therefore
                // reads back as "".
                if (curStr == "请选择"){
                    curStr = ""
                }
                curStr
            }
        }

    /**
     * 值得字体颜色
     * */
    var mValueTextColor: Int? = null
        set(value) {
            if (value == null) return
            field = value
            // Only value_tv is recoloured, so the edit field used in INPUT mode keeps its own
            // colour.
            findViewById<TextView>(R.id.value_tv).setTextColor(field!!)
        }

    /**
     * 样式
     * */
    var mMode: Mode? = null
        set(value) {
            // Null falls back to SHOW. The else branch covers both CLICK and SELECT and wires the
            // value text and icon to the listener.
            field = value ?: Mode.SHOW
            when (mMode) {
                Mode.SHOW -> {
                    findViewById<TextView>(R.id.value_tv).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.value_et).visibility = View.GONE
                }

                Mode.INPUT -> {
                    findViewById<TextView>(R.id.value_tv).visibility = View.GONE
                    findViewById<EditText>(R.id.value_et).visibility = View.VISIBLE
                }

                else -> {
                    findViewById<TextView>(R.id.value_tv).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.value_et).visibility = View.GONE
                    findViewById<TextView>(R.id.value_tv).singleClick {
                        mOnInfoValueClickListener?.onInfoValueClick(this)
                    }
                    findViewById<ImageView>(R.id.value_iv).singleClick {
                        mOnInfoValueClickListener?.onInfoValueClick(this)
                    }
                }
            }
        }

    /**
     * 是不是在底部显示分割线
     * */
    var mShowLine: Boolean? = null
        @JvmName("mShowLineSet") set(value) {
            // Null means show the divider.
            field = value ?: true
            findViewById<View>(R.id.line).visibility = if (field == true) View.VISIBLE else View.GONE
        }

    /**
     * 是否必须填项
     * */
    var mIsMust: Boolean? = null
        set(value) {
            field = value ?: false
            findViewById<ImageView>(R.id.must_iv).visibility = if (field == true) View.VISIBLE else View.GONE
        }

    /**
     * 输入内容的最大长度
     * */
    var mInputMaxLength: Int? = null
        set(value) {
            if (value == null) return
            field = value
            // Replaces any existing filters with a single length filter.
            findViewById<EditText>(R.id.value_et).filters = arrayOf(object : InputFilter.LengthFilter(value) {})
        }

    /**
     * 输入内容的样式
     * */
    var mInputStyle: InputStyle? = null
        set(value) {
            field = value ?: InputStyle.TEXT
            // Switches on the argument rather than the field, so null is mapped to plain text
            // explicitly.
            findViewById<EditText>(R.id.value_et).inputType = when (value) {
                null -> InputType.TYPE_CLASS_TEXT
                InputStyle.TEXT -> InputType.TYPE_CLASS_TEXT
                InputStyle.NUMBER -> InputType.TYPE_CLASS_NUMBER
                InputStyle.MULTI_LINE -> InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
            }
        }

    /**
     * 尾部图标
     * */
    var mIcon: Drawable? = null
        set(value) {
            field = value
            // Null does not hide an icon that was already shown.
            if (field != null) {
                findViewById<ImageView>(R.id.value_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.value_iv).setImageDrawable(field)
            }
        }

    /**
     * 底部提示文字
     * */
    var mTip: String? = null
        set(value) {
            field = value
            // As with the icon, null leaves an earlier tip visible.
            if (field != null) {
                findViewById<TextView>(R.id.tip_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tip_tv).text = field
            }
        }

    /**
     * 是不是显示输入的字数提示
     * */
    var mShowInputCnt: Boolean? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value ?: false
            // The counter appears only if mInputMaxLength is set and the edit field is visible, so
            // mInputMaxLength and mMode = INPUT must be assigned first. Example: max 20 and text
            // "abc" show "3/20". Each true assignment adds another watcher.
            if (field == true && mInputMaxLength != null && findViewById<EditText>(R.id.value_et).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.cnt_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cnt_tv).text = "${findViewById<EditText>(R.id.value_et).text.length}/$mInputMaxLength"
                findViewById<EditText>(R.id.value_et).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // mInputMaxLength is read on every change, so a later limit change shows
                        // up here.
                        findViewById<TextView>(R.id.cnt_tv).text = "${findViewById<EditText>(R.id.value_et).text.length}/$mInputMaxLength"
                    }
                })
            }
        }

    /**
     * 日期的格式
     * */
    var mFormat: String? = null

    /**
     * 是不是加上周几
     * */
    var mShowWeek: Boolean? = null

    /**
     * 日期
     * */
    var mDate: Long? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            // Null and 0 are both treated as no date and leave the text unchanged.
            if (value == null || value == 0L) return
            field = value
            // If mShowWeek is true, a space and the weekday from getWeekStr are appended, using a
            // Calendar set to the same timestamp.
            findViewById<TextView>(R.id.value_tv).text = formatDate(value, mFormat
                ?: "yyyy-MM-dd HH:mm:ss") + if (mShowWeek == true) " ${
            Calendar.getInstance().apply {
                time = Date(value)
            }.getWeekStr()
            }" else ""
        }

    /**
     * 日期范围
     * */
    var mDateRange: Pair<Long?, Long?>? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            if (value == null) return
            // A pair with both ends null is ignored. Otherwise each end is formatted and the two
            // are joined with "-".
            if (value.first == null && value.second == null) return
            field = value
            findViewById<TextView>(R.id.value_tv).text = "${
                formatDate(value.first, mFormat ?: "yyyy-MM-dd HH:mm:ss")
            }-${formatDate(value.second, mFormat ?: "yyyy-MM-dd HH:mm:ss")}"
        }

    /**
     * The JvmName annotations rename the mValue accessors on the JVM, so these explicit functions
     * can be declared without a signature clash.
     */
    fun getMValue() = mValue
    fun setMValue(mValue: String?) { this.mValue = mValue }
    fun setMShowLine(mShowLine: Boolean?) { this.mShowLine = mShowLine }

    /**
     * The callback receives the row that was tapped.
     */
    interface OnInfoValueClickListener{
        fun onInfoValueClick(v:InfoLayout?)
    }
}
