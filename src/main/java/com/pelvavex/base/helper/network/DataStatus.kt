/*
 * Integer codes for a data-loading state: error, loading, success or null.
 */
package com.pelvavex.base.helper.network

object DataStatus {
    const val ERROR = -1
    const val LOADING = 0
    const val SUCCESS = 1
    const val NULL = -2 //不需要展示缺省页
}
