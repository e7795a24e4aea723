/*
 * Plain JUnit checks without Robolectric: the module-path lookup of AppModules, the lesson-status
 * labels of CourseConstant, and the H5 URL builders, whose host comes from the global ENV_API.
 */
package com.pelvavex.router

import com.pelvavex.postgrad.student.model.remote.ENV_API
import com.pelvavex.postgrad.student.model.remote.ENV_OFFICIAL
import com.pelvavex.postgrad.student.model.remote.ENV_TEST
import com.pelvavex.postgrad.student.model.remote.getQuestionnaireH5Url
import com.pelvavex.postgrad.student.model.remote.getUniversityH5Url
import com.pelvavex.router.applaction.AppModules
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RouterRulesTest {
    /**
     * ENV_API is global and mutable; resetting it after each test keeps the switch to the official
     * environment from reaching other tests, which expect the test environment.
     */
    @After
    fun restoreEnv() {
        ENV_API = ENV_TEST
    }

    @Test
    fun modulePathsMatchExactNamesOnly() {
        // The lookup key is the lower-case module name, while the path it returns keeps mixed
        // case.
        assertEquals("/module_selectSchool/appInit", AppModules.getModulePath("module_selectschool"))
        assertEquals("/lib_ui/appInit", AppModules.getModulePath("lib_ui"))
        // The match is exact: no case folding, so the path's own spelling is not a key, and no
        // trimming of spaces.
        assertNull(AppModules.getModulePath("module_selectSchool"))
        assertNull(AppModules.getModulePath(" module_main"))
    }

    @Test
    fun everyLessonStatusHasItsLabel() {
        // Statuses 0 to 8 each have a label; 9 lies outside and yields the empty string.
        assertEquals("已预约", CourseConstant.parseStatus(0))
        assertEquals("已确认", CourseConstant.parseStatus(7))
        assertEquals("其他原因", CourseConstant.parseStatus(8))
        assertEquals("", CourseConstant.parseStatus(9))
    }

    @Test
    fun h5UrlsFollowTheEnvironment() {
        // The arguments land, in order, as majorId, reasonId and type.
        val test = getUniversityH5Url(12, 3, 1)
        assertTrue(test, test.startsWith("http://test.example/") && test.endsWith("school_info?majorId=12&reasonId=3&type=1"))
        ENV_API = ENV_OFFICIAL
        assertTrue(getUniversityH5Url(12, 3, 1).startsWith("http://apps.example/"))
        val questionnaire = getQuestionnaireH5Url(5, 7, "tk", "138", "li")
        // The query goes in the hash route, and name comes before phone although the arguments
        // give phone first.
        assertTrue(questionnaire, questionnaire.startsWith("https://") && questionnaire.endsWith("#/questionnaire?id=5&chooseId=7&item=1&token=tk&name=li&phone=138"))
    }
}
