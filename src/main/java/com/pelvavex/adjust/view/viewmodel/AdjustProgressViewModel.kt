/*
 * Backs the adjustment progress screen. After the first successful fetch it holds the recommended
 * universities in memory and rebuilds the universityShow text from them. It also keeps the latest
 * teacher list in teacherInfos and passes manager confirmation through to the repository.
 */
package com.pelvavex.adjust.view.viewmodel

import androidx.databinding.ObservableField

import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.ConfirmManagerRequest
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.ui.model.data.TeacherInfo

import io.reactivex.Single

/**
 * 调课进度
 */
class AdjustProgressViewModel(val repo: AdjustRepo) :BaseViewModel() {

    // 调课相关老师列表
    var teacherInfos = ArrayList<TeacherInfo>()


    //推荐院校列表
    var recommendUniversityList : List<RecommendUniversity>? = null

    val universityShow = ObservableField<String>("")



    fun getUniversityList(studentId: Int,status : List<Int>) :Single<BaseJson<List<RecommendUniversity>>>{
        // Once set, even to an empty list, later calls skip the network and ignore their studentId
        // and status arguments. A null data value leaves the field null, so the next call fetches
        // again.
        return if (recommendUniversityList==null) {
            repo.getUniversityList(studentId,status)
                .apiTranslation()
                .doOnSuccess {
                    this.recommendUniversityList = it.data
                    convertToUniversityShow()
                }
        }else {
            // This path does not call convertToUniversityShow, so the text stays as the first
            // fetch left it.
            Single.just(
                BaseJson.createSuccess(
                    recommendUniversityList!!
                ))
        }
    }



    fun convertToUniversityShow(){
        val list = recommendUniversityList
        if (list==null || list.isEmpty()){
            universityShow.set("")
        }else{
            val sb = StringBuilder()
            sb.append(list[0].college)

            // For example, colleges [A, B] give "A..." and an empty list gives "".
            if (list.size>1){
                sb.append("...")
            }
            universityShow.set(sb.toString())
        }
    }


    /**
     * 请求老师数据
     */
    fun getAdjustStudentTeacherList(adjustId : Int,stuId: Int) : Single<BaseJson<List<TeacherInfo>>>{

        return repo.getAdjustStudentTeacherList(adjustId,stuId)
            .apiTranslation()
            .map {
                val data = it.data
                if (data!=null){
                    // The list is replaced wholesale. When data is null the previous teachers are
                    // kept, and the response is passed on unchanged either way.
                    teacherInfos.clear()
                    teacherInfos.addAll(data)
                }
                it
            }

    }


    /**
     * 确认管理人
     */
    fun confirmManager(confirmRequst : ConfirmManagerRequest) : Single<BaseJson<Any>>{
        return repo.confirmManager(confirmRequst).apiTranslation()
    }


}
