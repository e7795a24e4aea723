/*
 * Holds the nullable, mutable fields sent when saving a user's info, with a companion that maps
 * exam status codes 1 to 3 to display labels.
 */
package com.pelvavex.course1v1.model.data.request

data class SaveUserInfoRequest(
    var bkCollege: String?,
    var bkMajor: String?,
    var education: Int?,
    var englishLevel: String?,
    var identityStatus: Int?,
    var name: String?,
    var otoId: Int?,
    var parentsPhone: String?,
    var phone: String?,
    var prepareYear: Int?,
    var purposeCollege: String?,
    var purposeMajor: String?,
    var sex: String?,
    var stuId: Int?,
    var stuRemark: String?,
    var examStatus: Int?
) {

    companion object{
        /**
         * These three codes are the only inputs for which parseExamStatus returns a non-empty
         * label.
         */
        val   EXAM_STATUS_ONE = 1
        val   EXAM_STATUS_TWO = 2
        val   EXAM_STATUS_MORE = 3

        /**
         * Any other value, including null, falls through to the else branch and returns an empty
         * string; for example, 2 matches EXAM_STATUS_TWO.
         */
        fun parseExamStatus(examStatus: Int?):String{
            return when {
                examStatus == EXAM_STATUS_ONE -> {
                    "一战"
                }
                examStatus == EXAM_STATUS_TWO -> {
                    "二战"
                }   examStatus ==  EXAM_STATUS_MORE-> {
                    "多战"
                }
                else -> {
                    ""
                }
            }
        }
    }

}
