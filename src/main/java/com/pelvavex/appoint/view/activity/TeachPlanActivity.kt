/*
 * Shows the teaching plan for one subject. On the first load it fetches the second-level subject
 * requirements, selects the first one and then fetches the plan list for it. loadData chooses
 * between the two requests by whether mViewModel.mSubjectList is still empty, so a failed subject
 * fetch is retried on the next refresh and later refreshes reload only the plans. Picking a
 * subject in the dialog goes through updateSuject, which rebuilds the displayed path, stores the
 * selection on the view model and reloads. The isLoadingData flag is raised only while plans load,
 * and it keeps the subject dialog from opening during that request.
 */
package com.pelvavex.appoint.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.appoint.R
import com.pelvavex.appoint.databinding.AppointTeachPlanActivityBinding
import com.pelvavex.appoint.model.data.PlanItemWrapper
import com.pelvavex.appoint.model.data.SecondSubjectListEntity
import com.pelvavex.appoint.model.data.TeachPlanEntity
import com.pelvavex.appoint.view.activity.viewmodel.TeachPlanViewModel
import com.pelvavex.base.aop.annotation.SingleClick
import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.model.data.SubjectBean
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.router.EXTRA_BUSINESSID
import com.pelvavex.router.EXTRA_SUBJECTID
import com.pelvavex.router.EXTRA_SUBJECTNAME
import com.pelvavex.router.EXTRA_TYPE
import com.pelvavex.ui.dialog.SubjectAlert
import io.reactivex.functions.Consumer
import org.koin.android.viewmodel.ext.android.viewModel

/**
 *说明：教学安排
 */
class TeachPlanActivity :
    BaseActivity<AppointTeachPlanActivityBinding>(),
    LoadingInterface,ItemClickPresenter<PlanItemWrapper> {


    override fun getLayoutId(): Int = R.layout.appoint_teach_plan_activity

    // 是否正在加载数据
    private var isLoadingData = false

    private val mViewModel: TeachPlanViewModel by viewModel()

    // 课程数据
    private val mCourseList = ObservableArrayList<PlanItemWrapper>()
    /**
     * Built lazily, so the adapter is created on first access in initView. It renders mCourseList
     * directly, so changes to that observable list drive the RecyclerView, and item clicks are
     * routed back to onItemClick.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<PlanItemWrapper>(
            mContext,
            R.layout.appoint_item_teach_plan,
            mCourseList
        ).apply {
            setItemPresenter(this@TeachPlanActivity)
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout receives this activity as its refresh handler, which is how pull-to-refresh
        // reaches onRefresh.
        mBinding.refresh = this
        mBinding.courseRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.courseRv.adapter = mAdapter

        // Only the first-level subject id and name are read here, and a missing id becomes 0. The
        // name must be set before updateSuject builds the subject path from it.
        intent.also {
            // 第一个科目的id
            mViewModel.mFirstSubjectId = it.getIntExtra(EXTRA_SUBJECTID, 0)
            // 第一个科目的名称
            mViewModel.mFirstSubjectName = it.getStringExtra(EXTRA_SUBJECTNAME)
        }
    }

    @SingleClick
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.subjectLL -> { // 点击选择科目
                // Blocks the dialog while the plan request is in flight, because picking a subject
                // would start a second plan request that fills the same list.
                if (isLoadingData) {
                    toast("加载中，请稍后再试")
                    return
                }

                showSubjectDialog()
            }
        }
    }

    /**
     * 加载数据
     */
    override fun loadData(isRefresh: Boolean) {
        // An empty subject list means subjects have not loaded successfully yet. That path ends in
        // updateSuject, which calls back here once the list is filled, so the plans load next.
        if (mViewModel.mSubjectList.isEmpty()) {
            loadSubjectList()
        } else {
            loadPlanList()
        }
    }

    /**
     * 加载数据
     */
    private fun loadPlanList() {
        // Clearing before the request means the list and the arranged count show nothing until a
        // response arrives, and they stay empty if it fails.
        mViewModel.startLoad()

        // 清空数据
        mCourseList.clear()
        mViewModel.mArrangeNumber.set(0)
        // 是否正在加载数据
        isLoadingData = true
        mViewModel.planList
            .requestBaseJson(this)
            .subscribe(object : Consumer<BaseJson<TeachPlanEntity>> {
                override fun accept(json: BaseJson<TeachPlanEntity>) {
                    if (json.isSuccess()) {
                        mViewModel.stopLoad()
                        // A successful response with no plans is reported as status -2, which is
                        // distinct from the -1 used for failures.
                        if (json.data == null || json.data!!.planList.isNullOrEmpty()) {
                            mViewModel.setStatus(-2)
                        } else {
                            json.data?.let {
                                // 安排的课次条数
                                mViewModel.mArrangeNumber.set(it.totalLesson)
                                // 课程数据
                                mCourseList.clear()
                                // Each plan is wrapped with the selected subject's fullTime, or 0
                                // when no subject is selected.
                                mCourseList.addAll(it.planList.map { planEntity ->
                                    PlanItemWrapper(planEntity, mViewModel.mSubjectSelect?.fullTime ?: 0)
                                })
                            }
                        }
                    } else {
                        mViewModel.setStatus(-1)
                    }

                    // 是否正在加载数据
                    isLoadingData = false
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    toast("${e?.message}")
                    mViewModel.setStatus(-1)

                    // 是否正在加载数据
                    isLoadingData = false
                }
            })
    }

    /**
     * 加载科目接口
     */
    private fun loadSubjectList() {
        mViewModel.startLoad()
        // A null businessId is sent as 0.
        mViewModel.getSecondSubjectList(type, businessId ?: 0)
            .requestBaseJson(this)
            .subscribe(object : Consumer<BaseJson<SecondSubjectListEntity>> {
                override fun accept(json: BaseJson<SecondSubjectListEntity>) {
                    if (json.isSuccess() && json.data != null) {
                        json.data?.let {
                            // 安排的课次条数
                            mViewModel.mTotalLessonNumber.set(it.totalLessonNumber)

                            val requirements = it.subTeacherRequirements
                            // A missing or empty requirement list leaves mSubjectList empty, so
                            // the next loadData retries the subject request instead of loading
                            // plans.
                            if (requirements.isNullOrEmpty()) {
                                mViewModel.setStatus(-1)
                            } else {
                                mViewModel.mSubjectList.addAll(requirements)
                                // Selecting the first requirement also triggers the first plan
                                // load through updateSuject.
                                updateSuject(requirements[0])
                            }
                        }
                    } else {
                        toast("${json.msg}")
                        mViewModel.setStatus(-1)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable?) {
                    toast("${e?.message}")
                    mViewModel.setStatus(-1)
                }
            })
    }

    /**
     * 展示科目弹窗
     */
    private fun showSubjectDialog() {
        // The current name is read with !!, so the dialog expects updateSuject to have set a name
        // already. The subject the user picks is passed back to updateSuject.
        SubjectAlert(
            this, mViewModel.mSubjectList,2,
            mViewModel.mSubjectName.get()!!,
            mViewModel.mFirstSubjectName
        ) {
            updateSuject(it)
        }.show()
    }

    /**
     * 更新科目
     */
    private fun updateSuject(suject: SubjectBean) {
        // Builds the path shown for the selection. For example, first "Math", second "Algebra" and
        // leaf "Linear" give "Math/Algebra/Linear", while an empty second name gives
        // "Math/Linear".
        mViewModel.mSubjectName.set(StringBuilder().also {
            it.append(mViewModel.mFirstSubjectName).append("/")

            // 二级科目名称不为空时追加
            if (!suject.secondSubjectName.isNullOrEmpty()) {
                it.append(suject.secondSubjectName).append("/")
            }
            it.append(suject.leafSubjectName)
        }.toString())
        // The selection is stored before loadData, so the fullTime given to each PlanItemWrapper
        // comes from the new subject.
        mViewModel.mSubjectSelect = suject
        mViewModel.mId = suject.id
        // 刷新
        loadData(true)
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // Once subjects have loaded, a refresh reloads only the plans.
        loadData(true)
    }

    /**
     * adapter的点击事件
     */
    override fun onItemClick(v: View?, item: PlanItemWrapper) {
    }

    companion object {
        /**
         * 启动当前Activity
         * activity 上下文
         * businessId 教学模式Id
         * type 老师类型
         * subjectId 科目id
         * subjectName 科目名称
         */
        fun start(activity: Activity, businessId: Int, type: Int, subjectId: Int,subjectName:String) {
            // Business id and type are passed alongside the subject extras, but initView reads
            // only the subject id and name.
            val intent = Intent(activity, TeachPlanActivity::class.java)
                .putExtra(EXTRA_BUSINESSID, businessId)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_SUBJECTNAME, subjectName)
                .putExtra(EXTRA_SUBJECTID, subjectId)
            activity.startActivity(intent)
        }
    }
}
