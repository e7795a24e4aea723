/*
 * Holds ARouter paths for the adjust module's index and progress-status screens.
 */
package com.pelvavex.router.module_adjust

object ModuleAdjustRouterPath {

    const val adjust_index_activity = "/module_adjust/AdjustIndexActivity"
    const val AdjustProgressStatus = "/module_adjust/AdjustProgressStatus"
}
