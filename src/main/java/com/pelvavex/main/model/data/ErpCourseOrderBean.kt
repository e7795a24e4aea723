/*
 * Holds one course order record as a serializable value in which nearly every field is nullable,
 * so a partly filled record can still be represented.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

/**
 * Every parameter has a default, so ErpCourseOrderBean() builds an empty record, where createdTime
 * alone falls back to 0L instead of null. equals, hashCode and copy cover all listed properties,
 * and the three accommodation fields are var, so changing one after the object is used as a map
 * key changes its hash. Serializable works as is because every property is a Long, Int or String.
 */
data class ErpCourseOrderBean(
    val id: Long? = null,
    /*创建时间戳*/
    val createdTime: Long = 0L,
    /*更新时间戳*/
    val updatedTime: Long? = null,
    /*课程id*/
    val courseId: Long? = null,
    /*订单id*/
    val orderId: Long? = null,
    /*订单页显示的orderId*/
    val orderCode: String? = null,
    /*课程名称*/
    val courseName: String? = null,
    /*手机号码*/
    val mobile: String? = null,
    /*学生id*/
    val studentId: Int? = null,
    /*学生姓名*/
    val studentName: String? = null,
    /*老师id*/
    val teachId: Int? = null,
    /*课程小分类*/
    val classType: String? = null,
    /*课程价格id*/
    val coursePriceId: Int? = null,
    /*签约类型编号*/
    val specCode: String? = null,
    /*课程金额*/
    val price: Int? = null,
    /*当前课程还款状态*/
    val repayStatus: Int? = null,
    /*当前课程购买状态*/
    val status: Int? = null,
    /*课程年份*/
    val year: Int? = null,
    /*课程阶段*/
    val ksjd: Int? = null,
    /*项目id*/
    val project: Int? = null,
    /*招生专业*/

    val notificationId: Int? = null,
    val notificationName: String? = null,
    val seriesId: Int? = null,
    val seriesName: String? = null,
    val priceName: String? = null,
    val priceRemark: String? = null,
    val classSelectionStatus: Int? = null,
    val addUsername: String? = null,
    val centerId: Int? = null,
    val provinceId: Int? = null,
    val provinceName: String? = null,
    val disabled: Int? = null,
    val disabledName: String? = null,
    var accommodationPaid: Int? = null,  //是否缴纳住宿费
    var accommodationPaidName: String? = null,
    var accommodationAmount: String? = null, //住宿费描述
    val type: Int? = null
) : Serializable
