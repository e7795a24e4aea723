package com.pelvavex.base.aop.aspect;

import com.pelvavex.base.log.LogUtils;

import org.aspectj.lang.JoinPoint;

/**
 * Told of every click that goes through the generated click callbacks; their calls are already
 * woven in, so it is the one instance those calls ask for.
 */
public final class ViewOnClickAspect {
    private static final ViewOnClickAspect INSTANCE = new ViewOnClickAspect();

    public static ViewOnClickAspect aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        LogUtils.i("ViewOnClickAspect", joinPoint.getSignature().toShortString());
    }

    /** Told when the user lets go of a seek bar (the live player's progress). */
    public void onStopTrackingTouchMethod(JoinPoint joinPoint) {
        LogUtils.i("ViewOnClickAspect", joinPoint.getSignature().toShortString());
    }

    /** Told of every tap on an AdapterView's item (the live player's speed list). */
    public void onAdapterViewItemClickAOP(JoinPoint joinPoint) {
        LogUtils.i("ViewOnClickAspect", joinPoint.getSignature().toShortString());
    }
}
