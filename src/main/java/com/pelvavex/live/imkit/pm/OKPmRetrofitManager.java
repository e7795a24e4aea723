/*
 * Lazily creates one shared OKPmAPI implementation backed by a single cached OkHttpClient.
 * getInstance builds Retrofit once, with an RxJava2 adapter that subscribes calls on the io
 * scheduler, while reset() drops only the Retrofit reference so the next getInstance rebuilds it
 * on the same client. Each request passes first through a header interceptor that installs
 * OKPmCommonHeaders, then through a body-level logger. TLS uses a trust manager looked up once at
 * class load.
 */
package com.pelvavex.live.imkit.pm;

import android.content.Context;

import com.pelvavex.live.im.util.ZGLLogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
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

public class OKPmRetrofitManager {

    private static final String TAG = OKPmRetrofitManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance publishes only a fully built instance.
     */
    private static volatile Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static OKPmAPI liveApi;
    private static final long TIME_OUT = 30 * 1000L;
    /**
     * Application context used by the header interceptor. It is set only while Retrofit is being
     * built, so a context passed to later calls is ignored.
     */
    private static Context mContext;

    public static OKPmAPI getInstance(Context context) {
        if (null == retrofit) {
            synchronized (OKPmRetrofitManager.class) {
                if (null == retrofit) {
                    Retrofit built = new Retrofit.Builder()
                            .baseUrl(OKPmAPIConstants.HOST)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                            .client(getClient())
                            .build();
                    // liveApi and mContext are assigned before the volatile write to retrofit, so
                    // any thread that sees a non-null retrofit also sees them.
                    liveApi = built.create(OKPmAPI.class);
                    if(context != null){
                        mContext = context.getApplicationContext();
                    }
                    retrofit = built;
                }
            }
        }
        return liveApi;
    }

    /**
     * Leaves okHttpClient and liveApi in place, so callers holding the old liveApi keep using it.
     * The next getInstance builds a new one against the current HOST.
     */
    public static void reset() {
        retrofit = null;
    }

    private static OkHttpClient getClient() {
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .proxy(Proxy.NO_PROXY)
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(getCommonHeaderInterceptor())
                    .addInterceptor(getLogInterceptor());
            // Any failure here is only printed, which leaves the builder's default TLS setup; the
            // client is still built and cached.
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

    private static HttpLoggingInterceptor getLogInterceptor() {
        // This logger is added after the header interceptor, so it sees the Authorization header,
        // which the BODY level would print. Lines starting with that header are masked before they
        // reach the log.
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // keep the bearer token out of the log
                if (message != null && message.startsWith("Authorization:")) {
                    message = "Authorization: ██";
                }
                ZGLLogUtils.e(TAG, "retrofit = " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    private static Interceptor getCommonHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Headers.of replaces the request's whole header set, so any header already on the
                // request is dropped in favour of the common map.
                Request.Builder requestBuilder = chain.request().newBuilder();
                HashMap<String, String> headers = OKPmCommonHeaders.getCommonHeaders(mContext);
                requestBuilder.headers(Headers.of(headers));
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

    /**
     * Resolved once during class initialization; it is null when no X509 trust manager is found.
     */
    static final X509TrustManager trustManager = getDefaultTrustManager();

    /**
     * The platform's default X509 trust manager, or null if none is available.
     */
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager the factory offers.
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
}
