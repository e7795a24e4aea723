/*
 * A list row showing a date label with a color resource, gray by default.
 */
package com.pelvavex.appoint.view.viewdata

import com.pelvavex.appoint.R
import com.pelvavex.base.viewdata.ListViewData

class Datebean(itemType: Int, var dateShow: String, var color: Int = R.color.appoint_gray) : ListViewData(itemType)
