/*
 * Shows a selection-service screen whose RecyclerView renders mViewModel.mList, a mixed list of
 * school, title, spacer and cost rows. loadData swaps in that list from the view model, keyed by
 * selectSchoolServiceInfo's id. Tapping a school's radio button makes it the only checked school.
 * The commit button hands callbacks to the view model, and the confirmDialog LiveData observed
 * here opens a dialog whose confirm action sends the checked ids through realCommit. Most actions
 * need selectSchoolServiceInfo to be non-null; otherwise they toast or do nothing.
 */
package com.pelvavex.selectschool.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.postgrad.student.model.remote.getBrowseCompareH5Url
import com.pelvavex.postgrad.student.model.remote.getUniversityH5Url
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.databinding.SelectschoolCoatDialogBinding
import com.pelvavex.selectschool.databinding.SelectschoolUniversityFragmentBinding
import com.pelvavex.selectschool.model.data.ConfirmSchoolRequest
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import com.pelvavex.selectschool.ui.viewdata.CostHistoryData
import com.pelvavex.selectschool.ui.viewdata.CostInfo
import com.pelvavex.selectschool.ui.viewdata.SchoolData
import com.pelvavex.selectschool.ui.viewmodel.SelectSchoolViewModel
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.activity.WebDetailActivity
import com.pelvavex.ui.base.NewBaseFragment
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SelectUniversityFragment : NewBaseFragment<SelectschoolUniversityFragmentBinding>(),ItemClickPresenter<Any>,LoadingInterface {

    companion object{
        /**
         * Stores the id under the "studentId" key, which the lazy studentId field reads back.
         */
        fun create(studentId:Int):SelectUniversityFragment{
            return SelectUniversityFragment().apply {
                arguments = Bundle().apply {
                    putInt("studentId", studentId)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.selectschool_university_fragment

    private val mViewModel: SelectSchoolViewModel by viewModel()

    private val userinfoService by inject<IUserInfoService>()

    /**
     * Read from the arguments written by create on first use, with 0 passed to autoWired as the
     * fallback.
     */
    private val studentId by lazy {
        autoWired("studentId", 0)
    }

    /**
     * The adapter holds mViewModel.mList itself, so changes made to that list by loadData and the
     * check toggles are what it renders. Rows map to view types as follows: SchoolData is 0, a
     * String title is 1, an Int spacer is 2 and CostInfo is 3. Any other type falls back to the
     * school layout.
     */
    private val mAdapter by lazy {
        MultiTypeAdapter(mContext, mViewModel.mList, object : MultiTypeAdapter.MultiViewTyper{
            override fun getViewType(item: Any): Int {
                return when(item){
                    is SchoolData -> 0
                    is String -> 1
                    is Int -> 2
                    is CostInfo -> 3
                    else -> 0
                }
            }
        }).apply {
            // Sends row clicks to onItemClick.
            setItemPresenter(this@SelectUniversityFragment)
            addViewTypeToLayoutMap(0, R.layout.selectschool_item_school)
            addViewTypeToLayoutMap(1, R.layout.selectschool_item_title)
            addViewTypeToLayoutMap(2, R.layout.selectschool_item_space)
            addViewTypeToLayoutMap(3, R.layout.selectschool_item_cost)
        }
    }

    private lateinit var mLayoutManager: LinearLayoutManager

    override fun initView() {
        // Observers are registered before the binding and adapter are set up.
        initViewModel()
        mBinding.vm = mViewModel
        mBinding.presenter = this
        mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.apply {
            layoutManager = mLayoutManager
            isFocusable = false
            adapter = mAdapter
        }
    }

    /**
     * Only the confirm action goes on to realCommit; cancel just closes the dialog.
     */
    private fun showMessagePositiveDialog(message:String) {
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setTitle("")
            .setMessage(message)
            .setSkinManager(QMUISkinManager.defaultInstance(context))
            .addAction(
                "取消"
            ) { dialog, _ -> dialog.dismiss() }
            .addAction(
                0,
                "确定",
                QMUIDialogAction.ACTION_PROP_POSITIVE
            ) { dialog, _ ->
                dialog.dismiss()
                realCommit()
            }
            .create(com.qmuiteam.qmui.R.style.QMUI_Dialog)
            .show()
    }

    private fun initViewModel(){
        mViewModel.confirmDialog.observe(lifeOwner(), Observer {
            // When firstConfirmed is 1 the short confirmation text is shown. For any other value,
            // or when the info is null, the text warns that confirming ends school selection and
            // starts the 1v1 course service.
            if (mViewModel.selectSchoolServiceInfo?.firstConfirmed == 1){
                showMessagePositiveDialog("确认提交目标院校")
            }else{
                showMessagePositiveDialog("确定院校后将结束择校，开始对接1v1课程服务。是否确定？")
            }
        })
        mViewModel.toast.observe(lifeOwner(), Observer {
            it?.let { toast(it) }
        })
    }

    private fun realCommit(){
        if(mViewModel.selectSchoolServiceInfo==null){
            toast("择校信息丢失，请重新进入")
            return
        }
        // The request carries the service id and the checked school ids. Its disposable is passed
        // to the loading dialog shown right after subscribing.
        val disposable = mViewModel.realCommit(ConfirmSchoolRequest(mViewModel.selectSchoolServiceInfo!!.id, getSelectIds()))
            .requestBaseJson1(lifeOwner())
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                toast("提交成功")
                activity?.let {
                    // On success the index screen reopens for the same studentId and the hosting
                    // activity finishes.
                    SelectSchoolIndexActivity.start(it, studentId)
                    it.finish()
                }
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message)
            })
        DialogUtils.showLoadingDialog(activity, disposable, lifeOwner(), false, false)
    }

    /**
     * isRefresh is not read, so every call reloads the whole list.
     */
    override fun loadData(isRefresh: Boolean) {
        if(mViewModel.selectSchoolServiceInfo==null){
            toast("择校服务信息丢失，请重新进入")
            return
        }
        mViewModel.startLoad()
        mViewModel.loadData(mViewModel.selectSchoolServiceInfo!!.id)
            .requestBaseJson1(this)
            .subscribe({
                mViewModel.stopLoad()
                // Clearing before addAll replaces the rows, so a refresh does not append
                // duplicates.
                mViewModel.mList.clear()
                mViewModel.mList.addAll(it)
                // -2: empty, 1: content
                mViewModel.setStatus(if(mViewModel.mList.isEmpty()) -2 else 1)
            }, {
                toast("${it.message}")
                // -1: load error
                mViewModel.setStatus(-1)
            })
    }

    override fun onItemClick(v: View?, item: Any) {
        if(item is CostInfo){
            if(v?.id == R.id.tv_cost_info){
                // A null or empty castInfoList stops here. Otherwise the first entry is shown and
                // the whole list is passed on for the history view.
                if(mViewModel.castInfoList == null || mViewModel.castInfoList!!.isEmpty()){
                    toast("没有费用信息")
                    return
                }
                val castInfo = mViewModel.castInfoList!![0]
                showCostInfo(castInfo, mViewModel.castInfoList!!)
            }
        }else if(item is SchoolData){
            when(v?.id){
                R.id.rb -> {
                    // Toggling the tapped row and unchecking the rest keeps zero or one school
                    // checked. For example, with A checked, tapping B checks B and unchecks A;
                    // tapping B again leaves no school checked.
                    item.check.set(!item.check.get())
                    if(item.check.get()){
                        mViewModel.mList.filter {
                            // The identity comparison (!==) spares only the tapped object, even if
                            // another row is equal to it.
                            it is SchoolData && it !== item
                        }.forEach {
                            (it as SchoolData).check.set(false)
                        }
                    }
                }
                // Opens the university page built from majorId, the school id and 2.
                R.id.rootRL -> WebDetailActivity.start(context, getUniversityH5Url(item.originData.majorId, item.originData.id, 2), "院校信息")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            // The view model's onConfirmclick receives three callbacks: submit, the change-request
            // dialog and a no-op. It decides which of them runs.
            R.id.commitBTN -> mViewModel.onConfirmclick({mViewModel.submit()},{applySchoolChange()},{})
            R.id.line_report -> {
                if(mViewModel.selectSchoolServiceInfo!=null){
                    // The report URL includes the user token from the injected IUserInfoService.
                    // Nothing happens when the service info is null.
                    CompareReportWebDetailActivity.start(
                            activity,
                            getBrowseCompareH5Url(mViewModel.selectSchoolServiceInfo!!.id, userinfoService.getUserToken()),
                            "择校报告")
                }
            }
            R.id.line_questionnaire -> {
                if(mViewModel.selectSchoolServiceInfo!=null){
                    activity?.let {
                        QuestionnaireRecordActivity.start(
                            it,
                            mViewModel.selectSchoolServiceInfo!!.id)
                    }
                }
            }
        }
    }

    /**
     * Confirm leads to realApplySchoolChange and cancel only dismisses; the confirm button uses
     * negative styling because the change costs money.
     */
    internal fun applySchoolChange(){
        QMUIDialog.MessageDialogBuilder(activity)
                .setMessage("变更院校会产生实际费用，是否继续申请？")
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .addAction(
                        "取消"
                ) { dialog, _ -> dialog.dismiss() }
                .addAction(
                        0,
                        "确定",
                        QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, _ ->
                    dialog.dismiss()
                    realApplySchoolChange()
                }
                .create(R.style.QMUI_Dialog)
                .show()
    }

    private fun realApplySchoolChange(){
        if(mViewModel.selectSchoolServiceInfo==null){
            toast("择校服务信息丢失，请重新进入")
            return
        }
        // The id is widened to Long for this call. On success there is only a toast; the list is
        // not reloaded.
        mViewModel.applySchoolChange(mViewModel.selectSchoolServiceInfo!!.id.toLong())
                .requestBaseJson1(lifeOwner())
                .subscribe({
                    toast("申请成功")
                }, {
                    toast(it.message)
                })
    }

    override fun onRefresh() {
        // Pull-to-refresh reuses loadData.
        loadData(true)
    }

    private fun getSelectIds():List<Int>{
        // Returns the ids of checked SchoolData rows in list order, so the result is usually empty
        // or one element. An empty result is still sent by realCommit.
        return mViewModel.mList.filter {
            it is SchoolData && it.check.get()
        }.map {
            (it as SchoolData).originData.id
        }
    }

    fun showCostInfo(costInfo:SelectSchoolCastInfo, listCost:ArrayList<SelectSchoolCastInfo>){
        val sheet = QMUIBottomSheet(context)
        // The binding is inflated with the sheet's context so its views match the sheet.
        val binding = SelectschoolCoatDialogBinding.inflate(LayoutInflater.from(sheet.context))
        sheet.addContentView(binding.root)
        binding.apply {
            // The dialog model is built from the full list plus the chosen entry, and
            // executePendingBindings fills the views before the sheet is shown.
            model = CostHistoryData.convertForDialog(listCost, costInfo)
            executePendingBindings()
            tvHistory.setOnClickListener {
                // The history screen starts with the full list right away, while the sheet is
                // dismissed 200 ms later.
                it.postDelayed({
                    sheet.dismiss()
                }, 200)
                CostInfoHistoryActivity.start(sheet.context, listCost)
            }
        }
        sheet.show()
    }

}
