/*
 * Base observer that unpacks a Retrofit response wrapping OIMResponseBean and routes it. Success
 * codes pass the data to onResponse, globally handled codes stop silently, and other codes go to
 * onError(int, String), which shows the server message as a toast unless a subclass returns true.
 * Subclasses must implement onResponse.
 */
package com.pelvavex.live.im.api.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvavex.live.im.util.ZGLLogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

public abstract class OIMProgressSubscriber<T> implements Observer<Response<OIMResponseBean<T>>> {

    private static final String TAG = OIMProgressSubscriber.class.getSimpleName();
    private Context mContext;

    private OIMProgressSubscriber(){

    }
    public OIMProgressSubscriber(Context context){
        this.mContext = context;
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Transport failures are mapped to code OTHER with the exception message; anything thrown by
     * an override is swallowed.
     */
    @Deprecated
    @Override
    public void onError(Throwable e) {
        try {
            ZGLLogUtils.e(TAG, "onError(Throwable e) : " + e.toString());
            onError(OIMResponseCode.OTHER, e.getMessage());
        } catch (Exception e1) {
        }
    }

    @Override
    public void onNext(Response<OIMResponseBean<T>> response) {
        // A non-2xx response carries an error body, so the HTTP status and reason are reported
        // without parsing a bean.
        if (response.errorBody()!=null){
            onError(response.code(), response.message());
        }else {
            OIMResponseBean<T> bean = response.body();
            if (bean!=null) {
                // Both 0 and 200 in the bean's code count as success.
                if (bean.code == OIMResponseCode.SUCCESS || bean.code == 200) {
                    onResponse(bean.data);
                } else {
                    if(!OIMCommonCodeHelper.processCode(bean)){
                        if (!onError(bean.code, bean.msg)) {
                            if (!TextUtils.isEmpty(bean.msg)) {
                                Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }else {
                // An empty 2xx body is treated as success with null data, so onResponse must
                // accept null.
                onResponse(null);
            }

        }


    }

    public abstract void onResponse(T response);

    @Override
    public void onComplete() {
        //执行完成
    }

    /**
     * Returning true tells onNext the error was handled and suppresses the toast; the default logs
     * and returns false.
     */
    public boolean onError(int code, String message) {
        ZGLLogUtils.e(TAG, "onError : " + code + " : " + message);
        return false;
    }
}
