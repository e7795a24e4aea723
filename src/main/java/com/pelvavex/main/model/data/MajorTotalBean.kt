/*
 * Pairs a count with a list of MajorBean; either may be null.
 */
package com.pelvavex.main.model.data

import java.io.Serializable

data class MajorTotalBean(
    val total: Int? = null,
    val list: java.util.ArrayList<MajorBean>? = null
) : Serializable
