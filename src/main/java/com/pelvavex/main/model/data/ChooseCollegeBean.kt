/*
 * A college choice with id, name and code, all nullable.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class ChooseCollegeBean (
    val id: Int? = null,
    val name: String? = null,
    val code: String? = null
): Serializable
