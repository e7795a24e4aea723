/*
 * Immutable major record whose fields all default to null, so any of them may be absent;
 * Serializable lets it be stored or passed whole.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class MajorBean(
    val id: Int? = null,
    val majorId: Int? = null,
    val name: String? = null,
    val code: String? = null,
    val type: Int? = null,
    val examType: Int? = null,
    val createTime: String? = null
) : Serializable
