/*
 * Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel, not served): a layout
 * panel, hidden until its trigger view (attribute app:panel_triggerView, declared in the app's
 * values/live_attrs.xml) is clicked.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    private int mTriggerViewId = NO_ID;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int attr = context.getResources().getIdentifier("panel_triggerView", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            mTriggerViewId = a.getResourceId(0, NO_ID);
            a.recycle();
        }
        setVisibility(GONE);
    }

    @Override
    public int getTriggerViewId() {
        return mTriggerViewId;
    }
}
