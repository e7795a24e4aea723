/*
 * Holds one recommended university with its display strings and bindable card state. The check
 * flag is observable, so bound views follow its toggles. The visibility ints and background
 * drawable ids default to preset values.
 */
package com.pelvavex.selectschool.ui.viewdata

import androidx.databinding.ObservableBoolean
import com.pelvavex.base.viewdata.BaseViewData
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.model.data.RecommendUniversity

class SchoolData(var originData: RecommendUniversity,
                 var university: String,
                 var specialty: String, var check: ObservableBoolean = ObservableBoolean(false),
                 var checkVisiable:Int = 0,var tipVisible:Int = 0,bgId:Int = R.drawable.shap_card_white_bg,shapId:Int = R.drawable.btn_bg_yellow) :
    BaseViewData() {
    /**
     * bgId and shapId are plain constructor parameters, so they are copied into mutable properties
     * the layout can read.
     */
    var bg: Int = bgId
    var btnBg: Int = shapId
    /**
     * Leaves out originData, the visibility ints and the background ids.
     */
    override fun toString(): String {
        return "UniversityData(university='$university', specialty='$specialty', check=$check)"
    }

}
