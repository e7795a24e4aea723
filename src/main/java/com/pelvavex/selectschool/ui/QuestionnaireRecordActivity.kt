/*
 * Shows the questionnaire records for one choose id as a numbered list and opens a chosen record's
 * web page. start stores the id in the intent. initView binds the view model and RecyclerView and
 * copies the id into the view model, and loadData fetches the list. A successful non-empty
 * response replaces mList with wrapped items that carry ordinal labels. An empty response sets
 * status -2, and a failed or erroring one sets status -1. Tapping a record opens
 * QuestionnaireDetailActivity, and a SubmitQuestionnaireSuccess event triggers the same reload as
 * a pull to refresh.
 */
package com.pelvavex.selectschool.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.base.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.base.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.postgrad.student.model.remote.getQuestionnaireH5Url
import com.pelvavex.router.EXTRA_CHOOSEID
import com.pelvavex.router.module_user.IUserInfoService
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.databinding.SelectschoolQuestionnaireRecordActivityBinding
import com.pelvavex.selectschool.model.data.QuestionnaireEntity
import com.pelvavex.selectschool.model.data.QuestionnaireItemWrapper
import com.pelvavex.selectschool.model.event.SubmitQuestionnaireSuccess
import com.pelvavex.selectschool.ui.viewmodel.QuestionnaireRecordViewModel

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class QuestionnaireRecordActivity : BaseActivity<SelectschoolQuestionnaireRecordActivityBinding>(), LoadingInterface,
    ItemClickPresenter<QuestionnaireItemWrapper> {
    val userInfoServer by inject<IUserInfoService>()
    private val mViewModel by viewModel<QuestionnaireRecordViewModel>()
    private val mList = ObservableArrayList<QuestionnaireItemWrapper>()
    // Chinese numerals used as the ordinal label of each list item
    private val mIndexList =
        arrayListOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十")
    /**
     * Created lazily on first use in initView; it renders mList directly and sends item clicks
     * back to this activity's onItemClick.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<QuestionnaireItemWrapper>(mContext, R.layout.selectschool_item_questionnaire_record, mList).apply {
            setItemPresenter(this@QuestionnaireRecordActivity)
        }
    }

    companion object {
        fun start(activity: Activity, chooseId: Int) {
            val intent = Intent(activity, QuestionnaireRecordActivity::class.java)
                .putExtra(EXTRA_CHOOSEID, chooseId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.selectschool_questionnaire_record_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this

        mBinding.courseRv.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        val intent = intent
        // When the extra is missing, mChooseId is 0; onItemClick later puts this value into every
        // detail URL.
        mViewModel.mChooseId = intent.getIntExtra(EXTRA_CHOOSEID, 0)
    }

    override fun loadData(isRefresh: Boolean) {
        getQuestionnaireRecordList()
    }

    private fun getQuestionnaireRecordList() {
        // The loading state is shown only while the list is empty; a refresh with items already
        // shown keeps them visible while the request runs.
        if (mList.isEmpty()) {
            mViewModel.startLoad()
        }
        mViewModel.getQuestionnaireRecordList().requestBaseJson(this)
            .subscribe(
                Consumer<BaseJson<ArrayList<QuestionnaireEntity>>> { json ->
                    if (json.isSuccess()) {
                        mViewModel.stopLoad()
                        // A null or empty list sets status -2 without clearing mList, so items
                        // from an earlier load remain in it.
                        if (json.data.isNullOrEmpty()) {
                            mViewModel.setStatus(-2)
                        } else {
                            json.data?.let {
                                mList.clear()
                                var index = 0
                                // index counts up across the map, so each item takes the numeral
                                // at its position. Past the 20 entries of mIndexList, getOrElse
                                // falls back to the position plus one: the 21st item has index 20
                                // and gets "21".
                                mList.addAll(it.map { entity -> QuestionnaireItemWrapper(entity, mIndexList.getOrElse(index++) { i -> "${i + 1}" }) })
                            }
                        }

                    } else {
                        mViewModel.setStatus(-1)
                    }
                }, Consumer<Throwable> {
                    // Appending the empty string turns a null message into the text "null" instead
                    // of failing.
                    toast(it.message + "")
                    mViewModel.setStatus(-1)
                })
    }

    override fun onRefresh() {
        loadData(true);
    }

    override fun onItemClick(v: View?, item: QuestionnaireItemWrapper) {
        when (v?.id) {
            R.id.questionnaireCL -> {
                item.apply {
                    // The detail URL is built from the record's entity id, the choose id and the
                    // current user's token, phone and name. fromList is passed as true, and the
                    // toolbar and progress bar stay visible.
                    QuestionnaireDetailActivity.start(
                        this@QuestionnaireRecordActivity,
                        getQuestionnaireH5Url(
                            entity.id,
                            mViewModel.mChooseId,
                            userInfoServer.getUserToken(),
                            userInfoServer.getUserInfo().phone,
                            userInfoServer.getUserInfo().name
                        ),
                        "问卷",
                        true,
                        false,
                        false,
                        false
                    )
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on the main thread whenever a SubmitQuestionnaireSuccess event reaches this subscriber,
     * and reloads the list through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitSuccess(event: SubmitQuestionnaireSuccess) {
        onRefresh()
    }

}
