/*
 * Wraps MainApi for callers. Every method but checkUpdate forwards its arguments unchanged and
 * returns the API's Single, so callers keep the same lazy, one-response behaviour. checkUpdate
 * adds the only logic: it picks the update manifest address from ENV_API and stamps the request
 * with the current time. The two paged lookups also supply default paging values.
 */
package com.pelvavex.main.model.repo

import com.google.gson.JsonObject
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.main.model.data.ApplyInformationBean
import com.pelvavex.main.model.data.CheckUpdateEntity
import com.pelvavex.main.model.data.ChooseCollegeBean
import com.pelvavex.main.model.data.CollegeTotalBean
import com.pelvavex.main.model.data.ErpCourseOrderBean
import com.pelvavex.main.model.data.MajorTotalBean
import com.pelvavex.main.model.data.OrientationMajorBean
import com.pelvavex.main.model.data.StudentRecordBean
import com.pelvavex.main.model.remote.MainApi
import com.pelvavex.postgrad.student.model.remote.ENV_API
import com.pelvavex.router.module_user.data.UserInfoEntity

import io.reactivex.Single

/**
 * The MainApi is passed in through the constructor, and the repo holds no other state.
 */
class MainRepo(private val api: MainApi) {
    fun checkUpdate(): Single<CheckUpdateEntity> {

        // The first manifest path is used only when ENV_API equals "Official" exactly; any other
        // value selects the test manifest. Both addresses begin with //, so their scheme comes
        // from the base URL. The time argument is the current epoch milliseconds, so two calls one
        // second apart differ by about 1000.
        return api.checkUpdate(if (ENV_API == "Official") {
            "//upgrade.example/postgrad/student/android/android-version.json"
        } else {
            "//upgrade.example/postgrad/student/android/android-version-test.json"
        }, System.currentTimeMillis())
    }

    fun getUserInfo(): Single<BaseJson<UserInfoEntity>> = api.getUserInfo()

    fun getStudentRecord(studentId: Int): Single<BaseJson<StudentRecordBean>> = api.getStudentRecord(studentId)

    fun getApplyInformation(studentId: Int, year: Int): Single<BaseJson<ApplyInformationBean>> = api.getApplyInformation(studentId, year)

    fun updateStudentRecord(params: JsonObject): Single<BaseJson<Any>> = api.updateStudentRecord(params)

    fun getStudentCourseOrder(studentId: Int): Single<BaseJson<ArrayList<ErpCourseOrderBean>>> = api.getStudentCourseOrder(studentId)

    fun getLearnCenter(name: String): Single<BaseJson<ArrayList<String>>> = api.getLearnCenter(name)

    fun getDirectionSubject(subjectName: String?): Single<BaseJson<ArrayList<OrientationMajorBean>>> =
            api.getDirectionSubject(subjectName)

    fun getCollegeList(name: String): Single<BaseJson<ArrayList<ChooseCollegeBean>>> = api.getCollegeList(name)

    fun getFacultyList(collegeId: Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>> = api.getFacultyList(collegeId)

    fun getSpecialtyList(collegeId: Int, schoolId: Int): Single<BaseJson<ArrayList<ChooseCollegeBean>>> = api.getSpecialtyList(collegeId, schoolId)

    /**
     * Paging defaults to page 1 with 15 items. Because name comes after the defaulted parameters
     * and has no default itself, a caller that keeps the defaults must name it: getAllCollege(name
     * = "x") sends pageNumber=1, pageSize=15, name=x.
     */
    fun getAllCollege(pageNumber: Int = 1, pageSize: Int = 15, name: String): Single<BaseJson<CollegeTotalBean>> =
            api.getAllCollege(pageNumber, pageSize, name)

    /**
     * Uses the same paging defaults and the same named-argument rule as getAllCollege.
     */
    fun getAllMajor(pageNumber: Int = 1, pageSize: Int = 15, name: String): Single<BaseJson<MajorTotalBean>> =
            api.getAllMajor(pageNumber, pageSize, name)
}
