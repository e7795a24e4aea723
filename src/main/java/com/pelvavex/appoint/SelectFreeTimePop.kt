/*
 * Shows a full-screen popup sliding in from the bottom that lists one day's free time slots and
 * lets the user pick a run of adjacent slots. Slots are fetched from AppointRepo by freeTimeId and
 * converted into SelectFreeTimeViewBean rows in vmList. The adapter sends row clicks back to
 * onItemClick, which keeps the selection contiguous through canSelect and canUnSelect. Confirm
 * publishes the selected row positions on select, while selectId, getSelectFreeTimeBeanList and
 * selectDatePair read the same per-row select flags.
 */
package com.pelvavex.appoint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvavex.appoint.databinding.AppointSelectFreetimeBinding
import com.pelvavex.appoint.model.data.FreeTimeBean
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.appoint.view.viewdata.SelectFreeTimeViewBean
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.DateUtils
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.utils.ListUtils

import java.util.Date

import kotlin.math.abs

/**
 * date only feeds the header text in init, so changing it after construction does not update the
 * header.
 */
class SelectFreeTimePop @JvmOverloads constructor(
    var appointRepo: AppointRepo,
    var baseActivity: NewBaseActivity<*>,
    var date: Date = Date(),
    var freeTimeId: Int,
    contentView: View? = null,
    width: Int = 0,
    height: Int = 0,
    focusable: Boolean = true
) : PopupWindow(contentView, width, height, focusable),
    ItemClickPresenter<SelectFreeTimeViewBean> {

    var vmList = ObservableArrayList<SelectFreeTimeViewBean>()
    /**
     * Built lazily over vmList, with this popup as item presenter so row clicks reach onItemClick.
     */
    val mAdapter by lazy {
        SingleTypeAdapter(
            baseActivity,
            R.layout.appoint_select_item,
            vmList
        ).apply { setItemPresenter(this@SelectFreeTimePop) }
    }
    var mBinding: AppointSelectFreetimeBinding
    var freeTimeList: List<FreeTimeBean>? = null
    /**
     * Receives row positions (indices into vmList), not slot ids, each time Confirm is pressed.
     */
    var select = MediatorLiveData<List<Int>>()
    /**
     * Dims the full-screen root with a half-transparent black once the slide-in has had time to
     * start.
     */
    private val dimRunnable = Runnable { mBinding.root.setBackgroundColor(0x7F000000) }

    init {
        animationStyle = R.style.pop_bottom_in_style

        mBinding = AppointSelectFreetimeBinding.inflate(LayoutInflater.from(baseActivity), null, false)
        val linearLayoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        mBinding.tvDate.text = DateUtils.convertDateFormatWithWeek(date, "yyyy-MM-dd")
        mBinding.recyclerView.layoutManager = linearLayoutManager
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.adapter = mAdapter
        // Cancelling a pending dim matters when the popup closes within 300 ms of opening,
        // otherwise the dim would be applied after dismissal.
        setOnDismissListener {
            mBinding.root.removeCallbacks(dimRunnable)
            mBinding.root.setBackgroundColor(Color.TRANSPARENT)
        }
        setContentView(mBinding.root)
        // Matching the parent makes the root cover the whole window, so the dim colour acts as a
        // backdrop behind the sheet.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        mBinding.imgCustomCancel.setOnClickListener {
            dismiss()
        }
        mBinding.tvCustomConfirm.setOnClickListener {
            // publish the positions of the selected items
            val list = arrayListOf<Int>()
            vmList.forEachIndexed { index, selectFreeTimeViewBean ->
                if (selectFreeTimeViewBean.select.get())
                    list.add(index)
            }
            select.set(list)
            dismiss()
        }
    }
    /**
     * Same selection as the Confirm handler, but yields each slot's id instead of its row
     * position.
     */
    val selectId:List<Int> get() {
        var list = arrayListOf<Int>()
        vmList.forEach {
            if (it.select.get()){
                list.add(it.freeTimeBean.id)
            }
        }
        return list
    }
    fun getSelectFreeTimeBeanList(): List<FreeTimeBean> {
        val list = arrayListOf<FreeTimeBean>()
        vmList.forEach {
            if (it.select.get()){
                list.add(it.freeTimeBean)
            }
        }
        return list
    }

     /**
      * Spans from the earliest start to the latest end among selected slots, e.g. 09:00~10:00 plus
      * 10:00~11:00 gives (09:00, 11:00); each selected slot adds two dates, so null means nothing
      * is selected.
      */
     val selectDatePair: Pair<Date, Date>? get() {
        val list = arrayListOf<Date>()
        getSelectFreeTimeBeanList().forEach {
            list.add(it.startTime)
            list.add(it.endTime)
        }
        list.sort()
        return if (list.size < 2) null else Pair(list[0], list[list.size - 1])
    }

    private fun convert(freeTimeList: List<FreeTimeBean>?): List<SelectFreeTimeViewBean>? {
        return freeTimeList?.map {
            return@map SelectFreeTimeViewBean().apply {
                desc = "${DateUtils.convertDateFormat(it.startTime, "HH:mm")}~${DateUtils.convertDateFormat(it.endTime, "HH:mm")}"
                freeTimeBean= it
                it.canSelect().let {
                    // Selectable rows get an empty marker, while unselectable rows get a bracketed
                    // label; canSelect is cached on the row for onItemClick.
                    selectShow.set(if (it) "" else "（不可选）")
                    canSelect = it
                }
            }
        }
    }

    fun loadCacheFreeTime() {
        // Loads silently with no loading dialog, and errors are swallowed by the empty handler.
        appointRepo.getFreeTimeList(freeTimeId).apiTranslation().requestBaseJson1(baseActivity)
            .subscribe({ t ->
                setAndConvertData(t)
            }, {})
    }

     fun setAndConvertData(t: BaseJson<List<FreeTimeBean>>) {
        // freeTimeList is stored even when null, which makes the next showFreeTimeList fetch
        // again; vmList keeps its old rows in that case.
        freeTimeList = t.data
        val list = convert(freeTimeList)
        if (list != null) {
            vmList.clear()
            vmList.addAll(list)
        }
    }

    fun showFreeTimeList(select: List<Int>?) {
        // A non-null freeTimeList means data was already loaded, so no request is made.
        if (freeTimeList != null) {
            realShowFreeTimeDialog(select)
        } else {
            appointRepo.getFreeTimeList(freeTimeId).apiTranslation().requestBaseJson1(baseActivity)
                .subscribe(object : DialogSingleObserver<BaseJson<List<FreeTimeBean>>>(baseActivity.loadDialogManager) {
                    override fun onSuccess(t: BaseJson<List<FreeTimeBean>>) {
                        super.onSuccess(t)
                        setAndConvertData(t)
                        realShowFreeTimeDialog(select)
                    }
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.message?.run {
                            ToastUtil.error(baseActivity, this)
                        }
                    }
                })
        }
    }

    fun realShowFreeTimeDialog(select: List<Int>?) {
        select?.forEach {
            // Positions past the end of vmList are skipped, and rows not listed keep whatever flag
            // they already had.
            if (it< vmList.size)
                vmList[it].select.set(true)
        }
        mBinding.root.postDelayed(dimRunnable, 300)
        showAtLocation(baseActivity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * 是否可选：没有任何选中项时可选；否则必须与已选中的项相邻（选择的时间段必须连续）
     */
     fun canSelect(item: SelectFreeTimeViewBean) :Boolean{
        // Allowed when nothing is selected yet; otherwise a neighbour at distance one must be
        // selected, e.g. with 2 and 3 selected, 4 is allowed and 6 is not.
        val currentIndex = ListUtils.getElementIndex(vmList, item)
        return if (vmList.none { it.select.get() })
            true
        else {
            vmList.forEachIndexed { index, bean ->
                if (currentIndex != index && bean.select.get() && abs(currentIndex - index) == 1)
                    return true
            }
            false
        }
    }

    // only an item at either end of the selected range may be deselected
    fun canUnSelect(item: SelectFreeTimeViewBean):Boolean {
        val currentIndex = ListUtils.getElementIndex(vmList, item)
        // Only an end of the selected run may be deselected: with 2,3,4 selected, 3 is refused
        // since both neighbours are selected, while 4 is allowed because 5 is not selected.
        return isUnselect(currentIndex-1)||isUnselect(currentIndex+1)
    }
    /**
     * Out-of-range, unselectable or unselected neighbours all count as not selected.
     */
    fun isUnselect(index:Int):Boolean{
         return index<0||index>(vmList.size-1)
                 ||!vmList[index].canSelect||!vmList[index].select.get()
     }

    override fun onItemClick(v: View?, item: SelectFreeTimeViewBean) {
        // Clicks on other views inside the row are ignored.
        if (v?.id == R.id.cl_item) {
            if (!item.canSelect)
                ToastUtil.info(baseActivity, "当前时间段不可选", 0)
            else{
                // Selecting checks adjacency, deselecting checks run ends; a refused click returns
                // before the flag toggles.
                if (!item.select.get()){
                    if (!canSelect(item)){
                        baseActivity.toast("课程必须连续选择")
                        return
                    }
                }else if (!canUnSelect(item)){
                    baseActivity.toast("课程必须连续选择,请依次取消")
                    return
                }
                item.select.set(!item.select.get())
            }
        }
    }
}
