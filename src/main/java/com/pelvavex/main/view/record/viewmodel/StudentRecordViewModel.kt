/*
 * Reads and writes a student's record through MainRepo. getStudentRecord fetches the record by id,
 * and updateStudentRecord sends a Gson JsonObject of fields and types the reply body as Any. Both
 * return Singles that run only when subscribed. studentRecord holds a StudentInfoBean, not the
 * StudentRecordBean that the fetch returns, so the fetched value cannot be posted to it directly.
 */
package com.pelvavex.main.view.record.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.StudentInfoBean
import com.pelvavex.main.model.data.StudentRecordBean
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Single

class StudentRecordViewModel(private val repo: MainRepo) : BaseViewModel() {

    val studentRecord = MutableLiveData<StudentInfoBean>()


    /**
     * 查询学员信息Single
     */
    fun getStudentRecord(studentId: Int): Single<BaseJson<StudentRecordBean>> {
        return repo.getStudentRecord(studentId)
    }

    fun updateStudentRecord(params: JsonObject): Single<BaseJson<Any>> {
        return repo.updateStudentRecord(params)
    }
}
