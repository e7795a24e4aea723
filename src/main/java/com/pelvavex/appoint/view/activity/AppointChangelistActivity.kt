/*
 * Shows a month-by-month list of appointment change records, with cancel and absence counts, and
 * opens a detail screen for a tapped record. A month is chosen with the left and right arrows.
 * Each move shifts mCurCalendar, then setCurCalendar shows the month, stores its start time in the
 * view model and calls loadAppointChangeList. That method fills mList, which mAdapter displays,
 * and isLoadingData blocks month changes until the request ends.
 */
package com.pelvavex.appoint.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointChangelistActivityBinding
import com.pelvavex.appoint.model.data.ChangeItemWrapper
import com.pelvavex.appoint.view.activity.viewmodel.AppointChangelistViewModel
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.EXTRA_TYPE
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * 预约记录
 */

class AppointChangelistActivity : BaseActivity<AppointChangelistActivityBinding>(),LoadingInterface,ItemClickPresenter<ChangeItemWrapper>{
    private val mViewModel :AppointChangelistViewModel by viewModel()
    /**
     * The same instance is handed to mAdapter, so the shown rows change by mutating this list,
     * never by replacing it.
     */
    private val mList: ObservableList<ChangeItemWrapper> = ObservableArrayList()
    private val mSdf = SimpleDateFormat("yyyy-MM", Locale.getDefault())
    private val mCurCalendar = Calendar.getInstance()
    /**
     * True from the start of a request until either subscriber callback runs; onClick refuses to
     * change month while it is set.
     */
    private var isLoadingData : Boolean = false

    /**
     * itemPresenter routes row taps back to onItemClick below.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<ChangeItemWrapper>(mContext,R.layout.appoint_item_appointment_changelist,mList).apply {
            itemPresenter = this@AppointChangelistActivity
        }
    }

    companion object {

        /**
         * EXTRA_TYPE:扩展字段
         */
        @JvmStatic
        fun start(context: Context,type: Int) {
            val starter = Intent(context, AppointChangelistActivity::class.java)
                    .putExtra(EXTRA_TYPE,type)
            context.startActivity(starter)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.appoint_changelist_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.changelistRv.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        // After this, every time setCurCalendar publishes is the first millisecond of a month,
        // since later changes only add whole months.
        mCurCalendar.run {
            set(Calendar.DAY_OF_MONTH,1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE,0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND,0)
        }
        // The right arrow's alpha doubles as its enabled flag: right taps are ignored while it is
        // exactly 0.5f, and the screen starts on the current month.
        mBinding.rightIv.alpha = 0.5f
    }

    /**
     * A refresh and a first load both just re-request the currently selected month.
     */
    override fun loadData(isRefresh: Boolean) {
        setCurCalendar()
    }

    private fun loadAppointChangeList(){
        mViewModel.startLoad()
        // The list is emptied before the request, so an empty or failed response leaves no rows
        // from the previous month.
        mList.clear()
        isLoadingData = true
        mViewModel.getAppointChangeList(type).requestBaseJson(this)
                .subscribe(Consumer {
                    if (it.isSuccess()){
                        mViewModel.stopLoad()
                        // Counts are only updated when data is present; on failure the previous
                        // month's counts stay shown.
                        if (it.data != null){
                            mViewModel.mCancelCount.set(it.data!!.cancelCount)
                            mViewModel.mAbsenceCount.set(it.data!!.absenceCount)
                            val temp = it.data!!.list
                            // Status -2 marks an empty month, and -1 marks a missing body or
                            // failed request.
                            if (temp == null || temp.isEmpty()){
                                mViewModel.setStatus(-2)
                            }else{
                                // Cleared again so the list holds only this response's items.
                                mList.clear()
                                mList.addAll(temp.mapTo(ArrayList<ChangeItemWrapper>(10)) { t ->
                                    ChangeItemWrapper(t)
                                })
                            }
                        }else{
                            mViewModel.setStatus(-1)
                        }
                    }else{
                        mViewModel.setStatus(-1)
                    }
                    isLoadingData = false
                },Consumer {
                    toast("${it.message}")
                    mViewModel.setStatus(-1)
                    isLoadingData = false
                })
    }

    override fun onRefresh() {
        loadAppointChangeList()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.left_iv->{
                if (isLoadingData) toast("加载中，请稍后再试") else{
                    // Stepping back from the current month always leaves a later month to return
                    // to, so the right arrow is enabled.
                    mCurCalendar.add(Calendar.MONTH,-1)
                    //左边点击，不在是当前时间
                    mBinding.rightIv.alpha = 1f
                    setCurCalendar()
                }
            }
            R.id.right_iv->{
                    // Exact float comparison works because only 0.5f and 1f are ever assigned.
                    if (mBinding.rightIv.alpha != 0.5f){
                        if (isLoadingData) toast("加载中，请稍后再试") else{
                            mCurCalendar.add(Calendar.MONTH,1)
                            setCurCalendar()
                            // Compared with a fresh Calendar: going back one month then forward
                            // one makes year and month match, so the arrow is disabled again.
                            if (mCurCalendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && mCurCalendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)){
                                mBinding.rightIv.alpha = 0.5f
                            }
                        }
                    }
            }
        }
    }

    /**
     * @Description 选择当前时间
     */
    private fun setCurCalendar(){
        mBinding.dateTv.text = mSdf.format(mCurCalendar.time)
        // The view model reads this start-of-month time for the request that follows.
        mViewModel.mCurrentMonthTime = mCurCalendar.timeInMillis
        loadAppointChangeList()
    }

    override fun onItemClick(v: View?, item: ChangeItemWrapper) {
        // cancelShow picks the cancel-detail screen over the absence screen, and a null businessId
        // is passed as 0.
        if (item.cancelShow){
            CancelAppointDetailActivity.start(this,businessId ?: 0,type,item.entity.id)
        }else{
            AbsenceActivity.start(this,businessId ?: 0,type,item.entity.id)
        }
    }
}
