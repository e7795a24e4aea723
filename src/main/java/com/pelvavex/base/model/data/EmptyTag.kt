package com.pelvavex.base.model.data

/**
 * Marks a subscriber event method that receives nothing but its tag.
 */
data class EmptyTag(val tag: String)
