/*
 * Lets the user pick a college, then a department, then a major, and hands the three picks back to
 * the caller. Typing in the college field starts a delayed search. The college results, the
 * department list and the major list all appear in one shared dropdown, which is moved under
 * whichever field asked for it. Picking a college clears and enables the department, and picking a
 * department clears and enables the major, so the fields fill in order. The right title button
 * puts the current picks into the result intent and closes the screen.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.utils.BaseTextWatcher
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.ChooseCollegeAdapter
import com.pelvavex.main.databinding.ActivitySelectEveryBinding
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.view.record.viewmodel.SelectEveryViewModel
import com.pelvavex.ui.CommonTitleBar
import com.pelvavex.ui.view.MaxHeightRecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

import org.koin.android.viewmodel.ext.android.getViewModel

class SelectEveryActivity : BaseActivity<ActivitySelectEveryBinding>() {
    /**
     * Created on first use, which is the binding assignment in initView; every request below goes
     * through it.
     */
    private val mViewModel: SelectEveryViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SelectEveryViewModel>() }
    /**
     * Current picks, where null means nothing is chosen; when an earlier level changes,
     * resetDepartment and resetMajor set the later ones back to null.
     */
    var mCurCollege: ChooseCollegeBean? = null
    var mCurDepartment: ChooseCollegeBean? = null
    var mCurMajor: ChooseCollegeBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_select_every
    }

    override fun initView() {
        mBinding.vm = mViewModel

        val bundle = intent.extras
        // from is null when the intent has no extras; only the values 2 and 3 lead to setResult
        // being called.
        val from = bundle?.getInt("from", 0)

        // as? gives null when the key is missing or holds another type; a prefilled college shows
        // its name and the field does not take focus.
        mCurCollege = bundle?.getSerializable("college_bean") as? ChooseCollegeBean
        if (mCurCollege != null) {
            findViewById<EditText>(R.id.college_et).apply { setText(mCurCollege?.name) }
            findViewById<EditText>(R.id.college_et).clearFocus()
        } else {
            findViewById<EditText>(R.id.college_et).requestFocus()
        }
        // The watcher is added after the prefill, so setting the initial text does not start a
        // search.
        findViewById<EditText>(R.id.college_et).addTextChangedListener(CollegeTextWatcher())

        mCurDepartment = bundle?.getSerializable("faculty_bean") as? ChooseCollegeBean
        findViewById<TextView>(R.id.department_tv).apply {
            text = mCurDepartment?.name
        }

        mCurMajor = bundle?.getSerializable("major_bean") as? ChooseCollegeBean
        // With a code the major reads "(code)name", for example code "A1" and name "Math" give
        // "(A1)Math"; with no code it shows only the name.
        if (mCurMajor?.code != null) {
            findViewById<TextView>(R.id.major_tv).apply {
                text = "(" + mCurMajor?.code + ")" + mCurMajor?.name
            }
        } else {
            findViewById<TextView>(R.id.major_tv).apply {
                text = mCurMajor?.name
            }
        }

        mBinding.titleLayout.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {}

            override fun onClickRightCtv() {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putSerializable("college_bean", mCurCollege)
                bundle.putSerializable("faculty_bean", mCurDepartment)
                bundle.putSerializable("major_bean", mCurMajor)
                intent.putExtras(bundle)
                // from 2 returns code 200 and from 3 returns code 300; for any other value
                // setResult is not called, so the caller receives RESULT_CANCELED and no data.
                if (from == 2) {
                    setResult(200, intent)
                } else if (from == 3) {
                    setResult(300, intent)
                }
                finish()
            }

            override fun onClickRightSecondaryCtv() {}

            override fun onClickTitleCtv() {}
        })

    }

    inner class CollegeTextWatcher : BaseTextWatcher() {
        private var mDisposable: Disposable? = null

        /**
         * @param s 内容
         * @param start 内容起始的位置
         * @param before 输入之前文本中特定的旧文本串长度
         * @param count 新输入的文本数量
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(R.id.root_cl))
            // If the dropdown is anchored to the department or major field, any edit of the
            // college text closes it.
            if (set.getConstraint(R.id.college_rv).layout.topToTop != R.id.college_et) {
                hideCollegeRv()
            }
            // Text set from code while the field has no focus, such as after a pick, is ignored
            // here, so it neither searches nor clears the picks.
            if (currentFocus != findViewById<EditText>(R.id.college_et)) {
                return
            }

            // Cancelling the pending timer means only text that stays unchanged for 500 ms starts
            // a search; for example, typing "a" then "ab" 200 ms later searches only "ab".
            if (mDisposable != null && mDisposable?.isDisposed == false) {
                mDisposable?.dispose()
            }

            val content = s.toString().trim()
            if (content.isEmpty()) {
                hideCollegeRv()
            } else {
                // Editing the name drops the chosen college, and department and major are cleared
                // and disabled until a new college is picked.
                mCurCollege = null
                resetDepartment(false)
                resetMajor(false)

                // 延迟500毫秒再搜索，避免输入时频繁请求
                mDisposable =
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            getCollegeList(content)
                        }
            }
        }

    }

    /**
     * On success the results show under the college field; a failed response or an error shows
     * nothing, because both paths are ignored.
     */
    fun getCollegeList(collegeName: String) {
        mViewModel.getCollegeList(collegeName)
            .requestBaseJson(this)
            .subscribe(Consumer {
                if (it.isSuccess) {
                    showCollegeRv(R.id.college_et, it.data) {
                        mCurCollege = it
                        findViewById<ConstraintLayout>(R.id.root_cl).requestFocus()
                        findViewById<ConstraintLayout>(R.id.root_cl).apply {
                            isFocusable = true
                            isFocusableInTouchMode = true
                        }
                        // Focus leaves the college field before setText, so the watcher returns
                        // early and does not wipe the college that was just picked.
                        findViewById<EditText>(R.id.college_et).clearFocus()
                        findViewById<EditText>(R.id.college_et).setText(it.name)
                        // Only the department is enabled after a college pick; the major stays
                        // disabled until a department is chosen.
                        resetDepartment(true)
                        resetMajor(false)
                    }
                }
            }, Consumer {

            })
    }

    /**
     * While the dropdown is open, a click only closes it; when it is already closed, the
     * department or major field loads its list.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        hideCollegeRv {
            when (v?.id) {
                R.id.department_tv -> {
                    getFacultyList()
                }
                R.id.major_tv -> {
                    getSpecialtyList()
                }
            }
        }
    }


    private fun getFacultyList() {
        // With no college picked, nothing is requested.
        val collegeId = mCurCollege?.id ?: return
        mViewModel.getFacultyList(collegeId)
            .requestBaseJson(this)
            .subscribe(Consumer {
                if (it.isSuccess) {
                    showCollegeRv(R.id.department_tv, it.data) {
                        mCurDepartment = it
                        findViewById<TextView>(R.id.department_tv).apply {
                            text = it.name
                        }
                        // A new department invalidates the old major, and the major is enabled so
                        // its list can be opened.
                        resetMajor(true)
                    }
                }
            }, Consumer {

            })
    }

    private fun getSpecialtyList() {
        val collegeId = mCurCollege?.id ?: return
        // The major list needs both a college and a department, and returns silently if either one
        // is missing.
        val departmentId = mCurDepartment?.id ?: return
        mViewModel.getSpecialtyList(collegeId, departmentId)
            .requestBaseJson(this)
            .subscribe(Consumer {
                if (it.isSuccess) {
                    showCollegeRv(R.id.major_tv, it.data) {
                        mCurMajor = it
                        if (mCurMajor?.code != null) {
                            findViewById<TextView>(R.id.major_tv).apply {
                                text = "(" + mCurMajor?.code + ")" + mCurMajor?.name
                            }
                        } else {
                            findViewById<TextView>(R.id.major_tv).apply {
                                text = mCurMajor?.name
                            }
                        }
                    }
                }
            }, Consumer {

            })
    }

    /**
     * 重置院系
     */
    fun resetDepartment(enable: Boolean) {
        // enable false keeps the field unclickable until the level before it is picked.
        mCurDepartment = null
        findViewById<TextView>(R.id.department_tv).apply {
            text = ""
            isEnabled = enable
        }
    }

    /**
     * 重置专业
     */
    fun resetMajor(enable: Boolean) {
        mCurMajor = null
        findViewById<TextView>(R.id.major_tv).apply {
            text = ""
            isEnabled = enable
        }
    }

    /**
     * Makes the dropdown visible and ties its top to the anchor's top, with a margin of the
     * college field height minus 8dp; for example, a 120 px field at density 3 gives 120 - 24 = 96
     * px, so the list overlaps the bottom 24 px of the anchor.
     */
    fun showCollegeRv(anchorId: Int, dataList: ArrayList<ChooseCollegeBean>?,listener:(data:ChooseCollegeBean)->Unit) {
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.root_cl))
        set.setVisibility(R.id.college_rv, View.VISIBLE)
        set.connect(
            R.id.college_rv,
            ConstraintSet.TOP,
            anchorId,
            ConstraintSet.TOP,
            findViewById<EditText>(R.id.college_et).height - CommonTitleBar.dp2px(this, 8F)
        )
        TransitionManager.beginDelayedTransition(
            findViewById<ConstraintLayout>(R.id.root_cl),
            CollegeRvTransition(0)
        )
        set.applyTo(findViewById<ConstraintLayout>(R.id.root_cl))

        val rv = findViewById<MaxHeightRecyclerView>(R.id.college_rv)
        // A new adapter is made on each call; with a null or empty list the dropdown opens empty
        // and has no click listener.
        val adapter = ChooseCollegeAdapter()
        if (dataList != null && dataList.isNotEmpty()) {
            adapter.setList(dataList)
            adapter.setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as ChooseCollegeBean
                DeviceUtils.hideSoftKeyboard(this, findViewById<EditText>(R.id.college_et))
                // The keyboard and the list are closed before the listener runs, so the listener
                // updates the fields while the dropdown is already closing.
                hideCollegeRv()
                listener(data)
            }
        }
        rv.adapter = adapter
    }

    /**
     * 列表显示时先收起列表，否则执行 block
     */
    private fun hideCollegeRv(block: (() -> Unit)? = null) {
        val rv = findViewById<MaxHeightRecyclerView>(R.id.college_rv)
        // When the dropdown is visible it is only hidden and block is skipped; block runs only
        // when the dropdown was already closed.
        if (rv.visibility == View.VISIBLE) {
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(R.id.root_cl))
            set.setVisibility(R.id.college_rv, View.GONE)
            TransitionManager.beginDelayedTransition(
                findViewById<ConstraintLayout>(R.id.root_cl),
                CollegeRvTransition(1)
            )
            set.applyTo(findViewById<ConstraintLayout>(R.id.root_cl))
        } else {
            block?.invoke()
        }
    }

    override fun loadData(isRefresh: Boolean) {}

    /**
     * Type 0, for showing, first moves the bounds and then fades in; any other type, for hiding,
     * fades out first and then moves the bounds, since ORDERING_SEQUENTIAL runs the steps one
     * after another.
     */
    inner class CollegeRvTransition(type: Int) : TransitionSet() {
        init {
            ordering = ORDERING_SEQUENTIAL
            if (type == 0) {
                addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))
            } else {
                addTransition(Fade(Fade.OUT)).addTransition(ChangeBounds())
            }
        }
    }
}
