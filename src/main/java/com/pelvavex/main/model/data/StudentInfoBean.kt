/*
 * Holds one student's profile as a single record of nullable fields: ids, contact details, a bk
 * and a purpose college, school and major (each with id and name), and numeric status codes paired
 * with name strings.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

/**
 * Every property defaults to null, so an instance can be built from partial data; var fields can
 * be edited in place. Java serialization works because Int, Long and String are all serializable.
 */
data class StudentInfoBean(

		val id: Int? = null,
		val stuId: Int? = null,
		val name: String? = null,
//		编辑字段
		var sex: String? = null,
		var phone: String? = null,
//		********
		val birthday: Long? = null,
		var identityNo: String? = null,
		var bkCollegeId: Int? = null,
		var bkCollege: String? = null,
		var bkSchoolId: Int? = null,
		var bkSchool: String? = null,
		var bkMajorId: Int? = null,
		var bkMajor: String? = null,
		var bkMajorCode: String? = null,
		var purposeCollegeId: Int? = null,
		var purposeCollege: String? = null,
		var purposeSchoolId: Int? = null,
		var purposeSchool: String? = null,
		var purposeMajorId: Int? = null,
		var purposeMajorCode: String? = null,
		var purposeMajor: String? = null,
		val stuRemark: String? = null,
		var parentsPhone: String? = null,
		val regTime: Long? = null,
		val imAccid: String? = null,
		var education: Int? = null,
		var educationName: String? = null,
		var identityStatus: Int? = null,
		var identityStatusName: String? = null,
		var applyNum: String? = null,
		var examineeNum: String? = null,
		var foreignLanguageLevel: Int? = null,
		var foreignLanguageLevelName: String? = null,
		var foreignLanguageScore: String? = null,
		var examStatus: Int? = null,
		var examStatusName: String? = null,
		var prepareYear: Int? = null,
		val teacherRemark: String? = null
) : Serializable
