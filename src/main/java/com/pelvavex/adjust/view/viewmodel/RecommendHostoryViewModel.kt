/*
 * Passes a business id to the repository and returns the translated history reply, which the
 * caller subscribes to. The two list fields are declared here for callers but are never filled by
 * this class.
 */
package com.pelvavex.adjust.view.viewmodel

import androidx.databinding.ObservableArrayList
import com.pelvavex.adjust.model.data.RecommendListBean
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import io.reactivex.Single

class RecommendHostoryViewModel(val repo: AdjustRepo):BaseViewModel() {
    open var list=ArrayList<RecommendListBean>()
    open var vmList=ObservableArrayList<RecommendListBean>()
  fun getRecommendHostoryList(businessId:Int): Single<BaseJson<List<RecommendListBean>>>{
    return repo.getRecommendHostoryList(businessId).apiTranslation()
  }

}
