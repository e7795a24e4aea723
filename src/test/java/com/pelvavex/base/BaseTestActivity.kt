package com.pelvavex.base

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Shadows.shadowOf

/**
 * A plain AppCompat screen (the app's theme) to host the base dialogs and views in tests; the base
 * module's binding layouts are found through the app's root mapper.
 */
class BaseTestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

/** Runs what the main thread has queued (bindings, posted dismisses). */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
