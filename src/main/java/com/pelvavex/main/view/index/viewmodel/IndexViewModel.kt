package com.pelvavex.main.view.index.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

/**
 * Holds no state of its own; the home tab layout binds it as vm.
 */
class IndexViewModel : BaseViewModel() {
}
