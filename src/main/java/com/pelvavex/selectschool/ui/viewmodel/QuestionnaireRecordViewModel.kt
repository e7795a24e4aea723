/*
 * Loads questionnaire records for the choice in mChooseId, which starts at 0, so callers set it
 * first.
 */
package com.pelvavex.selectschool.ui.viewmodel

import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import io.reactivex.Single
import java.util.ArrayList

class QuestionnaireRecordViewModel(val repo: SelectSchoolRepo) : BaseViewModel() {
    var mChooseId: Int = 0
    fun getQuestionnaireRecordList():Single<BaseJson<ArrayList<QuestionnaireEntity>>>{
        // The repository's Single is returned without apiTranslation.
        return repo.getQuestionnaireRecordList(mChooseId)
    }
}
