/*
 * Builds a vertical list of progress rows from data the view model loads for a student and adjust
 * id, and holds the row view holders that render each step. loadData asks the view model for the
 * record; on success fullView clears the container and adds one Normal row per entry in
 * processList. Each row's state comes from ViewHolder.convertToStatus, which maps both the current
 * process and the row's orderNum into stage groups before comparing them. connectTeacherHelper is
 * built lazily and gets its teacher list from the view model cache, a fixed fallback or the
 * repository.
 */
package com.pelvavex.adjust.view

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.adjust.AdjustInfoInstance
import com.pelvavex.adjust.R
import com.pelvavex.adjust.databinding.AdjustProcessAllocationTeacherBinding
import com.pelvavex.adjust.databinding.AdjustProcessConfirmUniversiatyBinding
import com.pelvavex.adjust.databinding.AdjustVProgressNormalBinding
import com.pelvavex.adjust.databinding.AdjustVerticalProgressActivityBinding
import com.pelvavex.adjust.model.data.AdjustProgressListInfo
import com.pelvavex.adjust.model.data.ProgressData
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.viewmodel.ProgressDetailViewModel
import com.pelvavex.appoint.helper.ConnectTeacherHelper
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.ui.base.NewBaseActivity
import com.pelvavex.ui.model.data.TeacherInfo
import io.reactivex.Single
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class AdjustListProgressActivity : NewBaseActivity<AdjustVerticalProgressActivityBinding>(),
    LoadingInterface {


    internal val mViewModel by viewModel<ProgressDetailViewModel>()

    internal val adjustRepo by inject<AdjustRepo>()


    /**
     * Lazy, so mViewModel and adjustRepo are first read only when the helper is first used, not
     * while the activity is being constructed.
     */
    val connectTeacherHelper: ConnectTeacherHelper by lazy {
        // Passed to the helper as a function reference rather than a list, so the source is chosen
        // each time it runs: the cached view-model list if it is non-empty, a one-entry list with
        // a fixed phone value when AdjustInfoInstance returns null, otherwise a repository request
        // mapped to its data field.
        fun createTeacherSingle(): Single<List<TeacherInfo>> {
            return if (mViewModel.teacherInfoList.size > 0) {
                Single.just(mViewModel.teacherInfoList)
            } else {
                val adjustInfo = AdjustInfoInstance.getAdjustInfo()
                if (adjustInfo == null) {
                    Single.just(mutableListOf(TeacherInfo(phone = "1548475454545")))
                } else {
                    adjustRepo.getAdjustStudentTeacherList(adjustInfo.id, adjustInfo.stuId)
                        .map {
                            it.data
                        }
                }
            }
        }
        ConnectTeacherHelper(::createTeacherSingle,
            lifeOwner(),
            loadDialogManager,
            this@AdjustListProgressActivity,
            permissionManager)
    }


    override fun getLayoutId(): Int {
        return R.layout.adjust_vertical_progress_activity
    }


    /**
     * Read lazily on first access, which happens in loadData, with 0 passed as the default.
     */
    private val studentId: Int by lazy { autoWired("studentId", 0) }


    private val adjustId: Int by lazy { autoWired("adjustId", 0) }


    override fun initView() {
        // Gives the layout's data binding the view model plus this activity as both refresh and
        // presenter handler.
        mBinding.vm = mViewModel
        mBinding.refresh = this@AdjustListProgressActivity
        mBinding.presenter = this@AdjustListProgressActivity
    }


    private fun fullView() {
        // Clearing first keeps a refresh from stacking a second copy of every row.
        mBinding.linContanter.removeAllViews()
        mViewModel.adjustProgressListInfo?.let { adjustProgressListInfo ->

            adjustProgressListInfo.processList.forEach { data ->
                addNormal(data, adjustProgressListInfo)
            }
        }
    }

    private fun addNormal(
        progressData: ProgressData,
        adjustProgressListInfo: AdjustProgressListInfo,
    ) {
        // A new holder per row is needed because each holder caches the single view it inflates.
        val normal = Normal()
        val view = normal.getView(progressData,
            mBinding.linContanter,
            ViewHolder.convertToStatus(adjustProgressListInfo.currProcess, progressData.orderNum))
        mBinding.linContanter.addView(view)
    }

    override fun onRefresh() {
        loadData(true)
    }

    private fun initViewModel() {

    }

    override fun initImmersionBar() {
        // The bar is initialised once with defaults, then configured and initialised again only
        // when immersion is enabled.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.init()
        if (isImmersionBarEnabled) {
            mImmersionBar?.apply {
                statusBarColor(R.color.adjust_blue_bg)
                statusBarDarkFont(false, 0.2f)
                fitsSystemWindows(true)
                init()
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // startLoad runs before the request is built, so any loading state is set before a
        // response can arrive.
        mViewModel.startLoad()
        mViewModel.loadData(studentId, adjustId)
            .requestBaseJson1(this@AdjustListProgressActivity)
            .subscribe({
                mViewModel.setStatus(1)
                fullView()
            }) {
                // Adding "" turns a null message into the text "null" rather than failing.
                toast(it.message + "")
                mViewModel.setStatus(-1)
            }
    }

    /**
     * A row holder inflates its layout once in getView, tags the root with itself under
     * adjust_tag1, then calls bindData with the row data and one of the three status values.
     */
    abstract class ViewHolder {

        abstract fun bindData(any: Any, status: Int)

        companion object {
            /**
             * 未开始
             */
            val status_not_start = 0;

            /**
             * 进行中
             */
            val status_handling = 1;

            /**
             * 已完成
             */
            val status_finish = 2;


            // Any value other than the three status constants leaves the image unchanged.
            fun bindImageStatus(image: ImageView, status: Int) {
                when (status) {
                    status_not_start -> {
                        image.setImageResource(R.drawable.adjust_ic_tj_progressc)
                    }
                    status_handling -> {
                        image.setImageResource(R.drawable.adjust_ic_tj_progressb)
                    }
                    status_finish -> {
                        image.setImageResource(R.drawable.adjust_ic_tj_progressa)
                    }
                    else -> {

                    }
                }
            }

            // The in-progress row is bold in #222222; every other status, including unknown ones,
            // is normal weight in #444444.
            fun bindTextViewStatus(textView: TextView, status: Int) {
                when (status) {
                    status_handling -> {
                        textView.setTextColor(Color.parseColor("#222222"))
                        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    }
                    else -> {
                        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                        textView.setTextColor(Color.parseColor("#444444"))
                    }

                }
            }

            // Compares raw numbers directly: equal means in progress, a higher orderNum means not
            // started, a lower one finished.
            fun convertToStatus1(currentProcess: Int, dataOrderNumber: Int): Int {
                if (currentProcess == dataOrderNumber) {
                    return status_handling
                } else if (dataOrderNumber > currentProcess) {
                    return status_not_start
                } else {
                    return status_finish
                }
            }

            // Both numbers are first reduced to stage groups, so steps inside one group share a
            // state. Example: currProcess 7 gives group 4; orderNum 8 also gives 4, so in
            // progress; orderNum 3 gives 1, so finished; orderNum 13 gives 6, so not started.
            fun convertToStatus(currentProcess: Int, dataOrderNumber: Int): Int {
                val convertHandleStatus = convertHandleStatus(currentProcess)
                val convertHandleStatus1 = convertHandleStatus(dataOrderNumber)
                if (convertHandleStatus == convertHandleStatus1) {
                    return status_handling
                } else if (convertHandleStatus1 > convertHandleStatus) {
                    return status_not_start
                } else {
                    return status_finish
                }
            }

            // Maps to groups: 1 or less (negatives too) is 0, 2 to 4 is 1, 5 is 3, 6 to 8 is 4, 9
            // to 12 is 5, 13 is 6, 14 is 7, and 15 or more is 8.
            fun convertHandleStatus(currentProcess: Int): Int {
                return if (currentProcess <= 1) {
                    0
                } else if (currentProcess <= 4) {
                    1
                } else if (currentProcess < 5) {
                    2
                } else if (currentProcess == 5) {
                    3
                } else if (currentProcess >= 6 && currentProcess <= 8) {
                    4
                } else if (currentProcess <= 12) {
                    5
                } else if (currentProcess <= 13) {
                    6
                } else if (currentProcess <= 14) {
                    7
                } else {
                    8
                }
            }


        }

        /**
         * Implementations return their cached view on every later call, ignoring the new data and
         * status.
         */
        abstract fun getView(any: Any, parent: ViewGroup, status: Int): View

    }

    class AllocationConFirmSchool : ViewHolder() {
        private var bind: AdjustProcessConfirmUniversiatyBinding? = null
        private var view: View? = null


        override fun getView(any: Any, parent: ViewGroup, status: Int): View {
            // Once a view exists, bindData is not run again here, so rebinding must go through
            // bindData directly.
            if (view != null) {
                return view!!
            }
            bind = AdjustProcessConfirmUniversiatyBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            view = bind!!.root
            // The tag lets code holding only the view get back to this holder.
            view!!.setTag(R.id.adjust_tag1, this)

            bindData(any, status)
            return view!!
        }

        override fun bindData(any: Any, status: Int) {
            bind?.apply {
                bindImageStatus(imgStatus, status)
                bindTextViewStatus(tvDesc, status)
                // The row text is whatever toString returns for the object passed in.
                tvDesc.text = any.toString()
            }
        }

    }


    /**
     * 待分配学管老师
     */
    class AllocationTeacher(
        var listTeacher: List<TeacherInfo>,
        var connectTeacherHelper: ConnectTeacherHelper,
    ) : ViewHolder() {

        private var bind: AdjustProcessAllocationTeacherBinding? = null
        private var view: View? = null


        /**
         * Same caching rule as the other holders; the click listener is attached only on the
         * first, inflating call.
         */
        override fun getView(any: Any, parent: ViewGroup, status: Int): View {
            if (view != null) {
                return view!!
            }
            bind = AdjustProcessAllocationTeacherBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            view = bind!!.root
            view!!.setTag(R.id.adjust_tag1, this)
            bindData(any, status)
            // connect is called only when a teacher exists; with an empty list the tap does
            // nothing.
            bind?.tvConnectService?.setOnClickListener {
                getTeacherInfo()?.apply {
                    connectTeacherHelper.connect()
                }
            }
            return view!!
        }

        private fun getTeacherInfo(): TeacherInfo? {
            if (listTeacher.isNotEmpty()) {
                // The last entry in the list is the one shown and used for contact.
                return listTeacher.last()
            }
            return null
        }

        override fun bindData(any: Any, status: Int) {
            bind?.apply {
                bindImageStatus(imgStatus, status)
                bindTextViewStatus(tvDesc, status)
                tvDesc.text = any.toString()
                // The teacher label is set only when the list has an entry, so an empty list
                // leaves the layout's own text.
                getTeacherInfo()?.apply {
                    tvTeacher.text = "学管师：$name"
                }
            }
        }

    }

    /**
     * The only holder fullView creates; it shows the status icon, the status text style and the
     * row text.
     */
    class Normal() : ViewHolder() {

        private var bind: AdjustVProgressNormalBinding? = null
        private var view: View? = null


        override fun getView(any: Any, parent: ViewGroup, status: Int): View {
            if (view != null) {
                return view!!
            }
            bind = AdjustVProgressNormalBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            view = bind!!.root
            view!!.setTag(R.id.adjust_tag1, this)
            // Binding happens only on this first, inflating call.
            bindData(any, status)
            return view!!

        }

        override fun bindData(any: Any, status: Int) {
            bind?.apply {
                bindImageStatus(imgStatus, status)
                bindTextViewStatus(tvDesc, status)
                tvDesc.text = any.toString()
            }
        }


    }
}
