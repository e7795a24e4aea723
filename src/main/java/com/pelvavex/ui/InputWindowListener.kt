/*
 * Declares two no-argument callbacks, show and hidden, for implementers.
 */
package com.pelvavex.ui

interface InputWindowListener {
    fun show()
    fun hidden()
}
