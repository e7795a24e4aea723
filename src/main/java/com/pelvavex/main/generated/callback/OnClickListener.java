/*
 * Forwards each click to a Listener along with the source id given at construction, then reports
 * it to ViewOnClickAspect as an AspectJ join point built from a static part made once at class
 * load.
 */
package com.pelvavex.main.generated.callback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    
    /**
     * Declared above the static block, so its null initializer runs first and the value
     * ajc$preClinit sets is kept for every onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    
    private static  void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("OnClickListener.java", com.pelvavex.main.generated.callback.OnClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onClick", "com.pelvavex.main.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"),11);
    }
    
    @Override
    public void onClick(android.view.View callbackArg_0) {
        JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, callbackArg_0);
        // The aspect is called in finally, so it still runs when the listener throws.
        try {
            this.mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
        } finally {
            com.pelvavex.base.aop.aspect.ViewOnClickAspect.aspectOf().onViewClickAOP(tjp);
        }
    }
    

    static {
        ajc$preClinit();
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

}
