/*
 * Identity zipper that returns the array Single.zip hands it, unchanged.
 */
package com.pelvavex.selectschool.ui.viewmodel

import io.reactivex.functions.Function

internal object ArrayIdentity : Function<Array<Any>, Array<Any>> {
    override fun apply(t: Array<Any>): Array<Any> {
        return t
    }

}
