/*
 * Holds constant slash-separated path strings that identify the main module's activities, one per
 * screen.
 */
package com.pelvavex.router.module_main

object ModuleMainRouterPath {

    const val mainActivity = "/module_main/MainActivity"

    const val splashActivity = "/module_main/splashActivity"

    const val studentRecordActivity="/module_main/StudentRecordActivity"
}
