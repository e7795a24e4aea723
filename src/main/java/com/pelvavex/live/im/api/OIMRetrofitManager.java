/*
 * Lazily builds one Retrofit client for OIMApi and hands out its proxy. getInstance creates the
 * Retrofit with Gson and scalar converters, an RxJava2 adapter that subscribes on the IO
 * scheduler, and a shared OkHttpClient whose interceptors stamp the common headers and log full
 * bodies. The context captured on the first build feeds those headers, so getInstance must run
 * before any request. reset forces a rebuild against the current HOST while keeping the same
 * OkHttpClient.
 */
package com.pelvavex.live.im.api;

import android.content.Context;

import com.pelvavex.live.im.util.ZGLLogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OIMRetrofitManager {


    private static final String TAG = OIMRetrofitManager.class.getSimpleName();
    /**
     * Application context, stored when a build runs with a non-null context; read by the header
     * interceptor on each request.
     */
    private static Context mContext;

    //设置超时时间
    private static final long TIME_OUT = 30000;
    /**
     * Volatile for the double-checked lock below; it is assigned last, so a non-null value means
     * liveApi is already set.
     */
    private static volatile Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    private static OIMApi liveApi;

    public static OIMApi getInstance(Context context) {
        //获得ApiService实例
        if (retrofit == null) {
            synchronized (OIMRetrofitManager.class) {
                if (retrofit == null) {
                    Retrofit newRetrofit = new Retrofit.Builder()
                            //设置主机地址
                            .baseUrl(OIMAPIConstants.HOST)
                            //设置使用Gson解析(记得加入依赖)
                            .addConverterFactory(GsonConverterFactory.create())
                            //支持基本类型转化
                            .addConverterFactory(ScalarsConverterFactory.create())
                            //支持rxJava2
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.
                                    createWithScheduler(Schedulers.io()))
                            //设置使用自定义Client
                            .client(getClient())
                            .build();
                    liveApi = newRetrofit.create(OIMApi.class);

                    // Keeping the application context rather than the given one avoids holding an
                    // Activity for the life of the process.
                    if(context!=null){
                        mContext = context.getApplicationContext();
                    }
                    // Published after liveApi and mContext are set, so a thread passing the
                    // unsynchronized null check sees a complete instance.
                    retrofit = newRetrofit;
                }
            }
        }
        return liveApi;
    }

    /**
     * Clears only retrofit; the next getInstance builds a new proxy with the current HOST and the
     * existing OkHttpClient, updating mContext only if that call passes a non-null context.
     */
    public static void reset() {
        retrofit = null;
    }

    private static OkHttpClient getClient() {
        // Created once and never cleared; only reached from inside the synchronized block of
        // getInstance.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    //设置可以重试
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    //自定义拦截器
                    .addInterceptor(getCommonHeaderInterceptor())
                    //log拦截器
                    .addInterceptor(getLogInterceptor());

            // Builds a TLS context backed by the platform trust store; on any failure the builder
            // keeps OkHttp's default socket factory.
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    //系统默认的证书校验
    final static X509TrustManager trustManager = getSystemTrustManager();

    /**
     * Returns the first X509 manager from the default factory, initialized with the system key
     * store, or null when none is found or the lookup throws.
     */
    private static X509TrustManager getSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Level BODY logs headers and full request and response bodies of every call through the error
     * log.
     */
    private static HttpLoggingInterceptor getLogInterceptor() {
        //创建log拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //打印retrofit日志
                ZGLLogUtils.e(TAG, "retrofit = " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    private static Interceptor getCommonHeaderInterceptor() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Headers.of replaces the request's whole header set, so each request carries a
                // fresh nonce and timestamp in place of any headers added before this interceptor.
                Request.Builder builder = chain.request().newBuilder();
                builder.headers(Headers.of(OIMCommonHeaders.getCommonHeaders(mContext)));
                return chain.proceed(builder.build());
            }
        };
        return interceptor;
    }
}
