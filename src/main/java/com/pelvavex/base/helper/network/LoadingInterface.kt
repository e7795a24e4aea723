/*
 * A single-method callback contract; implementers supply onRefresh with no arguments.
 */
package com.pelvavex.base.helper.network

interface LoadingInterface{
    fun onRefresh()
}
