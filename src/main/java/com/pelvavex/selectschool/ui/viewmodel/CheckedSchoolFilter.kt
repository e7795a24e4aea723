/*
 * Predicate that keeps SchoolData rows whose check flag is set at the moment test runs.
 */
package com.pelvavex.selectschool.ui.viewmodel

import com.pelvavex.selectschool.ui.viewdata.SchoolData
import io.reactivex.functions.Predicate

internal object CheckedSchoolFilter : Predicate<SchoolData> {
    override fun test(t: SchoolData): Boolean {
        return t.check.get()
    }
}
