package com.pelvavex.user.view.activity.viewmodel

import com.pelvavex.base.viewmodel.BaseViewModel

/**
 * Shared by the whole app (a Koin single); holds no state of its own.
 */
class PrivacyAgreementViewModel : BaseViewModel() {
}
