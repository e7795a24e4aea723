/*
 * Holds the state of the school selection screen. loadData zips four requests, stores the
 * apply-change, fee and manager-teacher results in fields, and turns the university list into a
 * list of header rows and SchoolData rows. confirmShow derives the confirm button's text,
 * background and visibility from alreadySelect, alreadyApply and hasManagerTeacher, and
 * onConfirmclick routes a click by the same flags. submit only checks that a row is selected
 * before raising confirmDialog, and realCommit or realCommit1 then send the selection. Fields
 * written in doOnSuccess callbacks are read later in loadData's map, so that order of steps
 * matters.
 */
package com.pelvavex.selectschool.ui.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.selectschool.R
import com.pelvavex.selectschool.SelectSchoolInfoInstance
import com.pelvavex.selectschool.model.data.ConfirmSchoolRequest
import com.pelvavex.selectschool.model.data.RecommendUniversity
import com.pelvavex.selectschool.model.data.RecommendUniversityResponse
import com.pelvavex.selectschool.model.data.SelectSchoolCastInfo
import com.pelvavex.selectschool.model.data.SelectSchoolServiceInfo
import com.pelvavex.selectschool.model.remote.StudentServiceAPi
import com.pelvavex.selectschool.model.repo.SelectSchoolRepo
import com.pelvavex.selectschool.ui.viewdata.CostInfo
import com.pelvavex.selectschool.ui.viewdata.SchoolData
import io.reactivex.Flowable
import io.reactivex.Single

class SelectSchoolViewModel(
    val repo: SelectSchoolRepo,
    val studentServiceAPi: StudentServiceAPi,
    val toast: MediatorLiveData<String>,
    val confirmDialog: MediatorLiveData<String>
) : BaseViewModel() {

    /**
     * True once a change request is known to be pending: set from the zipped flag in loadData and
     * after applySchoolChange succeeds.
     */
    var alreadyApply: Boolean = false
    /**
     * Fee entries from the last successful getChangeCollegeFeeList, replaced wholesale on each
     * success.
     */
    val castInfoList = arrayListOf<SelectSchoolCastInfo>()
    /**
     * Set in loadData from checkSelectSchool; switches the button and click routing between submit
     * mode and apply-change mode.
     */
    var alreadySelect: Boolean = false
    /**
     * True when the fee list is non-empty; loadData then builds CostInfo headers instead of plain
     * string headers.
     */
    var showCoastBtn: Boolean = false
    /**
     * The apply-change button shows only when this and alreadySelect are both true.
     */
    var hasManagerTeacher: Boolean = false
    /**
     * Read once at construction; checkSelectSchool reads its currentProcess.
     */
    var selectSchoolServiceInfo: SelectSchoolServiceInfo? = SelectSchoolInfoInstance.getSelectSchoolInfo()
    /**
     * Visible only while no school has been selected, as set in loadData.
     */
    var titleVisiable = ObservableInt(View.GONE)
    /**
     * This field, confirmShowText and confirmBgId are written together by confirmShow.
     */
    var confirmVisible = ObservableInt(View.GONE)
    var confirmShowText = ObservableField<String>("提交")
    var confirmBgId = ObservableInt(R.drawable.btn_green_shape_corner)
    /**
     * Visible when the loaded response's hasNewPaper flag is set.
     */
    var wenJuanDotVisiable = ObservableInt(View.GONE)
    /**
     * Rows of headers and SchoolData; submit and realCommit1 read the check flags of its
     * SchoolData items.
     */
    val mList = ObservableArrayList<Any>()

    fun canShowApplyChangeBtn(): Boolean {
        return hasManagerTeacher && alreadySelect
    }

    fun submit() {
        // Only SchoolData rows carry a check flag, so header rows (strings or CostInfo) are
        // skipped.
        val isChosen = mList.filterIsInstance<SchoolData>().any { it.check.get() }
        if (!isChosen) {
            toast.postValue("请选择院校")
            return
        }
        // Reached only when at least one school is checked; no request is sent here.
        confirmDialog.set("")
    }

    /**
     * Appends eight fixed fee entries without clearing the list; the first four expire one day
     * ahead (86400000 ms), the last four at the current time.
     */
    private fun mockCoastInfoList() {
        val l = System.currentTimeMillis() + 86400000
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "不缴纳",
                "接口六角恐龙接口连接路口",
                l
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                l
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                l
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                l
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                System.currentTimeMillis()
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                System.currentTimeMillis()
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "1000",
                "",
                System.currentTimeMillis()
            )
        )
        this.castInfoList.add(
            SelectSchoolCastInfo(
                1,
                "500",
                "不缴纳",
                "接口六角恐龙接口连接路口",
                System.currentTimeMillis()
            )
        )
    }

    /**
     * On success marks the change as applied and refreshes the button, which then shows the
     * pending style when alreadySelect is true; errors pass through unchanged.
     */
    fun applySchoolChange(chooseId: Long): Single<BaseJson<Any>> {
        return studentServiceAPi.applyChangeChooseCollege(chooseId.toString()).apiTranslation()
            .doOnSuccess {
                alreadyApply = true
                confirmShow(alreadySelect, alreadyApply)
            }
    }

    /**
     * In selected mode the text and background follow isApplyChange. Visibility comes from
     * canShowApplyChangeBtn, which reads the alreadySelect field rather than this parameter. In
     * unselected mode the button is always visible with the green submit style.
     */
    fun confirmShow(alreadySelect: Boolean, isApplyChange: Boolean) {
        if (alreadySelect) {
            confirmShowText.set(if (isApplyChange) "已提交变更申请" else "申请变更")
            confirmBgId.set(
                if (isApplyChange) R.drawable.btn_disable_gray else
                    R.drawable.btn_green_shape_corner
            )
            confirmVisible.set(if (canShowApplyChangeBtn()) View.VISIBLE else View.GONE)
        } else {
            confirmVisible.set(View.VISIBLE)
            confirmBgId.set(R.drawable.btn_green_shape_corner)
            confirmShowText.set("提交")
        }
    }

    /**
     * Routes by the alreadySelect field. Not selected calls submitClick. Selected calls
     * alreadyApplyClick if a change is pending, else applyChange.
     */
    fun onConfirmclick(submitClick: () -> Unit, applyChange: () -> Unit, alreadyApplyClick: () -> Unit) {
        if (alreadySelect) {
            if (this.alreadyApply) alreadyApplyClick() else applyChange()
        } else {
            submitClick()
        }
    }

    /**
     * Returns the pending-change flag without storing it; loadData reads it from the zip result.
     */
    fun getIsApplyChanging(chooseId: Long): Single<BaseJson<Boolean>> =
        studentServiceAPi.hasChangeChooseCollegeApply(chooseId.toString()).apiTranslation()

    /**
     * On success this replaces castInfoList, leaving it empty when data is null, and sets
     * showCoastBtn. loadData reads that flag in its map, which runs only after every zipped source
     * has succeeded.
     */
    fun getChangeCollegeFeeList(chooseId: Long): Single<BaseJson<List<SelectSchoolCastInfo>>> {
        return repo.getChangeCollegeFeeList(chooseId.toString()).apiTranslation()
            .doOnSuccess {
                castInfoList.clear()
                it.data?.let {
                    castInfoList.addAll(it)
                }
                showCoastBtn = castInfoList.isNotEmpty()
            }
    }

    /**
     * Stores the flag on success, treating null data as false.
     */
    fun hasManagerTeacher(): Single<BaseJson<Boolean>> {
        return studentServiceAPi.hasManagerTeacher().apiTranslation()
            .doOnSuccess {
                hasManagerTeacher = it.data ?: false
            }
    }

    /**
     * If any of the four requests fails, the whole Single fails and map never runs, so no state is
     * updated. Example: in selected mode with fees, colleges with statuses [1,0,0] give [CostInfo
     * header, one yellow row, string header, two gray rows].
     */
    fun loadData(chooseId: Int): Single<List<Any>> {
        val zip = Single.zip(
            repo.getUniversityList(chooseId).apiTranslation(), getIsApplyChanging(chooseId.toLong()),
            getChangeCollegeFeeList(chooseId.toLong()), hasManagerTeacher(), LoadDataCombiner
        )
        return zip.map {
            @Suppress("UNCHECKED_CAST")
            val applyJson = it[1] as BaseJson<Boolean>
            alreadyApply = applyJson.data ?: false
            @Suppress("UNCHECKED_CAST")
            val baseJson = it[0] as BaseJson<RecommendUniversityResponse>
            // An empty colleges list returns no rows and leaves the title, button and
            // alreadySelect as they were.
            baseJson.data?.colleges?.let { list ->
                if (list.isEmpty()) {
                    return@map arrayListOf<Any>()
                } else {
                    val responseData = baseJson.data ?: return@map arrayListOf<Any>()
                    wenJuanDotVisiable.set(if (responseData.hasNewPaper) View.VISIBLE else View.GONE)
                    // Selection comes from the stored process state, not from the colleges' status
                    // values.
                    alreadySelect = checkSelectSchool(responseData)

                    titleVisiable.set(if (alreadySelect) View.GONE else View.VISIBLE)
                    // By now alreadyApply is set above and hasManagerTeacher was stored by its own
                    // doOnSuccess, so the button reflects this load.
                    confirmShow(alreadySelect, alreadyApply)

                    if (alreadySelect) {
                        val schoolData = arrayListOf<Any>()
                        // status 1: selected target school, status 0: not selected
                        val groupBy = list.groupBy { it.status }
                        // In selected mode, colleges whose status is neither 0 nor 1 are dropped,
                        // and an absent group adds no header.
                        groupBy[1]?.let {
                            if (it.isNotEmpty()) {
                                // The header type follows showCoastBtn: CostInfo when fee entries
                                // exist, else a plain string.
                                schoolData.add(
                                    if (showCoastBtn) CostInfo("目标院校") else "目标院校"
                                )
                                schoolData.addAll(
                                    it.map {
                                        // The label is the major alone when code is null or empty,
                                        // else "(code) major"; for example, code 101 and major
                                        // Math give "(101) Math".
                                        SchoolData(
                                            it,
                                            it.college,
                                            if (it.code.isNullOrEmpty()) it.major.toString() else "(${it.code}) ${it.major}",
                                            tipVisible = View.GONE,
                                            bgId = R.drawable.item_sky_yellow_shap,
                                            shapId = R.drawable.btn_bg_yellow
                                        )
                                    }
                                )
                            }
                        }
                        groupBy[0]?.let {
                            if (it.isNotEmpty()) {
                                // The unselected group always gets a plain string header, never
                                // CostInfo.
                                schoolData.add("其他院校（未选择院校）")
                                schoolData.addAll(
                                    it.map {
                                        SchoolData(
                                            it,
                                            it.college,
                                            if (it.code.isNullOrEmpty()) it.major.toString() else "(${it.code}) ${it.major}",
                                            tipVisible = View.GONE,
                                            bgId = R.drawable.item_sky_gray_shap,
                                            shapId = R.drawable.btn_bg_sky_green
                                        )
                                    }
                                )
                            }
                        }
                        return@map schoolData
                    } else {
                        // Unselected mode lists every college under one header, whatever its
                        // status.
                        val listData = arrayListOf<Any>()
                        listData.add(
                            if (showCoastBtn) CostInfo("选择院校") else "选择院校"
                        )

                        listData.addAll(
                            list.map {
                                // The tip is shown only for colleges whose isConfirm returns
                                // false.
                                SchoolData(
                                    it,
                                    it.college,
                                    if (it.code.isNullOrEmpty()) it.major.toString() else "(${it.code}) ${it.major}",
                                    tipVisible = if (!it.isConfirm()) View.VISIBLE else View.GONE,
                                    bgId = R.drawable.item_sky_blue_shap,
                                    shapId = R.drawable.btn_bg_blue
                                )
                            }
                        )
                        return@map listData
                    }
                }
            } ?: let {
                // Reached when the response data is null: no rows, state unchanged.
                return@map arrayListOf<Any>()
            }
        }
    }

    /**
     * Builds a fixed successful response with six colleges, all with status 0, without any network
     * call.
     */
    private fun unSelect(): Single<BaseJson<RecommendUniversityResponse>> {
        return Single.just(
            BaseJson<RecommendUniversityResponse>().apply {
                code = 0
                data = RecommendUniversityResponse(false, arrayListOf()).apply {
                    colleges.add(RecommendUniversity().apply {
                        college = "大学1"
                        major = "专业1"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学2"
                        major = "专业2"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学3"
                        major = "专业3"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学4"
                        major = "专业4"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学5"
                        major = "专业5"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学6"
                        major = "专业6"
                        status = 0
                    })
                }
            }
        )
    }

    /**
     * Same as unSelect except that the first college has status 1.
     */
    private fun select(): Single<BaseJson<RecommendUniversityResponse>> {
        return Single.just(
            BaseJson<RecommendUniversityResponse>().apply {
                code = 0
                data = RecommendUniversityResponse(false, arrayListOf()).apply {
                    colleges.add(RecommendUniversity().apply {
                        college = "大学1"
                        major = "专业1"
                        status = 1
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学2"
                        major = "专业2"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学3"
                        major = "专业3"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学4"
                        major = "专业4"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学5"
                        major = "专业5"
                        status = 0
                    })
                    colleges.add(RecommendUniversity().apply {
                        college = "大学6"
                        major = "专业6"
                        status = 0
                    })
                }
            }
        )
    }

    /**
     * Ignores its argument and returns true only when the stored service info exists and its
     * currentProcess equals 6.
     */
    private fun checkSelectSchool(response: RecommendUniversityResponse): Boolean {
        selectSchoolServiceInfo?.let {
            if (it.currentProcess == 6) {
                return true
            }
        }
        return false
    }

    // Submits every checked school with its own request and waits for all of them
    fun realCommit1(studentId: Int): Single<Array<Any>> {
        // The Flowable reads mList only on subscription, so check flags are taken at subscribe
        // time, not when this method is called.
        return Flowable.fromIterable(mList).ofType(SchoolData::class.java).filter(CheckedSchoolFilter)
            .toList().flatMap {
                // One submit request per checked row; any failure fails the zip, and ArrayIdentity
                // returns the responses in row order.
                Single.zip(it.map {
                    repo.submitSchool(studentId.toString(), it.originData.id.toString())
                        .apiTranslation()
                }, ArrayIdentity)
            }
    }

    /**
     * Sends the whole selection as one request, unlike realCommit1.
     */
    fun realCommit(request: ConfirmSchoolRequest): Single<BaseJson<Any>> =
        repo.confirmSchool(request).apiTranslation()

}
