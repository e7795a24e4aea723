/*
 * Lets the user search for a name and return the chosen one to the calling screen. A name passed
 * in under "teaching_point" pre-fills the input field. Typing in the field is debounced by 500 ms
 * in TeachingPointTextWatcher, then getLearnCenter asks the view model for matching names. The
 * matches appear in a list placed over the field with a ConstraintSet animation. Picking an item
 * hides the keyboard and the list, returns the name with result code 500 and finishes.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.pelvavex.base.helper.extens.dp
import com.pelvavex.base.helper.extens.hideSoftKeyboard
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.utils.BaseTextWatcher
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.LearnCenterAdapter
import com.pelvavex.main.databinding.SearchTeachingPointActivityBinding
import com.pelvavex.main.view.record.viewmodel.SearchTeachingPointViewModel
import com.pelvavex.ui.view.MaxHeightRecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import org.koin.android.viewmodel.ext.android.getViewModel

class SearchTeachingPointActivity : BaseActivity<SearchTeachingPointActivityBinding>() {

    /**
     * The view model is created on first use. NONE skips locking, because every access here
     * happens on the main thread.
     */
    private val mViewModel: SearchTeachingPointViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SearchTeachingPointViewModel>()
    }

    /**
     * Holds the confirmed name. It is set from the intent or from a picked item, and it is reset
     * to null whenever a new query is typed.
     */
    private var teachingPoint: String? = null

    override fun getLayoutId(): Int = R.layout.search_teaching_point_activity

    override fun initView() {
        mBinding.vm = mViewModel
        teachingPoint = intent.extras?.getString("teaching_point")
        // With no initial name the field takes focus, so typing can trigger searches; a pre-filled
        // field is left unfocused.
        if (teachingPoint.isNullOrEmpty()) {
            findViewById<EditText>(R.id.teaching_point_et).requestFocus()
        } else {
            findViewById<EditText>(R.id.teaching_point_et).setText(teachingPoint)
            findViewById<EditText>(R.id.teaching_point_et).clearFocus()
        }
        // The watcher is attached after the initial setText, so pre-filling does not start a
        // search.
        findViewById<EditText>(R.id.teaching_point_et).addTextChangedListener(TeachingPointTextWatcher())

    }

    private fun getLearnCenter(name: String) {

        mViewModel.getLearnCenter(name)
            .requestBaseJson(this)
            .subscribe({
                // Only a successful response updates the list.
                if (it.isSuccess) {
                    showLearnCenterRv(R.id.teaching_point_et, it.data) { data ->
                        teachingPoint = data
                        // Focus moves off the edit text before setText, so the watcher's focus
                        // check stops the new text from starting another search.
                        findViewById<ConstraintLayout>(R.id.root_cl).requestFocus()
                        findViewById<ConstraintLayout>(R.id.root_cl).isFocusable = true
                        findViewById<ConstraintLayout>(R.id.root_cl).isFocusableInTouchMode = true
                        findViewById<EditText>(R.id.teaching_point_et).clearFocus()
                        findViewById<EditText>(R.id.teaching_point_et).setText(data)
                        val intent = Intent()
                        intent.putExtra("teaching_point",data)
                        // The caller receives result code 500 with the picked name under
                        // "teaching_point".
                        setResult(500,intent)
                        finish()
                    }
                }
            }, {

            })

    }

    /**
     * 显示 学习中心 搜索列表
     */
    private fun showLearnCenterRv(anchorId: Int, data: ArrayList<String>?, listener: (data: String) -> Unit) {

        ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.root_cl))
            setVisibility(R.id.learn_center_rv, View.VISIBLE)
            // The list's top is pinned to the anchor's top, offset by the field height minus
            // dp(8), so the list overlaps the field's lower edge. For example, a 48-px field with
            // dp(8) giving 24 yields a 24-px offset.
            connect(
                R.id.learn_center_rv,
                ConstraintSet.TOP,
                anchorId,
                ConstraintSet.TOP,
                findViewById<EditText>(R.id.teaching_point_et).height - dp(8)
            )
            // beginDelayedTransition must run before applyTo, so the constraint change is animated
            // rather than applied instantly.
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root_cl), learnCenterRvTransition(0))
            applyTo(findViewById<ConstraintLayout>(R.id.root_cl))
        }

        // Each response gets a fresh adapter. With null or empty data the list is still made
        // visible, but it stays empty and has no click listener.
        val learnCenterAdapter = LearnCenterAdapter()
        findViewById<MaxHeightRecyclerView>(R.id.learn_center_rv).adapter = learnCenterAdapter.apply {

            if (!data.isNullOrEmpty()) {
                setList(data)
                setOnItemClickListener { adapter, _, position -> //item 点击监听
                    val item = adapter.getItem(position) as String
                    // The keyboard and the list are hidden before the listener runs, and the
                    // listener finishes the activity.
                    hideSoftKeyboard(this@SearchTeachingPointActivity, findViewById<EditText>(R.id.teaching_point_et))
                    hideLearnCenterRv()
                    listener(item)
                }
            }

        }

    }


    /**
     * 隐藏 学习中心 搜索列表
     */
    private fun hideLearnCenterRv(block: (() -> Unit)? = null) {
        // The animation runs only if the list is currently shown.
        if (findViewById<MaxHeightRecyclerView>(R.id.learn_center_rv).visibility == View.VISIBLE) {
            ConstraintSet().apply {
                clone(findViewById<ConstraintLayout>(R.id.root_cl))
                setVisibility(R.id.learn_center_rv, View.GONE)
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.root_cl), learnCenterRvTransition(1))
                applyTo(findViewById<ConstraintLayout>(R.id.root_cl))
            }
        } else {
            // The block runs only when the search list is not visible.
            block?.run { this.invoke() }
        }
    }

    override fun loadData(isRefresh: Boolean) {

    }

    //输入框输入监听
    inner class TeachingPointTextWatcher : BaseTextWatcher() {

        private var mDisposable: Disposable? = null

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            //输入框的顶部约束不指向自身时 隐藏搜索列表
            ConstraintSet().run {
                clone(findViewById<ConstraintLayout>(R.id.root_cl))
                if (getConstraint(R.id.teaching_point_et).layout.topToTop != R.id.teaching_point_et) {
                    hideLearnCenterRv()
                }
            }
            //当前输入框没有获得焦点 不进行搜索
            if (currentFocus != findViewById<EditText>(R.id.teaching_point_et)) {
                return
            }

            // Any pending timer is cancelled, so only the last edit within 500 ms reaches
            // getLearnCenter. For example, typing "a" then "b" 200 ms later requests only "ab".
            mDisposable?.run {
                if (!isDisposed) {
                    dispose()
                }
            }
            val input = s.toString().trim()
            if (input.isEmpty()) {
                hideLearnCenterRv()
                return
            }
            // A new query invalidates the previously confirmed name until another item is picked.
            teachingPoint = null
            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    getLearnCenter(input)
                }
        }

    }

    /**
     * 定义学习中心动画效果
     */
    inner class learnCenterRvTransition(type: Int) : TransitionSet() {
        init {
            // Sequential ordering means type 0 first moves the bounds and then fades in, while any
            // other type fades out first and then moves the bounds.
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            if (type == 0) {
                addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))
            } else {
                addTransition(Fade(Fade.OUT)).addTransition(ChangeBounds())
            }
        }
    }

}
