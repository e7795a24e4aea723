/*
 * Holds the form for a student's personal and exam-preparation details as observable fields,
 * alongside picker option lists whose code lists line up with them by index, and a list of
 * per-subject score rows. bindData fills the fields, picker positions and score rows from
 * previously saved student and adjust info. The select methods turn a picker index into display
 * text plus a code. calculateSumitStatus silently pushes a submit-enable flag to
 * submitEnableChange. saveUserInfo re-validates with toast messages, then builds the request
 * through convertToSaveRequest and hands it to repo.
 */
package com.pelvavex.adjust.view.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.pelvavex.adjust.model.data.AdjustInfo
import com.pelvavex.adjust.model.data.StudentInfo
import com.pelvavex.adjust.model.data.UserInfo
import com.pelvavex.adjust.model.data.request.SaveUserInfoRequest
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.viewdata.SubjectScoreDate
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.helper.network.gson.GsonUtils
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

/**
 * toast receives the message for the first failed validation in saveUserInfo; submitEnableChange
 * receives the result of calculateSumitStatus.
 */
class PerfectInfoViewModel(val repo: AdjustRepo, val toast: MediatorLiveData<String>) : BaseViewModel() {

    val mUserInfo = ObservableField<UserInfo>(UserInfo())
    var sex: Int? = null
    var submitEnableChange = MediatorLiveData<Boolean>()
    var studentInfo:StudentInfo? = null

    //调剂信息
    lateinit var prepareYearList: List<Int>
    /**
     * The two lists are index-aligned: selectPrepareExamStatusPosition indexes prepareExamStatus
     * to get the code that is sent, so position 1 means "二战" and code 2.
     */
    val prepareExamStatusDes = listOf("一战", "二战", "多战")
    val prepareExamStatus = listOf(1, 2, 3)
    lateinit var englishLevelList: List<Any>
    var selectPrepareYearPosition: Int? = null
    var selectPrepareExamStatusPosition: Int? = null
    var englishLevelSelectPosition: Int? = null
    lateinit var addedSubjectScores: MutableList<SubjectScoreDate>
    /**
     * A LinkedHashMap keeps insertion order, so totalSubject and the picker built by
     * getCanShowList list subjects in the order written here; each value is that subject's maximum
     * score.
     */
    val totalSubjectMapScore: Map<String, Int> = LinkedHashMap<String, Int>().apply {
        put("英语一", 100)
        put("英语二", 100)
        put("数学一", 150)
        put("数学二", 150)
        put("数学三", 150)
        put("数农", 150)
        put("政治", 100)
        put("管综", 200)
        put("经综", 200)
        put("专业课一", 150)
        put("专业课二", 150)
    }
    val totalSubject = totalSubjectMapScore.toList().map { it.first }
    /**
     * prepareYearList gets seven entries: the current calendar year Y followed by Y+1 through Y+6.
     */
    init {
        prepareYearList = mutableListOf<Int>().apply {
            val curDate = Date()
            val calendar = Calendar.getInstance().apply {
                time = curDate
            }
            add(calendar.get(Calendar.YEAR))
            for (i in 1..6) {
                add(calendar.get(Calendar.YEAR) + i)
            }
        }
        // The list is typed Any, but bindData looks up a stored English level in it by string
        // equality with indexOf.
        englishLevelList = mutableListOf<Any>().apply {
            add("四级")
            add("六级")
            add("专四")
            add("专八")
            add("托福")
            add("雅思")
            add("GRE")
            add("其他")
        }
        addedSubjectScores = mutableListOf()
    }

    /**
     * Returns null for a subject name that is not a key of totalSubjectMapScore.
     */
    fun getMaxScoreBySubject(subjectName: String): Int? = totalSubjectMapScore[subjectName]

    /**
     * Returns true as soon as any row lacks a score, a subject name or a source; an empty list
     * returns false.
     */
    fun checkSubjectScoreNotFinish(): Boolean {
        addedSubjectScores.forEach {
            if (it.score.get().isNullOrEmpty()){
                return true
            }
            else if (it.subjectName.get().isNullOrEmpty() || it.source == null) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the subject choices for one row: every subject in totalSubject except those already
     * taken as source by other rows. The row being edited is skipped in that check so its own
     * subject stays offered. Example: rows with sources 数学一 and 政治, with the 政治 row as
     * currentSelect, yield all subjects except 数学一. A null currentSelect makes every row count.
     */
    fun getCanShowList(currentSelect: SubjectScoreDate?): List<Any> {
        val newScoreList = mutableListOf<Any>()
        for (subjectName in totalSubject) {
            var find = false
            addedSubjectScores.forEach {
                if (currentSelect != it && it.source == subjectName){
                    find = true
                }
            }
            if (!find) {
                newScoreList.add(subjectName)
            }
        }
        return newScoreList
    }

    fun convertToSaveRequest(stuId: Int, adjustId: Int): SaveUserInfoRequest {
        // A plain let (not ?.let) passes null through as well, and isNullOrBlank turns both null
        // and blank text into null, so an empty field is sent as absent.
        val englishLv = mUserInfo.get()?.englishLevel?.get()
            .let {
                if (it.isNullOrBlank()) {
                    null
                } else {
                    it
                }
            }
        // The stored year text is parsed with toInt, so it must hold an integer or this throws
        // NumberFormatException.
        val prepareY = mUserInfo.get()?.prepareYear?.get()?.toInt()
        // The stored position must be 0 to 2, the bounds of prepareExamStatus.
        val prepareE = selectPrepareExamStatusPosition?.let { prepareExamStatus[it] }
        val firstExamScore = mUserInfo.get()?.totalScore?.get()
            .let {
                if (it.isNullOrBlank()) {
                    null
                } else {
                    it
                }
            }
        // Only complete rows are kept, keyed by source. With associate, a repeated source keeps
        // the last row's score. Example: rows (数学一, "120") and (政治, "") give {"数学一":120}, which is
        // serialized to JSON. No complete rows gives null.
        val subjectScoreMap = addedSubjectScores
            .filter { it.source != null && !it.subjectName.get().isNullOrBlank() && !it.score.get().isNullOrBlank() }
            .associate {
                it.source.toString() to it.score.get()!!.toInt()
            }
            .let {
                if (it.isEmpty()) {
                    null
                } else {
                    GsonUtils.createGson().toJson(it)
                }
            }

        // Education and identity are sent as the codes held in educationStatus and identitySatus,
        // not as the displayed text.
        return SaveUserInfoRequest(
            adjustId = adjustId,
            bkCollege = mUserInfo.get()?.school?.get(),
            bkMajor = mUserInfo.get()?.major?.get(),
            education = educationStatus,
            identityStatus = identitySatus,
            name = mUserInfo.get()?.name?.get(),
            parentsPhone = mUserInfo.get()?.parentPhone?.get(),
            phone = mUserInfo.get()?.phone?.get(),
            purposeCollege = mUserInfo.get()?.targetSchool?.get(),
            purposeMajor = mUserInfo.get()?.targetMajor?.get(),
            sex = sex?.toString(),
            stuId = stuId,
            stuRemark =mUserInfo.get()?.remarks?.get(),
            firstExamScore = firstExamScore,
            subjectScore = subjectScoreMap,
            englishLevel = englishLv,
            prepareYear = prepareY,
            examStatus = prepareE
        )
    }

    //查看详情时，将数据还原
    fun bindData(studentInfo: StudentInfo?, adjustInfo: AdjustInfo?) {
        // Text fields are copied as-is; the exam-status picker position is the index of the stored
        // code in prepareExamStatus.
        studentInfo?.also { stu ->
            mUserInfo.get()?.apply {
                name.set(stu.name)
                phone.set(stu.phone)
                school.set(stu.bkCollege)
                major.set(stu.bkMajor)
                parentPhone.set(stu.parentsPhone)
                targetSchool.set(stu.purposeCollege)
                targetMajor.set(stu.purposeMajor)
                remarks.set(stu.stuRemark)
                education.set(stu.educationName)
                identity.set(stu.identityStatusName)
                if (stu.examStatus != null) {
                    prepareExamStatus.set(SaveUserInfoRequest.parseExamStatus(stu.examStatus))
                    stu.examStatus?.let {
                        val statusList = this@PerfectInfoViewModel.prepareExamStatus
                        val index = statusList.indexOf(it)
                        // Example: examStatus 2 gives index 1; a code not in the list gives -1,
                        // which falls back to position 0.
                        selectPrepareExamStatusPosition = if (index < 0 || index >= statusList.size) 0 else index
                    }
                }
            }
            // The codes are kept on the view model so that convertToSaveRequest still sends them
            // when the user does not pick again.
            educationStatus = stu.education
            identitySatus = stu.identityStatus
        }
        adjustInfo?.also { adj ->
            mUserInfo.get()?.apply {
                if (!adj.englishLevel.isNullOrBlank()) {
                    englishLevel.set(adjustInfo.englishLevel)
                    adj.englishLevel?.let {
                        // Example: "六级" gives position 1; a level not in englishLevelList gives
                        // -1, which falls back to 0.
                        val index = englishLevelList.indexOf(it)
                        englishLevelSelectPosition = if (index < 0 || index >= englishLevelList.size) 0 else index
                    }
                }
                if (adj.prepareYear != null) {
                    prepareYear.set(adjustInfo.prepareYear.toString())
                    adj.prepareYear?.let {
                        // A saved year outside the current seven-year window is not found, so the
                        // picker falls back to position 0, the current year.
                        val index = prepareYearList.indexOf(it)
                        selectPrepareYearPosition = if (index < 0 || index >= prepareYearList.size) 0 else index
                    }
                }
                if (!adj.firstExamScore.isNullOrEmpty()) {
                    totalScore.set(adjustInfo.firstExamScore.toString())
                }
                // The JSON map becomes rows whose subjectName and source are both the key,
                // matching what convertToSaveRequest writes. Rows are appended, so existing rows
                // stay, and malformed JSON is logged and skipped.
                if (!adj.subjectScore.isNullOrBlank()) {
                    try {
                        val subjectScores = GsonUtils.createGson()
                            .fromJson<Map<String, Int>?>(adjustInfo.subjectScore!!, object : TypeToken<Map<String, Int>>() {}.type)
                            ?.map {
                                SubjectScoreDate().apply {
                                    score.set(it.value.toString())
                                    subjectName.set(it.key)
                                    source = it.key
                                }
                            }
                        subjectScores?.let {
                            addedSubjectScores.addAll(it)
                        }
                    } catch (e: JsonSyntaxException) {
                        LogUtils.e("restore", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    /**
     * Checks name, sex, phone, identity, school, major and education in that order. It stops at
     * the first failure, posts its message to toast and returns null, so no request is made.
     */
    fun saveUserInfo(stuId: Int, adjustId: Int): Single<BaseJson<Any>>? {
        if (mUserInfo.get() == null) return null
        mUserInfo.get()?.also {
            if(!checkNull(it.name, "姓名不能为空")) return null
            if (sex == null) {
                toast.setValue("请选择性别")
                return null
            }
            if(!checkNull(it.phone, "联系电话不能为空")) return null
            if(!checkNull(it.identity, "个人身份不能为空")) return null
            if(!checkNull(it.school, "毕业院校不能为空")) return null
            if(!checkNull(it.major, "所学专业不能为空")) return null
            if(!checkNull(it.education, "学历不能为空")) return null

        }
        // The built request is logged, then passed to repo.saveUserInfo with apiTranslation
        // applied to the result.
        return convertToSaveRequest(stuId, adjustId).also { LogUtils.i("request", it.toString()) }.let { repo.saveUserInfo(it).apiTranslation() }
    }

    /**
     * Returns false and posts tip when the field is null or blank; returns true otherwise.
     */
    fun checkNull(data: ObservableField<String>, tip:String):Boolean {
        if (data.get().isNullOrBlank()) {
            toast.set(tip)
            return false
        }
        return true
    }

    /**
     * tip is ignored, which lets calculateSumitStatus reuse the same checks without showing
     * messages.
     */
    fun checkNullNotTip(data: ObservableField<String>, tip:String):Boolean {
        return !data.get().isNullOrBlank()
    }

    /**
     * Publishes false at the first missing field, and true only when every check passes. School
     * and major must also be at most 15 characters: a 16-character school disables submit. Each !!
     * runs only after the non-blank check on that same field.
     */
    fun calculateSumitStatus() {
        if (mUserInfo.get() == null) {
            submitEnableChange.value = false
            return
        }
        mUserInfo.get()?.also {
            if(!checkNullNotTip(it.name, "姓名不能为空")){
                submitEnableChange.value = false
                return
            }
            if (sex == null) {
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.phone, "联系电话不能为空")){
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.identity, "个人身份不能为空")){
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.school, "毕业院校不能为空")){
                submitEnableChange.value = false
                return
            }
            if (it.school.get()!!.length > 15) {
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.major, "所学专业不能为空")){
                submitEnableChange.value = false
                return
            }
            if (it.major.get()!!.length > 15) {
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.education, "学历不能为空")){
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.prepareYear, "备考年份不能为空")){
                submitEnableChange.value = false
                return
            }
            if(!checkNullNotTip(it.prepareExamStatus, "备考状态不能为空")){
                submitEnableChange.value = false
                return
            }

            submitEnableChange.value = true
        }
    }

    // 学历列表
    val educationList = arrayListOf("专科", "本科", "自考", "同等学历", "其他")
    // 学历Code
    val educationStatusList = arrayListOf(2, 1, 4, 6, 5)
    // 身份列表
    val identityList = arrayListOf("在校", "在职")
    /**
     * Codes for identityList by index: "在校" maps to 2 and "在职" maps to 1.
     */
    val identityStatusList = arrayListOf(2, 1)
    var educationStatus: Int? = null
    var identitySatus: Int? = null
    /**
     * These remember the last picked index, starting at 0; bindData does not update them.
     */
    var educationSelect: Int = 0
    var identitySelect: Int = 0
    /**
     * options must be a valid index into both lists or this throws. Nothing changes when mUserInfo
     * holds null.
     */
    fun selectEducation(options: Int) {
        mUserInfo.get()?.also{
            educationStatus = educationStatusList[options]
            educationSelect = options
            it.education.set(educationList[options])
        }
    }
    fun selectIdentity(options: Int) {
        mUserInfo.get()?.also{
            identitySatus = identityStatusList[options]
            identitySelect = options
            it.identity.set(identityList[options])
        }
    }
}
