package com.pelvavex.base.aop.annotation

/**
 * A second call within 600 ms is dropped (SingleClickAspect).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick
