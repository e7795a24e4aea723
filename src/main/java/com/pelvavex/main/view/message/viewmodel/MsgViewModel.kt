/*
 * Empty view model that gives the message layout its binding variable.
 */
package com.pelvavex.main.view.message.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

class MsgViewModel: BaseViewModel() {
}
