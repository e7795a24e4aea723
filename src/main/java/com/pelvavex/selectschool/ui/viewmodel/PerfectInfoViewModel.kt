/*
 * Backs a student profile form. getStudentInfo loads the record, and bindData copies it into the
 * observable UserInfo fields and the picker positions. Each picker selection stores a display
 * label and a status code, both taken from parallel lists at the same index. calculateSumitStatus
 * checks the fields silently and posts a Boolean to submitEnableChange, while saveUserInfo repeats
 * the required checks with toasts before convertToSaveRequest builds the request. sex and the
 * status codes live on the view model, not in UserInfo, so they are read from here when saving.
 */
package com.pelvavex.selectschool.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.log.LogUtils
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.model.data.StudentInfo
import com.pelvavex.selectschool.model.data.request.SaveUserInfoRequest
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import com.pelvavex.selectschool.ui.viewdata.UserInfo
import io.reactivex.Single
import java.util.Calendar
import java.util.Date

class PerfectInfoViewModel(val repo: SelectSchoolRepo,val toast :MediatorLiveData<String>) : BaseViewModel() {
    // current year followed by the next six years
    var prepareYearList: List<Int> = ArrayList<Int>().apply {
        // The list is built once when the view model is created, so it stays fixed for the life of
        // the view model.
        val calendar= Calendar.getInstance()
        calendar.time= Date()
        add(calendar.get(Calendar.YEAR))
        for(i in 1..6){
            add(calendar.get(Calendar.YEAR)+i)
        }
    }
    /**
     * bindData looks up the stored level here with indexOf to restore the picker position.
     */
    var englishLevelList: MutableList<Any> = mutableListOf<Any>("四级","六级","专四","专八","托福","雅思","GRE","其他")
    val prepareExamStatusDes = mutableListOf("一战","二战","多战")
    /**
     * These codes sit parallel to prepareExamStatusDes, so position 1 ("二战") sends code 2.
     */
    val prepareExamStatus = listOf(1, 2, 3)
    /**
     * These positions stay null until bindData or a picker sets them. A null exam-status position
     * sends a null examStatus.
     */
    var selectPrepareYearPosition:Int? = null
    var englishLevelSelectPosition:Int? = null
    var selectPrepareExamStatusPosition:Int? = null
    var educationSelect:Int=0
    var identitySelect:Int=0
    /**
     * These codes are what the request carries, and they are set only by bindData or
     * selectEducation/selectIdentity.
     */
    var identitySatus: Int? = null
    var educationStatus: Int? = null
    val educationList = arrayListOf("专科", "本科", "自考","同等学历", "其他")
    // status codes matching educationList by position
    val educationStatusList = arrayListOf(2,1,4,6,5)

    val identityList = arrayListOf("在校","在职")
    //在校:2、在职:1
    val identityStatusList = arrayListOf(2,1)

    val mUserInfo =ObservableField<UserInfo>(UserInfo())

    var studentInfo: StudentInfo? = null
    var sex:Int?=null
    /**
     * bindData runs only when the Single succeeds, so nothing is filled until a caller subscribes.
     */
    fun getStudentInfo(stuId: Long):Single<BaseJson<StudentInfo>> {
        return repo.getStudentInfo(stuId).apiTranslation().doOnSuccess {
            studentInfo=it.data
            bindData(studentInfo)
        }
    }
    fun convertToSaveRequest(stuId:Int):SaveUserInfoRequest {
        return SaveUserInfoRequest(bkCollege =mUserInfo.get()?.school?.get(),
                bkMajor = mUserInfo.get()?.major?.get(),
                education = educationStatus,
                englishLevel = mUserInfo.get()?.englishLevel?.get().let {
                        if (it.isNullOrBlank()) null else it
                },
                identityStatus = identitySatus,
                name = mUserInfo.get()?.name?.get(),
                parentsPhone = mUserInfo.get()?.parentPhone?.get(),
                phone = mUserInfo.get()?.phone?.get(),
                purposeCollege = mUserInfo.get()?.targetSchool?.get(),
                purposeMajor = mUserInfo.get()?.targetMajor?.get(),
                sex = sex?.toString(),
                stuId = stuId,
                stuRemark = mUserInfo.get()?.remarks?.get(),
                prepareYear = mUserInfo.get()?.prepareYear?.get()?.let { it.toIntOrNull() },
                examStatus = selectPrepareExamStatusPosition?.let { prepareExamStatus[it] })
    }

    fun bindData(studentInfo: StudentInfo?) {
        if(studentInfo!=null) {
            mUserInfo.get()?.apply {
                name.set(studentInfo.name)
                phone.set(studentInfo.phone)
                school.set(studentInfo.bkCollege)
                major.set(studentInfo.bkMajor)
                parentPhone.set(studentInfo.parentsPhone)
                targetSchool.set(studentInfo.purposeCollege)
                targetMajor.set(studentInfo.purposeMajor)
                remarks.set(studentInfo.stuRemark)

                // Only the label is set here. The matching code is copied into educationStatus
                // after this block.
                education.set(studentInfo.educationName)
                identity.set(studentInfo.identityStatusName)
                studentInfo.englishLevel?.let {
                    if (it.isNotBlank()) {
                        englishLevel.set(it)
                        val index=englishLevelList.indexOf(it)
                        // An unknown level gives indexOf -1, which falls back to position 0, while
                        // the field still shows the stored text.
                        englishLevelSelectPosition = if(index in 0 until englishLevelList.size) index else 0
                    }
                }
                studentInfo.prepareYear?.let {
                    prepareYear.set("$it")
                    val index=prepareYearList.indexOf(it)
                    // A year outside the seven listed leaves the picker at 0 even though the field
                    // shows the stored year.
                    selectPrepareYearPosition = if(index in 0 until prepareYearList.size) index else 0
                }
                studentInfo.examStatus?.let  {
                    // Inside apply, prepareExamStatus is UserInfo's text field. The qualified name
                    // on the next line is needed to reach this view model's code list instead.
                    prepareExamStatus.set(SaveUserInfoRequest.parseExamStatus(it))
                    val index= this@PerfectInfoViewModel.prepareExamStatus.indexOf(it)
                    selectPrepareExamStatusPosition = if(index  in 0 until this@PerfectInfoViewModel.prepareExamStatus.size) index else 0
                }
            }
            educationStatus=studentInfo.education
            identitySatus=studentInfo.identityStatus
        }
    }

    /**
     * Returns null when any check fails, and only the first missing field is toasted. Unlike
     * calculateSumitStatus, this does not check the year, the exam status or the 15-character
     * limits.
     */
    fun saveUserInfo(stuId:Int):Single<BaseJson<Any>>? {
        mUserInfo.get()?: return null
        mUserInfo.get()?.apply {
            if(!checkNull(name,"姓名不能为空")) return null
            // A null sex toasts and stops here, so the request is never built.
            sex?:let { toast.value="请选择性别";return null }
            if(!checkNull(phone,"联系电话不能为空")) return null
            if(!checkNull(identity,"个人身份不能为空")) return null
            if(!checkNull(school,"毕业院校不能为空")) return null
            if(!checkNull(major,"所学专业不能为空")) return null
            if(!checkNull(education,"学历不能为空")) return null
        }
        val request = convertToSaveRequest(stuId)
        LogUtils.i("request",request.toString())
        return repo.saveUserInfo(request).apiTranslation()
    }
    fun checkNull(data: ObservableField<String>,tip:String): Boolean {
        if(data.get().isNullOrBlank()){
            toast.set(tip)
            return false
        }
        return true
    }
    /**
     * This works like checkNull but posts no toast, so the enable check can run on every edit
     * without messages.
     */
    fun checkNullNotTip(data: ObservableField<String>,tip:String): Boolean {
        if(data.get().isNullOrBlank()){
            return false
        }
        return true
    }

    var submitEnableChange = MediatorLiveData<Boolean>()
    /**
     * Checks the fields in the same order as saveUserInfo. It posts false at the first failure and
     * posts true only when every check passes.
     */
    fun calculateSumitStatus() {
        mUserInfo.get()?:let {
            submitEnableChange.value=false
            return
        }
        mUserInfo.get()?.apply {
            if(!checkNullNotTip(name,"姓名不能为空")) {
                submitEnableChange.value=false
                return
            }
            sex?:let { submitEnableChange.value=false;return }
            if(!checkNullNotTip(phone,"联系电话不能为空")) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(identity,"个人身份不能为空")) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(school,"毕业院校不能为空")) {
                submitEnableChange.value=false
                return
            }
            // The preceding check ensures a non-blank value before the `!!`. A 16-character school
            // name disables submit.
            if(school.get()!!.length>15) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(major,"所学专业不能为空")) {
                submitEnableChange.value=false
                return
            }
            if(major.get()!!.length>15) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(education,"学历不能为空")) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(prepareYear,"备考年份不能为空")) {
                submitEnableChange.value=false
                return
            }
            if(!checkNullNotTip(prepareExamStatus,"备考状态不能为空")) {
                submitEnableChange.value=false
                return
            }
            submitEnableChange.value=true
        }

    }

     /**
      * options must be a valid index into both lists. For example, 0 stores code 2 with "专科", and
      * 1 stores code 1 with "本科".
      */
     fun selectEducation(options: Int) {
        mUserInfo.get()?.apply {
            educationStatus=educationStatusList.get(options)
            educationSelect=options
            education.set(educationList[options])
        }
    }
    /**
     * Per the mapping above, 0 gives "在校" with code 2 and 1 gives "在职" with code 1.
     */
    fun selectIdentity(options: Int) {
        mUserInfo.get()?.apply {
            identitySatus=identityStatusList.get(options)
            identitySelect=options
            identity.set(identityList[options])
        }
    }

}
