/* Stand-in for PanelSwitchHelper's OnEditFocusChangeListener (com.effective.android.panel, not served): focus of the input field. */
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
