/*
 * Guards each method annotated with CheckLogin: the body runs only when AccountInstance reports a
 * login; otherwise it is skipped and, if an activity is on top, ARouter opens the login route.
 */
package com.pelvavex.base.aop.aspect

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvavex.base.BaseApplication
import com.pelvavex.router.module_user.AccountInstance

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class CheckLoginAspect {


    @Pointcut("execution(@com.pelvavex.base.aop.annotation.CheckLogin * *(..))")
    fun methodAnnotated() {
    }

    @Around("methodAnnotated()")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint) {
        val isLogin = AccountInstance.isLogin()
        if (isLogin) {
            joinPoint.proceed()
        } else {
            // With no top activity the call is dropped and nothing navigates.
            if (BaseApplication.instance().getTopActivity() != null) { // 当前栈顶有Activity
                //登录页面
                ARouter.getInstance().build("/module_user/LoginActivity").navigation()
            }
        }
    }

}
