/*
 * Defines integer result codes for connection events and for send and init errors, and maps each
 * code to an Android string resource. getCodeDesc resolves a code to its text through the static
 * map filled in the static block. A new code therefore needs both a constant and a map entry
 * before it gets a description.
 */
package com.pelvavex.live.im.bean;

import android.content.Context;

import com.pelvavex.live.im.R;

import java.util.HashMap;
import java.util.Map;

public class OIMCode {

    public static final int Code_IM_Connect_Ok = 0;//连接成功
    public static final int Code_IM_Connect_Fail = 1;//连接失败
    public static final int Code_IM_Disconnect_Error = 2;//异常断开
    public static final int Code_IM_Disconnect_Ok = 3;//主动断开
    public static final int Code_IM_Connect_Timeout = 4;//连接超时
    public static final int Code_IM_Disconnect_Kick = 8002;//被踢下线
    public static final int Code_IM_Disconnect_Buffer_OverRun = 8003;//缓冲区满
    public static final int Code_IM_Error_Limit = 3001; // 超过限制
    public static final int Code_IM_Error_NoExist = 5002; // 用户不存在
    public static final int Code_IM_Error_TokenInvalid = 5003; // Token失效

    public static final int Code_Server = 5020;//服务器端异常
    public static final int Code_NET = 5021;//网络断开
    public static final int Code_INIT_PARAM_NULL = 5022;//初始化参数为空
    public static final int Code_INIT_APPKEY_NULL = 5023;//初始化 AppKey 为空
    public static final int Code_SEND_NULL = 5024;//发送消息为空
    public static final int Code_SEND_WRONGTYPE = 5025;//消息类型错误
    public static final int Code_SEND_UPLOADERROR = 5026;//上传文件失败
    public static final int Code_SEND_LIMIT = 5027;//发送次数限制
    public static final int Code_SEND_FAILED = 5028;//发送消息失败


    /**
     * Returns null when context is null, the code is negative, the code has no map entry, or
     * getString throws; otherwise it returns the resolved string. Example: Code_NET (5021) maps to
     * R.string.net_off and yields that resource's text.
     */
    public static String getCodeDesc(Context context, int code) {
        if (context == null) {
            return null;
        }
        // The containsKey check must run before get, because unboxing the null returned for a
        // missing key into int would throw.
        if (code < 0 || !mMap.containsKey(code)) {
            return null;
        }
        int resId = mMap.get(code);
        String desc = null;
        try {
            desc = context.getString(resId);
        } catch (Exception ignored) {
        }
        return desc;
    }

    /**
     * Must stay declared above the static block. Static initializers run in source order, so an
     * initializer placed after the block would replace the filled map with an empty one.
     */
    private static Map<Integer, Integer> mMap = new HashMap<>();

    static {
        // Each constant above has exactly one entry, and all keys are distinct, so no put
        // overwrites another.
        mMap.put(Code_IM_Connect_Ok, R.string.im_connect_ok);
        mMap.put(Code_IM_Connect_Fail, R.string.im_connect_fail);
        mMap.put(Code_IM_Disconnect_Error, R.string.im_disconnect_error);
        mMap.put(Code_IM_Disconnect_Kick, R.string.im_user_kick);
        mMap.put(Code_IM_Disconnect_Buffer_OverRun, R.string.im_user_buffer_overrun);
        mMap.put(Code_IM_Disconnect_Ok, R.string.im_disconnect_ok);
        mMap.put(Code_IM_Connect_Timeout, R.string.im_connect_timeout);
        mMap.put(Code_IM_Error_NoExist, R.string.im_user_noexit);
        mMap.put(Code_IM_Error_TokenInvalid, R.string.im_token_invalid);
        mMap.put(Code_IM_Error_Limit, R.string.im_beyond_limit);
        mMap.put(Code_Server, R.string.server_error);
        mMap.put(Code_NET, R.string.net_off);
        mMap.put(Code_INIT_PARAM_NULL, R.string.im_init_param_null);
        mMap.put(Code_INIT_APPKEY_NULL, R.string.im_init_appkey_null);
        mMap.put(Code_SEND_NULL, R.string.im_send_null);
        mMap.put(Code_SEND_WRONGTYPE, R.string.im_send_wrongtype);
        mMap.put(Code_SEND_UPLOADERROR, R.string.im_send_uploaderror);
        mMap.put(Code_SEND_LIMIT, R.string.im_send_limit);
        mMap.put(Code_SEND_FAILED, R.string.im_send_failed);
    }
}
