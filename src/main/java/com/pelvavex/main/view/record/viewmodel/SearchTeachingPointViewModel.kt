/*
 * Searches teaching points by name. The result is a plain list of strings wrapped in BaseJson, and
 * the call passes straight through to MainRepo, whose Single starts only on subscription.
 */
package com.pelvavex.main.view.record.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single
import java.util.ArrayList

/**
 * 查询教学点视图模型
 */
class SearchTeachingPointViewModel(private val repo: MainRepo) : BaseViewModel() {

    /**
     * 根据名称查询
     */
    fun getLearnCenter(name:String):Single<BaseJson<ArrayList<String>>>{
        return repo.getLearnCenter(name)
    }
}
