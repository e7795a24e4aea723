/*
 * Open view model base that adds nothing beyond PagedViewModel's paging state.
 */
package com.pelvavex.base.viewmodel

open class BaseViewModel : PagedViewModel() {
}
