/*
 * Pairs a FreeTimeBean with selection state; select and selectShow are observable so bindings
 * update, and canSelect defaults to true.
 */
package com.pelvavex.appoint.view.viewdata

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelvavex.appoint.model.data.FreeTimeBean

class SelectFreeTimeViewBean(
    var freeTimeBean: FreeTimeBean = FreeTimeBean(),
    var select:ObservableBoolean = ObservableBoolean(false),
    var desc:String = "",
    var selectShow:ObservableField<String> = ObservableField(""),
    var canSelect:Boolean = true
)
