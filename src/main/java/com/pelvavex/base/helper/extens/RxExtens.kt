/*
 * Extension functions that run RxJava Singles and Flowables on the IO scheduler, optionally delay
 * them, and deliver results on the main thread or on IO. They also tie subscriptions to a
 * LifecycleOwner through AutoDispose, ending them at ON_DESTROY. Other helpers check the success
 * flag of a BaseJson or BaseData response and turn a failed response into an error, while parse
 * wraps low-level exceptions in CustomConnectException. Data-binding fields and LiveData are
 * turned into Flowables that register a callback on subscribe and remove it on cancel. The usual
 * chain is thread switch, then success check, then bindLifeCycle, as requestBaseJson shows.
 */
package com.pelvavex.base.helper.extens

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.pelvavex.base.helper.network.BusinessException
import com.pelvavex.base.helper.network.CustomConnectException
import com.pelvavex.base.model.data.BaseData
import com.pelvavex.base.model.data.BaseJson
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import org.json.JSONException

/**
 * withDelay is in milliseconds, and downstream callbacks run on the Android main thread.
 */
fun <T> Flowable<T>.async(withDelay: Long = 0) =
    this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Unlike async, results are delivered on IO as well, so code in its callbacks must not touch
 * views.
 */
fun <T> Single<T>.asyncIO(withDelay: Long = 0) =
    this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())

fun <T> Single<T>.async(withDelay: Long = 0) =
    this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

// Fire-and-forget on the IO scheduler; results and errors are ignored.
fun <T> Single<T>.asyncWithoutRes(): Disposable =
    this.asyncIO().subscribe({}, {})

/**
 * Same chain as Single.async, but limited to BaseJson payloads so that getOriginData can follow
 * it.
 */
fun <T> Single<BaseJson<T>>.async1(withDelay: Long = 0) =
    this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Works on any Single, not only BaseJson, and behaves the same as request.
 */
fun <T> Single<T>.requestBaseJson1(owner: LifecycleOwner, withDelay: Long = 0) =
    this.async3(withDelay).bindLifeCycle(owner)

fun <T> Single<T>.async3(withDelay: Long = 0) =
    this.subscribeOn(Schedulers.io())
        .delay(withDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.request(owner: LifecycleOwner, withDelay: Long = 0) =
    this.async(withDelay).bindLifeCycle(owner)

/**
 * Binding comes last because `as` returns a SingleSubscribeProxy, which offers no further
 * operators.
 */
fun <T> Single<BaseJson<T>>.requestBaseJson(
    owner: LifecycleOwner,
    withDelay: Long = 0
): SingleSubscribeProxy<BaseJson<T>> =
    this.async1(withDelay).getOriginData().bindLifeCycle(owner)

/**
 * A failed response becomes a plain Throwable carrying only msg, so the response code is lost,
 * unlike with apiTranslation.
 */
fun <T> Single<BaseJson<T>>.getOriginData(): Single<BaseJson<T>> =
    this.compose { upstream ->
        upstream.flatMap { t ->
            if (t.isSuccess) Single.just(t)
            else Single.error(Throwable(t.msg))
        }
    }

// Wraps network and parsing failures in CustomConnectException; BusinessException is passed through unchanged.
fun parse(e: Throwable): Throwable {
    // Starts as the input, so a BusinessException falls through unchanged.
    var ex: Throwable = e
    when (e) {
        is UnknownHostException -> {
            // Every wrapped case uses code 0, and only the message tells the cases apart.
            ex = CustomConnectException(0, "网络连接异常", e)
        }
        is ConnectException -> {
            ex = CustomConnectException(0, "网络连接异常", e)
        }
        is SocketTimeoutException -> {
            ex = CustomConnectException(0, "网络连接超时，请重试", e)
        }
        is JSONException, is JsonParseException, is JsonSyntaxException -> {
            ex = CustomConnectException(0, "数据解析异常", e)
        }
        is BusinessException -> {
        }
        else -> {
            // Any other throwable is wrapped as well, including the plain Throwable from
            // getOriginData, so the original stays reachable only as the cause.
            ex = CustomConnectException(0, "网络连接异常", e)
        }
    }
    return ex
}

/**
 * Keeps the server code by raising BusinessException(code, msg), which parse passes through
 * unwrapped.
 */
fun <T> Single<BaseJson<T>>.apiTranslation(): Single<BaseJson<T>> =
    this.compose { upstream ->
        upstream.flatMap { t ->
            if (t.isSuccess)
                Single.just(t)
            else
                Single.error(BusinessException(t.code, t.msg, null))
        }
    }

/**
 * BaseData exposes isSuccess() as a method rather than a property, and a failure becomes a
 * Throwable with msg.
 */
fun Single<BaseData>.getBaseData(): Single<BaseData> =
    this.compose { upstream ->
        upstream.flatMap { t ->
            if (t.isSuccess()) Single.just(t)
            else Single.error(Throwable(t.msg))
        }
    }

/**
 * Disposes the subscription when the owner reaches ON_DESTROY.
 */
fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner) =
    this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

fun <T> Flowable<T>.bindLifeCycle(owner: LifecycleOwner) =
    this.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))

/**
 * Uses observeForever, so emissions do not depend on any owner's state, and LiveData requires this
 * call on the main thread. Null values are skipped, and LATEST keeps only the newest value when
 * the downstream is slow.
 */
fun <T> LiveData<T>.toFlowable(): Flowable<T> =
    Flowable.create({ emitter ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T?) {
                value?.let {
                    emitter.onNext(it)
                }
            }
        }
        this.observeForever(observer)
        // The MainThreadDisposable is created and disposed at once, so removeObserver runs on the
        // main thread even when the cancel comes from another thread.
        emitter.setCancellable {
            object : MainThreadDisposable() {
                override fun onDispose() {
                    this@toFlowable.removeObserver(observer)
                }
            }.dispose()
        }
    }, BackpressureStrategy.LATEST)

/**
 * Only later changes are emitted, not the current value at subscribe time, and a null field value
 * is skipped.
 */
fun <T> ObservableField<T>.toFlowable(): Flowable<T> =
    Flowable.create({ emitter ->
        val observer = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                this@toFlowable.get()?.let {
                    emitter.onNext(it)
                }
            }
        }
        this.addOnPropertyChangedCallback(observer)
        emitter.setCancellable {
            object : MainThreadDisposable() {
                override fun onDispose() {
                    this@toFlowable.removeOnPropertyChangedCallback(observer)
                }
            }.dispose()
        }
    }, BackpressureStrategy.LATEST)

/**
 * get() returns a primitive that is never null, so every change notification produces an emission.
 */
fun ObservableBoolean.toFlowable(): Flowable<Boolean> =
    Flowable.create({ emitter ->
        val observer = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                emitter.onNext(this@toFlowable.get())
            }
        }
        this.addOnPropertyChangedCallback(observer)
        emitter.setCancellable {
            object : MainThreadDisposable() {
                override fun onDispose() {
                    this@toFlowable.removeOnPropertyChangedCallback(observer)
                }
            }.dispose()
        }
    }, BackpressureStrategy.LATEST)

/**
 * Same pattern as ObservableBoolean, emitting the new int on each change.
 */
fun ObservableInt.toFlowable(): Flowable<Int> =
    Flowable.create({ emitter ->
        val observer = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                emitter.onNext(this@toFlowable.get())
            }
        }
        this.addOnPropertyChangedCallback(observer)
        emitter.setCancellable {
            object : MainThreadDisposable() {
                override fun onDispose() {
                    this@toFlowable.removeOnPropertyChangedCallback(observer)
                }
            }.dispose()
        }
    }, BackpressureStrategy.LATEST)

/**
 * postValue applies the value later on the main thread, so get() right after set can still return
 * the old value, and of several posts made before then only the last one survives.
 */
fun <T> MutableLiveData<T>.set(value: T?) {
    this.postValue(value)
}

/**
 * Reads the current value synchronously, without any pending posted value.
 */
fun <T> MutableLiveData<T>.get(): T? = this.value

fun <T> MutableLiveData<T>.init(t: T? = null): MediatorLiveData<T> {
    val mediator = MediatorLiveData<T>()
    // Because set posts, the mediator has no value yet when it is returned.
    mediator.set(t)
    return mediator
}
