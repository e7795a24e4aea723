/*
 * One recommended college and major, with most fields defaulting to 0 or empty strings.
 */
package com.pelvavex.selectschool.model.data

data class RecommendUniversity(
    var id: Int = 0,
    var chooseId: Int = 0,
    //1 已确认
    var status: Int = 0,
    //理由
    var reasonForReco: String = "",
    //更新时间
    var updateTime: String = "4343",
    //院校名
    var college: String = "",

    //专业名称
    var major: String = "",
    var school: String = "",
    var code: String = "",
    var majorId: Int = 0
) {
    /**
     * Only status 1 counts; 0 and any other value read as unconfirmed.
     */
    fun isConfirm() = this.status == 1
}
