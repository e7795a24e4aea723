/*
 * Stand-in for PanelSwitchHelper (com.effective.android.panel, not served): switches a chat screen
 * between the system keyboard and its panels (PanelView, each opened by its trigger view). A trigger
 * click hides the keyboard and shows its panel, a second click goes back to the keyboard; focus on the
 * input field closes the panel; keyboard visibility is read from the window's visible frame.
 */
package com.effective.android.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.interfaces.listener.OnViewClickListener;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {
    private static final String TAG = "PanelSwitchHelper";

    private final View mRoot;
    private final EditText mEditText;
    private final List<PanelView> mPanels = new ArrayList<>();
    private final List<OnKeyboardStateListener> mKeyboardListeners;
    private final List<OnEditFocusChangeListener> mFocusListeners;
    private final List<OnViewClickListener> mClickListeners;
    private final List<OnPanelChangeListener> mPanelListeners;
    private final boolean mLog;
    private PanelView mCurrentPanel;
    private boolean mKeyboardVisible;

    private PanelSwitchHelper(Builder b) {
        mKeyboardListeners = b.keyboardListeners;
        mFocusListeners = b.focusListeners;
        mClickListeners = b.clickListeners;
        mPanelListeners = b.panelListeners;
        mLog = b.logTrack;
        View fragmentView = b.fragment.getView();
        mRoot = fragmentView;
        PanelSwitchLayout layout = fragmentView == null ? null : find(fragmentView, PanelSwitchLayout.class);
        if (layout == null) throw new IllegalStateException("no PanelSwitchLayout in the fragment's view");
        mEditText = find(layout, EditText.class);
        collectPanels(layout);
        for (final PanelView panel : mPanels) {
            View trigger = layout.findViewById(panel.getTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    clickBefore(v);
                    if (mCurrentPanel == panel) showKeyboard();
                    else showPanel(panel);
                });
            }
            panel.addOnLayoutChangeListener((v, l, t, r, bottom, ol, ot, or, ob) -> {
                int w = r - l, h = bottom - t, oldW = or - ol, oldH = ob - ot;
                if ((w != oldW || h != oldH) && w > 0 && h > 0) {
                    boolean portrait = v.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                    for (OnPanelChangeListener pl : mPanelListeners) pl.onPanelSizeChange(panel, portrait, oldW, oldH, w, h);
                }
            });
        }
        if (mEditText != null) {
            mEditText.setOnClickListener(v -> {
                clickBefore(v);
                if (mCurrentPanel != null) showKeyboard();
            });
            mEditText.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : mFocusListeners) l.onFocusChange(v, hasFocus);
                if (hasFocus && mCurrentPanel != null) showKeyboard();
            });
        }
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboard();
            }
        });
    }

    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void collectPanels(View view) {
        if (view instanceof PanelView) {
            mPanels.add((PanelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectPanels(group.getChildAt(i));
        }
    }

    private void clickBefore(View v) {
        for (OnViewClickListener l : mClickListeners) l.onClickBefore(v);
    }

    private void log(String msg) {
        if (mLog) Log.d(TAG, msg);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) mRoot.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * The panel keeps its own laid-out height here; the library sizes its panels to the last
     * keyboard height.
     */
    private void showPanel(PanelView panel) {
        log("panel " + panel);
        hideKeyboardOnly();
        for (PanelView p : mPanels) p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
        mCurrentPanel = panel;
        for (OnPanelChangeListener l : mPanelListeners) l.onPanel(panel);
    }

    private void hidePanels() {
        for (PanelView p : mPanels) p.setVisibility(View.GONE);
        mCurrentPanel = null;
    }

    private void showKeyboard() {
        log("keyboard");
        hidePanels();
        if (mEditText != null) {
            mEditText.requestFocus();
            InputMethodManager imm = imm();
            if (imm != null) imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
        for (OnPanelChangeListener l : mPanelListeners) l.onKeyboard();
    }

    private void hideKeyboardOnly() {
        InputMethodManager imm = imm();
        if (imm != null) imm.hideSoftInputFromWindow(mRoot.getWindowToken(), 0);
    }

    private void checkKeyboard() {
        Rect frame = new Rect();
        mRoot.getWindowVisibleDisplayFrame(frame);
        int screenHeight = mRoot.getRootView().getHeight();
        int keyboardHeight = screenHeight - frame.bottom;
        boolean visible = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (visible != mKeyboardVisible) {
            mKeyboardVisible = visible;
            log("keyboard visible " + visible);
            for (OnKeyboardStateListener l : mKeyboardListeners) l.onKeyboardChange(visible, visible ? keyboardHeight : 0);
            if (visible && mCurrentPanel != null) {
                hidePanels();
                for (OnPanelChangeListener l : mPanelListeners) l.onKeyboard();
            }
        }
    }

    /** Closes any panel and the keyboard. */
    public void resetState() {
        if (mCurrentPanel == null && !mKeyboardVisible) return;
        hidePanels();
        hideKeyboardOnly();
        log("none");
        for (OnPanelChangeListener l : mPanelListeners) l.onNone();
    }

    /** The back key: closes an open panel or the keyboard and returns true, else false. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (mCurrentPanel != null || mKeyboardVisible) {
            resetState();
            return true;
        }
        return false;
    }

    public static final class Builder {
        private final Fragment fragment;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnViewClickListener> clickListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private boolean logTrack;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener l) {
            keyboardListeners.add(l);
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener l) {
            focusListeners.add(l);
            return this;
        }

        public Builder addViewClickListener(OnViewClickListener l) {
            clickListeners.add(l);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener l) {
            panelListeners.add(l);
            return this;
        }

        /** The content never scrolls out of the screen in this stand-in; kept for the callers. */
        public Builder contentScrollOutsideEnable(boolean enable) {
            return this;
        }

        public Builder logTrack(boolean log) {
            logTrack = log;
            return this;
        }

        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
