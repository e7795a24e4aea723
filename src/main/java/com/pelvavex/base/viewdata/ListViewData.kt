package com.pelvavex.base.viewdata

/**
 * 描述：基础Item
 */

open class ListViewData(var viewType: Int = 0) : BaseViewData()
