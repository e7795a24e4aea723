/*
 * Wraps UserApi, adding a signature to code requests and forwarding login calls unchanged.
 */
package com.pelvavex.user.model.repo

import com.pelvavex.base.helper.extens.getMd5
import com.pelvavex.base.model.data.BaseJson
import com.pelvavex.user.model.data.LoginInfoEntity
import com.pelvavex.user.model.remote.UserApi
import io.reactivex.Single

class UserRepo constructor(private val remote: UserApi) {
    fun getCode(tel: String): Single<BaseJson<String>> {
        // Time is read once so the hashed value and the sent timestamp are identical; changing
        // either side alone makes the signature differ.
        val time = System.currentTimeMillis()
        // 签名：手机号 + 盐 + 时间戳 的 MD5
        val signature = tel + PASSKEY + time
        return remote.getCode(tel, getMd5(signature), time)
    }

    fun login(tel: String, validateCode: String): Single<BaseJson<LoginInfoEntity>> {
        // The verification code is sent as the password parameter.
        return remote.login(tel, validateCode)
    }

    companion object {
        private const val PASSKEY = "SIGNATURE_SALT_PLACEHOLDER"
    }
}
