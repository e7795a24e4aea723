/*
 * Pairs a StudentInfo with its OTOInfoBean class, which may be null.
 */
package com.pelvavex.course1v1.model.data

data class OtoApplyInfoBean(
    var student: StudentInfo,
    var otoClass: OTOInfoBean?
)
