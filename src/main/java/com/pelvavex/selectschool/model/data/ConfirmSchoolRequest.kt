/*
 * Holds a chooseId and the list of accepted IDs, both mutable.
 */
package com.pelvavex.selectschool.model.data

class ConfirmSchoolRequest(
    var chooseId: Int,
    //推荐意向
    var acceptIds: List<Int>
)
