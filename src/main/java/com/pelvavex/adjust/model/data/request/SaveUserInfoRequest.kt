/*
 * Body for AdjustApi.saveUserInfo that holds a student's adjustment profile. Nullable fields and
 * defaults let callers fill only the values they have, and the companion turns examStatus codes
 * into display labels.
 */
package com.pelvavex.adjust.model.data.request

import com.pelvavex.base.model.data.BaseRequest

class SaveUserInfoRequest  (
        var adjustId: Int?,
        var bkCollege: String?,
        var bkMajor: String?,
        var education: Int?,
        var identityStatus: Int?,
        var name: String?,
        var parentsPhone: String?,
        var phone: String?,
        var purposeCollege: String?,
        var purposeMajor: String?,
        var sex: String?,
        var stuId: Int?,
        var stuRemark: String?,
        var firstExamScore: String? = null,
        var subjectScore : String? = null,  // 英语七十八  政治七十六
        var englishLevel: String? = null,
        var prepareYear: Int? = null,
        var examStatus: Int? //1是一战   2是二战  3是多战
): BaseRequest() {

    /**
     * Prints only the profile fields, leaving out adjustId, the score fields, englishLevel,
     * prepareYear and examStatus.
     */
    override fun toString(): String {
        return "SaveUserInfoRequest(bkCollege=$bkCollege, bkMajor=$bkMajor, education=$education, identityStatus=$identityStatus, name=$name, parentsPhone=$parentsPhone, phone=$phone, purposeCollege=$purposeCollege, purposeMajor=$purposeMajor, sex=$sex, stuId=$stuId, stuRemark=$stuRemark)"
    }
    companion object{
        val EXAM_STATUS_ONE =1
        val EXAM_STATUS_TWO =2
        val EXAM_STATUS_MORE =3

        /**
         * Maps the examStatus codes to labels, so 2 gives 二战, while null or any other value gives
         * an empty string.
         */
        fun parseExamStatus(examStatus:Int?):String{
            return when(examStatus){
                EXAM_STATUS_ONE -> "一战"
                EXAM_STATUS_TWO ->"二战"
                EXAM_STATUS_MORE -> "多战"
                else -> ""
            }
        }
    }

}
