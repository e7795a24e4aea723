/*
 * Wraps each SelectSchoolRepo call in apiTranslation and returns the resulting Single unchanged,
 * so nothing runs until the caller subscribes. Only getSelectSchoolInfo has a side effect: on
 * success with non-null data it stores the info both in SelectSchoolInfoInstance and in this view
 * model's own field.
 */
package com.pelvavex.selectschool.ui.viewmodel

import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.data.SelectSchoolTeacherInfo
import com.pelvavex.selectschool.model.data.request.SubmitQuestionnaire
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import io.reactivex.Single

class SelectSchoolIndexViewModel(val repo:SelectSchoolRepo) : BaseViewModel() {

    /**
     * Stays null until a getSelectSchoolInfo call succeeds with non-null data; a success whose
     * data is null keeps the previous value.
     */
    var selectSchoolServiceInfo: SelectSchoolServiceInfo?=null

    fun getSelectSchoolInfo(stuId:Int ): Single<BaseJson<SelectSchoolServiceInfo>> {
        // The save and the field update run only on success, in that order, for every subscription
        // to the returned Single.
        return repo.getSelectSchoolInfo(stuId).apiTranslation().doOnSuccess {
            it.data?.let {
                SelectSchoolInfoInstance.saveSelectSchoolInfo(it)
                selectSchoolServiceInfo =it
            }
        }

    }

    fun getSelectSchoolTeacherInfo(chooseId: Int): Single<BaseJson<SelectSchoolTeacherInfo>> {
        return repo.getSelectSchoolTeacherInfo(chooseId).apiTranslation()
    }


    fun submitQuestionnaire(request: SubmitQuestionnaire): Single<BaseJson<Any>>{
        return  repo.submitQuestionnaire(request).apiTranslation()
    }

    fun getQuestionnaireRecordList(chooseId: Int):Single<BaseJson<ArrayList<QuestionnaireEntity>>> {
        return  repo.getQuestionnaireRecordList(chooseId).apiTranslation()
    }
}
