/*
 * A view model with no members of its own; all behaviour is inherited from BaseViewModel.
 */
package com.pelvavex.ui.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

class WebDetailViewModel : BaseViewModel() {
}
