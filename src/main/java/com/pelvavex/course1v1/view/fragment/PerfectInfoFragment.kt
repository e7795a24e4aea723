/*
 * Collects and edits a student's profile for a one-to-one class application, then submits it. The
 * fragment reads stuId and otoId from its arguments and loads the application info through
 * PerfectInfoViewModel. bindData pushes the returned student and class into the view model and the
 * data binding. Text watchers cap field lengths and ask the view model to recompute whether
 * submitting is allowed, while picker dialogs write the chosen options back into it. commit saves
 * through the view model, then posts a refresh event, opens StudyProcessActivity and finishes the
 * host activity.
 */
package com.pelvavex.course1v1.view.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bigkoo.pickerview.OptionsPickerCustomView
import com.pelvavex.base.helper.extens.requestBaseJson1
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.network.LoadingInterface
import com.pelvavex.base.helper.utils.ToastUtil
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.utils.KeyBoardUtils
import com.pelvavex.base.view.base.BaseFragment
import com.pelvavex.course1v1.R
import com.pelvavex.course1v1.databinding.Course1v1PerfectInfoFragmentBinding
import com.pelvavex.course1v1.model.data.OTOInfoBean
import com.pelvavex.course1v1.model.data.OtoApplyInfoBean
import com.pelvavex.course1v1.model.data.StudentInfo
import com.pelvavex.course1v1.model.event.RefreshClassStatus
import com.pelvavex.course1v1.view.activity.StudyProcessActivity
import com.pelvavex.course1v1.view.viewmodel.PerfectInfoViewModel
import com.pelvavex.ui.DialogUtils
import com.pelvavex.ui.loadhelper.ListLoadStatusImp
import com.pelvavex.ui.loadhelper.StatusSingleObserver

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class PerfectInfoFragment : BaseFragment<Course1v1PerfectInfoFragmentBinding>(),
        View.OnFocusChangeListener, LoadingInterface {
    /**
     * Koin-provided view model. It holds the observable mUserInfo fields used by the binding, the
     * picker lists and their selected positions, and the submit-enable state.
     */
    private val mViewModel: PerfectInfoViewModel by viewModel()

    /**
     * Both ids are read from arguments in initView and stay 0 when an argument is missing; otoId
     * drives loadData and is passed on to StudyProcessActivity.
     */
    var stuId: Int = 0
    var otoId: Int = 0

    /**
     * Filled from the load result. While it is null, bindData only binds vm and presenter and
     * leaves the form untouched.
     */
    var studentInfo: StudentInfo? = null

    /**
     * Its id is sent as the class id in commit (0 when null), and its isSuccessed flag is passed
     * to StudyProcessActivity.
     */
    var otoInfoBean: OTOInfoBean? = null

    /**
     * Built lazily on first use, whereas the identity picker is built in initView.
     */
    private var educationSelectDialog: OptionsPickerCustomView<Any>? = null
    private var identitySelectDialog: OptionsPickerCustomView<Any>? = null

    override fun getLayoutId(): Int {
        return R.layout.course1v1_perfect_info_fragment
    }

    /**
     * initViewModel runs first, so view-model toasts are observed before anything else can emit
     * them. The radio listener is attached after bindData, so the first programmatic check does
     * not reach it.
     */
    override fun initView() {
        stuId = arguments?.getInt("stuId") ?: 0
        otoId = arguments?.getInt("otoId") ?: 0
        initViewModel()
        initListenerInput()
        bindData()
        setFocusListener()
        // Maps the checked button to the view model's sex: radioButton_boy gives 1 and any other
        // id gives 0, then submit availability is recomputed.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.sex = if (checkedId == R.id.radioButton_boy) {
                1
            } else {
                0
            }
            mViewModel.calculateSumitStatus()
        }
        initIdentitySelectDialog()
    }

    /**
     * Runs in initView and again after loading. On the second run the radio listener already
     * exists, so check() first sets sex to 0 or 1 through it, and the following assignment then
     * restores the raw value. A value of 2, for example, shows the girl button but stays 2 in the
     * view model.
     */
    private fun bindData() {
        studentInfo?.let {
            mViewModel.bindData(it, otoInfoBean)
            val sex = it.sex
            mBinding.radioGroup.check(if (sex == 1) R.id.radioButton_boy else R.id.radioButton_girl)
            mViewModel.sex = sex
            mViewModel.studentInfo = it
        }
        mBinding.vm = mViewModel
        mBinding.presenter = this
    }

    private fun initIdentitySelectDialog() {
        // Only the first-column index is forwarded to selectIdentity; the other columns and the
        // view are ignored.
        identitySelectDialog = OptionsPickerCustomView.Builder(
                activity,
                OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v -> mViewModel.selectIdentity(options1) }
        ).build()
    }

    private fun initEducationSelectDialog() {
        educationSelectDialog = OptionsPickerCustomView.Builder(
                activity,
                OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v -> mViewModel.selectEducation(options1) }
        ).build()
    }


    /**
     * Despite its name, this shows the education picker. Items are reloaded from a copy of
     * educationList on every show, and educationSelect is preselected only when the list is
     * non-empty. The keyboard is hidden using the commit button's window token.
     */
    private fun showMajorSelectDialog() {
        if (educationSelectDialog == null) {
            initEducationSelectDialog()
        }
        educationSelectDialog?.setPicker(mViewModel.educationList.toList())
        if (mViewModel.educationList.size > 0) {
            educationSelectDialog?.setSelectOptions(mViewModel.educationSelect)
        }
        educationSelectDialog?.show()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * Mirrors showMajorSelectDialog for the identity list and identitySelect.
     */
    private fun showIdentitySelectDialog() {
        if (identitySelectDialog == null) {
            initEducationSelectDialog()
        }
        identitySelectDialog?.setPicker(mViewModel.identityList.toList())
        if (mViewModel.identityList.size > 0) {
            identitySelectDialog?.setSelectOptions(mViewModel.identitySelect)
        }
        identitySelectDialog?.show()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * Height of each watched EditText as measured on the first global layout; it is the baseline
     * that realChangeGravity compares against.
     */
    private var initHeight = mutableMapOf<View, Int>()

    // Left-align once the field has grown beyond its initial height, otherwise right-align
    private fun realChangeGravity(view: EditText) {
        // An unrecorded view compares against Int.MAX_VALUE, so it is never taller and stays
        // right-aligned. With a recorded 48px and a field wrapped to 96px, the text switches to
        // left alignment.
        if (view.height > initHeight[view] ?: Int.MAX_VALUE) {
            view.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            view.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }


    private fun initListenerInput() {

        // Runs once, after the first layout, when real heights are known. It records the four
        // baselines, attaches a LayoutChange to each field, then unregisters itself so the
        // listeners are not added again on later layouts.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        initHeight[mBinding.schoolET] = mBinding.schoolET.height
                        mBinding.schoolET.addOnLayoutChangeListener(LayoutChange(mBinding.schoolET))
                        initHeight[mBinding.majorET] = mBinding.majorET.height
                        mBinding.majorET.addOnLayoutChangeListener(LayoutChange(mBinding.majorET))

                        initHeight[mBinding.targetSchoolET] = mBinding.targetSchoolET.height
                        mBinding.targetSchoolET.addOnLayoutChangeListener(LayoutChange(mBinding.targetSchoolET))
                        initHeight[mBinding.targetMajorET] = mBinding.targetMajorET.height
                        mBinding.targetMajorET.addOnLayoutChangeListener(LayoutChange(mBinding.targetMajorET))
                        mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
        )

        // This overrides TextListener's afterTextChanged without calling super, so it does not
        // recompute submit status itself. An empty school disables submit. Text longer than 15
        // characters is cut to its first 15, a toast is shown, and the early return skips the
        // cursor move.
        mBinding.schoolET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (mViewModel.checkNullNotTip(userInfo.school, "毕业院校不能为空")) {
                        val value = userInfo.school.get()!!
                        if (value.length > 15) {
                            userInfo.school.set(value.substring(0, 15))
                            toast("不能超过15个字符")
                            return
                        }
                    } else {
                        mViewModel.submitEnableChange.value = false
                        return
                    }
                }
                mBinding.schoolET.setSelection(mBinding.schoolET.text.toString().length)
            }
        })
        // Same rules as the school watcher, applied to the major field.
        mBinding.majorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    if (mViewModel.checkNullNotTip(userInfo.major, "所学专业不能为空")) {
                        val value = userInfo.major.get()!!
                        if (value.length > 15) {
                            userInfo.major.set(value.substring(0, 15))
                            toast("不能超过15个字符")
                            return
                        }
                    } else {
                        mViewModel.submitEnableChange.value = false
                        return
                    }
                }
                mBinding.majorET.setSelection(mBinding.majorET.text.toString().length)
            }
        })
        // Remarks may be empty: a null value just returns. Text is capped at 200 characters, and
        // submit state is never disabled here.
        mBinding.remarksET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    userInfo.remarks.get() ?: return
                    val value = userInfo.remarks.get()!!
                    if (value.length > 200) {
                        userInfo.remarks.set(value.substring(0, 200))
                        toast("不能超过200个字符")
                        return
                    }
                }
                mBinding.remarksET.setSelection(mBinding.remarksET.text.toString().length)
            }
        })

        // Unlike school and major, an empty target school is allowed. Only the 15-character cap
        // applies, and submit state is left alone.
        mBinding.targetSchoolET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    userInfo.targetSchool.get() ?: return
                    val value = userInfo.targetSchool.get()!!
                    if (value.length > 15) {
                        userInfo.targetSchool.set(value.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetSchoolET.setSelection(mBinding.targetSchoolET.text.toString().length)
            }
        })
        // Same optional 15-character rule for the target major.
        mBinding.targetMajorET.addTextChangedListener(object : TextListener() {
            override fun afterTextChanged(s: Editable?) {
                val userInfo = mViewModel.mUserInfo.get()
                if (userInfo != null) {
                    userInfo.targetMajor.get() ?: return
                    val value = userInfo.targetMajor.get()!!
                    if (value.length > 15) {
                        userInfo.targetMajor.set(value.substring(0, 15))
                        toast("不能超过15个字符")
                        return
                    }
                }
                mBinding.targetMajorET.setSelection(mBinding.targetMajorET.text.toString().length)
            }
        })

        // A single TextListener instance is attached to every TextView under lineInputContanter,
        // so an edit in any of them recomputes submit availability.
        injectTextWatch(mBinding.lineInputContanter, TextListener())
    }

    private fun initViewModel() {
        // Relays view-model messages as toasts while lifeOwner() is active.
        mViewModel.toast.observe(lifeOwner(), object : Observer<String> {
            override fun onChanged(t: String) {
                toast(t)
            }
        })
    }

    /**
     * isRefresh is not used; every call reloads by otoId. ListLoadStatusImp drives the view
     * model's loading and dataStatusDes state. The response counts as having data only when it
     * contains a student, and onSuccess stores the student and class before rebinding the form.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getApplyOtoClassInfo(null, otoId.toString()).requestBaseJson1(lifeOwner())
                .subscribe(object : StatusSingleObserver<BaseJson<OtoApplyInfoBean>>(
                        ListLoadStatusImp(mViewModel.loading, mViewModel.dataStatusDes)
                ) {
                    override fun isHaveData(t: BaseJson<OtoApplyInfoBean>): Boolean {
                        return t.data?.student != null
                    }

                    override fun onSuccess(t: BaseJson<OtoApplyInfoBean>) {
                        super.onSuccess(t)
                        this@PerfectInfoFragment.studentInfo = t.data?.student
                        this@PerfectInfoFragment.otoInfoBean = t.data?.otoClass
                        this@PerfectInfoFragment.bindData()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Every input field routes focus changes to onFocusChange, which puts the cursor at the end of
     * the text.
     */
    private fun setFocusListener() {
        requireView().findViewById<TextView>(R.id.nameET).setOnFocusChangeListener(this)
        requireView().findViewById<TextView>(R.id.phoneET).setOnFocusChangeListener(this)
        requireView().findViewById<EditText>(R.id.schoolET).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.majorET).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.parentPhoneET).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.targetSchoolET).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.targetMajorET).onFocusChangeListener = this
        requireView().findViewById<EditText>(R.id.remarksET).onFocusChangeListener = this
    }

    /**
     * Receives clicks through the presenter variable set in bindData.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.commitBTN -> commit()
            R.id.line_select_education -> showMajorSelectDialog()
            R.id.line_select_identity -> showIdentitySelectDialog()
            R.id.line_select_english -> selectEnglishLevel()
            R.id.line_select_prepare_year -> selectPrepareYear()
            R.id.line_select_prepare_status ->selectPrepareExamStatus()
        }
    }

    /**
     * Opens at the last chosen position (0 if none), stores the new position and writes the chosen
     * entry's toString into englishLevel.
     */
    private fun selectEnglishLevel() {
        SelectSubject(mViewModel.englishLevelList, activity, mViewModel.englishLevelSelectPosition
                ?: 0) { position, des ->
            mViewModel.englishLevelSelectPosition = position
            mViewModel.mUserInfo.get()?.englishLevel?.set(mViewModel.englishLevelList[position].toString())
        }.showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }


    /**
     * Same flow for exam status, storing the chosen description text.
     */
    private fun selectPrepareExamStatus() {
        SelectSubject(mViewModel.prepareExamStatusDes, activity,mViewModel.selectPrepareExamStatusPosition ?: 0) { position, des ->
            mViewModel.selectPrepareExamStatusPosition = position
            mViewModel.mUserInfo.get()?.prepareExamStatus?.set(mViewModel.prepareExamStatusDes[position].toString())
        }.showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }

    /**
     * The chosen year entry is passed through toInt before being stored as text.
     */
    private fun selectPrepareYear() {
        SelectSubject(mViewModel.prepareYearList, activity,mViewModel.selectPrepareYearPosition ?: 0) { position, des ->
            mViewModel.selectPrepareYearPosition = position
            mViewModel.mUserInfo.get()?.prepareYear?.set(mViewModel.prepareYearList[position].toInt().toString())
        }.showSelect()
        KeyBoardUtils.hideSoftInput(activity, mBinding.commitBTN.windowToken)
    }


    /**
     * Posting defers the cursor move until the focus change has been fully processed, so the caret
     * ends up after the last character.
     */
    override fun onFocusChange(p0: View, value: Boolean) {
        if (value && p0 is EditText) {
            p0.post {
                p0.setSelection(p0.text.length)
            }
        }
    }

    /**
     * Nothing happens until a student has been bound.
     */
    private fun commit() {
        val studentInfo = mViewModel.studentInfo ?: return
        // null: refused by the checks, nothing is sent, so no loading dialog either
        val singleRequest = mViewModel.saveUserInfo(studentInfo.stuId, otoInfoBean?.id
                ?: 0) ?: return
        // On success this dismisses the dialog, posts RefreshClassStatus, opens
        // StudyProcessActivity and finishes the activity. On failure it dismisses the dialog and
        // toasts the error message, leaving the form in place.
        DialogUtils.showLoadingDialog(
                activity,
                singleRequest?.requestBaseJson1(this)
                        ?.subscribe(
                                Consumer<BaseJson<Any>> {
                                    DialogUtils.dismissLoadingDialog()
                                    toast("提交用户信息成功")
                                    EventBus.getDefault().post(RefreshClassStatus())
                                    activity?.let {
                                        StudyProcessActivity.start(activity, 4, otoInfoBean?.isSuccessed ?: 0, otoId)
                                        it.finish()
                                    }
                                },
                                Consumer<Throwable> {
                                    DialogUtils.dismissLoadingDialog()
                                    toast(it.message)
                                }
                        ),
                lifeOwner()
        )
    }

    /**
     * Recursive depth-first walk. Each direct TextView child, labels as well as EditTexts, gets
     * the same watcher. Other ViewGroup children are searched further, and a non-ViewGroup
     * argument is ignored.
     */
    fun injectTextWatch(v: View?, textWatcher: TextWatcher) {
        if (v !is ViewGroup) {
            return
        }
        for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)
            when (child) {
                is TextView -> {
                    child.addTextChangedListener(textWatcher)
                }
                else -> {
                    if (child is ViewGroup) {
                        injectTextWatch(child, textWatcher)
                    }
                }
            }
        }
    }

    /**
     * A refresh reloads the same application info through loadData.
     */
    override fun onRefresh() {
        loadData(true)
    }

    /**
     * The base watcher recomputes submit state after every change. It is open so the per-field
     * watchers can replace afterTextChanged.
     */
    open inner class TextListener : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            mViewModel.calculateSumitStatus()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Re-evaluates alignment on every layout pass of the stored field; the v argument is not used.
     */
    inner class LayoutChange(var view: EditText) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            realChangeGravity(view)
        }
    }

    /**
     * Builds a fresh picker on each showSelect. With no activity it does nothing, and empty data
     * shows an info toast instead. selectPosition is applied only when in range, so position 3 on
     * a 3-item list keeps the picker's default. The callback receives the chosen index and its
     * item.
     */
    class SelectSubject(var data: List<Any>, var activity: Activity?, var selectPosition: Int = 0, var select: (Int, Any) -> Unit) {
        private var selectDialog: OptionsPickerCustomView<Any>? = null
        fun showSelect() {
            activity ?: return
            if (data.size <= 0) {
                ToastUtil.info(
                        activity!!, "科目都已添加，没有科目可添加"
                )
                return
            }
            selectDialog = OptionsPickerCustomView.Builder(
                    activity,
                    OptionsPickerCustomView.OnOptionsSelectListener { options1, option2, options3, v -> select(options1, data[options1]) }
            ).build()
            selectDialog?.setPicker(data)
            if (data.size > selectPosition) {
                selectDialog?.setSelectOptions(selectPosition)
            }
            selectDialog?.show()
        }
    }

    companion object {
        /**
         * Stores both ids in the arguments Bundle, where initView reads them back.
         */
        fun create(stuId: Int, otoId: Int): PerfectInfoFragment {
            return PerfectInfoFragment().apply {
                this.arguments = Bundle().apply {
                    this.putInt("stuId", stuId)
                    this.putInt("otoId", otoId)
                }
            }
        }


    }


}
