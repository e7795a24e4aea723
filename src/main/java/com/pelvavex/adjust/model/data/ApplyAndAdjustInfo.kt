/*
 * Bundles a student record with a nullable adjustment record, so callers must handle adjust being
 * null.
 */
package com.pelvavex.adjust.model.data

class ApplyAndAdjustInfo(
        var student: StudentInfo,
        var adjust: AdjustInfo?
)
