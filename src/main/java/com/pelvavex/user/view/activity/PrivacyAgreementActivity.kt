/*
 * Shows a fixed text screen: onCreate fills the layout's content_tv with the privacy string
 * resource and turns on the action bar's up arrow, and onOptionsItemSelected turns a tap on that
 * arrow (android.R.id.home) into finish(), passing any other item to the superclass.
 */
package com.pelvavex.user.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelvavex.user.R

/**
 * 用户协议与隐私政策, opened from the log-in screen's agreement link.
 */
class PrivacyAgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_privacy_agreement_activity)
        setTitle(R.string.user_privacy_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.content_tv).setText(R.string.user_privacy_content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
