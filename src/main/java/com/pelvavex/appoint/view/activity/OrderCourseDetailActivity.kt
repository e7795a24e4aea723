/*
 * Shows one lesson's details and lets the user confirm it as finished. The lesson id and the
 * remaining-confirmation count arrive as Intent extras written by start. initView binds the view
 * model to the layout, along with this activity as both refresh handler and click presenter.
 * loadData fetches the detail and binds it; the commit button sends the confirmation and then
 * closes the screen.
 */
package com.pelvavex.appoint.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointConfirmFinishActivityBinding
import com.pelvavex.appoint.model.data.CourseDetailBean
import com.pelvavex.appoint.view.activity.viewmodel.ConfirmCourseFinishViewModel
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.utils.FinishActivityManager
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.dialog.DialogSingleObserver
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.StatusSingleObserver
import org.koin.android.viewmodel.ext.android.getViewModel

class OrderCourseDetailActivity : NewBaseActivity<AppointConfirmFinishActivityBinding>(),
        LoadingInterface {

    /**
     * Read lazily from the Int extra that start writes, falling back to 0 when the extra is
     * absent.
     */
    private val lessionId by lazy {
        autoWired<Int>("lessionId", 0) }
    internal val remainConfirmCount by lazy {
        autoWired<Int>("remainConfirmCount", 0) }

    /**
     * NONE skips synchronization, so the first access must happen on a single thread.
     */
    private val mViewModel: ConfirmCourseFinishViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ConfirmCourseFinishViewModel>() }

    override fun getLayoutId(): Int = R.layout.appoint_confirm_finish_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.presenter = this
    }

    override fun onRefresh() {
        loadData(true)

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.commitBTN -> {
                // The confirmation request is observed through a dialog observer built on
                // loadDialogManager, and each outcome shows a toast.
                mViewModel.confirm(lessionId).requestBaseJson1(lifeOwner())
                        .subscribe(object : DialogSingleObserver<Any>(loadDialogManager) {
                            override fun onSuccess(t: Any) {
                                super.onSuccess(t)
                                toast("确认成功")
                                // For example, a count of 0 also closes ConfirmCourseListActivity,
                                // while a count of 2 closes only this screen.
                                if (remainConfirmCount <= 0)
                                    FinishActivityManager.manager.finishActivity(ConfirmCourseListActivity::class.java)
                                finish()
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                toast(e.message)
                            }
                        })

            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getCourseDetail(lessionId).requestBaseJson1(lifeOwner())
                .subscribe(object : StatusSingleObserver<BaseJson<CourseDetailBean>>(ListLoadStatusImp(mViewModel.loading, mViewModel.dataStatusDes)) {
                    // A response with null data is reported as having no data to the status
                    // observer, which is built on the view model's loading and dataStatusDes.
                    override fun isHaveData(t: BaseJson<CourseDetailBean>): Boolean = t.data != null

                    override fun onSuccess(t: BaseJson<CourseDetailBean>) {
                        super.onSuccess(t)
                        // Binds the view model's courseDetail, not t.data.
                        mBinding.item = mViewModel.courseDetail
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        toast(e.message)
                    }

                })
    }

    companion object {
        fun start(context: Context?, lessionId: String,remainConfirmCount: Int) {
            val intent = Intent(context, OrderCourseDetailActivity::class.java).apply {
                // A lessionId that is not numeric throws NumberFormatException here, before any
                // activity starts.
                putExtra("lessionId", lessionId.toInt())
                putExtra("remainConfirmCount", remainConfirmCount)
            }
            // When context is null, nothing is started.
            context?.startActivity(intent)

        }
    }
}
