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
}
