/*
 * A single-method contract; implementers provide uploadCourseRecord, which takes no arguments and
 * returns nothing.
 */
package com.pelvavex.base.helper.network

interface UploadHistoryInterface {
    fun uploadCourseRecord()
}
