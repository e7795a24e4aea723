/*
 * Constant path string that identifies the school-selection module's index activity.
 */
package com.pelvavex.router.module_selectschool

object ModuleSelectSchoolRouterPath {

    const val  selectschool_index_activity="/module_selectSchool/SelectSchoolIndexActivity"

}
