/*
 * Pairs a list of progress steps with the current process code.
 */
package com.pelvavex.adjust.model.data

class AdjustProgressListInfo(
        var processList: List<ProgressData>,
        var currProcess: Int
)
