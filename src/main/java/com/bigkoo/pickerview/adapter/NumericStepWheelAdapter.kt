/*
 * Exposes an IntProgression, such as 0..100 step 5, as wheel items by position.
 */
package com.bigkoo.pickerview.adapter

import com.contrarywind.adapter.WheelAdapter
import kotlin.ranges.IntProgression

/**
 * Numeric wheel adapter based on a Progression.
 *
 */
class NumericStepWheelAdapter(private val range: IntProgression) :
    WheelAdapter<Int> {

    override fun getItemsCount(): Int {
        return range.count()
    }

    override fun getItem(index: Int): Int {
        // An index outside 0 until the count throws IndexOutOfBoundsException.
        return range.elementAt(index)
    }

    override fun indexOf(o: Int): Int {
        // A value not in the progression returns -1, e.g. 7 in 0..10 step 5.
        return range.indexOf(o)
    }

}
