/*
 * Carries a student's profile and implements Serializable, so instances can go through Java
 * serialization; most properties are nullable, and several are typed Any?.
 */
package com.pelvavex.adjust.model.data

import java.io.Serializable

data class StudentInfo(
    var age: Any?,
    var birthday: Any?,
    var bkCollege: String?,
    var bkMajor: String?,
    var education: Int?,
    var educationName: String?,
    var id: Int,
    var identityNo: Any?,
    var identityStatus: Int?,
    var identityStatusName: String?,
    var name: String?,
    var parentsPhone: String?,
    var phone: String?,
    var purposeCollege: String?,
    var purposeMajor: String?,
    var sex: Int = 0,
    var stuId: Int = 0,
    var stuRemark: String?,
    var examStatus: Int?,
    var examStatusString: String?

) : Serializable {

    /**
     * This no-argument constructor sets id, sex and stuId to 0 and every other property to null.
     */
    constructor() : this(
        null, null, null, null, null, null, 0, null, null, null,
        null, null, null, null, null, 0, 0, null, null, null
    )

    /**
     * Values for sex; the default of 0 equals sex_girl.
     */
    companion object {
        val sex_girl = 0
        val sex_Boy = 1
    }
}
