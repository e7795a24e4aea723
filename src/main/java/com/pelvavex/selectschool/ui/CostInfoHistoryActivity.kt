/*
 * Lists the SelectSchoolCastInfo entries passed in through the intent as cost history rows in a
 * RecyclerView. start stores the list under the "list" key, and listOrigin lazily reads it back on
 * its first use in initView. Each entry is converted with CostHistoryData.convertForList and has
 * its date visibility set. The rows are then added to an observable list that a single-layout
 * adapter displays.
 */
package com.pelvavex.selectschool.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.databinding.SelectschoolCostHostoryBinding
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import com.pelvavex.selectschool.ui.viewdata.CostHistoryData
import com.pelvavex.ui.base.NewBaseActivity

class CostInfoHistoryActivity:NewBaseActivity<SelectschoolCostHostoryBinding>(){
    companion object{
        @JvmStatic
        fun start(context: Context,list:ArrayList<SelectSchoolCastInfo>){
            context.startActivity(Intent(context, CostInfoHistoryActivity::class.java).putExtra("list" ,list))
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.selectschool_cost_hostory
    }

    /**
     * Reads the extra under the same "list" key used by start, passing an empty list as the
     * default.
     */
    val listOrigin by lazy { autoWired("list" , arrayListOf<SelectSchoolCastInfo>()) }
    var list = ObservableArrayList<CostHistoryData>()
    override fun initView() {
        // Show the date only on the first entry of each day
        var dateStr = ""
        list.addAll(listOrigin.map {
            val nowDateStr = DateUtils.convertDateFormat(it.createTime,"yyyy-MM-dd")
            CostHistoryData.convertForList(it).apply {
                // Each row is compared only with the last shown date, so grouping depends on input
                // order. For example, rows dated A, A, B, A come out visible, invisible, visible,
                // visible.
                if(dateStr == nowDateStr&&dateStr!= ""){
                    // INVISIBLE keeps the date's space, so rows stay aligned where GONE would
                    // collapse it.
                    createTimeVisiable = View.INVISIBLE
                }else{
                    createTimeVisiable = View.VISIBLE
                    dateStr = nowDateStr
                }
            }
        })

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The list is already filled before the adapter is attached.
        mBinding.recyclerView.adapter = SingleTypeAdapter(this , R.layout.selectschool_item_cost_hostory , list)
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
