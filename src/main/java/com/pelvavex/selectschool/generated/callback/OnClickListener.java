/*
 * Passes each click to a Listener with the source id fixed at construction, then hands
 * ViewOnClickAspect a join point for this onClick execution, made from a static part built once
 * when the class loads.
 */
package com.pelvavex.selectschool.generated.callback;

import android.view.View;

import com.pelvavex.base.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OnClickListener implements android.view.View.OnClickListener {

    /**
     * Filled by preClinit from the static block below, which runs after this null initializer, so
     * every onClick sees it set.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("OnClickListener.java", OnClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.selectschool.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    static {
        preClinit();
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }



    @Override
    public void onClick(android.view.View callbackArg_0) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, callbackArg_0);
        // The finally block makes the aspect run even when the listener throws.
        try{
            this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
        }finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
