/*
 * A view model for a one-to-one course home screen. It requests lesson statistics and, when they
 * arrive, writes formatted progress text and a confirmation banner into observable fields that
 * data binding reads. getAllCourseInfo runs that request together with a class-list request
 * supplied by the caller and passes on only the class list, so the observable fields are filled as
 * a side effect of subscribing. The formatting lambdas are vars, so they can be swapped before
 * statistics arrive.
 */
package com.pelvavex.course1v1.view.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData

import com.pelvavex.appoint.R
import com.pelvavex.appoint.model.data.LessonStatistics
import com.pelvavex.appoint.model.repo.AppointRepo
import com.pelvavex.base.helper.extens.apiTranslation
import com.pelvavex.base.helper.extens.async
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.utils.SpannableStringUtils
import com.pelvavex.course1v1.model.data.ClassInfoBean
import com.pelvavex.course1v1.model.data.OtoApplyInfoBean
import com.pelvavex.course1v1.model.repo.Course1v1Repo
import com.pelvavex.router.CourseConstant
import com.pelvavex.router.module_user.AccountInstance

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class CourseHomeVm constructor(var repo: AppointRepo, var otoRepo: Course1v1Repo) :
	BaseViewModel() {

	var leftLable = ObservableField("已约课程")
	var leftProgress = ObservableField<CharSequence>("0/3")
	var rightLable = ObservableField("完成课程")
	var rightProgress = ObservableField<CharSequence>("0/3")

	var needConfirmVisible = ObservableInt(View.GONE)
	var needConfirmShow = ObservableField<CharSequence>("8 确认授课后，才能继续约课上课！")
	var classList: MutableList<ClassInfoBean> = mutableListOf()
	val studentId =
		AccountInstance.stuId
	var refreshData = MediatorLiveData<Int>()

	fun getAllCourseInfo(
		stuId: Int,
		getSubcribleCourseList: Single<BaseJson<List<ClassInfoBean>>>
	): Single<BaseJson<List<ClassInfoBean>>> {
		// zipWith waits for both Singles to succeed, and the combined Single fails if either one
		// fails, even though the statistics result is not used afterwards.
		return this.lessonStatistics(stuId)
			.zipWith(getSubcribleCourseList,
				object : BiFunction<BaseJson<LessonStatistics>,
						BaseJson<List<ClassInfoBean>>,
						BaseJson<List<ClassInfoBean>>> {
					override fun apply(
						t1: BaseJson<LessonStatistics>,
						t2: BaseJson<List<ClassInfoBean>>
					): BaseJson<List<ClassInfoBean>> {
						// The statistics value is dropped here; its only effect comes through
						// doOnSuccess in lessonStatistics.
						return t2
					}
				})
	}

	fun lessonStatistics(stuId: Int): Single<BaseJson<LessonStatistics>> {
		return repo.lessonStatistics(stuId, CourseConstant.type_1v1).apiTranslation()
			.async()
			.doOnSuccess {
				// A response with null data leaves all four fields at their previous values.
				it.data?.let {
					leftProgress.set(todayProgression(it))
					rightProgress.set(totalProgression(it))
					// For example, needAckLesson = 2 shows the banner starting with an enlarged
					// "2", while 0 hides it and clears the text.
					needConfirmVisible.set(if (it.needAckLesson > 0) View.VISIBLE else View.GONE)
					needConfirmShow.set(if (it.needAckLesson > 0) needConfirmParse(it) else "")
				}
			}
	}

	/**
	 * Renders only appointLesson, scaled 1.2x, so a count of 2 becomes "2".
	 */
	var todayProgression: (LessonStatistics) -> CharSequence = {
		SpannableStringUtils.getBuilder(
			"${it.appointLesson}"
		)
			.setProportion(1.2f)
			.create()
	}
	var needConfirmParse: (LessonStatistics) -> CharSequence = {
		SpannableStringUtils.getBuilder(
			"${it.needAckLesson}"
		)
			.setProportion(1.5f)
			.setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
			.append(" 确认授课后，才能继续约课上课！")
			.create()
	}
	/**
	 * Builds downLesson, a slash, then allLesson, so counts of 1 and 3 give "1/3", with the
	 * segments styled by the builder calls below.
	 */
	var totalProgression: (LessonStatistics) -> CharSequence = {
		SpannableStringUtils.getBuilder(
			"${it.downLesson}"
		)
			.setProportion(1.2f)
			.append("/")
			.setProportion(1.2f)
			.setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
			.append(
				"${it.allLesson}"
			)
			.setForegroundColor(BaseApplication.instance().resources.getColor(R.color.white))
			.create()
	}


	/**
	 * Unlike lessonStatistics, no async() is applied here, so the caller decides the threading.
	 */
	fun getApplyOtoClassInfo(stuId: String, otoId: String): Single<BaseJson<OtoApplyInfoBean>> {
		return otoRepo.getOtoApplyInfo(stuId, otoId).apiTranslation()
	}

	/**
	 * Each read of this property builds a new Single from the repository instead of reusing one.
	 */
	val studentClassList: Single<BaseJson<List<ClassInfoBean>>>
		get() = otoRepo.getStudentClassList().apiTranslation()

}
