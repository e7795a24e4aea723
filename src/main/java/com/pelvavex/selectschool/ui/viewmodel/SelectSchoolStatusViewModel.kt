/*
 * Loads the recommended-university response for a chooseId and turns its hasNewPaper flag into a
 * View visibility value that layouts can bind to.
 */
package com.pelvavex.selectschool.ui.viewmodel

import android.view.View
import androidx.databinding.ObservableInt
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.model.data.RecommendUniversityResponse
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import io.reactivex.Single

class SelectSchoolStatusViewModel(val repo: SelectSchoolRepo) :BaseViewModel(){

    /**
     * Starts as GONE. Each successful load with non-null data sets it to VISIBLE or GONE; a
     * failure or null data leaves the last value.
     */
    var wenJuanDotVisiable=ObservableInt(View.GONE)

    fun loadData(chooseId:Int ): Single<BaseJson<RecommendUniversityResponse>> {
        return repo.getUniversityList(chooseId)
                .apiTranslation().doOnSuccess {
                    it.data?.let {
                        wenJuanDotVisiable.set(if (it.hasNewPaper)View.VISIBLE else View.GONE)
                    }

                }

    }

}
