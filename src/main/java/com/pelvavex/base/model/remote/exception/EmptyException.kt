/*
 * Plain Exception whose message is always the fixed text "empty".
 */
package com.pelvavex.base.model.remote.exception

class EmptyException(emptyType: Int) : Exception("empty")
