/*
 * Tree node of majors, where children nests the same type, so a whole subtree serializes together.
 */
package com.pelvavex.main.model.data

import java.io.Serializable
import java.util.ArrayList

/**
 * Numeric fields default to 0, so a missing value reads as zero.
 */
data class OrientationMajorBean(
    val id : Int =0,
    val pid : Int = 0,
    val level : Int =0,
    val name : String? = null,
    val subjectType : String? = null,
    val disabled : Int = 0,
    val direction : Int = 0,
    val lastOperatorTime : Long = 0,
    val hasChild : Int = 0,
    val children : ArrayList<OrientationMajorBean>? =null
) : Serializable
