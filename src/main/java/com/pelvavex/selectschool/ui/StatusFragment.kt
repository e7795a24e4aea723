/*
 * Shows the select-school status screen based on service info read from SelectSchoolInfoInstance
 * when the fragment is constructed. initView binds the fragment and its view model to the layout,
 * then shows either the service views or a tip. loadData asks the view model for data keyed by the
 * info's id. Clicks either show a report tip or open the questionnaire record screen. loadData and
 * the questionnaire click both read the same selectSchoolServiceInfo field and do nothing when it
 * is null.
 */
package com.pelvavex.selectschool.ui

import android.view.View
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.databinding.SelectschoolStatusBinding
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolStatusViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class StatusFragment : BaseFragment<SelectschoolStatusBinding>() {

    /**
     * Set once at construction, so later changes to the shared instance reach this fragment only
     * if the field is reassigned.
     */
    var selectSchoolServiceInfo: SelectSchoolServiceInfo? = SelectSchoolInfoInstance.getSelectSchoolInfo()


    private val mViewModel: SelectSchoolStatusViewModel by viewModel()

    override fun initView() {
        mBinding.presenter = this
        mBinding.vm = mViewModel


        // Only a currentProcess of exactly 4 shows the service views; null info or any other
        // value, such as 3, shows the tip instead.
        if (selectSchoolServiceInfo==null){
            noService()
        }else{
            if (selectSchoolServiceInfo?.currentProcess == 4){
                haveService()
            }else{
                noService()
            }
        }



    }

    /**
     * haveService and noService each set the same three views, so the two states never show
     * together.
     */
    private fun haveService() {
        mBinding.groupWaitSchool.visibility = View.VISIBLE
        mBinding.grHeader.visibility = View.VISIBLE
        mBinding.tvTip.visibility = View.GONE

    }

    private fun noService() {
        mBinding.tvTip.text = "您现有的课程不包含择校服务"
        mBinding.tvTip.visibility = View.VISIBLE
        mBinding.groupWaitSchool.visibility = View.GONE
        mBinding.grHeader.visibility = View.GONE
    }

    override fun loadData(isRefresh: Boolean) {
        // Skipped entirely when no service info exists, since the request needs its id.
        selectSchoolServiceInfo?.let {
            mViewModel.loadData(it.id).requestBaseJson1(lifeOwner()).subscribe(
                {
                }, {

                }

            )
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.selectschool_status
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.line_report -> {
                tipDialog.showInfo("暂无择校报告")
            }
            R.id.line_questionnaire -> {
                selectSchoolServiceInfo?.let {
                    activity?.let { activity ->
                        QuestionnaireRecordActivity.start(activity,selectSchoolServiceInfo!!.id)
                    }

                }
            }
        }
    }





}
