/* Stand-in for PanelSwitchHelper's OnViewClickListener (com.effective.android.panel, not served): a click on the input field or a panel's trigger view, before the switch. */
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
