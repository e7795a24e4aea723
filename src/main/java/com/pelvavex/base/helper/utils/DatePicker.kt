/*
 * Shows a dialog anchored at the bottom of the screen with wheel columns for choosing either a
 * date or a time of day, limited to a start and end Calendar and opening on a current Calendar.
 * onCreate inflates the layout, binds this object as the presenter and sets up a WheelTimes over
 * the layout's container. onClick then handles the close and confirm views. On confirm, the
 * wheels' time text is parsed into a new Calendar and passed, together with the dialog, to the
 * listener.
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
import com.bigkoo.pickerview.listener.ISelectTimeCallback
import com.bigkoo.pickerview.view.WheelTime
import com.bigkoo.pickerview.view.WheelTimes
import com.contrarywind.view.WheelView
import com.pelvavex.base.R
import com.pelvavex.base.databinding.AlertDatePickerBinding
import com.pelvavex.base.view.base.Presenter
import java.util.Calendar

class DatePicker(context: Context,
                 private var startCalendar: Calendar,
                 private var endCalendar: Calendar,
                 private val curCalendar: Calendar,
                 type: Int? = 0,
                 private val autoDismiss: Boolean = true,
                 private val listener: (Calendar, AlertDialog) -> Unit)
    : AlertDialog(context, R.style.AlertStyle), Presenter {

    // type 0 shows year/month/day, anything else shows hour/minute
    private val mType: BooleanArray = if (type != null && type == 0) {
        // The flags are in year, month, day, hour, minute, second order, the same order in which
        // setPicker receives its values.
        booleanArrayOf(true, true, true, false, false, false)
    } else {
        booleanArrayOf(false, false, false, true, true, false)
    }

    /**
     * Stays null until onCreate runs, so onClick reads it through a safe call.
     */
    private var mWheelTime: WheelTimes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, and setContentView then attaches it to the
        // dialog.
        val binding = DataBindingUtil.inflate<AlertDatePickerBinding>(LayoutInflater.from(context), R.layout.alert_date_picker, null, false)
        setContentView(binding.root)
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.AlertAnim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Lets the layout's click bindings reach onClick.
        binding.presenter = this
        mWheelTime = WheelTimes(binding.wheelLl, mType)
        mWheelTime?.setSelectChangeCallback(ISelectTimeCallback { })
        mWheelTime?.setRangDate(startCalendar, endCalendar)
        mWheelTime?.setMinuteStep(5)
        // Calendar.MONTH is zero-based and is passed on unchanged.
        mWheelTime?.setPicker(curCalendar.get(Calendar.YEAR),
                curCalendar.get(Calendar.MONTH),
                curCalendar.get(Calendar.DAY_OF_MONTH),
                curCalendar.get(Calendar.HOUR_OF_DAY),
                curCalendar.get(Calendar.MINUTE),
                curCalendar.get(Calendar.SECOND))
        mWheelTime?.setItemsVisible(5)
        mWheelTime?.setCenterTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD))
        mWheelTime?.setDividerType(WheelView.DividerType.RECT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.close_iv -> dismiss()
            R.id.confirm_tv -> {
                // A fresh Calendar is built from the wheels' text, so curCalendar itself is never
                // modified by the picker.
                listener(Calendar.getInstance().apply { time = WheelTime.dateFormat.parse(mWheelTime?.getTime()) }, this)
                // With autoDismiss false the dialog stays open, and the listener has to dismiss it
                // through the dialog it receives.
                if (autoDismiss) {
                    dismiss()
                }
            }
        }
    }

}
