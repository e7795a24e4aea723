/*
 * Maps short module names to the ARouter paths of each module's app-init entry, and getModulePath
 * performs the lookup.
 */
package com.pelvavex.router.applaction

object AppModules {
    const val moduleMainAppInit = "/module_main/appInit"
    const val moduleUserAppInit = "/module_user/appInit"
    const val moduleMessageAppInit = "/module_message/appInit"
    const val moduleAppointAppInit = "/module_appoint/appInit"
    const val moduleAdjustAppInit = "/module_adjust/appInit"
    const val moduleSelectSchoolAppInit = "/module_selectSchool/appInit"//选校模块
    const val libUiAppInit = "/lib_ui/appInit"
    const val moduleCourse1v1 = "/module_course1v1/appInit"

    fun getModulePath(module: String): String? {
        var path: String? = null
        // Matching is exact and case-sensitive. For example, "module_selectschool" returns
        // "/module_selectSchool/appInit", while "module_selectSchool" or any unlisted name leaves
        // path null.
        when (module) {
            "module_main" -> path = moduleMainAppInit
            "module_user" -> path = moduleUserAppInit
            "module_message" -> path = moduleMessageAppInit
            "module_appoint" -> path = moduleAppointAppInit
            "module_adjust" -> path = moduleAdjustAppInit
            "module_selectschool" -> path = moduleSelectSchoolAppInit
            "lib_ui" -> path = libUiAppInit
            "module_course1v1" -> path = moduleCourse1v1
        }
        return path
    }
}
