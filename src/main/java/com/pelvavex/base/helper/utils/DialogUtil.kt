/*
 * Context extensions that each build one of the package's dialog types from defaults, show it at
 * once and return it. The caller can then keep a reference or dismiss it.
 */
package com.pelvavex.base.helper.utils

import android.app.Dialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import java.util.Calendar

/**
 * Values for the type argument of dialog().
 */
const val DIALOG_SUCCESS = 0
const val DIALOG_ERROR = 1

/**
 * The default button labels are Chinese, and showNegative false leaves only the positive button's
 * listener in play.
 */
fun Context.alert(
        title: String,
        message: String? = null,
        cancelable: Boolean = true,
        @DrawableRes drawable: Int? = null,
        showNegative: Boolean = true,
        negativeText: String = "取消",
        positiveText: String = "确定",
        negativeListener: (() -> Unit)? = null,
        positiveListener: (() -> Unit)? = null
): AlertDialog {
    return SimpleAlert(this, title, message, cancelable, drawable,
            showNegative, negativeText, positiveText, negativeListener, positiveListener).apply { show() }
}

fun Context.dialog(
        message: String = "已发送",
        type: Int = DIALOG_SUCCESS,
        autoDismiss: Boolean = true
): Dialog {
    return SimpleDialog(this, message, type, autoDismiss).apply { show() }
}

/**
 * blockPicker receives the position of the chosen item in optionList together with the dialog.
 */
fun <T> Context.picker(
    optionList: List<T>,
        curOption: T? = null,
        autoDismiss: Boolean = true,
        blockPicker: (index: Int, dialog: AlertDialog) -> Unit
): AlertDialog {
    return SimpleBottomPicker(this, optionList, curOption, autoDismiss, blockPicker).apply { show() }
}

/**
 * Calendar months are zero-based, so these defaults fall on 1 January 2000 and 1 January 2100.
 */
fun Context.datePicker(startCalendar: Calendar = Calendar.getInstance().apply{ set(2000, 0, 1)},
                       endCalendar: Calendar = Calendar.getInstance().apply{ set(2100, 0, 1)},
                       curCalendar: Calendar?,
                       type: Int = 0,
                       autoDismiss: Boolean = true,
                       listener: (calendar: Calendar, dialog: AlertDialog) -> Unit): DatePicker {

    // A null curCalendar opens the picker on the current moment. The default start and end keep
    // the current time of day, because set(year, month, day) leaves the hour and minute fields as
    // they were.
    return DatePicker(
            this,
            startCalendar,
            endCalendar,
            curCalendar?: Calendar.getInstance(),
            type,
            autoDismiss,
            listener
    ).apply { show() }
}
