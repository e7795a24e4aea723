/*
 * Turns a recommendation history detail reply into one flat list of section title strings and
 * UniversityData rows. Items are grouped by status. Confirmed items come first under one title and
 * recommended items second under another, and each group gets its own background and button
 * drawables. Items with any other status are left out of the result.
 */
package com.pelvavex.adjust.view.viewmodel

import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableArrayList
import com.pelvavex.adjust.R
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.viewdata.UniversityData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.viewmodel.BaseViewModel
import io.reactivex.Single

class RecommendDetailViewModel(val repo: AdjustRepo):BaseViewModel() {
    open var vmList=ObservableArrayList<Any>()
    fun loadData(createTime:String,businessId:String,type:Int): Single<List<Any>> {
      return repo.getRecommendHostoryDetail(createTime,businessId,type)
        .apiTranslation()
        .map<List<Any>> {
            // Null or empty data gives an empty list, with no section titles.
            if (it.data==null||it.data!!.isEmpty()){
                return@map arrayListOf()
            }
            var result= arrayListOf<Any>()
            // groupBy keeps the reply's item order within each status.
            val dataFilter=it.data!!.groupBy {
                it.status
            }
            var recommendUniversity= mutableListOf<RecommendUniversity>()
            //目标院校
            var universityData0=dataFilter.get(GetUniversityListRequest.CONFIRM_STATUS)
            if(universityData0!=null&&universityData0.isNotEmpty()){
                recommendUniversity.addAll(universityData0)
            }
            // A title is added only when its group has items, so an empty group leaves no header.
            if (recommendUniversity.isNotEmpty()){
                result.add("目标院校")
                result.addAll(recommendUniversity.map {
                    return@map convert(it).apply {
                        bgId=R.drawable.item_sky_yellow_shap
                        btnBgId=R.drawable.btn_bg_yellow
                    }
                })
            }
            //其他院校
            recommendUniversity.clear()
            universityData0=dataFilter.get(GetUniversityListRequest.RECOMMEND_STATUS)
            if(universityData0!=null&&universityData0.isNotEmpty()){
                recommendUniversity.addAll(universityData0)
            }
            if (recommendUniversity.isNotEmpty()){
                result.add("其他院校（未选择院校）")
                result.addAll(recommendUniversity.map {
                    return@map convert(it).apply {
                        // Gray college text sets unselected schools apart from the confirmed ones.
                        universityColor= Color.parseColor("#999999")
                        bgId=R.drawable.item_sky_gray_shap
                        btnBgId=R.drawable.btn_bg_sky_green
                    }
                })
            }
            result
        }

    }
    private fun convert(item:RecommendUniversity): UniversityData {
        // With code "A1" and major "Math" the name is "(A1) Math". A null or empty code gives just
        // the major, or "" when the major is null.
        val empty = item.code.isNullOrEmpty()
        val professionalName:String= if (!empty){
            StringBuilder().apply {
                append("(")
                append(item.code)
                append(")")
                append(" ")
                append(item.major)
            }.toString()
        }else{
            item.major?:""
        }
        // The action button is hidden on every row built here.
        return UniversityData(item,item.college,professionalName,btnVisibility = View.GONE)
    }
}
