/*
 * Looks up colleges by name for a search page by handing the text straight to MainRepo and
 * returning its Single, which does no work until subscribed.
 */
package com.pelvavex.main.view.record.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.CollegeTotalBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single

class SearchCollegesViewModel(private val repo: MainRepo) : BaseViewModel() {
    fun getAllCollege(name: String): Single<BaseJson<CollegeTotalBean>> {
        return repo.getAllCollege(name = name)
    }

}
