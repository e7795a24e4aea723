/*
 * Holds only a title string for one cost entry.
 */
package com.pelvavex.selectschool.ui.viewdata

data class CostInfo(val title: String)
