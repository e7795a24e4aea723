/*
 * Looks up majors by name by passing the query to MainRepo unchanged and returning its Single, so
 * a request starts only when a caller subscribes.
 */
package com.pelvavex.main.view.record.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.MajorTotalBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single

/**
 * 查询专业视图模型
 */
class SearchMajorViewModel(private val repo: MainRepo) : BaseViewModel() {
    fun getAllMajor(name: String): Single<BaseJson<MajorTotalBean>> {
        return repo.getAllMajor(name = name)
    }
}
