/*
 * Passes each view click to a Listener along with the source id it was built with, then reports
 * the click to ViewOnClickAspect as a method-execution join point. The static part of that join
 * point is made once in the static initializer, and onClick builds a fresh join point for each
 * click.
 */
package com.pelvavex.appoint.generated.callback;

import com.pelvavex.base.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Handed back on every click so that a single Listener can tell which of its bound views was
     * tapped.
     */
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
      Factory factory = new Factory("OnClickListener.java", OnClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.appoint.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
          JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,callbackArg_0);
          try{
            mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
        }finally {
          // Sits in finally, so the click is logged even when the listener throws.
          ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
}
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
