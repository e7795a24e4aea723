/*
 * Lets the user search colleges by name and return one to the caller. Each change to the focused
 * input cancels the pending 500 ms timer and starts a new one. When it fires, the view model's
 * query runs, and a success shows the results in a list that animates in below the input through
 * ConstraintSet edits on the root layout. Picking an item hides the keyboard and list, fills the
 * input, returns the CollegeBean and finishes. Clearing the input hides the list.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.EditText

import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.pelvavex.base.helper.extens.dp
import com.pelvavex.base.helper.extens.hideSoftKeyboard
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.utils.BaseTextWatcher
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.CollegeAdapter
import com.pelvavex.main.databinding.SearchCollegesActivityBinding
import com.pelvavex.main.model.data.CollegeBean
import com.pelvavex.main.model.data.CollegeTotalBean
import com.pelvavex.main.view.record.viewmodel.SearchCollegesViewModel
import com.pelvavex.ui.view.MaxHeightRecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.viewmodel.ext.android.viewModel

/**
 *  搜索学院
**/
class SearchCollegesActivity :BaseActivity<SearchCollegesActivityBinding>(){

    private val mViewModel: SearchCollegesViewModel by viewModel()

    /**
     * 学院的名称
     */
    private var collegeName:String? = null

    override fun getLayoutId(): Int {
        return R.layout.search_colleges_activity
    }

    override fun initView() {
        mBinding.vm = mViewModel

        // Focus is needed from the start, since the watcher ignores text changes while the input
        // is not the focused view.
        this.findViewById<EditText>(R.id.college_et).requestFocus()

        //搜索学院
        this.findViewById<EditText>(R.id.college_et).addTextChangedListener(CollegeTextWatcher())
    }

    override fun loadData(isRefresh: Boolean) {
    }

    /**
     *  EditText 内容变化监听
     */
    inner class CollegeTextWatcher : BaseTextWatcher() {

        /**
         * The pending delay for the latest keyword. Disposing it on each change means only the
         * last keyword in a burst is searched: typing a, ab, abc 200 ms apart runs one query, for
         * abc, 500 ms after the last key.
         */
        private var mDisposable: Disposable? = null

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.root_cl))
            if (constraintSet.getConstraint(R.id.college_et).layout.topToTop != R.id.college_et) hideCollegeRv()
            // Text set in code while focus is elsewhere stops here and starts no search.
            if (currentFocus != findViewById<EditText>(R.id.college_et)) return
            // 防抖动
            mDisposable?.let {
                if (!it.isDisposed) it.dispose()
            }

            // Trimming means " ab " searches ab, and a whitespace-only input counts as empty.
            val keyword = s.toString().trim()

            if (keyword.isEmpty()) {
                // 删除为空时 隐藏学校列表
                hideCollegeRv()
            } else {
                // A new keyword drops any earlier pick. The timer below fires once after 500 ms
                // and is observed on the main thread, so getAllCollege and its view changes run
                // there.
                collegeName = null
                // 防抖动
                // timer: 只延迟，不会在每隔一段时间后再次调用onNext
                mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)//减少学院显示频率
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        //搜索学院
                        getAllCollege(keyword)
                    }
            }

        }
    }

    /**
     *  所有学院
     */
    fun getAllCollege(collegeName : String){
        // Only a response whose isSuccess is true shows the list; any other outcome leaves the
        // list as it was.
        mViewModel.getAllCollege(collegeName)
            .requestBaseJson(this)
            .subscribe({
                if (it.isSuccess){
                    //展示学院列表
                    showCollegeRv(R.id.college_et,it.data){
                        //选择学院后
                        this.collegeName = it.name
                        // Focus moves off the input before its text is set to the picked name, so
                        // the watcher's focus check can skip a search for that text.
                        findViewById<ConstraintLayout>(R.id.root_cl).requestFocus()
                        findViewById<ConstraintLayout>(R.id.root_cl).setFocusable(true)
                        findViewById<ConstraintLayout>(R.id.root_cl).setFocusableInTouchMode(true)
                        findViewById<EditText>(R.id.college_et).clearFocus()
                        findViewById<EditText>(R.id.college_et).setText(it.name)
                        val intent = Intent()
                        val bundle = Bundle()
                        // The chosen college goes back under "college_bean" with result code 100.
                        bundle.putSerializable("college_bean",it)
                        intent.putExtras(bundle)
                        setResult(100,intent)
                        finish()
                    }
                }
            },{

            })
    }

    /**
     * 显示学校
     *   @param anchorId 依附View的id
     *   @param listener 选择学院后的回调
     * @param collegeTotalBean
     */
    fun showCollegeRv(
        @IdRes anchorId: Int,
        collegeTotalBean: CollegeTotalBean?,
        listener: (collegeBean: CollegeBean) -> Unit
    ) {
        // Edits a clone of the current layout. The list becomes visible, and its top is tied to
        // the anchor's top with a margin of the input's height minus 8 dp. For example, with the
        // input as anchor and 48 dp tall, the list starts 40 dp down, 8 dp above the input's
        // bottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.root_cl))
        constraintSet.setVisibility(R.id.college_rv, View.VISIBLE)
        constraintSet.connect(
            R.id.college_rv,
            ConstraintSet.TOP,
            anchorId,
            ConstraintSet.TOP,
            findViewById<EditText>(R.id.college_et).height - dp(8)
        )
        // The delayed transition has to begin before applyTo so the constraint change animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(findViewById(R.id.root_cl), CollegeRvTransition(0))
        constraintSet.applyTo(findViewById(R.id.root_cl))

        with(findViewById<MaxHeightRecyclerView>(R.id.college_rv)) {
            // A new adapter is built for each result. With a null result it stays empty and gets
            // no click listener, though the list is still shown.
            adapter = CollegeAdapter().apply {
                collegeTotalBean?.let {
                    setList(collegeTotalBean.list)
                    // On a tap, the keyboard and list are hidden first, then the caller's callback
                    // runs with the tapped bean.
                    setOnItemClickListener { adapter, _, position ->
                        val collegeBean = adapter.getItem(position) as CollegeBean
                        hideSoftKeyboard(
                            this@SearchCollegesActivity,
                            this@SearchCollegesActivity.findViewById<EditText>(R.id.college_et)
                        )
                        hideCollegeRv()
                        listener(collegeBean)
                    }
                }
            }
        }
    }

    private fun hideCollegeRv(block: (() -> Unit)? = null) {
        with(findViewById<EditText>(R.id.college_et)) {
            // Visibility is read from the search list. When the list is not visible, nothing
            // animates and only block runs.
            if (this@SearchCollegesActivity.findViewById<View>(R.id.college_rv).visibility == View.VISIBLE) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this@SearchCollegesActivity.findViewById<ConstraintLayout>(R.id.root_cl))
                constraintSet.setVisibility(R.id.college_rv, View.GONE)
                TransitionManager.beginDelayedTransition(
                    this@SearchCollegesActivity.findViewById(R.id.root_cl),
                    CollegeRvTransition(1)
                )
                constraintSet.applyTo(this@SearchCollegesActivity.findViewById(R.id.root_cl))
            } else {
                block?.invoke()
            }
        }
    }

    /**
     *  自定义过渡
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    inner class CollegeRvTransition(type: Int) : TransitionSet() {
        init {
            // Sequential ordering plays the children one after another. Type 0, used for showing,
            // moves bounds then fades in; any other type fades out before the bounds change.
            ordering = ORDERING_SEQUENTIAL
            if (type == 0) {
                addTransition(ChangeBounds())
                    .addTransition(Fade(Fade.IN))
            } else {
                addTransition(Fade(Fade.OUT))
                    .addTransition(ChangeBounds())
            }
        }
    }

}
