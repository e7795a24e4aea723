package com.pelvavex.user.view.activity.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.user.model.data.LoginInfoEntity
import com.pelvavex.user.model.repo.UserRepo
import io.reactivex.Single

/**
 * Phone and SMS code of the log-in form (two-way bound in user_login_activity).
 */
class LoginViewModel(private val repo: UserRepo) : BaseViewModel() {

    val phone: ObservableField<String> = ObservableField("")

    val code: ObservableField<String> = ObservableField("")

    /**
     * A new request for an SMS code to the phone entered, built at each read.
     */
    val code_2: Single<BaseJson<String>>
        get() = repo.getCode(phone.get() ?: "")

    fun login(): Single<BaseJson<LoginInfoEntity>> = repo.login(phone.get() ?: "", code.get() ?: "")
}
