/*
 * A Retrofit callback that retries a request. When a response is not HTTP 200, or the call fails,
 * it re-enqueues a clone of the same call after a delay. Both paths share retryCount, and once it
 * reaches TOTAL_RETRIES the result is passed to the abstract onFailure(int, String). Example with
 * 3: the first failure sets the count to 1 and retries, the second sets it to 2 and retries, and
 * the third sets it to 3 and reports. That makes three attempts in total.
 */
package com.pelvavex.live.util;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 自定义支持retry的Callback
 */
public abstract class ZGLCallbackWithRetry<T> implements Callback<T> {
    private static final String TAG = ZGLCallbackWithRetry.class.getSimpleName();
    /**
     * The limit counts attempts, including the first request.
     */
    private int TOTAL_RETRIES = 3;
    /**
     * The delay before each retry, in milliseconds.
     */
    private int RETRY_INTERVAL = 2000;
    private int retryCount = 0;
    /**
     * Retries enqueue clones of this call, because a Retrofit Call can be executed only once.
     */
    private final Call<T> call;
    public ZGLCallbackWithRetry(Call<T> call) {
        this.call = call;
    }

    /**
     * @param call 执行的请求
     * @param totalRetries 重试次数
     */
    public ZGLCallbackWithRetry(Call<T> call,int totalRetries) {
        this.call = call;
        this.TOTAL_RETRIES = totalRetries;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A null response is reported with code 0 and is not retried.
        if (response == null) {
            onFailure(0,"");
            return;
        }


        ZGLLogUtils.e(TAG,"onResponse " + response.toString());

        // Only 200 counts as success; any other code, including other 2xx codes, takes the retry
        // path.
        if (response.code() == 200) {
            onSuccess(response);
        } else {
            retryCount++;
            if (retryCount < TOTAL_RETRIES) {
                ZGLLogUtils.e(TAG,"Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
                retry();
            } else {
                onFailure(response.code(),response.message());
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ZGLLogUtils.e(TAG,"onFailure " + t.getLocalizedMessage());

        retryCount++;
        if (retryCount < TOTAL_RETRIES) {
            ZGLLogUtils.e(TAG,"Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
            retry();
        } else {
            onFailure(0,t != null ? t.toString() : "");
        }

    }

    /**
     * Each retry uses its own one-shot Timer, which the task cancels so the timer thread ends
     * after its single run.
     */
    private void retry() {
        final Timer retryTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                retryTimer.cancel();
                synchronized (ZGLCallbackWithRetry.this) {
                    call.clone().enqueue(ZGLCallbackWithRetry.this); // Repeating exactly the same request as the original one.
                }
            }
        };
        retryTimer.schedule(task, RETRY_INTERVAL);
    }

    /**
     * 请求成功的回调
     */
    public abstract void onSuccess(Response<T> response);

    /**
     * @param statusCode 状态码，无响应时为0
     * @param t 错误信息
     */
    public abstract void onFailure(int statusCode,String t);
}
