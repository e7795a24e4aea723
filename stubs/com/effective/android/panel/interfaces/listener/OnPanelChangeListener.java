/* Stand-in for PanelSwitchHelper's OnPanelChangeListener (com.effective.android.panel, not served): which of keyboard, nothing or a panel is showing, and panel size changes. */
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

public interface OnPanelChangeListener {
    void onKeyboard();

    void onNone();

    void onPanel(IPanelView view);

    void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
