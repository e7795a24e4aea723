/*
 * Inflates a portrait settings bar with two toggle switches and a feedback row, and turns user
 * actions into calls on an optional OnSwitchClickListener. Each switch listener first writes a
 * static flag in ZGLConstants and then notifies the listener, so the global flags follow the
 * switches even when no listener is set. setSwitchButtonOther lets callers push state back into
 * the switches, and setListener may be called at any time, with earlier events only updating the
 * flags.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.util.ZGLConstants;
import com.suke.widget.SwitchButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLBarMorePortView extends LinearLayout {

    private static final String TAG = ZGLBarMorePortView.class.getSimpleName();
    
    /**
     * Filled from the inflated layout in init, which every constructor calls, so these are
     * non-null after construction.
     */
    SwitchButton mSwitchButtonOther;
    SwitchButton mSwitchButtonTeacherOnly;
    LinearLayout mContainerFeedback;
    
    /**
     * Null until setListener is called; each callback checks for null before using it.
     */
    private OnSwitchClickListener mClickListener;
    
    public ZGLBarMorePortView(Context context) {
        super(context);
        init(context);
    }
    
    public ZGLBarMorePortView(Context context,
                              AttributeSet attrs) {
        super(context,
              attrs);
        init(context);
    }
    
    public ZGLBarMorePortView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);

        init(context);
    }
    
    public ZGLBarMorePortView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr,
                              int defStyleRes) {
        super(context,
              attrs,
              defStyleAttr,
              defStyleRes);

        init(context);
    }
    
    private void init(Context context) {
        // Inflates without a parent and then adds the root with MATCH_PARENT in both directions,
        // so these params replace the root's own layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.zgl_view_bar_more_port, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        mSwitchButtonOther = view.findViewById(R.id.switch_other);
        mSwitchButtonTeacherOnly = view.findViewById(R.id.switch_tonly);
        mContainerFeedback = view.findViewById(R.id.container_feedback);

        mSwitchButtonOther.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The flag stores the inverse of the switch: checked gives sSwitchLikeFromOthers
                // false, unchecked gives true.
                ZGLConstants.sSwitchLikeFromOthers = !isChecked;
                if (null != mClickListener) {
                    mClickListener.onSwitchOther(isChecked);
                }
            }
        });

        mSwitchButtonTeacherOnly.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Unlike the other switch, this flag mirrors the checked state directly.
                ZGLConstants.sSwitchChatTOnly = isChecked;
                if (null != mClickListener) {
                    mClickListener.onSwitchTeacherOnly(isChecked);
                }
            }
        });

        mContainerFeedback.setOnClickListener(new View.OnClickListener() {
            // Static description of this listener's onClick method, built once per listener
            // instance in the initializer below and combined with each click's target and argument
            // to form the join point.
            private final JoinPoint.StaticPart mClickStaticPart;

            {
                Factory factory = new Factory("ZGLBarMorePortView.java", getClass());
                mClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.pelvavex.live.view.ZGLBarMorePortView$3",
                        "android.view.View", "v", "", "void"), 82);
            }

            @Override
            public void onClick(View view) {
                // The join point is built before the callback runs, and the finally block hands it
                // to ViewOnClickAspect even if onFeedback throws.
                JoinPoint point = Factory.makeJP(mClickStaticPart, this, this, view);
                try {
                    if (null != mClickListener) {
                        mClickListener.onFeedback();
                    }
                } finally {
                    // report the click to the click aspect
                    ViewOnClickAspect.aspectOf().onViewClickAOP(point);
                }
            }
        });
    }

    /**
     * Sets both switches from outside; despite its name it also drives the teacher-only switch.
     * Each switch is changed only when its state differs from the requested value, so a call with
     * the current values changes nothing.
     */
    public void setSwitchButtonOther(boolean switchOther, boolean teacherOnly) {
        if (switchOther != mSwitchButtonOther.isChecked()) {
            mSwitchButtonOther.setChecked(switchOther);
        }
        if (teacherOnly != mSwitchButtonTeacherOnly.isChecked()) {
            mSwitchButtonTeacherOnly.setChecked(teacherOnly);
        }
    }

    public void setListener(OnSwitchClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Receives the new checked state of each switch after the matching ZGLConstants flag is
     * written, and a click on the feedback row.
     */
    public interface OnSwitchClickListener {
        void onSwitchOther(boolean switchOther);

        void onSwitchTeacherOnly(boolean teacherOnly);

        void onFeedback();
    }
}
