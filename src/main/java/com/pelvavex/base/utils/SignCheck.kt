/*
 * Reads the first signing certificate of this package, hashes its bytes with SHA-1 and prints the
 * digest as colon-separated upper-case hex pairs, then compares that text with a constant. If the
 * package info cannot be read, or holds no signatures, the fingerprint is null and check returns
 * false. showCheckErrorTips shows a dialog that cannot be cancelled and finishes the activity from
 * its only button.
 */
package com.pelvavex.base.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import java.security.MessageDigest

/**
 * Checks that the app is signed with the release certificate, by its SHA-1 fingerprint.
 */
class SignCheck(private val activity: Activity) {
    companion object {
        /**
         * The release certificate's SHA-1, as "AA:BB:…".
         */
        private const val RELEASE_SHA1 = "YOUR_RELEASE_CERT_SHA1"
    }

    fun check(): Boolean = getCertificateSHA1() == RELEASE_SHA1

    @Suppress("DEPRECATION")
    private fun getCertificateSHA1(): String? = try {
        val info = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNATURES)
        // Only the first signature is hashed. Each digest byte prints as two hex digits, so 0x0A
        // becomes "0A".
        info.signatures?.firstOrNull()?.let { signature ->
            MessageDigest.getInstance("SHA1").digest(signature.toByteArray())
                .joinToString(":") { String.format("%02X", it) }
        }
    } catch (e: Exception) {
        null
    }

    fun showCheckErrorTips() {
        AlertDialog.Builder(activity)
            .setTitle("签名校验失败")
            .setMessage("当前应用不是官方正版，请到正规渠道下载安装。")
            .setCancelable(false)
            .setPositiveButton("退出") { _, _ -> activity.finish() }
            .show()
    }
}
