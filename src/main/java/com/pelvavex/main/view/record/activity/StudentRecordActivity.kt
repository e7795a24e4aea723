/*
 * Loads one student's record, shows it as four tabbed fragments (personal, order, course and
 * application details) in a ViewPager, and saves edits back as one JSON request. Loading fetches
 * the record by the account's student id, keeps the student part in the view model and builds the
 * fragments. Saving starts from the title bar's right action. It reads edited values from each
 * fragment's view model and from a few InfoLayout views, posts them under four keys, then
 * refetches and pushes the fresh data into the same fragments. Results arriving with request code
 * 996 pick a field by result code, switch to its tab and write into that fragment's view model and
 * view. The fragment references, and the firstId and secondId pair, are shared state between these
 * paths, and the fragments exist only after a load has succeeded.
 */
package com.pelvavex.main.view.record.activity

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.pelvavex.base.helper.extens.requestBaseJson
import com.pelvavex.base.helper.extens.toast
import com.pelvavex.base.helper.utils.alert
import com.pelvavex.base.view.InfoLayout
import com.pelvavex.base.view.base.BaseActivity
import com.pelvavex.main.R
import com.pelvavex.main.adapter.CustomViewPagerAdapter
import com.pelvavex.main.databinding.StudentRecordActivityBinding
import com.pelvavex.main.model.data.ApplyInformationBean
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.model.data.CollegeBean
import com.pelvavex.main.model.data.CourseInformationBean
import com.pelvavex.main.model.data.ErpCourseOrderBean
import com.pelvavex.main.model.data.MajorBean
import com.pelvavex.main.model.data.StudentRecordBean
import com.pelvavex.main.view.record.fragment.ApplicationInformationFragment
import com.pelvavex.main.view.record.fragment.CourseInformationFragment
import com.pelvavex.main.view.record.fragment.OrderInformationFragment
import com.pelvavex.main.view.record.fragment.PersonalInformationFragment
import com.pelvavex.main.view.record.viewmodel.StudentRecordViewModel
import com.pelvavex.router.module_user.AccountInstance
import com.pelvavex.ui.CommonTitleBar

import kotlin.ranges.IntRange

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * ARouter registers the activity under this path string, so it can be opened by path rather than
 * by class.
 */
@Route(path = "/module_main/StudentRecordActivity")
class StudentRecordActivity : BaseActivity<StudentRecordActivityBinding>() {

    /**
     * The view model is obtained through Koin. It supplies the load and save requests and holds
     * studentRecord, which the save reads back for the id, stuId, name and phone fields.
     */
    private val mViewModel by viewModel<StudentRecordViewModel>()

    /**
     * Set in initView from the account. It is used for the first load and the refresh after
     * saving, and it is passed to the order and application fragments.
     */
    internal var mStuId: Int = 0

    /**
     * These stay null until initViewPager runs. The save path and the result handler both reach
     * through them.
     */
    internal var personalInformationFragment: PersonalInformationFragment? = null
    internal var orderInformationFragment: OrderInformationFragment? = null
    internal var courseInformationFragment: CourseInformationFragment? = null
    internal var applicationInformationFragment: ApplicationInformationFragment? = null

    /**
     * Filled only by the 600 result. 0 means nothing was chosen, and updateStudentRecord then
     * keeps the stored major code.
     */
    private var firstId: Int = 0
    private var secondId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.student_record_activity
    }

    /**
     * Binds the view model, resolves the student id and wires the title bar. Only the right action
     * does anything.
     */
    override fun initView() {
        mBinding.vm = mViewModel
        // parseInt throws NumberFormatException when the stored id is not a plain decimal integer.
        // For example, "1024" becomes 1024.
        mStuId = Integer.parseInt(AccountInstance.getStuId())
        mBinding.titleLayout.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {

            }

            override fun onClickRightCtv() {
                // IntRange includes both ends, so lengths 1 through 17 are rejected. A
                // 15-character number shows the toast. An 18-character number passes, and so do a
                // null or empty value (length 0) and any length above 17.
                val idCardRange = IntRange(1, 17)
                // Saving does nothing until initViewPager has run, that is until the record has
                // loaded.
                val personalFragment = personalInformationFragment ?: return
                // The check uses the value edited in the personal fragment's view model, not the
                // loaded studentRecord.
                val identityNumLength = personalFragment.mViewModel.studentInfo.value?.identityNo?.length
                // 身份证号非空但长度不足时提示错误
                if (identityNumLength != null && idCardRange.contains(identityNumLength)) {
                    toast("身份证号格式错误")
                    return
                }

                // The update is not called directly here. It sits in the lambda handed to alert
                // together with the confirmation text.
                alert("保存当前信息") { updateStudentRecord() }
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {

            }
        })
    }

    /**
     * isRefresh is ignored. Every load refetches the record and rebuilds the pager with new
     * fragments.
     */
    override fun loadData(isRefresh: Boolean) {
        getStudentRecord()
    }

    /**
     * Only a successful response with non-null data builds the pager. An unsuccessful response
     * does nothing visible, and a stream error shows its message as a toast.
     */
    private fun getStudentRecord() {
        mViewModel.getStudentRecord(mStuId)
            .requestBaseJson(this)
            .subscribe({ json ->
                if (json.isSuccess()) {
                    json.data?.let {
                        // This is stored before the pager is built because updateStudentRecord
                        // later reads the unchanged identity fields from it.
                        mViewModel.studentRecord.value = it.student
                        initViewPager(it)
                    }
                }
            }, { toast(it.message) })
    }

    /**
     * Creates new fragment instances on each call and replaces all four references, so earlier
     * instances are no longer reachable from here.
     */
    private fun initViewPager(data: StudentRecordBean) {
        // Titles line up with the order in which fragments are added. Index 0 is personal, 1
        // order, 2 course and 3 application, and onActivityResult switches tabs by these indexes.
        val titles: List<String> = mutableListOf("个人信息", "订单信息", "课程信息", "报考信息")
        val fragments: MutableList<Fragment> = mutableListOf()

        personalInformationFragment = PersonalInformationFragment.newInstance(data.student)
        fragments.add(personalInformationFragment!!)
        // Missing sections are replaced by empty beans, so each fragment always gets a non-null
        // object at creation.
        orderInformationFragment = OrderInformationFragment.newInstance(data.erpCourseOrder
                ?: ErpCourseOrderBean(), mStuId)
        fragments.add(orderInformationFragment!!)
        courseInformationFragment = CourseInformationFragment.newInstance(data.courseInformation
                ?: CourseInformationBean())
        fragments.add(courseInformationFragment!!)
        applicationInformationFragment = ApplicationInformationFragment.newInstance(data.applyInformation
                ?: ApplyInformationBean(), mStuId)
        fragments.add(applicationInformationFragment!!)

        val mCustomViewPagerAdapter = CustomViewPagerAdapter(supportFragmentManager, fragments, titles)
        mBinding.viewPager.adapter = mCustomViewPagerAdapter
        // With four pages, a limit of 3 keeps every other page alive. This keeps each fragment's
        // view created, which the requireView calls during save and result handling depend on;
        // requireView throws IllegalStateException when a fragment has no view.
        mBinding.viewPager.offscreenPageLimit = 3
        // TabLayout builds one tab per adapter page and takes the labels from the adapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    /**
     * Builds the request body from three sources: the loaded studentRecord for identity fields,
     * each fragment's view model for edited values, and InfoLayout views for some free-text
     * fields. Gson's addProperty stores a null value as a JsonNull entry, so missing data still
     * appears under its key.
     */
    internal fun updateStudentRecord() {
        val studentRecordBean = mViewModel.studentRecord.value
        val rootJson = JsonObject()

        // 学生信息
        val studentInfoJson = JsonObject().apply {
            // id, stuId, name and phone come from the loaded record, so edits made in the personal
            // tab never change them in the request.
            addProperty("id", studentRecordBean?.id)
            addProperty("stuId", studentRecordBean?.stuId)
            addProperty("name", studentRecordBean?.name)
            addProperty("sex", personalInformationFragment!!.mViewModel.studentInfo.value?.sex)
            addProperty("phone", studentRecordBean?.phone)
            addProperty("identityNo", personalInformationFragment!!.mViewModel.studentInfo.value?.identityNo)
            addProperty("bkCollege", personalInformationFragment!!.mViewModel.studentInfo.value?.bkCollege)
            addProperty("bkCollegeId", personalInformationFragment!!.mViewModel.studentInfo.value?.bkCollegeId)
            addProperty("bkMajor", personalInformationFragment!!.mViewModel.studentInfo.value?.bkMajor)
            addProperty("bkMajorId", personalInformationFragment!!.mViewModel.studentInfo.value?.bkMajorId)
            addProperty("bkMajorCode", personalInformationFragment!!.mViewModel.studentInfo.value?.bkMajorCode)
            addProperty("bkSchoolId", personalInformationFragment!!.mViewModel.studentInfo.value?.bkSchoolId)
            addProperty("bkSchool", personalInformationFragment!!.mViewModel.studentInfo.value?.bkSchool)
            addProperty("purposeCollege", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeCollege)
            addProperty("purposeCollegeId", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeCollegeId)
            addProperty("purposeSchoolId", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeSchoolId)
            addProperty("purposeSchool", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeSchool)
            addProperty("purposeMajor", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeMajor)
            addProperty("purposeMajorId", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeMajorId)
            addProperty("purposeMajorCode", personalInformationFragment!!.mViewModel.studentInfo.value?.purposeMajorCode)
            addProperty("stuRemark", personalInformationFragment!!.mViewModel.studentNotes.get())
            // Parent phone, registration number and admission ticket number are read from the
            // on-screen InfoLayout text, not from the view model. Whatever is displayed at save
            // time is what gets sent.
            addProperty("parentsPhone", personalInformationFragment!!.requireView().findViewById<InfoLayout>(R.id.parent_mobile_il)?.getMValue())
            addProperty("education", personalInformationFragment!!.mViewModel.studentInfo.value?.education)
            addProperty("identityStatus", personalInformationFragment!!.mViewModel.studentInfo.value?.identityStatus)
            addProperty("applyNum", personalInformationFragment!!.requireView().findViewById<InfoLayout>(R.id.registration_number_il)?.getMValue())
            addProperty("examineeNum", personalInformationFragment!!.requireView().findViewById<InfoLayout>(R.id.admission_ticket_number_il)?.getMValue())
            addProperty("foreignLanguageLevel", personalInformationFragment!!.mViewModel.studentInfo.value?.foreignLanguageLevel)
            addProperty("examStatus", personalInformationFragment!!.mViewModel.studentInfo.value?.examStatus)
            addProperty("prepareYear", personalInformationFragment!!.mViewModel.studentInfo.value?.prepareYear)
        }.also { rootJson.add("student", it) }

        // 订单信息
        val payMoney = orderInformationFragment!!.mViewModel.accommodationAmount.get()
        val erpCourseOrderJson = JsonObject().apply {
            addProperty("id", orderInformationFragment!!.mViewModel.courseOrderBean.value?.id)
            addProperty("accommodationPaid", orderInformationFragment!!.mViewModel.courseOrderBean.value?.accommodationPaid)
            addProperty("accommodationAmount", payMoney)
        }.also { rootJson.add("erpCourseOrder", it) }

        // 课程信息
        val courseInformationJson = JsonObject().apply {
            addProperty("id", courseInformationFragment!!.mViewModel.courseInformation.value?.id)
            addProperty("teachingPoint", courseInformationFragment!!.mViewModel.courseInformation.value?.teachingPoint)
            addProperty("onlineClass", courseInformationFragment!!.mViewModel.courseInformation.value?.onlineClass)
            addProperty("politics", courseInformationFragment!!.mViewModel.courseInformation.value?.politics)
            addProperty("english", courseInformationFragment!!.mViewModel.courseInformation.value?.english)
            addProperty("mathematics", courseInformationFragment!!.mViewModel.courseInformation.value?.mathematics)
            addProperty("comprehensiveManagement", courseInformationFragment!!.mViewModel.courseInformation.value?.comprehensiveManagement)
            addProperty("economicComprehensive", courseInformationFragment!!.mViewModel.courseInformation.value?.economicComprehensive)
            addProperty("directional", courseInformationFragment!!.mViewModel.courseInformation.value?.directional)
            addProperty("major", courseInformationFragment!!.mViewModel.courseInformation.value?.major)
            // Sent as "first,second" only when both ids are positive. For example, 12 and 34 give
            // "12,34", while 12 and 0 keep the stored code. The ids are not reset after saving.
            addProperty("majorCode", if (firstId > 0 && secondId > 0) firstId.toString() + ',' + secondId else courseInformationFragment!!.mViewModel.courseInformation.value?.majorCode)
            // The remark comes from the course fragment's observable text field, not from
            // courseInformation.
            addProperty("remark", courseInformationFragment!!.mViewModel.remarkText.get())
        }.also { rootJson.add("courseInformation", it) }

        // 报考信息
        val applyInformationJson = JsonObject().apply {
            addProperty("id", applicationInformationFragment!!.mViewModel.applyInformation.value?.id)
            addProperty("year", applicationInformationFragment!!.mViewModel.applyInformation.value?.year)
            addProperty("onOff", applicationInformationFragment!!.mViewModel.applyInformation.value?.onOff)
            addProperty("politics", applicationInformationFragment!!.mViewModel.applyInformation.value?.politics)
            addProperty("foreignLanguages", applicationInformationFragment!!.mViewModel.applyInformation.value?.foreignLanguages)
            addProperty("mathematics", applicationInformationFragment!!.mViewModel.applyInformation.value?.mathematics)
            addProperty("comprehensiveManagement", applicationInformationFragment!!.mViewModel.applyInformation.value?.comprehensiveManagement)
            addProperty("professionalCourses1", applicationInformationFragment!!.mViewModel.applyInformation.value?.professionalCourses1)
            addProperty("professionalCourses2", applicationInformationFragment!!.mViewModel.applyInformation.value?.professionalCourses2)
            addProperty("examTime", applicationInformationFragment!!.mViewModel.applyInformation.value?.examTime)
            addProperty("reexamineScore", applicationInformationFragment!!.mViewModel.applyInformation.value?.reexamineScore)
            addProperty("enroll", applicationInformationFragment!!.mViewModel.applyInformation.value?.enroll)
            addProperty("examQuestion", applicationInformationFragment!!.mViewModel.applyInformation.value?.examQuestion)
            addProperty("collegeId", applicationInformationFragment!!.mViewModel.applyInformation.value?.collegeId)
            addProperty("collegeName", applicationInformationFragment!!.mViewModel.applyInformation.value?.collegeName)
            addProperty("schoolId", applicationInformationFragment!!.mViewModel.applyInformation.value?.schoolId)
            addProperty("schoolName", applicationInformationFragment!!.mViewModel.applyInformation.value?.schoolName)
            addProperty("majorId", applicationInformationFragment!!.mViewModel.applyInformation.value?.majorId)
            addProperty("majorName", applicationInformationFragment!!.mViewModel.applyInformation.value?.majorName)
            addProperty("majorCode", applicationInformationFragment!!.mViewModel.applyInformation.value?.majorCode)
            // Research direction and tutor name are read from the application fragment's views,
            // like the free-text fields in the student section.
            addProperty("researchDirection", applicationInformationFragment!!.requireView().findViewById<InfoLayout>(R.id.research_direction_il)?.getMValue())
            addProperty("tutorName", applicationInformationFragment!!.requireView().findViewById<InfoLayout>(R.id.tutor_name_il)?.getMValue())
            addProperty("type", applicationInformationFragment!!.mViewModel.applyInformation.value?.type)
        }.also { rootJson.add("applyInformation", it) }


        // On success it shows a toast and refetches. The new data goes to the existing fragments
        // through setNewData rather than rebuilding the pager as loadData does. An unsuccessful
        // response shows nothing, and errors at either step show their message.
        mViewModel.updateStudentRecord(rootJson)
            .requestBaseJson(this)
            .subscribe({ json ->
                if (json.isSuccess()) {
                    toast("保存成功")

                    // 刷新界面数据
                    mViewModel.getStudentRecord(mStuId)
                        .requestBaseJson(this)
                        .subscribe({ json ->
                            if (json.isSuccess()) {
                                json.data?.let {
                                    // Sections are passed on as they arrive, possibly null. Unlike
                                    // initViewPager, no empty beans are substituted here.
                                    mViewModel.studentRecord.value = it.student
                                    personalInformationFragment?.setNewData(it.student)
                                    orderInformationFragment?.setNewData(it.erpCourseOrder)
                                    courseInformationFragment?.setNewData(it.courseInformation)
                                    applicationInformationFragment?.setNewData(it.applyInformation)
                                }
                            }
                        }, { toast(it.message) })

                }
            }, { toast(it.message) })
    }

    /**
     * Only request code 996 is handled, and the result code picks the field: 100 undergraduate
     * college, 200 intended college, faculty and major, 300 application college, faculty and
     * major, 400 retest subjects, 500 teaching point, 600 orientation major, 700 undergraduate
     * major. Each branch first switches to the tab that owns the field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 996 && resultCode == 100) {
            // 本科学院
            findViewById<ViewPager>(R.id.view_pager).currentItem = 0
            // The as? cast yields null when the extra is absent or of another type. The name and
            // id are then both set to null.
            val college = data?.extras?.getSerializable("college_bean") as? CollegeBean
            // This mutates the object held by the LiveData without setting a new value, so
            // observers are not notified. That is why the matching InfoLayout is updated by hand
            // on the next line.
            personalInformationFragment?.mViewModel!!.studentInfo.value?.bkCollege = college?.name
            // The display is filled from the view model after the write, so the view and the model
            // show the same name.
            personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.college_il)?.setMValue(personalInformationFragment?.mViewModel!!.studentInfo.value?.bkCollege)
            personalInformationFragment?.mViewModel!!.studentInfo.value?.bkCollegeId = college?.id
        } else if (requestCode == 996 && resultCode == 200) {
            // 意向学院
            findViewById<ViewPager>(R.id.view_pager).currentItem = 0
            val colleges = data?.extras?.getSerializable("college_bean") as? ChooseCollegeBean
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeCollege = colleges?.name
            personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.purpose_college_il)?.setMValue(personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeCollege)
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeCollegeId = colleges?.id
            val faculties = data?.extras?.getSerializable("faculty_bean") as? ChooseCollegeBean
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeSchool = faculties?.name
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeSchoolId = faculties?.id
            val majors = data?.extras?.getSerializable("major_bean") as? ChooseCollegeBean
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeMajor = majors?.name
            if (majors?.code != null) {
                // The display shows the code in parentheses before the name. For example, code
                // 125100 with name X shows "(125100)X", while purposeMajor itself keeps only the
                // plain name and the code is stored separately.
                personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.purpose_major_il)?.setMValue("(${majors.code})${personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeMajor}")
            } else {
                personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.purpose_major_il)?.setMValue(personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeMajor)
            }
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeMajorId = majors?.id
            personalInformationFragment?.mViewModel!!.studentInfo.value?.purposeMajorCode = majors?.code
        } else if (requestCode == 996 && resultCode == 300) {
            // 报考学院
            findViewById<ViewPager>(R.id.view_pager).currentItem = 3
            // The 300 branch mirrors the 200 branch but writes into the application fragment's
            // applyInformation. It also updates the college and faculty views, not only the major
            // view.
            val colleges = data?.extras?.getSerializable("college_bean") as? ChooseCollegeBean
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.collegeName = colleges?.name
            applicationInformationFragment!!.requireView().findViewById<InfoLayout?>(R.id.admission_colleges_il)?.setMValue(applicationInformationFragment?.mViewModel!!.applyInformation.value?.collegeName)
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.collegeId = colleges?.id
            val faculties = data?.extras?.getSerializable("faculty_bean") as? ChooseCollegeBean
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.schoolName = faculties?.name
            applicationInformationFragment!!.requireView().findViewById<InfoLayout?>(R.id.admission_department_il)?.setMValue(applicationInformationFragment?.mViewModel!!.applyInformation.value?.schoolName)
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.schoolId = faculties?.id
            val majors = data?.extras?.getSerializable("major_bean") as? ChooseCollegeBean
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.majorName = majors?.name
            if (majors?.code != null) {
                applicationInformationFragment!!.requireView().findViewById<InfoLayout?>(R.id.admission_major_il)?.setMValue("(${majors.code})${applicationInformationFragment?.mViewModel!!.applyInformation.value?.majorName}")
            } else {
                applicationInformationFragment!!.requireView().findViewById<InfoLayout?>(R.id.admission_major_il)?.setMValue(applicationInformationFragment?.mViewModel!!.applyInformation.value?.majorName)
            }
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.majorId = majors?.id
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.majorCode = majors?.code
        } else if (requestCode == 996 && resultCode == 400) {
            // 复试科目
            findViewById<ViewPager>(R.id.view_pager).currentItem = 3
            // A missing extra becomes an empty string, so the stored subjects are cleared rather
            // than left unchanged.
            val reTestQuestions = data?.getStringExtra("retest_questions") ?: ""
            applicationInformationFragment?.mViewModel!!.applyInformation.value?.examQuestion = reTestQuestions
            applicationInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.retest_questions_il)?.setMValue(applicationInformationFragment?.mViewModel!!.applyInformation.value?.examQuestion)
        } else if (requestCode == 996 && resultCode == 500) {
            // 授课地点
            findViewById<ViewPager>(R.id.view_pager).currentItem = 2
            // This local val shadows the intent parameter. The right-hand side still reads the
            // Intent, because the new name is not in scope until after its initializer.
            val data = data?.getStringExtra("teaching_point") ?: ""
            courseInformationFragment?.mViewModel!!.courseInformation.value?.teachingPoint = data
            courseInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.teaching_point_il)?.setMValue(courseInformationFragment?.mViewModel!!.courseInformation.value?.teachingPoint)
        } else if (requestCode == 996 && resultCode == 600) {
            // 定向专业课
            findViewById<ViewPager>(R.id.view_pager).currentItem = 2
            val orientationMajor = data?.getStringExtra("orientation_major") ?: ""
            courseInformationFragment?.mViewModel!!.courseInformation.value?.major = orientationMajor
            courseInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.orientation_professional_course_il)?.setMValue(courseInformationFragment?.mViewModel!!.courseInformation.value?.major)
            // getIntExtra falls back to 0 when the key is absent. The ids go into activity fields,
            // not the view model, and only updateStudentRecord reads them.
            firstId = data?.getIntExtra("FIRST_ID", 0) ?: 0
            secondId = data?.getIntExtra("SECOND_ID", 0) ?: 0
        } else if (requestCode == 996 && resultCode == 700) {
            // 本科专业
            findViewById<ViewPager>(R.id.view_pager).currentItem = 0
            // This branch reads a MajorBean, whereas the 200 and 300 branches read
            // ChooseCollegeBean under the same key.
            val majors = data?.extras?.getSerializable("major_bean") as? MajorBean
            personalInformationFragment?.mViewModel!!.studentInfo.value?.bkMajor = majors?.name
            if (majors?.code != null) {
                personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.major_il)?.setMValue("(${majors.code})${personalInformationFragment?.mViewModel!!.studentInfo.value?.bkMajor}")
            } else {
                personalInformationFragment?.requireView()?.findViewById<InfoLayout?>(R.id.major_il)?.setMValue(personalInformationFragment?.mViewModel!!.studentInfo.value?.bkMajor)
            }
            personalInformationFragment?.mViewModel!!.studentInfo.value?.bkMajorId = majors?.id
            personalInformationFragment?.mViewModel!!.studentInfo.value?.bkMajorCode = majors?.code
        }
    }

}
