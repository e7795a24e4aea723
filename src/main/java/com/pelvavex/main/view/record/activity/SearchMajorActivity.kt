/*
 * A search screen where typing a major name triggers a debounced lookup, shows the results in a
 * list that animates in under the input, and returns the picked item to the caller. Text changes
 * go through MajorTextWatcher, which waits 500 ms without further typing before calling
 * getAllMajor. A successful response is handed to showMajorRv, which reveals the list and wires
 * its item clicks. A click fills the input, puts the MajorBean in the result intent under
 * "major_bean" with result code 700, and finishes. Showing and hiding both clone the root
 * ConstraintLayout's constraints, edit the copy, and apply it inside a delayed transition.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.pelvavex.base.helper.extens.dp
import com.pelvavex.base.helper.extens.hideSoftKeyboard
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.utils.BaseTextWatcher
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.MajorAdapter
import com.pelvavex.main.databinding.SearchMajorActivityBinding
import com.pelvavex.main.model.data.MajorBean
import com.pelvavex.main.model.data.MajorTotalBean
import com.pelvavex.main.view.record.viewmodel.SearchMajorViewModel
import com.pelvavex.ui.view.MaxHeightRecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.android.viewmodel.ext.android.viewModel

class SearchMajorActivity : BaseActivity<SearchMajorActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.search_major_activity

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * Display text of the chosen major, cleared on every non-empty edit; a bean with code "A1" and
     * name "Math" gives "(A1)Math", and a null code gives just the name.
     */
    private var majorName: String? = null

    private val mViewModel by viewModel<SearchMajorViewModel>()

    private val root_cl get() = mBinding.rootCl
    private val major_et get() = mBinding.majorEt
    private val major_rv get() = mBinding.majorRv

    override fun initView() {

        mBinding.vm = mViewModel

        // 请求焦点
        major_et.requestFocus()

        major_et.addTextChangedListener(MajorTextWatcher())

    }

    /**
     * 根据专业名称获取专业
     */
    private fun getAllMajor(name: String) {
        mViewModel.getAllMajor(name)
            .requestBaseJson(this)
            .subscribe(Consumer {
                if (it.isSuccess) {
                    // If the response data is null the list still appears, but its adapter gets no
                    // items and no click listener.
                    showMajorRv(R.id.major_et, it.data) { majorBean ->

                        majorName = if (majorBean.code != null) "(${majorBean.code})${majorBean.name}" else majorBean.name

                        // Focus moves to the root before setText so the watcher's focus check
                        // stops the programmatic text from starting a new search.
                        root_cl.requestFocus()
                        root_cl.isFocusable = true
                        root_cl.isFocusableInTouchMode = true

                        major_et.clearFocus()

                        major_et.setText(majorName)

                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putSerializable("major_bean", majorBean)
                        intent.putExtras(bundle)

                        // Callers must read result code 700 and the "major_bean" extra to get the
                        // selection.
                        setResult(700, intent)

                        finish()

                    }
                }

            }, Consumer {})
    }

    inner class MajorTextWatcher : BaseTextWatcher() {
        private var mDisposable: Disposable? = null
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val constraintSet = ConstraintSet()
            constraintSet.clone(root_cl)

            if (constraintSet.getConstraint(R.id.major_et).layout.topToTop != R.id.major_et) {

                hideMajorRv()

            }

            // Only edits made while the input holds focus lead to a request.
            if (currentFocus != major_et) return

            // Cancelling the pending timer means only the last edit within 500 ms searches; typing
            // "a" then "ab" quickly drops the "a" timer and queries "ab" only.
            if (mDisposable != null && !mDisposable!!.isDisposed) mDisposable!!.dispose()

            val keyword = s.toString().trim()

            // Blank or whitespace-only input closes the list without a request.
            if (keyword.isEmpty()) {
                hideMajorRv()
                return
            }

            majorName = null

            // Results come back on the main thread because getAllMajor and the list updates
            // touch views.
            mDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { getAllMajor(keyword) })
        }

    }

    private fun showMajorRv(
        anchorId: Int,
        majorTotalBean: MajorTotalBean?,
        listener: (MajorBean) -> Unit
    ) {

        val constraintSet = ConstraintSet()
        constraintSet.clone(root_cl)

        constraintSet.setVisibility(R.id.major_rv, View.VISIBLE)

        // Anchoring top to top with a margin of the input's height minus 8 dp places the list 8 dp
        // above the input's bottom edge, so the two overlap slightly.
        constraintSet.connect(R.id.major_rv, ConstraintSet.TOP, anchorId, ConstraintSet.TOP, (major_et.height - 8.dp))

        // The transition must begin before applyTo so the constraint change is animated.
        TransitionManager.beginDelayedTransition(
            root_cl,
            MajorRvTransition(0)
        )

        constraintSet.applyTo(root_cl)

        // Each response builds a new adapter, replacing the previous items and click handler.
        major_rv.adapter = MajorAdapter().apply {

            majorTotalBean?.run {

                setList(list)

                setOnItemClickListener { adapter, view, position ->

                    val majorBean = adapter.getItem(position) as MajorBean

                    // The keyboard and list close before the listener runs its selection and
                    // finish steps.
                    this@SearchMajorActivity.hideSoftKeyboard(major_et)
                    hideMajorRv()
                    listener.invoke(majorBean)

                }

            }

        }

    }

    private fun hideMajorRv(block: (() -> Unit)? = null) {

        // The list is animated away only when visible; otherwise the optional block runs at once,
        // and it is not run in the visible case.
        if (major_rv.visibility == View.VISIBLE) {

            val constraintSet = ConstraintSet()
            constraintSet.clone(root_cl)

            constraintSet.setVisibility(R.id.major_rv, View.GONE)

            TransitionManager.beginDelayedTransition(
                root_cl,
                MajorRvTransition(1)
            )

            constraintSet.applyTo(root_cl)

        } else block?.invoke()

    }

    /**
     * Type 0 gives the show animation, bounds change then fade in; any other value fades out
     * first, then changes bounds, one step after the other.
     */
    inner class MajorRvTransition(type: Int): TransitionSet() {
        init {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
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
