/*
 * Fetches a choice's compare-report history from the repository with apiTranslation applied, and
 * keeps two lists for callers to fill, since nothing here writes to them.
 */
package com.pelvavex.selectschool.ui.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.model.data.CompareReportListBean
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import io.reactivex.Single

class CompareReportHostoryViewModel(val repo: SelectSchoolRepo) : BaseViewModel() {
    var vmList=ObservableArrayList<CompareReportListBean>()
    var list=ArrayList<CompareReportListBean>()
    /**
     * The chooseId is passed to the repository unchanged.
     */
    fun getCompareReportHostoryList(chooseId:Int): Single<BaseJson<List<CompareReportListBean>>> {
        return repo.getCompareReportHostoryList(chooseId).apiTranslation()
    }
}
