/*
 * Wraps a RecommendUniversity for a list row, with display text plus colour, background,
 * visibility and checked state in forms ready for binding.
 */
package com.pelvavex.adjust.view.viewdata

import android.view.View

import androidx.databinding.ObservableBoolean

import com.pelvavex.adjust.R
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.viewdata.BaseViewData

class UniversityData(
    var originData: RecommendUniversity,
    var university: String,
    var specialty: String,
    var universityColor: Int = BaseApplication.instance().resources.getColor(R.color.colorBlack),
    var check: ObservableBoolean = ObservableBoolean(false),
    var checkVisiable: Int = View.VISIBLE,
    var bgId: Int = R.drawable.item_sky_blue_shap,
    var btnBgId: Int = R.drawable.btn_bg_sky_green,
    var btnVisibility: Int = View.VISIBLE
    ) : BaseViewData() {
    override fun toString(): String {
        // Leaves out originData and the style fields.
        return "UniversityData(university='$university', specialty='$specialty', check=$check)"
    }
    /**
     * A null or empty school gives GONE, for example "" hides the department view.
     */
    fun departShow() = if (originData.school.isNullOrEmpty()) View.GONE else View.VISIBLE
}
