/*
 * Holds the state of a course order page: the orders for a student, the order being shown, the
 * chosen class index and a paid/unpaid choice list. getStudentCourseOrder only returns the
 * repository's Single, and nothing here copies its result into courseOrderList.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.ErpCourseOrderBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single
import java.util.ArrayList

class OrderInformationViewModel(private val repo: MainRepo): BaseViewModel() {



    //当前选中班级的position
    var selectClassPosition: Int = 0

    val accommodationAmount = ObservableField<String>()

    val whetherTopay: MutableList<String> = ArrayList()

    val courseOrderBean = MutableLiveData<ErpCourseOrderBean>()

    val courseOrderList = ArrayList<ErpCourseOrderBean>()

    init {
        whetherTopay.apply {
            add("已缴纳")
            add("未缴纳")
        }
    }

    fun getStudentCourseOrder(studentId: Int): Single<BaseJson<ArrayList<ErpCourseOrderBean>>> {
        return repo.getStudentCourseOrder(studentId)
    }


}
