package com.pelvavex.base.aop.annotation

/**
 * The method runs only when logged in; otherwise log-in opens (CheckLoginAspect).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckLogin
