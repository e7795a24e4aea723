/*
 * Pairs a date with a flag saying whether it has a course; by default the date is the moment of
 * construction.
 */
package com.pelvavex.appoint.model.data

import java.util.Date

data class CourseDateEntity(val date: Date = Date(), val hasCourse: Boolean = false)
