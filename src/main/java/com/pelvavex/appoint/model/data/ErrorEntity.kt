package com.pelvavex.appoint.model.data

import java.util.Date

/**
 * errorType 0 shows as "否"; an unset createdTime defaults to epoch 0.
 */
data class ErrorEntity(
    /**课时数*/
    val lessonNumber: Int = 0,
    /**异常类型 3其他原因 4学生缺勤 5老师缺勤 6双方缺勤*/
    val errorType: Int = 0,
    /**操作人*/
    val operator: String = "",
    /**异常信息*/
    val errorMessage: String = "",
    /**产生缺课异常时间*/
    val createdTime: Date = Date(0)
)
