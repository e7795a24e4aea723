/*
 * Wraps a SubjectBean with a tree level and fixes the id and name for that level when the wrapper
 * is built.
 */
package com.pelvavex.base.model.data

data class SubjectItemWrapper(
    val entity: SubjectBean = SubjectBean(),
    val level: Int = 1
) {
    //    一级使用 subject 字段, 其他层级使用 leaf 字段(有二级名称时拼在前面)

    val subjectId: Int = if (level == 1) entity.subjectId else entity.leafSubjectId
    val subjectName: String =
        if (level == 1) entity.subjectName else (if (entity.secondSubjectName.isNullOrEmpty()) entity.leafSubjectName else entity.secondSubjectName + entity.leafSubjectName)

    /**
     * Declared in the body, so this flag is left out of equals, hashCode and copy.
     */
    var isSelected: Boolean = false
}
