/*
 * Builds the sectioned university list for one student and sends the checked choices back to the
 * server. loadData fetches universities in four statuses, groups them by status and returns one
 * flat list in which header strings are followed by UniversityData rows with section-specific
 * colours. It also sets confirmVisiable from that response. submit only checks whether any row in
 * mList is checked: it posts a toast when none is, otherwise it signals confirmDialog. realCommit
 * then sends all checked ids in one confirm request, while realCommit1 sends one submit request
 * per checked row. getAdjustStudentTeacherList caches the teacher list in teacherInfos as a side
 * effect of its response.
 */
package com.pelvavex.adjust.view.viewmodel

import android.graphics.Color
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData

import com.pelvavex.adjust.R
import com.pelvavex.adjust.model.data.RecommendUniversity
import com.pelvavex.adjust.model.data.request.GetUniversityListRequest
import com.pelvavex.adjust.model.repo.AdjustRepo
import com.pelvavex.adjust.view.viewdata.UniversityData
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.set
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.ui.model.data.TeacherInfo

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * AdjustUniversityViewModel 调剂院校界面数据
 */
class AdjustUniversityViewModel(
    val repo: AdjustRepo,
    val toast: MediatorLiveData<String>,
    val confirmDialog: MediatorLiveData<String>,
) : BaseViewModel() {

    /**
     * Holds a mix of header strings and UniversityData rows; submit, realCommit and realCommit1
     * read only the UniversityData entries and skip the headers.
     */
    val mList = ObservableArrayList<Any>()
    /**
     * Set in loadData to VISIBLE only when the response has at least one recommended-status entry;
     * it is not changed when the data is null or empty.
     */
    var confirmVisiable = ObservableInt(View.GONE)

    /**
     * Replaced on each successful teacher-list response with non-null data; a null data field
     * leaves the previous contents in place.
     */
    var teacherInfos = ArrayList<TeacherInfo>()

    /**
     * 提交数据
     */
    fun submit() {
        mList.filterIsInstance<UniversityData>().apply {
            // none() is true on an empty list, so having no rows and having no checked row both
            // lead to the toast.
            if (none { it.check.get() }) {
                toast.postValue("请选择院校")
            } else {
                // Passes an empty string to confirmDialog through the imported set extension.
                confirmDialog.set("")
            }
        }
    }

    fun getAdjustStudentTeacherList(adjustId: Int, stuId: Int): Single<BaseJson<List<TeacherInfo>>> {
        // Returns the response unchanged; the cache update runs inside map, so it happens only
        // when the Single succeeds and someone subscribes.
        return repo.getAdjustStudentTeacherList(adjustId, stuId).map {
            it.data?.apply {
                teacherInfos.clear()
                teacherInfos.addAll(this)
            }
            it
        }
    }

    /**
     * Result order is the recommended section, then the target section, then the other section,
     * and each section appears only when it has rows. With 2 recommended, 0 target and 1
     * unselected entry, the result is [header, r1, r2, header, u1], five items.
     */
    fun loadData(studentId: Int): Single<List<Any>> {
        return repo.getUniversityList(
            studentId,
            mutableListOf(
                GetUniversityListRequest.CONFIRM_STATUS,
                GetUniversityListRequest.RECOMMEND_STATUS,
                GetUniversityListRequest.RECOMMEND_UnSelect_STATUS,
                GetUniversityListRequest.RECOMMEND_Deleteing_STATUS,
            )

        ).apiTranslation()
            .map { it ->
                it.data?.run {
                    if (isEmpty()) {
                        ArrayList<Any>()
                    } else {
                        val results = ArrayList<Any>()

                        // groupBy keeps the server order within each status; entries whose status
                        // is none of the four requested constants fall into no section.
                        val group = groupBy { it.status }
                        val recommendList = arrayListOf<RecommendUniversity>()
                        group[GetUniversityListRequest.RECOMMEND_STATUS]?.let {
                            if (it.isNotEmpty()) {
                                recommendList.addAll(it)
                            }
                        }

                        confirmVisiable.set(if (recommendList.isEmpty()) View.GONE else View.VISIBLE)

                        if (recommendList.isNotEmpty()) {
                            results.add("推荐院校")
                            results.addAll(
                                recommendList
                                    .map {
                                        convert(it).apply {
                                            bgId = R.drawable.item_sky_blue_shap
                                            btnBgId = R.drawable.btn_bg_blue
                                        }
                                    }
                            )
                        }

                        // Entries in the deleting status are listed before confirmed ones, and
                        // both share the yellow target styling.
                        val targetList = arrayListOf<RecommendUniversity>()
                        group[GetUniversityListRequest.RECOMMEND_Deleteing_STATUS]?.let {
                            if (it.isNotEmpty()) {
                                targetList.addAll(it)
                            }
                        }
                        group[GetUniversityListRequest.CONFIRM_STATUS]?.let {
                            if (it.isNotEmpty()) {
                                targetList.addAll(it)
                            }
                        }
                        if (targetList.isNotEmpty()) {
                            results.add("目标院校")
                            results.addAll(
                                targetList
                                    .map {
                                        convert(it).apply {
                                            bgId = R.drawable.item_sky_yellow_shap
                                            btnBgId = R.drawable.btn_bg_yellow
                                        }
                                    }
                            )
                        }

                        val unSelectList = arrayListOf<RecommendUniversity>()
                        group[GetUniversityListRequest.RECOMMEND_UnSelect_STATUS]?.let {
                            if (it.isNotEmpty()) {
                                unSelectList.addAll(it)
                            }
                        }
                        if (unSelectList.isNotEmpty()) {
                            results.add("其他院校（未选择院校）")
                            results.addAll(
                                unSelectList
                                    .map {
                                        convert(it).apply {
                                            // Unselected rows also get a fixed text colour on top
                                            // of the gray background.
                                            universityColor = Color.parseColor("#999999")
                                            bgId = R.drawable.item_sky_gray_shap
                                            btnBgId = R.drawable.btn_bg_sky_green
                                        }
                                    }
                            )
                        }
                        results
                    }
                } ?: ArrayList<Any>()
            }
    }

    /**
     * The second label is "(code) major" when code is present, for example code 0812 gives "(0812)
     * major", and just the major when code is null or empty. The checkbox is shown only for items
     * with isCanSelect.
     */
    private fun convert(item: RecommendUniversity): UniversityData {
        return UniversityData(
            item,
            item.college,
            item.code.isNullOrEmpty().let {
                if (it) {
                    "${item.major}"
                } else {
                    "(${item.code}) ${item.major}"
                }
            },
            checkVisiable = if (item.isCanSelect) View.VISIBLE else View.GONE
        )
    }

    /**
     * Issues one submitSchool call per checked row; zip waits for all of them and fails as a whole
     * if any call fails.
     */
    fun realCommit1(studentId: Int): Single<Array<Any>> {
        return Flowable.fromIterable(mList)
            .filter { it is UniversityData }
            .map { it as UniversityData }
            .filter { it.check.get() }
            .toList()
            .flatMap { list ->
                Single.zip(
                    list.map { data ->
                        repo.submitSchool(studentId.toString(),
                            data.originData.id.toString()).apiTranslation()
                    }
                ) {
                    // Emits the array of per-row results as zip delivers it.
                    it
                }
            }
    }

    /**
     * 确认调剂院校
     */
    fun realCommit(studentId: Int, adjustId: Int): Single<BaseJson<Any>> {
        // Collects the ids of checked rows in mList order and sends them in a single confirmSchool
        // request.
        return Flowable.fromIterable(mList)
            .filter { it is UniversityData }
            .map { it as UniversityData }
            .filter { it.check.get() }
            .map { it.originData.id }
            .toList()
            .flatMap {
                // For example, checked ids 3 and 7 become "3,7".
                val ids = it.joinToString(separator = ",")
                repo.confirmSchool(studentId, adjustId, ids)
                    .apiTranslation()
            }
    }
}
