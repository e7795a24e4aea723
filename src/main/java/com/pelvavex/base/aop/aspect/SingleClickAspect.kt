/*
 * Throttles methods annotated with SingleClick: each call compares the current time with the last
 * accepted call, stored once for all such methods, and proceeds only after more than 600 ms.
 */
package com.pelvavex.base.aop.aspect

import java.util.Calendar

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect // 申明是一个切面类
class SingleClickAspect {
    companion object{
        val TAG = "SingleClickAspect"
        val MIN_CLICK_DELAY_TIME = 600
        var lastClickTime: Long = 0
    }

    @Pointcut("execution(@com.pelvavex.base.aop.annotation.SingleClick * *(..))")
    fun methodAnnotated() {
    }
    //在连接点进行方法替换
    @Around("methodAnnotated()")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint ) {
        //取得当前系统时间
        val calendar=Calendar.getInstance()


        val currentTime = calendar.getTimeInMillis()
        //判断时间间隔是否大于最小时间间隔

        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            joinPoint.proceed() // 继续执行原方法
        }
    }
}
