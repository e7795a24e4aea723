/*
 * Wraps a SelectSchoolCastInfo record as bindable view data for a cost history, exposing its fee
 * strings to the layout. The companion builds instances for either a dialog or a list. Both set
 * reasonShow only when the record has a non-empty remark and its floatFee equals one fixed string.
 * The list variant also turns the creation time into a two-line styled date label.
 */
package com.pelvavex.selectschool.ui.viewdata

import android.graphics.Color
import androidx.databinding.ObservableBoolean
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo

class CostHistoryData(
    val origin: SelectSchoolCastInfo
) {
    var createTimeVisiable: Int = 0
    //是否显示备注
    var reasonShow = ObservableBoolean(false)
    var createTimeShow: CharSequence = ""


    fun costText(): String {
        return origin.changeFee
    }

    fun floatCostText(): String {
        return origin.floatFee
    }


    companion object {
        fun convertForDialog(
            historyList: List<SelectSchoolCastInfo>,
            costInfo: SelectSchoolCastInfo
        ): CostHistoryData {
            val data = CostHistoryData(costInfo)
            data.reasonShow.set(
                !costInfo.remark.isNullOrEmpty() && costInfo.floatFee.equals(
                    "不缴纳"
                )
            )
            return data
        }

        fun convertForList(
           costInfo: SelectSchoolCastInfo
        ): CostHistoryData {

            val text =
                DateUtils.convertDateFormat(costInfo.createTime, "yyyy-MM-dd")

            // Splitting the yyyy-MM-dd text yields year, month and day parts; textSplit[2] needs
            // all three to be present.
            val textSplit = text.split("-")


            val data = CostHistoryData(costInfo)
            data.reasonShow.set(
                !costInfo.remark.isNullOrEmpty() && costInfo.floatFee.equals(
                    "不缴纳"
                )
            )
            // The day part comes first, bold, scaled 1.3 times and in dark gray. A newline
            // follows, then year-month in a lighter gray, so the label reads day over yyyy-MM.
            data.createTimeShow =  SpannableStringUtils.getBuilder(textSplit[2])
                .setBold().setProportion(1.3f)
                .setForegroundColor(Color.parseColor("#222222"))
                .append("\n")
                .append(textSplit[0] +"-"+ textSplit[1] )
                .setForegroundColor(Color.parseColor("#888888"))
                .create()

            return data
        }
    }

}
