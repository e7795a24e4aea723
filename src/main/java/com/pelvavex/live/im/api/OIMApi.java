/*
 * Declares the Retrofit endpoints of the IM service, each resolved against the paths in
 * OIMAPIConstants. Most calls return an Observable of the full Retrofit Response wrapping an
 * OIMResponseBean, so non-2xx replies reach the observer as values rather than as stream errors,
 * and OIMProgressSubscriber unpacks them. Form-encoded calls send fields, JSON calls send a body
 * bean, and getHttpFile bypasses the base path.
 */
package com.pelvavex.live.im.api;

import com.pelvavex.live.im.api.network.OIMResponseBean;
import com.pelvavex.live.im.bean.MsgReadMark;
import com.pelvavex.live.im.bean.MsgSendResponseBean;
import com.pelvavex.live.im.bean.OIMMsgSendInfo;
import com.pelvavex.live.im.bean.OIMServerSetting;
import com.pelvavex.live.im.bean.OIMUploadToken;
import com.pelvavex.live.im.bean.OIMUserBean;
import com.pelvavex.live.im.bean.SessionHistoryWrapper;
import com.pelvavex.live.im.bean.SessionRecentWrapper;
import com.pelvavex.live.im.bean.SessionUnreadCount;
import com.pelvavex.live.im.bean.SessionUnreadWrapper;
import com.pelvavex.live.im.bean.ZGLPushHttpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OIMApi {
    /**
     * 获取服务设置
     */
    @GET(OIMAPIConstants.IM.getServerSettings)
    Observable<Response<OIMResponseBean<OIMServerSetting>>> getServerSettings();

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.login)
    Observable<Response<OIMResponseBean<OIMUserBean>>> postLogin(@FieldMap Map<String, String> fieldMap);

    /**
     * 获取最近列表
     */
    @GET(OIMAPIConstants.IM.getRecentSessions)
    Observable<Response<OIMResponseBean<SessionRecentWrapper>>> getRecentSessions(
            @Query("accid") String userId
    );

    /**
     * No form encoding is declared, so the bean is serialized as a JSON body by the Gson
     * converter.
     */
    @POST(OIMAPIConstants.IM.sendMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendMsg(
            @Body OIMMsgSendInfo info
    );

    /**
     * Takes the same OIMMsgSendInfo shape as postSendMsg but posts it to the batch path.
     */
    @POST(OIMAPIConstants.IM.sendBatchMsg)
    Observable<Response<OIMResponseBean<MsgSendResponseBean>>> postSendBatchMsg(
            @Body OIMMsgSendInfo info
    );

    /**
     * Passes msg_seq as a String, so the caller controls its exact text; Retrofit omits the
     * parameter when the value is null.
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsgFromLast)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsgSinceOld(
            @Query("from") String userId,
            @Query("to") String targetId,
            @Query("msg_seq") String sinceSeq
    );

    /**
     * msg_seq is sent as the decimal text of the long, so it is always present.
     */
    @GET(OIMAPIConstants.IM.getSessionHistoryMsg)
    Observable<Response<OIMResponseBean<SessionHistoryWrapper>>> getSessionHistoryMsg(
            @Query("from") String userId,
            @Query("to") String targetId,
            @Query("msg_seq") long sinceSeq
    );

    @GET(OIMAPIConstants.IM.getSessionUnreadMsg)
    Observable<Response<OIMResponseBean<SessionUnreadWrapper>>> getSessionUnreadMsg(
            @Query("from") String userId,
            @Query("to") String targetId
    );

    /**
     * Uses the raw OIMResponseBean type, so callers read only the status fields and get no typed
     * data payload.
     */
    @POST(OIMAPIConstants.IM.markMsgRead)
    Observable<Response<OIMResponseBean>> postMarkMsgRead(
            @Body MsgReadMark info
    );

    @GET(OIMAPIConstants.IM.uploadToken)
    Observable<Response<OIMResponseBean<OIMUploadToken>>> getUploadToken();

    /**
     * Returns the unread total for the user given as accid.
     */
    @GET(OIMAPIConstants.IM.getSessionUnreadTotalCount)
    Observable<Response<OIMResponseBean<SessionUnreadCount>>> getSessionUnreadTotalCount(
            @Query("accid") String userId
    );

    /**
     * Form-encoded pair of user and session to pin; postCancelSessionTop sends the same pair to
     * its own path.
     */
    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.setSessionTop)
    Observable<Response<OIMResponseBean>> postSetSessionTop(
            @Field("accid") String userID,
            @Field("to") String targetID
    );

    @FormUrlEncoded
    @POST(OIMAPIConstants.IM.cancelSessionTop)
    Observable<Response<OIMResponseBean>> postCancelSessionTop(
            @Field("accid") String userID,
            @Field("to") String targetID
    );

    /**
     * Register and unregister share the ZGLPushHttpBean body and differ only in path.
     */
    @POST(OIMAPIConstants.IM.pushRegister)
    Observable<Response<OIMResponseBean>> postPushRegister(
            @Body ZGLPushHttpBean info
    );

    @POST(OIMAPIConstants.IM.pushUnregister)
    Observable<Response<OIMResponseBean>> postPushUnregister(
            @Body ZGLPushHttpBean info
    );

    @GET
    Call<ResponseBody> getHttpFile(@Url String url);
}
