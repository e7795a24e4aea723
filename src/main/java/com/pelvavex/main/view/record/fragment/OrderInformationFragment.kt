/*
 * Shows and edits the accommodation details of one student's course order. newInstance passes the
 * order and student id as arguments, and initView pushes the order into the view model's
 * courseOrderBean LiveData. An observer on that LiveData refreshes the amount text and the view
 * model's accommodationAmount. Picking an order in the dialog, or calling setNewData, replaces
 * courseOrderBean and so re-runs the observer. The paid-state picker changes fields on the current
 * bean and updates the affected views directly.
 */
package com.pelvavex.main.view.record.fragment

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.pelvavex.base.helper.extens.bundle
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.utils.picker
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.main.R
import com.pelvavex.main.databinding.OrderInformationFragmentBinding
import com.pelvavex.main.dialog.OnDialogItemClick
import com.pelvavex.main.dialog.SelectOrderCourseDialog
import com.pelvavex.main.model.data.ErpCourseOrderBean
import com.pelvavex.main.util.EditInputFilter
import com.pelvavex.main.view.record.viewmodel.OrderInformationViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class OrderInformationFragment : BaseFragment<OrderInformationFragmentBinding>(),
    InfoLayout.OnInfoValueClickListener {
    companion object {
        /**
         * Argument keys must match the ones initView reads back: "order_course" for the serialized
         * order and "student_id" for the id.
         */
        fun newInstance(erpCourseOrder: ErpCourseOrderBean, studentId: Int) =
            OrderInformationFragment().apply {
                arguments = bundle {
                    putSerializable("order_course", erpCourseOrder)
                    putInt("student_id", studentId)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.order_information_fragment

    val mViewModel by viewModel<OrderInformationViewModel>()
    private var mStuId = 0
    override fun initView() {
        mBinding.vm = mViewModel
        // A missing id falls back to 0, and that value is later sent to getStudentCourseOrder.
        mStuId = arguments?.getInt("student_id", 0) ?: 0
        // The non-null cast means the fragment expects its arguments to come from newInstance.
        val erpCourseOrderBean = arguments?.getSerializable("order_course") as ErpCourseOrderBean
        this.mViewModel.courseOrderBean.value = erpCourseOrderBean
        val filter = EditInputFilter()
        val accommodationAmount = requireView().findViewById<EditText>(R.id.accommodation_amount_et)
        accommodationAmount.filters = arrayOf<InputFilter>(filter)
        val accommodationFee = requireView().findViewById<InfoLayout>(R.id.accommodation_fee_il)
        // Routes taps on the fee row's value to onInfoValueClick below.
        accommodationFee.setOnValueClickListener(this)
        mViewModel.courseOrderBean.observe(this, Observer {
            if (it == null) return@Observer
            // For example, "12.5" and "0" match the regex and are used as they are. "500" does not
            // match, so both the text view and the view model get "500.00". The text view and the
            // stored amount always receive the same string.
            if (!it.accommodationAmount.isNullOrEmpty()) {
                // 已是小数格式则直接显示，否则补上 ".00"
                if ("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$".toRegex()
                        .matches(it.accommodationAmount!!)
                ) {
                    requireView().findViewById<TextView>(R.id.accommodation_amount_tv).text =
                        it.accommodationAmount
                    mViewModel.accommodationAmount.set(it.accommodationAmount)
                } else {
                    requireView().findViewById<TextView>(R.id.accommodation_amount_tv).text = "${it.accommodationAmount}.00"
                    mViewModel.accommodationAmount.set("${it.accommodationAmount}.00")
                }
            } else {
                // A null or empty amount clears the label and stores null.
                requireView().findViewById<TextView>(R.id.accommodation_amount_tv).text = ""
                mViewModel.accommodationAmount.set(null)
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.course_title_tv, R.id.switch_iv -> {
                getStudentCourseOrder()
            }
        }
    }

    /**
     * 获取学员的课程订单并弹窗选择
     */
    private fun getStudentCourseOrder() {
        // Only a successful response with non-null data does anything. The cached list is cleared
        // before the new orders are added, so entries are not duplicated. The error callback is
        // empty, so failures are ignored.
        mViewModel.getStudentCourseOrder(mStuId).requestBaseJson(this)
            .subscribe({
                if (it.isSuccess()) {
                    it.data?.let { courseOrderBean ->
                        mViewModel.courseOrderList.clear()
                        mViewModel.courseOrderList.addAll(courseOrderBean)
                        // The dialog opens with the previous selection highlighted. activity!!
                        // requires the fragment to be attached when the response arrives.
                        SelectOrderCourseDialog(activity!!, mViewModel.selectClassPosition, mViewModel.courseOrderList, object :
                            OnDialogItemClick {
                            override fun onItem(position: Int) {
                                // The position is stored before the order is assigned. Assigning
                                // courseOrderBean runs the observer, which refreshes the amount
                                // for the chosen order.
                                mViewModel.selectClassPosition = position
                                mViewModel.courseOrderBean.value =
                                    mViewModel.courseOrderList[position]
                            }
                        }).show()
                    }

                }
            }, {

            })
    }

    override fun onInfoValueClick(v: InfoLayout?) {
        when (v?.id) {
            R.id.accommodation_fee_il -> {
                activity?.let { activity ->
                    activity.picker(mViewModel.whetherTopay, mViewModel.courseOrderBean.value?.accommodationPaidName) { position, _ ->
                            mViewModel.courseOrderBean.value?.accommodationPaidName =
                                mViewModel.whetherTopay[position]
                            requireView().findViewById<InfoLayout>(R.id.accommodation_fee_il)
                                .setMValue(mViewModel.courseOrderBean.value?.accommodationPaidName)
                            when(position) {
                                // Position 0 sets paid to 1 and position 1 sets it to 0. Other
                                // positions leave it unchanged. Changing a field on the bean does
                                // not notify the LiveData, so the row's value is set directly
                                // above.
                                0 -> mViewModel.courseOrderBean.value?.accommodationPaid = 1
                                1 -> mViewModel.courseOrderBean.value?.accommodationPaid = 0
                            }
                        // The divider line shows only when paid equals 1.
                        requireView().findViewById<InfoLayout>(R.id.accommodation_fee_il)
                            .setMShowLine(mViewModel.courseOrderBean.value?.accommodationPaid == 1)
                        // Any state other than paid hides the amount row and clears the stored
                        // amount, so a stale figure is not kept.
                        if(mViewModel.courseOrderBean.value?.accommodationPaid != 1) {
                            requireView().findViewById<ConstraintLayout>(R.id.accommodation_amount_cl).visibility = View.GONE
                            mViewModel.accommodationAmount.set(null)
                        } else {
                            requireView().findViewById<ConstraintLayout>(R.id.accommodation_amount_cl).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Resetting the position to 0 makes the next dialog open at the first order. Assigning the
     * value runs the observer, which refreshes the amount.
     */
    fun setNewData(erpCourseOrderBean: ErpCourseOrderBean?) {
        this.mViewModel.courseOrderBean.value = erpCourseOrderBean
        mViewModel.selectClassPosition = 0
    }
}
