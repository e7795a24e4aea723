/*
 * Describes one college record: ids, name, code, highest degree, province, property and creation
 * time, each nullable.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class CollegeBean (
    val id: Int? = null,
    val collegeId: Int? = null,
    val name: String? = null,
    val code: String? = null,
    val highDegree: String? = null,
    val province: String? = null,
    val property: String? = null,
    val createTime: String? = null
): Serializable
