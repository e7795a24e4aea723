/*
 * Serves a three-step picker that narrows the choice from college to faculty to specialty, each
 * step a pass-through to MainRepo that returns ChooseCollegeBean lists. Each later call needs the
 * ids chosen in the earlier steps: a college id for faculties, and both the college and faculty
 * ids for specialties.
 */
package com.pelvavex.main.view.record.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single
import java.util.ArrayList

/**
 * 选择一切视图模型
 */
class SelectEveryViewModel(private val repo: MainRepo) : BaseViewModel() {
    /**
     * 根据学院名称->学院列表
     */
    fun getCollegeList(collegeName: String): Single<BaseJson<ArrayList<ChooseCollegeBean>>> {
        return repo.getCollegeList(collegeName)
    }

    /**
     * 根据学院id->院系列表
     */
    fun getFacultyList(collegeId: Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>> {
        return repo.getFacultyList(collegeId)
    }

    /**
     * 根据学院id和院系id->专业列表
     */
    fun getSpecialtyList(collegeId:Int,departmentId:Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>> {
        return repo.getSpecialtyList(collegeId,departmentId)
    }


}
