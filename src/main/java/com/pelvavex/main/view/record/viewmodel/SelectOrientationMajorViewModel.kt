/*
 * Queries orientation majors by subject name through MainRepo. The name may be null and is passed
 * on unchanged, so how a null query is handled depends on the repository.
 */
package com.pelvavex.main.view.record.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.OrientationMajorBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single
import java.util.ArrayList

/**
 * 选择定向专业视图模型
 */
class SelectOrientationMajorViewModel(private val repo: MainRepo) : BaseViewModel() {

    /**
     * 根据专业名称查询定向专业
     */
    fun getDirectionSubject(subjectName: String?): Single<BaseJson<ArrayList<OrientationMajorBean>>> {
        return repo.getDirectionSubject(subjectName)
    }
}
