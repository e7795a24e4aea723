/*
 * A list item that pairs a view type with displayable text.
 */
package com.pelvavex.base.viewdata

class CommonWrapViewData(itemType: Int, var show: CharSequence) : ListViewData(itemType) {

}
