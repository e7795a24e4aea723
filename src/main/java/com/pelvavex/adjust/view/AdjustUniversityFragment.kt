/*
 * Shows a list of universities held by the view model, lets the user tick entries and submit them,
 * and offers a way to contact a teacher. The adapter renders the view model's mList, which
 * loadData replaces after each fetch, choosing a row layout from each item's runtime type.
 * Submitting is a round trip: the commit button calls the view model, its confirmDialog live data
 * opens a confirmation dialog, and only the dialog's confirm action sends the request. The model
 * argument (select or browse) changes the contact text and whether the index screen opens after a
 * successful commit.
 */
package com.pelvavex.adjust.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustUniversityFragmentBinding
import com.pelvavex.adjust.view.viewdata.UniversityData
import com.pelvavex.adjust.view.viewmodel.AdjustUniversityViewModel
import com.pelvavex.appoint.helper.ConnectTeacherHelper
import com.pelvavex.appoint.utils.ConnectServiceUtils
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.MultiTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.postgrad.student.model.remote.getUniversityH5Url
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.activity.WebDetailActivity
import com.pelvavex.ui.base.NewBaseFragment
import com.pelvavex.ui.model.data.TeacherInfo
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import io.reactivex.Single
import org.koin.android.viewmodel.ext.android.viewModel

class AdjustUniversityFragment : NewBaseFragment<AdjustUniversityFragmentBinding>(), ItemClickPresenter<Any>, LoadingInterface {

    companion object {
        val MODEL_SELECT = 0
        val MODEL_BROWSE = 1
        /**
         * Writes the studentId, adjustId and model keys that the lazy fields below read back
         * through autoWired; model defaults to select mode.
         */
        fun create(studentId: Int, adjustId: Int, model: Int = MODEL_SELECT): AdjustUniversityFragment {
            val ft = AdjustUniversityFragment()
            val bundle = Bundle()
            bundle.putInt("studentId", studentId)
            bundle.putInt("adjustId", adjustId)
            bundle.putInt("model", model)
            ft.arguments = bundle
            return ft
        }
    }

    private lateinit var mLayoutManager: LinearLayoutManager
    internal val mViewModel by viewModel<AdjustUniversityViewModel>()

    /**
     * Built lazily so lifeOwner, the activity and the managers are read at first use in initView.
     * The loader yields an empty teacher list when no adjust info is cached, otherwise it fetches
     * the teachers for that record's id and stuId and unwraps the response's data.
     */
    val connectTeacherHelper by lazy {
        ConnectTeacherHelper({
            val adjustInfo = AdjustInfoInstance.getAdjustInfo()
            if (adjustInfo == null) {
                Single.just(mutableListOf<TeacherInfo>())
            } else {
                mViewModel.getAdjustStudentTeacherList(adjustInfo.id, adjustInfo.stuId)
                        .map { it.data }
            }
        }, lifeOwner(), loadDialogManager, activity, permissionManager)
    }

    private val studentId: Int by lazy {
        autoWired("studentId", 0)
    }

    private val adjustId: Int by lazy {
        autoWired("adjustId", 0)
    }

    private val model: Int by lazy {
        autoWired("model", AdjustUniversityFragment.MODEL_SELECT)
    }

    private val mAdapter: MultiTypeAdapter by lazy {
        // Returned numbers must match the keys given to addViewTypeToLayoutMap below. For example
        // a String becomes a title row (1), an Int a spacer (2), and any other type falls back to
        // the university row (0).
        val multiTypeAdapter = MultiTypeAdapter(this.mContext, mViewModel.mList, object : MultiTypeAdapter.MultiViewTyper {
            override fun getViewType(item: Any): Int {
                return when (item) {
                    is UniversityData -> 0
                    is String -> 1
                    is Int -> 2
                    else -> 0
                }
            }
        })
        multiTypeAdapter.setItemPresenter(this)
        multiTypeAdapter.addViewTypeToLayoutMap(0, R.layout.adjust_item_adjust_university)
        multiTypeAdapter.addViewTypeToLayoutMap(1, R.layout.adjust_item_title)
        multiTypeAdapter.addViewTypeToLayoutMap(2, R.layout.adjust_item_space)
        multiTypeAdapter
    }

    override fun getLayoutId() = R.layout.adjust_university_fragment

    /**
     * Observers are registered before the binding and adapter are set up, so dialog and toast
     * events are observed from the start.
     */
    override fun initView() {
        initViewModel()
        mBinding.vm = mViewModel
        mBinding.presenter = this
        mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.isFocusable = false
        mBinding.recyclerView.adapter = mAdapter
        initConnectService()
    }

    private fun initConnectService() {
        // Starts the teacher list load now, so it can be cached before the user taps to connect.
        connectTeacherHelper.loadTeacherListAndCache()
        // Both branches connect the same way and differ only in the descriptive text placed on
        // tvDesc.
        if (model == MODEL_SELECT) {
            ConnectServiceUtils.connectTeacher(mBinding.tvDesc, resources) {
                connectTeacherHelper.connect()
            }
        } else {
            ConnectServiceUtils.connectTeacherSelectUniversityYet(mBinding.tvDesc, resources) {
                connectTeacherHelper.connect()
            }
        }
    }

    fun connectTeacher() {
        connectTeacherHelper.connect()
    }

    /**
     * Cancel only dismisses the dialog; confirm dismisses it and then sends the commit.
     */
    private fun showMessagePositiveDialog() {
        QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("")
                .setMessage("确认提交目标院校")
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction(0, "确定", 0) { dialog, _ ->
                    dialog.dismiss()
                    realCommit()
                }
                .create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show()
    }

    private fun initViewModel() {
        // The emitted value is ignored; each emission opens a new dialog.
        mViewModel.confirmDialog.observe(lifeOwner(), Observer {
            showMessagePositiveDialog()
        })
        mViewModel.toast.observe(lifeOwner(), Observer {
            // Null messages are skipped rather than shown as an empty toast.
            if (it != null)
                toast(it)
        })
    }

    private fun realCommit() {
        // The disposable is handed to showLoadingDialog so the loading dialog is tied to this
        // request; both callbacks dismiss it.
        val disposable = mViewModel.realCommit(studentId, adjustId)
                .requestBaseJson1(lifeOwner())
                .subscribe({
                    DialogUtils.dismissLoadingDialog()
                    toast("提交成功")
                    // If the fragment is no longer attached, nothing navigates. In select mode the
                    // index screen opens before this screen finishes; in browse mode it only
                    // finishes.
                    activity?.let { activity ->
                        if (model == MODEL_SELECT)
                            AdjustIndexActivity.start(activity, studentId)
                        activity.finish()
                    }
                }, {
                    DialogUtils.dismissLoadingDialog()
                    toast(it.message)
                })
        DialogUtils.showLoadingDialog(activity, disposable, lifeOwner(), false, false)
    }

    /**
     * isRefresh is not used, so a refresh and a first load run the same request.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.startLoad()
        mViewModel.loadData(studentId)
                .requestBaseJson1(this)
                .subscribe({
                    mViewModel.stopLoad()
                    // Clearing before addAll makes each load replace the list instead of appending
                    // to it.
                    mViewModel.mList.clear()
                    mViewModel.mList.addAll(it)
                    // Status codes: -2 for an empty result, 1 for content and -1 on error; for
                    // example zero universities gives -2.
                    mViewModel.setStatus(if (mViewModel.mList.isEmpty()) -2 else 1)
                }, {
                    toast(it.message.toString())
                    mViewModel.setStatus(-1)
                })
    }

    override fun onItemClick(v: View?, item: Any) {
        if (item is UniversityData) {
            when (v?.id) {
                R.id.rb -> {
                    // Flips the item's observable check flag so the bound row updates; clicks on
                    // other views are ignored.
                    item.check.set(!item.check.get())
                }
                R.id.rootRL -> {
                    WebDetailActivity.start(context, getUniversityH5Url(item.originData.majorId, item.originData.id, 1), item.originData.college)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The view model decides what follows; the confirmation dialog appears only through
            // its confirmDialog event.
            R.id.commitBTN -> mViewModel.submit()
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

}
