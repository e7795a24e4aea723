/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of the layout
 * appoint_dialog_cancel_appoint (a compiler plugin with no Maven integration): each property looks
 * its view up by id on the Dialog, as the plugin does.
 */
package kotlinx.android.synthetic.main.appoint_dialog_cancel_appoint

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.pelvavex.appoint.R

val Dialog.remarkEt: EditText get() = findViewById(R.id.remarkEt)
val Dialog.tv_progress: TextView get() = findViewById(R.id.tv_progress)
val Dialog.cancelTv: TextView get() = findViewById(R.id.cancelTv)
val Dialog.confirmTv: TextView get() = findViewById(R.id.confirmTv)
