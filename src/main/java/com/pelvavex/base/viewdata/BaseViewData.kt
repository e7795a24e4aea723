package com.pelvavex.base.viewdata

/**
 * 基础数据对象
 */
open class BaseViewData
