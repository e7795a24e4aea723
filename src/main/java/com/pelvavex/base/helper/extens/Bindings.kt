/*
 * Data-binding adapters that map layout attributes onto views: a sex code picks an avatar
 * drawable, Long dates go through formatDate with an optional prefix, title and content are
 * concatenated, and a long attribute list is copied field by field into an InfoLayout.
 */
package com.pelvavex.base.helper.extens

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.pelvavex.base.R
import com.pelvavex.base.view.InfoLayout

/**
 * desc  ${给头像设置}$
 */

@androidx.databinding.BindingAdapter("headImg")
fun ImageView.headImg(sex: String?) {

    // "1" picks the boy head, "0" the girl head, and null or any other code the neutral one.
    this.setImageResource(
        when (sex) {
            "1" -> R.drawable.head_boy
            "0" -> R.drawable.head_girl
            else -> R.drawable.head_who
        }
    )
}

/**
 * 日期格式化*/

@androidx.databinding.BindingAdapter(
    value = ["date", "dateKey", "dateFormat"], requireAll = false
)
fun TextView.date(date: Long?, dateKey: String?, dateFormat: String?) {
    // Null and zero both give empty text; otherwise dateKey "Start: " with no format gives "Start:
    // " followed by the date in yyyy-MM-dd.
    text = if (date == null || date == 0L) "" else "${dateKey ?: ""}${date.formatDate(
        dateFormat?: "yyyy-MM-dd")}"
}

@androidx.databinding.BindingAdapter(requireAll = false, value = ["title", "content"])
fun TextView.titleAndContenxt(title: String?, content: String?) {
    text = buildString {
        // Blank parts become empty and the two join with no separator, so "Name" and "Tom" give
        // "NameTom".
        append(title?.takeIf { it.isNotBlank() } ?: "")
        append(content?.takeIf { it.isNotBlank() } ?: "")
    }
}

/**
 * 日期范围格式化*/

@androidx.databinding.BindingAdapter(requireAll = false, value = ["startDate", "endDate", "dateKey", "dateFormat"])
fun TextView.dateRange(startDate: Long?, endDate: Long?, dateKey: String?, dateFormat: String?) {

    // Unlike date, nulls go straight to formatDate and the tilde is always shown; the default
    // format uses dots, as yyyy.MM.dd~yyyy.MM.dd.
    text = "${dateKey ?: ""}${startDate.formatDate(dateFormat?: "yyyy.MM.dd")}~${endDate.formatDate(dateFormat?: "yyyy.MM.dd")}"

}

/**
 * 设置TextView加粗
 */

@androidx.databinding.BindingAdapter("bold")
fun TextView.bold(isBold: Boolean) {
    // Fake bold thickens the strokes of the current font instead of switching to a bold typeface.
    this.paint.isFakeBoldText = isBold
}

/**
 * InfoLayout显示
 */

@androidx.databinding.BindingAdapter(value = ["infoTitle", "infoValue", "infoMode", "infoValueTextColor", "infoIcon", "infoShowLine", "infoIsMust", "infoInputStyle", "infoInputMaxLength", "infoTip", "infoShowInputCnt", "infoValueDate", "infoDateFormat", "infoValueStartDate", "infoValueEndDate", "infoShowWeek"], requireAll = false)
fun InfoLayout.setInfoLayout(infoTitle: String?
                             , infoValue: String?
                             , infoMode: InfoLayout.Mode?
                             , infoValueTextColor: Int?
                             , infoIcon: Drawable?
                             , infoShowLine: Boolean?
                             , infoIsMust: Boolean?
                             , infoInputStyle: InfoLayout.InputStyle?
                             , infoInputMaxLength: Int?
                             , infoTip: String?
                             , infoShowInputCnt: Boolean?
                             , infoValueDate: Long?
                             , infoDateFormat: String?
                             , infoValueStartDate: Long?
                             , infoValueEndDate: Long?
                             , infoShowWeek: Boolean = false
) {
    // With requireAll false, an attribute left out arrives as null and overwrites the matching
    // InfoLayout field with null.
    this.mTitle = infoTitle
    this.mMode = infoMode
    this.mValue = infoValue
    this.mValueTextColor = infoValueTextColor
    this.mIcon = infoIcon
    this.mShowLine = infoShowLine
    this.mIsMust = infoIsMust
    this.mInputStyle = infoInputStyle
    this.mInputMaxLength = infoInputMaxLength
    this.mTip = infoTip
    mShowInputCnt = infoShowInputCnt
    this.mFormat = infoDateFormat
    this.mShowWeek = infoShowWeek
    this.mDate = infoValueDate
    // Start and end are stored as one pair even when either is null.
    this.mDateRange = Pair(infoValueStartDate, infoValueEndDate)

    val setEnable: (View, Boolean) -> Unit = @BindingAdapter("android:enable") { tv, enable ->
        tv.isEnabled = enable
        tv.isClickable = enable
    }
    val setbg: (View, Int) -> Unit = @BindingAdapter("drawableId") { view, drawable ->
        view.setBackgroundResource(drawable)
    }
}

/**
 * 控制View显示或隐藏)
 */
@androidx.databinding.BindingAdapter("isVisible")
fun View.isVisible(visible : Boolean){
    // False gives GONE rather than INVISIBLE, so the view also stops taking layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}
