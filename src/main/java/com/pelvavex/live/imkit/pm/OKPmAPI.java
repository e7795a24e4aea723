/*
 * Declares the private-message endpoints as a Retrofit interface. OKPmRetrofitManager builds its
 * implementation against OKPmAPIConstants.HOST, so each path here is relative to that host. Every
 * call returns an RxJava Observable of the raw Retrofit Response wrapping an OIMResponseBean, so
 * the subscriber must check both the HTTP status and the envelope.
 */
package com.pelvavex.live.imkit.pm;

import com.pelvavex.live.im.api.network.OIMResponseBean;
import com.pelvavex.live.im.bean.OKPmMqttBean;
import com.pelvavex.live.imkit.bean.OKPmChatListBean;
import com.pelvavex.live.imkit.bean.OKPmPostBean;
import com.pelvavex.live.imkit.bean.OKPmPostResultBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Annotation paths come from OKPmAPIConstants.IMPm and must stay compile-time constants to be
 * legal there. The history and read calls send last_id and room_num as query parameters, and the
 * read call is a PUT with no body.
 */
public interface OKPmAPI {
    /**
     * 我的会话列表
     */
    @GET(OKPmAPIConstants.IMPm.chatPmList)
    Observable<Response<OIMResponseBean<List<OKPmChatListBean>>>> getChatPmList();

    /**
     * 拉取私聊记录
     */
    @GET(OKPmAPIConstants.IMPm.chatPmHistory)
    Observable<Response<OIMResponseBean<List<OKPmMqttBean>>>> getChatPmHistory(@Query("msg_to") String msgTo,
                                                                               @Query("last_id") String lastId,
                                                                               @Query("room_num") String room_num);

    /**
     * 发布私聊
     */
    @POST(OKPmAPIConstants.IMPm.chatPmPostMsg)
    Observable<Response<OIMResponseBean<OKPmPostResultBean>>> postChatPmMsg(@Body OKPmPostBean sendBean);


    /**
     * 私聊已读处理
     */
    @PUT(OKPmAPIConstants.IMPm.chatPmPostRead)
    Observable<Response<OIMResponseBean>> postChatPmRead(@Query("msg_from") String msgFrom,
                                                                                @Query("last_id") String last_id,
                                                                                @Query("room_num") String room_num);
}
