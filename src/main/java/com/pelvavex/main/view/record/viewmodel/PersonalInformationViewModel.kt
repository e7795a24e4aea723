/*
 * Holds the state of a student profile form: the loaded student info, a notes field with its
 * counter, and fixed choices for education, status, preparation year, attempt count and English
 * level. All the lists are built once in init; there are no methods, so they stay as built.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.StudentInfoBean
import com.pelvavex.main.model.repo.MainRepo
import java.util.Calendar
import java.util.Date

class PersonalInformationViewModel(private val repo: MainRepo) : BaseViewModel() {

    //学生信息
    val studentInfo = MutableLiveData<StudentInfoBean>()

    val studentNotes = ObservableField<String>()

    /**
     * Starts at 0 typed characters out of a limit of 200; this class does not update it from
     * studentNotes.
     */
    val studentNoteWordCount = ObservableField<String>("0/200")

    val educationList = mutableListOf<String>()

    val personalIdentityList = mutableListOf<String>()

    var prepareYearList = mutableListOf<Int>()

    var prepareStateList = mutableListOf<String>()

    var englishLevelList = mutableListOf<String>()

    init {

        educationList.apply {
            add("大学专科")
            add("统招本科")
            add("自考本科")
            add("成人本科")
            add("其他")
        }

        personalIdentityList.apply {
            add("在校")
            add("在职")
            add("往届生")
        }

        // The current year followed by the next six, so for current year Y the list runs Y through
        // Y+6, seven entries, fixed when the view model is created.
        prepareYearList.apply {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            add(calendar.get(Calendar.YEAR))
            for (x in 1..6) {
                add(calendar.get(Calendar.YEAR) + x)
            }

        }

        prepareStateList.apply {
            add("一战")
            add("二战")
            add("多战")
        }
        englishLevelList.apply {
            add("四级")
            add("六级")
            add("专四")
            add("专八")
            add("托福")
            add("雅思")
            add("GRE")
            add("其他")
        }
    }


}
