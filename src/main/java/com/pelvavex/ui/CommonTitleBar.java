/*
 * Builds its four text views in code, positions them with RelativeLayout rules, and then applies
 * the ctb_ styled attributes through the same setters callers use later. Every setter ends in
 * updateShown, so a view's visibility always follows its current content. Clicks from all four
 * views go to this bar's onClick, which dispatches by view id.
 */
package com.pelvavex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 通用标题栏：左侧返回、居中标题、右侧两个按钮。
 * Each button reports its click to the Delegate; with no delegate set, the left button closes the
 * activity that holds the bar. A button shows only while it has a text or a drawable.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * These views are created in the constructor before any attribute is read. Subclasses can
     * reach them directly.
     */
    protected TextView mLeftCtv;
    protected TextView mTitleCtv;
    protected TextView mRightCtv;
    protected TextView mRightSecondaryCtv;
    /**
     * Null until setDelegate is called. While it is null, only the left view reacts to clicks.
     */
    private Delegate mDelegate;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The title uses 17sp and the side views 15sp. The secondary right view is anchored to the
        // left of the right view by that view's id.
        mLeftCtv = addCtv(R.id.ctv_bgatitlebar_left, RelativeLayout.ALIGN_PARENT_LEFT, 15);
        mTitleCtv = addCtv(R.id.ctv_bgatitlebar_title, RelativeLayout.CENTER_IN_PARENT, 17);
        mRightCtv = addCtv(R.id.ctv_bgatitlebar_right, RelativeLayout.ALIGN_PARENT_RIGHT, 15);
        mRightSecondaryCtv = addCtv(R.id.ctv_bgatitlebar_right_secondary, RelativeLayout.LEFT_OF, 15);
        mTitleCtv.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleCtv.setSingleLine(true);
        mTitleCtv.setEllipsize(TextUtils.TruncateAt.END);
        // Keeps a long title on one bold line, cut with an ellipsis after about 12 ems, so it
        // stays narrow in the centre.
        mTitleCtv.setMaxEms(12);

        // Reads the bar's styleable attributes. The TypedArray is recycled below once every value
        // has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        Drawable leftDrawable = a.getDrawable(R.styleable.CommonTitleBar_ctb_leftDrawable);
        setLeftText(a.getText(R.styleable.CommonTitleBar_ctb_leftText));
        // Without ctb_leftDrawable the left view falls back to the back icon, so it still shows
        // when there is no left text.
        setLeftDrawable(leftDrawable != null ? leftDrawable : ContextCompat.getDrawable(context, R.drawable.ui_ic_title_back));
        setTitleText(a.getText(R.styleable.CommonTitleBar_ctb_titleText));
        setRightText(a.getText(R.styleable.CommonTitleBar_ctb_rightText));
        setRightDrawable(a.getDrawable(R.styleable.CommonTitleBar_ctb_rightDrawable));
        // No attribute sets the secondary right view. It starts with no text and no drawable, so
        // this call hides it.
        updateShown(mRightSecondaryCtv);
        a.recycle();
        // A background set in XML or a style is kept; only a missing background becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Creates one child with centred text in the title colour, 12dp side padding and a 48dp
     * height. It gets the given rule plus vertical centring and this bar as its click listener.
     * LEFT_OF needs an anchor, so that rule is tied to the right view's id; any other rule is
     * added on its own.
     */
    private TextView addCtv(int id, int rule, int textSizeSp) {
        TextView ctv = new TextView(getContext());
        ctv.setId(id);
        ctv.setGravity(Gravity.CENTER);
        ctv.setTextColor(ContextCompat.getColor(getContext(), R.color.ui_title_text));
        ctv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        int padding = dp2px(getContext(), 12);
        ctv.setPadding(padding, 0, padding, 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp2px(getContext(), 48));
        if (rule == RelativeLayout.LEFT_OF) {
            lp.addRule(rule, R.id.ctv_bgatitlebar_right);
        } else {
            lp.addRule(rule);
        }
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(ctv, lp);
        ctv.setOnClickListener(this);
        return ctv;
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public CharSequence getTitleText() {
        return mTitleCtv.getText();
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
        updateShown(mTitleCtv);
    }

    public void setLeftText(CharSequence text) {
        mLeftCtv.setText(text);
        updateShown(mLeftCtv);
    }

    /**
     * Puts the drawable to the left of the text at its intrinsic size. Passing null removes it,
     * and the view is hidden if it also has no text.
     */
    public void setLeftDrawable(Drawable drawable) {
        mLeftCtv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        updateShown(mLeftCtv);
    }

    public CharSequence getRightText() {
        return mRightCtv.getText();
    }

    public void setRightText(CharSequence text) {
        mRightCtv.setText(text);
        updateShown(mRightCtv);
    }

    /**
     * Puts the drawable to the right of the text. Null removes it, the same way as on the left
     * view.
     */
    public void setRightDrawable(Drawable drawable) {
        mRightCtv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        updateShown(mRightCtv);
    }

    /**
     * Resolves the resource through the bar's context before delegating to the Drawable overload.
     */
    public void setRightDrawable(@DrawableRes int resId) {
        setRightDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setRightSecondaryText(CharSequence text) {
        mRightSecondaryCtv.setText(text);
        updateShown(mRightSecondaryCtv);
    }

    /**
     * Checks all four compound drawable slots. For example, empty text with only a left drawable
     * stays VISIBLE, while empty text with no drawable becomes GONE and frees its space.
     */
    private static void updateShown(TextView ctv) {
        boolean hasDrawable = false;
        for (Drawable d : ctv.getCompoundDrawables()) {
            hasDrawable |= d != null;
        }
        ctv.setVisibility(TextUtils.isEmpty(ctv.getText()) && !hasDrawable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no delegate, only the left view acts: it finishes the enclosing activity if one is
        // found. Clicks on the other views are ignored.
        if (mDelegate == null) {
            if (id == R.id.ctv_bgatitlebar_left) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (id == R.id.ctv_bgatitlebar_left) {
            // Once a delegate is set, the default finish is skipped and each view's click goes to
            // its own delegate method.
            mDelegate.onClickLeftCtv();
        } else if (id == R.id.ctv_bgatitlebar_title) {
            mDelegate.onClickTitleCtv();
        } else if (id == R.id.ctv_bgatitlebar_right) {
            mDelegate.onClickRightCtv();
        } else if (id == R.id.ctv_bgatitlebar_right_secondary) {
            mDelegate.onClickRightSecondaryCtv();
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until an
     * Activity appears. Returns null for an application context or any other context that is not
     * an activity.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Scales by display density and truncates toward zero. For example, 48dp at density 2.0 gives
     * 96 pixels.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Receives the clicks of all four views once it is set. Setting it also turns off the left
     * view's default finish.
     */
    public interface Delegate {
        void onClickLeftCtv();

        void onClickTitleCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }

    /**
     * Empty methods let callers override only the clicks they need. Used as is, it leaves the left
     * view doing nothing, because the finish fallback is skipped whenever a delegate is set.
     */
    public static class SimpleDelegate implements Delegate {
        @Override
        public void onClickLeftCtv() {
        }

        @Override
        public void onClickTitleCtv() {
        }

        @Override
        public void onClickRightCtv() {
        }

        @Override
        public void onClickRightSecondaryCtv() {
        }
    }
}
