/*
 * A list row holding display text plus two boolean flags, both false by default.
 */
package com.pelvavex.appoint.view.viewdata

import com.pelvavex.base.viewdata.ListViewData

class MoreBean(itemType:Int, var show:CharSequence, var spread:Boolean = false, var currentAdd:Boolean = false) : ListViewData(itemType)
