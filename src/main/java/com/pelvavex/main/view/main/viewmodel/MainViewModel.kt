/*
 * Holds the main screen's view model: a back-press exit flag exposed as a stream, and update
 * checks that fetch a CheckUpdateEntity from MainRepo and compare its versions with the installed
 * app's version name. The repository call runs on the io scheduler and results are delivered on
 * the Android main thread. The three analysis methods share the same major.minor.patch comparison.
 * They differ in what they return and which entity fields they set. The static canShowDialog flag
 * is shared by all instances and only gates analyzeVersionAndForce.
 */
package com.pelvavex.main.view.main.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.pelvavex.base.BaseApplication
import com.pelvavex.base.helper.extens.async
import com.pelvavex.base.helper.extens.toFlowable
import com.pelvavex.base.helper.utils.DeviceUtils
import com.pelvavex.base.viewmodel.BaseViewModel
import com.pelvavex.main.model.data.CheckUpdateEntity
import com.pelvavex.main.model.repo.MainRepo
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainViewModel(val repo: MainRepo): BaseViewModel() {
    companion object{
        /**
         * Shared across every MainViewModel instance; when false, analyzeVersionAndForce returns
         * null without looking at the entity.
         */
        var canShowDialog: Boolean = true
    }
    val exitEvent = ObservableBoolean(false)

    /**
     * Emits from exitEvent through the async extension, with 2000 passed to it.
     */
    fun exit(): Flowable<Boolean>{
        return exitEvent.toFlowable()
            .async(2000)
            .doOnNext {
                // Resets the flag after each emission. ObservableBoolean only notifies when its
                // value changes, so a later set(true) counts as a new change.
                exitEvent.set(false)
            }
    }

    /**
     * Runs the repository check on the io scheduler and maps the entity through
     * analyzeVersionAndForce; the result is observed on the main thread.
     */
    fun checkUpdate(): Single<CheckUpdateEntity?>{
        return repo.checkUpdate()
            .subscribeOn(Schedulers.io())
            .flatMap { entity ->   Single.just(analyzeVersionAndForce(entity)) }
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Same fetch as checkUpdate but returns the raw entity, leaving analysis to the caller.
     */
    fun onlyCheckUpdate(): Single<CheckUpdateEntity>{
        return repo.checkUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns false when downloadUrl is empty. Otherwise true only when lastVersion is above the
     * installed version; minVersion plays no part in the result.
     */
    fun needUpdate(entity: CheckUpdateEntity): Boolean{
        if(TextUtils.isEmpty(entity.downloadUrl)){
            return false
        }else {
            val versionCodeFull = DeviceUtils.getVersionName(BaseApplication.getInstance())
            // versions are compared as major.minor.patch
            val appVersion = versionCodeFull.split(".")
            // Each version string must have at least three dot-separated integer parts, or the
            // indexing or toInt below throws.
            val lastVersion = entity.lastVersion.split(".")
            val minVersion = entity.minVersion.split(".")
            // Compares part by part with the earlier part deciding first. For example, app 1.2.3
            // against last 1.3.0: majors equal and 3 > 2, so true; against last 1.2.3, false.
            val needUpdate = lastVersion[0].toInt() > appVersion[0].toInt()
                    || (lastVersion[0].toInt() == appVersion[0].toInt() && lastVersion[1].toInt() > appVersion[1].toInt())
                    || (lastVersion[0].toInt() == appVersion[0].toInt() && (lastVersion[1].toInt() == appVersion[1].toInt() && lastVersion[2].toInt() > appVersion[2].toInt()))
            return needUpdate
        }
    }
    /**
     * Returns the entity only when an update is needed, with needUpdate and force written onto it.
     * Returns null when dialogs are disabled, the URL is empty, or the app is current.
     */
    fun analyzeVersionAndForce(entity: CheckUpdateEntity): CheckUpdateEntity?{
        if(!canShowDialog){
            return null
        }else {
            return if(TextUtils.isEmpty(entity.downloadUrl)){
                null
            }else {
                val versionCodeFull = DeviceUtils.getVersionName(BaseApplication.getInstance())
                // versions are compared as major.minor.patch
                val appVersion = versionCodeFull.split(".")
                val lastVersion = entity.lastVersion.split(".")
                val minVersion = entity.minVersion.split(".")
                val needUpdate = lastVersion[0].toInt() > appVersion[0].toInt()
                        || (lastVersion[0].toInt() == appVersion[0].toInt() && lastVersion[1].toInt() > appVersion[1].toInt())
                        || (lastVersion[0].toInt() == appVersion[0].toInt() && (lastVersion[1].toInt() == appVersion[1].toInt() && lastVersion[2].toInt() > appVersion[2].toInt()))
                entity.needUpdate = needUpdate
                if(!needUpdate){
                    null
                }else {
                    // forced when the minimum version is above the installed one
                    entity.force = !(minVersion[0].toInt() <= appVersion[0].toInt()
                            && (minVersion[0].toInt() != appVersion[0].toInt()
                            || minVersion[1].toInt() <= appVersion[1].toInt()
                            && (minVersion[1].toInt() != appVersion[1].toInt() || minVersion[2].toInt() <= appVersion[2].toInt())))
                    entity
                }
            }
        }
    }

    /**
     * Always returns the same entity and never writes needUpdate. force is set only when an update
     * is needed; otherwise it keeps whatever value it already had.
     */
    fun analyzeVersionAndForceReturn(entity: CheckUpdateEntity): CheckUpdateEntity{
        return if(TextUtils.isEmpty(entity.downloadUrl)){
            entity
        }else{
            val versionCodeFull = DeviceUtils.getVersionName(BaseApplication.getInstance())
            // versions are compared as major.minor.patch
            val appVersion = versionCodeFull.split(".")
            val lastVersion = entity.lastVersion.split(".")
            val minVersion = entity.minVersion.split(".")
            val needUpdate = lastVersion[0].toInt() > appVersion[0].toInt()
                    || (lastVersion[0].toInt() == appVersion[0].toInt() && lastVersion[1].toInt() > appVersion[1].toInt())
                    || (lastVersion[0].toInt() == appVersion[0].toInt() && (lastVersion[1].toInt() == appVersion[1].toInt() && lastVersion[2].toInt() > appVersion[2].toInt()))
            if(!needUpdate){
                entity
            }else {
                // forced when the minimum version is above the installed one
                entity.force = !(minVersion[0].toInt() <= appVersion[0].toInt()
                        && (minVersion[0].toInt() != appVersion[0].toInt()
                        || minVersion[1].toInt() <= appVersion[1].toInt()
                        && (minVersion[1].toInt() != appVersion[1].toInt() || minVersion[2].toInt() <= appVersion[2].toInt())))
                entity
            }
        }
    }
}
