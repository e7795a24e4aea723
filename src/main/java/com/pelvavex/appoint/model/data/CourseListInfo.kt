/*
 * Holds one page of course list items and the overall total count.
 */
package com.pelvavex.appoint.model.data

class CourseListInfo(

        /**列表数据*/
        var list: List<ListCourseBean> = arrayListOf(),
        /**总数*/
        var total: Int = 0

)
