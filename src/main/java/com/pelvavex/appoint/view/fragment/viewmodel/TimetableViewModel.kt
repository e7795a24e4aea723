/*
 * An empty view model for the timetable screen that adds nothing to BaseViewModel.
 */
package com.pelvavex.appoint.view.fragment.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

class TimetableViewModel : BaseViewModel()
