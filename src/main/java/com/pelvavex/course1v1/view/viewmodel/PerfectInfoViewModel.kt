/*
 * Backs a form for a one-to-one course student's personal and exam-preparation details, with
 * pickers whose label lists match code lists by index. The page writes text into the
 * ObservableFields of mUserInfo. Education and identity go through selectEducation and
 * selectIdentity, which also keep numeric codes on the view model. calculateSumitStatus quietly
 * recomputes submitEnableChange from those fields. saveUserInfo repeats the required checks with
 * toast messages, then builds the request through convertToSaveRequest and returns the repository
 * Single. bindData fills the form from loaded data and sets picker positions by looking the loaded
 * values up in the option lists.
 */
package com.pelvavex.course1v1.view.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.course1v1.model.data.OTOInfoBean
import com.pelvavex.course1v1.model.data.OtoApplyInfoBean
import com.pelvavex.course1v1.model.data.StudentInfo
import com.pelvavex.course1v1.model.data.request.SaveUserInfoRequest
import com.pelvavex.course1v1.model.repo.Course1v1Repo
import com.pelvavex.course1v1.model.viewdata.UserInfo
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

/**
 * toast is shared with the page; checkNull writes validation messages into it.
 */
class PerfectInfoViewModel(val repo: Course1v1Repo,
                           val toast: MediatorLiveData<String>) : BaseViewModel() {

    /**
     * Filled in init with the current year plus the next six years; bindData looks loaded years up
     * here by value.
     */
    var  prepareYearList = mutableListOf<Int>()
    /**
     * Holds only strings despite the Any type, so bindData's indexOf matches the bean's English
     * level text directly.
     */
    var  englishLevelList = mutableListOf<Any>()
    /**
     * 准备考试的状态
     */
    val prepareExamStatusDes = mutableListOf<String>("一战", "二战", "多战")
    /**
     * Parallel to prepareExamStatusDes: position 1 means label "二战" and code 2, and
     * convertToSaveRequest maps a position to its code through this list.
     */
    val prepareExamStatus = mutableListOf<Int>(1, 2, 3)
    /**
     * 学历类型
     */
    val educationList = arrayListOf<String>("专科", "本科", "自考", "同等学历", "其他")
    /**
     * 学历类型数值与string对应的数值
     */
    val educationStatusList = arrayListOf<Int>(2, 1, 4, 6, 5)
    /**
     * 身份类型
     */
    val identityList = arrayListOf<String>("在校", "在职")
    /**
     * 身份类型数值与string对应的数值
     */
    val identityStatusList = arrayListOf<Int>( 2, 1)

    /**
     * 输入到mUserInfo的信息。页面set的同时，set 改mUserInfo
     */
    val mUserInfo = ObservableField<UserInfo>(UserInfo())
    /**
     * 是否可以提交
     */
    var submitEnableChange = MediatorLiveData<Boolean>()

    /**
     * If the current year is Y, prepareYearList ends up as Y, Y+1 … Y+6, seven entries.
     */
    init {
        Calendar.getInstance().run {
            time = Date()
            //当前年
            this@PerfectInfoViewModel.prepareYearList.add(get(Calendar.YEAR))
            for (addYear in 1..6) {
                this@PerfectInfoViewModel.prepareYearList.add(get(Calendar.YEAR) + addYear)
            }
        }

        //四六级，专四专八 托福 雅思 GRE 其他
        this@PerfectInfoViewModel.englishLevelList.add("四级")
        // The order of these adds fixes the indices stored in englishLevelSelectPosition.
        this@PerfectInfoViewModel.englishLevelList.add("六级")
        this@PerfectInfoViewModel.englishLevelList.add("专四")
        this@PerfectInfoViewModel.englishLevelList.add("专八")
        this@PerfectInfoViewModel.englishLevelList.add("托福")
        this@PerfectInfoViewModel.englishLevelList.add("雅思")
        this@PerfectInfoViewModel.englishLevelList.add("GRE")
        this@PerfectInfoViewModel.englishLevelList.add("其他")

    }

    /**
     * 向服务器提交数据
     */
    fun saveUserInfo(stuId: Int, otoId: Int): Single<BaseJson<Any>>? {
        // A null return means nothing was sent; when a check fails, its message has already gone
        // to toast.
        if (null == mUserInfo.get()) return null
        with(mUserInfo.get()) {
            if (this != null) {
                // Checks run in form order and stop at the first failure, so each attempt shows at
                // most one message.
                if (!checkNull(this.name, "姓名不能为空")) return null
                // sex is tested against null directly rather than through checkNull.
                if (null == sex) {
                    toast.value = "请选择性别"
                    return null
                }
                if (!checkNull(this.phone, "联系电话不能为空")) return null
                if (!checkNull(this.identity, "个人身份不能为空")) return null
                if (!checkNull(this.school, "毕业院校不能为空")) return null
                if (!checkNull(this.major, "所学专业不能为空")) return null
                if (!checkNull(this.education, "学历不能为空")) return null
            }
        }
        // Prepare year and exam status are not checked here; only calculateSumitStatus gates them,
        // through the submit button state.
        val saveUserInfoRequest = convertToSaveRequest(stuId, otoId)
          LogUtils.i("request", "$saveUserInfoRequest")
        // Nothing is subscribed here; the caller must subscribe to send the request.
        return repo.addOtoStudent(saveUserInfoRequest)
            .apiTranslation()
    }

    /**
     * Any failed check sets false and returns; true is set only when every check passes. The tip
     * strings are ignored by checkNullNotTip.
     */
    fun calculateSumitStatus() {
        if (null == mUserInfo.get()) {
            submitEnableChange.value = false
            return
        }
        with(mUserInfo.get()) {
            if (this != null) {
                if (!checkNullNotTip(this.name, "姓名不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                if (null == sex) {
                    submitEnableChange.value = false
                    return
                }
                if (!checkNullNotTip(this.phone, "联系电话不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                if (!checkNullNotTip(this.identity, "个人身份不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                // The !! only runs after checkNullNotTip has found a non-blank value, because ||
                // short-circuits; a 16-character school disables submit.
                if (!checkNullNotTip(this.school, "毕业院校不能为空") || school.get()!!.length > 15) {
                    submitEnableChange.value = false
                    return
                }
                // Same 15-character limit and short-circuit as for school.
                if (!checkNullNotTip(this.major, "所学专业不能为空") || major.get()!!.length > 15) {
                    submitEnableChange.value = false
                    return
                }
                if (!checkNullNotTip(this.education, "学历不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                // 备考信息
                if (!checkNullNotTip(this.prepareYear, "备考年份不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                if (!checkNullNotTip(this.prepareExamStatus, "备考状态不能为空")) {
                    submitEnableChange.value = false
                    return
                }
                submitEnableChange.value = true
            }
        }
    }

    /**
     * 请求set接口转化
     */
    fun convertToSaveRequest(stuId: Int, otoId: Int): SaveUserInfoRequest {
        // Every UserInfo access uses ?., so a null UserInfo yields null fields. Education and
        // identity codes come from the view model, not from the text fields, and a blank English
        // level is sent as null.
        return with(mUserInfo.get()) {
            // prepareYear text is parsed with toInt, which throws on non-numeric text. Exam status
            // position 2 is sent as code 3.
            SaveUserInfoRequest(
                this?.school?.get(),
                this?.major?.get(),
                this@PerfectInfoViewModel.educationStatus,
                this?.englishLevel?.get().let { if (it.isNullOrBlank()) null else it },
                this@PerfectInfoViewModel.identitySatus,
                this?.name?.get(),
                otoId,
                this?.parentPhone?.get(),
                this?.phone?.get(),
                //备考信息
                this?.prepareYear?.get()?.toInt(),
                this?.targetSchool?.get(),
                this?.targetMajor?.get(),
                sex?.toString(),
                stuId,
                this?.remarks?.get(),
                if (null == selectPrepareExamStatusPosition) null else this@PerfectInfoViewModel.prepareExamStatus[selectPrepareExamStatusPosition!!]
            )
        }
    }

    /**
     * Stays null until the page sets it, and is sent as a string, e.g. 1 becomes "1".
     */
    var sex: Int? = null

    /**
     * educationStatus is the server code and educationSelect the picker index: option 0 gives "专科"
     * and code 2.
     */
    var educationStatus: Int? = null
    var educationSelect: Int = 0

    /**
     * Option 0 "在校" gives code 2, and option 1 "在职" gives code 1.
     */
    var identitySatus: Int? = null
    var identitySelect: Int = 0
    /**
     * bindData sets these from loaded data; convertToSaveRequest reads only the exam status
     * position.
     */
    var selectPrepareYearPosition: Int? = null
    var selectPrepareExamStatusPosition: Int? = null
    var englishLevelSelectPosition: Int? = null

    /**
     * options must be in 0..4, or the list lookups throw. When UserInfo is null, no state changes.
     */
    fun selectEducation(options: Int) {
        with(mUserInfo.get()) {
            if (null == this) return
            educationStatus = educationStatusList[options]
            educationSelect = options
            this.education.set(this@PerfectInfoViewModel.educationList[options])
        }
    }

    /**
     * options must be in 0..1, or the list lookups throw.
     */
    fun selectIdentity(options: Int) {
        with(mUserInfo.get()) {
            if (null == this) return
            identitySatus = identityStatusList[options]
            identitySelect = options
            this.identity.set(this@PerfectInfoViewModel.identityList[options])
        }
    }

    /**
     * Whitespace-only text counts as empty; the tip is posted to toast and false is returned.
     */
    fun checkNull(data: ObservableField<String>, tip: String): Boolean {
        if (data.get().isNullOrBlank()) {
            toast.set(tip)
            return false
        } else {
            return true
        }
    }

    /**
     * Same blank test as checkNull, but it never touches toast.
     */
    fun checkNullNotTip(data: ObservableField<String>, tip: String): Boolean {
        if (data.get().isNullOrBlank()) {
            return false
        } else {
            return true
        }
    }

    /**
     *1添加一对一学生接口回显
     */
     var studentInfo: StudentInfo?=null

    /**
     * The studentInfo parameter shadows the property of the same name, and that property is left
     * unchanged here.
     */
    fun bindData(studentInfo: StudentInfo?,otoInfoBean: OTOInfoBean?) {
        if (studentInfo != null) {
            var userInfo =  mUserInfo.get()
            if ( userInfo != null) {
                userInfo?.name?.set(studentInfo.name)
                userInfo?.phone?.set(studentInfo.phone)
                userInfo?.school?.set(studentInfo.bkCollege)
                userInfo?.major?.set(studentInfo.bkMajor)
                userInfo?.parentPhone?.set(studentInfo.parentsPhone)
                userInfo?.targetSchool?.set(studentInfo.purposeCollege)
                userInfo?.targetMajor?.set(studentInfo.purposeMajor)
                userInfo?.remarks?.set(studentInfo.stuRemark)
                userInfo?.education?.set(studentInfo.educationName)
                userInfo?.identity?.set(studentInfo.identityStatusName)
                //备考信息
                if (null != studentInfo.prepareYear) {
                    userInfo?.prepareYear?.set("${studentInfo.prepareYear}")
                    // A loaded year missing from the list, such as one before the current year,
                    // falls back to position 0 while the text keeps the loaded year.
                    val index = prepareYearList.indexOf(studentInfo.prepareYear!!)
                    selectPrepareYearPosition =
                        if (index < 0 || index >= prepareYearList.size) 0 else index
                }
                if (null != studentInfo.examStatus) {
                    userInfo?.prepareExamStatus?.set(SaveUserInfoRequest.parseExamStatus(studentInfo.examStatus))
                    val indexExamStatus = prepareExamStatus.indexOf(studentInfo.examStatus!!)
                    // Exam status 3 maps to position 2, and an unknown code maps to position 0.
                    selectPrepareExamStatusPosition = if (indexExamStatus < 0 || indexExamStatus >= prepareExamStatus.size) 0 else indexExamStatus
                }
            }
                // These run even when mUserInfo is null, so requests carry the loaded codes until
                // the user picks again.
                educationStatus = studentInfo.education
                identitySatus = studentInfo.identityStatus
        }
        if(null != otoInfoBean){
            with( mUserInfo.get()){
                if( null!= this ){
                    // A blank level leaves the field and position unchanged; an unlisted level
                    // shows its text with position 0, which is "四级".
                    if( !otoInfoBean?.englishLevel.isNullOrBlank() ) {
                        this?.englishLevel?.set(otoInfoBean?.englishLevel)
                        val indexEnglishLeve = englishLevelList.indexOf(otoInfoBean?.englishLevel!!)
                        englishLevelSelectPosition = if (indexEnglishLeve < 0 || indexEnglishLeve >= englishLevelList.size) 0 else indexEnglishLeve
                    }
                }
            }

        }
    }
    /**
     * 获取报班信息
     */
    fun getApplyOtoClassInfo(stuId: String?, otoId: String):  Single<BaseJson<OtoApplyInfoBean>> {
        // Passes through to the repository with only apiTranslation added; a null stuId is
        // forwarded as is.
        return repo.getOtoApplyInfo(stuId, otoId).apiTranslation()
    }
}
