/*
 * Wraps a PlanEntity and derives its display text once, at construction.
 */
package com.pelvavex.appoint.model.data

data class PlanItemWrapper constructor(val entity: PlanEntity=PlanEntity(),var fullTime:Int=0) {

    val courseContent = entity.courseContent //课程内容
    val leafSubjectName = entity.leafSubjectName //专业课

    val lessonNumber = "${entity.lessonNumber}课时" //课时数量

    /**
     * Only fullTime 1 gives the full-time suffix; changing fullTime later doesn't update this
     * text.
     */
    val creator = "老师：${entity.creator}${if (fullTime == 1) "（全职）" else "（兼职）"}"

}
