/*
 * Gives RxJava 2 schedulers: main posts to the Android main thread, io uses a growing pool for
 * blocking work, and computation uses a pool sized to the CPU cores.
 */
package com.pelvavex.base.helper.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedule {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()
}
