/*
 * Holds only the observable text of one retest question for data binding.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.repo.MainRepo

class RetestQuestionViewModel(val repo: MainRepo):BaseViewModel() {
    //题目内容
    val subjectContent:ObservableField<String> = ObservableField()



}
