/*
 * Pairs a total count with a list of CollegeBean entries.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class CollegeTotalBean (
    val total: Int? = null,
    val list: ArrayList<CollegeBean>? = null
): Serializable
