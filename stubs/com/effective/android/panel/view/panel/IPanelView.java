/* Stand-in for PanelSwitchHelper's IPanelView (com.effective.android.panel, not served): a panel that a trigger view opens in place of the keyboard. */
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** Id of the view whose click opens this panel. */
    int getTriggerViewId();
}
