/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method's annotation
 * names a relative path from ZGLAPIConstants, and its parameters become form fields, query
 * strings, path segments or a request body. Every method except the raw playback-file fetch
 * returns an RxJava Observable of a Retrofit Response, so callers see the HTTP status alongside
 * the parsed body. All methods but that fetch and the HTTP-DNS lookup wrap the payload in
 * ZGLResponseBean. Methods with an @Url argument request that full address instead of a path under
 * the base URL.
 */
package com.pelvavex.live.api;

import com.pelvavex.live.api.network.ZGLResponseBean;
import com.pelvavex.live.bean.ZGLAllowMicBean;
import com.pelvavex.live.bean.ZGLAnnounceBean;
import com.pelvavex.live.bean.ZGLAnswerBean;
import com.pelvavex.live.bean.ZGLBannedTimeBean;
import com.pelvavex.live.bean.ZGLChatHistoryBean;
import com.pelvavex.live.bean.ZGLChatPmListBean;
import com.pelvavex.live.bean.ZGLConfigBean;
import com.pelvavex.live.bean.ZGLEvaluateGiveUpBean;
import com.pelvavex.live.bean.ZGLEvaluateOrNot;
import com.pelvavex.live.bean.ZGLHttpDNS;
import com.pelvavex.live.bean.ZGLLikeBean;
import com.pelvavex.live.bean.ZGLLiveFileBean;
import com.pelvavex.live.bean.ZGLLiveQABean;
import com.pelvavex.live.bean.ZGLLotteryBean;
import com.pelvavex.live.bean.ZGLMqttPmBean;
import com.pelvavex.live.bean.ZGLOperationBean;
import com.pelvavex.live.bean.ZGLPageBean;
import com.pelvavex.live.bean.ZGLPlaybackLastTimeBean;
import com.pelvavex.live.bean.ZGLPmPostBean;
import com.pelvavex.live.bean.ZGLPostResultBean;
import com.pelvavex.live.bean.ZGLRoomInfoBean;
import com.pelvavex.live.bean.ZGLRoomStateBean;
import com.pelvavex.live.bean.ZGLRoomStreamBean;
import com.pelvavex.live.bean.ZGLSCCallStateBean;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;
import com.pelvavex.live.bean.ZGLSaleCouponHttpBean;
import com.pelvavex.live.bean.ZGLSaleCouponPostBean;
import com.pelvavex.live.bean.ZGLSaleGoodsListHttpInfo;
import com.pelvavex.live.bean.ZGLScCountDownBean;
import com.pelvavex.live.bean.ZGLScModeHttpBean;
import com.pelvavex.live.bean.ZGLScStateHttpBean;
import com.pelvavex.live.bean.ZGLSensitiveVersionBean;
import com.pelvavex.live.bean.ZGLSensitiveWordsInfoBean;
import com.pelvavex.live.bean.ZGLServerTimeBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.bean.ZGLSmallClassEquipPostBean;
import com.pelvavex.live.bean.ZGLSmallClassMemberBean;
import com.pelvavex.live.bean.ZGLSuggestTypeBean;
import com.pelvavex.live.bean.ZGLTeacherBean;
import com.pelvavex.live.bean.ZGLTeacherListBeanWrapper;
import com.pelvavex.live.bean.ZGLTurnBean;
import com.pelvavex.live.bean.ZGLUserBean;
import com.pelvavex.live.bean.ZGLVideoUrlBean;
import com.pelvavex.live.bean.ZGLWatchRecordHttpBean;
import com.pelvavex.live.bean.ZGLWbBean;
import com.pelvavex.live.bean.ZGLWbCurBean;
import com.pelvavex.live.bean.ZGLWbListDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ZGLLiveApi {

    /**
     * 直播 Api-登录,获得 Token
     *
     * @param paramsMap 单点所需的参数键值对
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveUser.userLogin)
    Observable<Response<ZGLResponseBean<ZGLUserBean>>> postLogin(
            @FieldMap Map<String, String> paramsMap
    );



    /** 主播ID
     * @return 直播流地址
     */
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.stream)
    Observable<Response<ZGLResponseBean<ZGLRoomStreamBean>>>getRoomStream(
            @Field("room_num") String roomNum
    );

    /**
     * 直播 Api-Room-State
     *
     * @return 房间状态:包含 直播/回看 等房间的状态,RoomState
     */
    @GET(ZGLAPIConstants.LiveVideo.roomState)
    Observable<Response<ZGLResponseBean<ZGLRoomStateBean>>> getRoomState();

    /**
     * 直播 Api-Room-Info
     *
     * @return 房间信息
     */
    @GET(ZGLAPIConstants.LiveVideo.roomInfo)
    Observable<Response<ZGLResponseBean<ZGLRoomInfoBean>>> getRoomInfo();



    //服务器时间
    @GET(ZGLAPIConstants.LiveVideo.serverTime)
    Observable<Response<ZGLResponseBean<ZGLServerTimeBean>>> getServerTime();

    //抽奖
    @GET(ZGLAPIConstants.LiveVideo.lotteryNow)
    Observable<Response<ZGLResponseBean<ZGLLotteryBean>>> getLotteryNow();


    /**
     * 直播间的聊天记录
     * GET方式 获得详情
     *
     * @param lastMsgId 最后一条ID
     * @param currentPageSize 每页条数
     * @param historyOrder 排序方式
     * @param pageNum 类型
     * @param roomNum 房间号
     * @return 直播间的聊天记录
     */
    @GET(ZGLAPIConstants.LiveVideo.chatHistory)
    Observable<Response<ZGLResponseBean<List<ZGLChatHistoryBean>>>> getChatHistory(
            @Query("last_id") String lastMsgId
            , @Query("size") int currentPageSize
            , @Query("sort") String historyOrder
            , @Query("type") int pageNum
            , @Query("code") String roomNum
    );

    //私聊消息、历史消息、时间列表-初始化/更新
    @POST(ZGLAPIConstants.LiveVideo.chatPmPostMsg)
    Observable<Response<ZGLResponseBean<ZGLPostResultBean>>>postChatPmMsg(
            @Body ZGLPmPostBean pmPostBean
    );

    //更新已读状态
    @PUT(ZGLAPIConstants.LiveVideo.chatPmPostRead)
    Observable<Response<ZGLResponseBean<Object>>> postChatPmRead(
            @Query("msg_from") String msgFrom,
            @Query("last_id") String lastId
    );

    //老师列表
    @GET(ZGLAPIConstants.LiveVideo.chatPmTeacherList)
    Observable<Response<ZGLResponseBean<ZGLTeacherListBeanWrapper>>>getTeacherList();

    //私聊列表
    @GET(ZGLAPIConstants.LiveVideo.chatPmList)
    Observable<Response<ZGLResponseBean<List<ZGLChatPmListBean>>>>getChatPmList();

    //历史消息
    @GET(ZGLAPIConstants.LiveVideo.chatPmHistory)
    Observable<Response<ZGLResponseBean<List<ZGLMqttPmBean>>>>getChatPmHistory(
            @Query("msg_to") String msgTo,
            @Query("last_id") String lastId
    );

    //签到
    @GET(ZGLAPIConstants.LiveVideo.signIn)
    Observable<Response<ZGLResponseBean<Object>>> postSignIn();

    //签到-正式签到
    @GET(ZGLAPIConstants.LiveVideo.signInNow)
    Observable<Response<ZGLResponseBean<ZGLSignInBean>>> getSignInNow();

    //签到-是否已经签到
    @GET(ZGLAPIConstants.LiveVideo.signInCheck)
    Observable<Response<ZGLResponseBean<ZGLSignInBean>>> getSignInOrNot();

    //签到-试卷
    @GET(ZGLAPIConstants.LiveVideo.questions)
    Observable<Response<ZGLResponseBean<ZGLPageBean<ZGLLiveQABean>>>> getQuestions(
            @Query("page") String questionId
    );
    //签到-试卷-提交answerBean作为application/json
    @POST(ZGLAPIConstants.LiveVideo.questions)
    Observable<Response<ZGLResponseBean<Object>>> postQuestions(
            @Body RequestBody answerBean
    );


    //问答-习题-当前习题
    @GET(ZGLAPIConstants.LiveVideo.answerCur)
    Observable<Response<ZGLResponseBean<ZGLAnswerBean>>> getAnswerCur();

    //问答-习题-上课是否答题
    @GET(ZGLAPIConstants.LiveVideo.answerOrNot)
    Observable<Response<ZGLResponseBean<ZGLAnswerBean>>>getAnswerOrNot(
            @Path("qNo") String qNo
    );

    //录播-回看,播放视频信息
    @GET
    Call<ResponseBody> getPlaybackInfoFile(@Url String url);

    //录播-回看,播放视频信息
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.playback)
    Observable<Response<ZGLResponseBean<String>>> getPlaybackInfo(@FieldMap Map<String,String> ciphertext);


    //录播-录播是否存在
    @GET(ZGLAPIConstants.LiveVideo.playbackExist)
    Observable<Response<ZGLResponseBean<ZGLSignInBean>>> getPlaybackExist(
            @Path("account") String account
    );
    //录播-上次播放进度
    @GET(ZGLAPIConstants.LiveVideo.playbackLastTime)
    Observable<Response<ZGLResponseBean<ZGLPlaybackLastTimeBean>>> getPlaybackLastTime();

    //录播-播放时间回传
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.playbackWatchRecord)
    Observable<Response<ZGLResponseBean<Object>>> postPlayBackWatchRecord(
            @Field("account") String account,
            @Field("max_watch") String maxWatch,
            @Field("recently_watch") String recentlyWatch,
            @Field("watch_type") int watchType
    );
    @POST(ZGLAPIConstants.LiveVideo.playbackWatchRecordOffline)
    Observable<Response<ZGLResponseBean<Object>>> postPlayBackWatchRecordOffline(
            @Body Map<String, List<ZGLWatchRecordHttpBean>> watchRecordListAndRoute
    );



    //禁言时间
    @GET(ZGLAPIConstants.LiveVideo.bannedTime)
    Observable<Response<ZGLResponseBean<ZGLBannedTimeBean>>> getBannedTime();

    //历史公告 分页传参
    @GET(ZGLAPIConstants.LiveVideo.announce)
    Observable<Response<ZGLResponseBean<ZGLPageBean<ZGLAnnounceBean>>>> getAnnounce(
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("order") String order
    );


    //课件
    @GET(ZGLAPIConstants.LiveVideo.files)
    Observable<Response<ZGLResponseBean<List<ZGLLiveFileBean>>>>getFiles(
    );

    //点赞数量
    @GET(ZGLAPIConstants.LiveVideo.likeTotalCount)
    Observable<Response<ZGLResponseBean<ZGLLikeBean>>>getLikeCount();

    //点赞
    @POST(ZGLAPIConstants.LiveVideo.likePost)
    Observable<Response<ZGLResponseBean<Object>>>postLike(
            @Query("praised") int realNum
    );

    //查询是否能申请上麦
    @GET(ZGLAPIConstants.LiveVideo.scAllowMic)
    Observable<Response<ZGLResponseBean<ZGLAllowMicBean>>> getIsAllowMic(
    );

    //大班-正在上麦的人
    @GET(ZGLAPIConstants.LiveVideo.scDoingList)
    Observable<Response<ZGLResponseBean<List<ZGLSmallClassMemberBean>>>> getScDoingList(
    );

    //大班-正在排队的人
    @GET(ZGLAPIConstants.LiveVideo.scWaitingList)
    Observable<Response<ZGLResponseBean<List<ZGLSmallClassMemberBean>>>> getScWaitingList(
    );



    //获得所有成员
    @GET(ZGLAPIConstants.LiveVideo.smallClassMemberList)
    Observable<Response<ZGLResponseBean<ZGLPageBean<ZGLSmallClassMemberBean>>>> getMemberList(
            @Query("page") int page,
            @Query("page_size") int pageSize
    );

    //大班教室要退出，用户告知服务器
    @DELETE(ZGLAPIConstants.LiveVideo.userInfo)
    Observable<Response<ZGLResponseBean<Object>>> delLeaveRoom(
    );




    //大班房间状态轮询
    @GET(ZGLAPIConstants.LiveVideo.smallClassgetEquip)
    Observable<Response<ZGLResponseBean<List<ZGLSCEquipGetBean>>>> getSmallClassEquipState(
    );
    //小班房间状态
    @GET(ZGLAPIConstants.LiveVideo.smallClassCallState)
    Observable<Response<ZGLResponseBean<ZGLSCCallStateBean>>> getSmallClassCallState(
            @Query("type") int type
    );

    //大班房间状态
    @GET(ZGLAPIConstants.LiveVideo.handsGoing)
    Observable<Response<ZGLResponseBean<ZGLSCCallStateBean>>> getHandsGoing(
    );


    //大班房间状态-http
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.scState)
    Observable<Response<ZGLResponseBean<ZGLScStateHttpBean>>> getScState(
            @Field("uuid") String uuid,
            @Field("platform") String platform
    );

    //投诉建议-投诉建议id/type
    @GET(ZGLAPIConstants.LiveVideo.suggest_type)
    Observable<Response<ZGLResponseBean<List<ZGLSuggestTypeBean>>>> getSuggestType(
            @Query("platform") int type
    );
    //投诉建议-提交
    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.suggest)
    Observable<Response<ZGLResponseBean<Object>>> postSuggest(
            @Field("content") String content,
            @Field("suggest_type") String type
    );

    //往小班房间改变设备状态
    @POST(ZGLAPIConstants.LiveVideo.smallClassSetEquip)
    Observable<Response<ZGLResponseBean<Object>>> postSmallClassEquipState(
            @Body Map<String,ZGLSmallClassEquipPostBean> equipStateAndUuid
    );



    //文档列表
    @GET(ZGLAPIConstants.LiveVideo.wb_List)
    Observable<Response<ZGLResponseBean<ZGLWbBean>>> getWbList(
    );

    //白板当前页
    @GET(ZGLAPIConstants.LiveVideo.wb_cur)
    Observable<Response<ZGLResponseBean<ZGLWbCurBean>>> getWbCur(
            @Path("sequence") String sequence
    );


    //白板：页列表
    @GET(ZGLAPIConstants.LiveVideo.wb_detail)
    Observable<Response<ZGLResponseBean<ZGLWbListDetailBean>>> getWbDetailByPageId(
            @Path("page_id") String pageId
    );


    //白板：页列表(当前)
    @GET(ZGLAPIConstants.LiveVideo.wb_detail_cur)
    Observable<Response<ZGLResponseBean<ZGLWbListDetailBean>>> getWbDetailByCur(
    );

    //请求视频地址接口
    @GET(ZGLAPIConstants.LiveVideo.videoUrl)
    Observable<Response<ZGLResponseBean<ZGLVideoUrlBean>>> getVideoUrl(
            @Query("cloud") String cloud
            ,@Query("is_exception") int isException
    );


    //请求老师信息
    @GET(ZGLAPIConstants.LiveVideo.teacherInfo)
    Observable<Response<ZGLResponseBean<ZGLTeacherBean>>> getTeacherInfo(
            @Query("room_num") String roomNum
    );

    //请求直播否-调转mqtt或live
    @GET(ZGLAPIConstants.LiveVideo.turnYesOrNo)
    Observable<Response<ZGLResponseBean<ZGLTurnBean>>> getTurnYesOrNo(
            @Query("account") String account
    );

    //获取配置json
    @GET(ZGLAPIConstants.LiveVideo.config)
    Observable<Response<ZGLResponseBean<ZGLConfigBean>>> getConfig(
    );

    //加密-私钥分段加密
    @GET(ZGLAPIConstants.LiveVideo.encryptGetPublicKey)
    Observable<Response<ZGLResponseBean<String>>> getVideoPublicKey();

    //评价-是否评价
    @GET(ZGLAPIConstants.LiveVideo.evaluateOrNot)
    Observable<Response<ZGLResponseBean<ZGLEvaluateOrNot>>> getEvaluateOrNot();

    /**
     * A plain GET with no parameters that asks whether the rating was given up; the result arrives
     * as a ZGLEvaluateGiveUpBean inside the envelope. getEvaluateOrNot separately asks whether a
     * rating already exists.
     */
    @GET(ZGLAPIConstants.LiveVideo.evaluateGiveUp)
    Observable<Response<ZGLResponseBean<ZGLEvaluateGiveUpBean>>> getEvaluateGiveUpOrNot();

    @FormUrlEncoded
    @POST(ZGLAPIConstants.LiveVideo.evaluatePost)
    Observable<Response<ZGLResponseBean<Object>>> postEvaluateInfo(
            @Field("satisfaction") int satisfaction,
            @Field("appraise") String appraise,
            @Field("is_active") int isActive,
            @Field("satisfied_words") String satisfiedWords
    );

    /**
     * Reports that the rating entry was tapped. It is a POST that carries no fields of its own.
     */
    @POST(ZGLAPIConstants.LiveVideo.evaluateClick)
    Observable<Response<ZGLResponseBean<Object>>> postEvaluateClick();

    //失败-告诉接口该学生已下麦
    @GET(ZGLAPIConstants.LiveVideo.handsFailed2Server)
    Observable<Response<ZGLResponseBean<Object>>> postHandsFailed();

    //房间举手权限
    @GET(ZGLAPIConstants.LiveVideo.handsEnabled)
    Observable<Response<ZGLResponseBean<ZGLSignInBean>>> getHandsEnabled();

    /**
     * 敏感词
     */
    //敏感词
    @GET(ZGLAPIConstants.LiveVideo.sensitiveWords)
    Observable<Response<ZGLResponseBean<List<ZGLSensitiveWordsInfoBean>>>> getSensitiveWords();
    //敏感词库版本号
    @GET(ZGLAPIConstants.LiveVideo.sensitiveVersion)
    Observable<Response<ZGLResponseBean<ZGLSensitiveVersionBean>>> getSensitiveVersion();

    //获取运营位信息
    @GET(ZGLAPIConstants.LiveVideo.operationInfo)
    Observable<Response<ZGLResponseBean<List<ZGLOperationBean>>>> getOperationInfo();


    //HTTP-DNS
    @GET("http://203.107.1.33/YOUR_HTTPDNS_ACCOUNT_ID/d")
    Observable<Response<ZGLHttpDNS>> getHttpDNS(
            @Query("host") String highHost
    );

    //获得商学院优惠券列表
    @GET
    Observable<Response<ZGLResponseBean<ZGLSaleCouponHttpBean>>> getSaleCouponList(
            @Url String url,
            @Query("room_id") String roomId,
            @Query("sso_id") String ssoId
    );

    //商学院领取优惠券
    @GET
    Observable<Response<ZGLResponseBean<ZGLSaleCouponPostBean>>> postSaleCoupon(
            @Url String url,
            @Query("roomId") String roomId,
            @Query("ssoId") String ssoId,
            @Query("phone") String phone,
            @Query("token") String token,
            @Query("sign") String sign
    );

    //获得已经领取过的优惠券列表(同上的接口，多传的参数分开了便于代码辨识)
    @GET
    Observable<Response<ZGLResponseBean<ZGLSaleCouponHttpBean>>> getSaleCouponRecvList(
            @Url String url,
            @Query("room_id") String roomId,
            @Query("sso_id") String ssoId,
            @Query("coupon_ids") String couponIds
    );
    //获得商学院商品列表
    @GET
    Observable<Response<ZGLResponseBean<ZGLSaleGoodsListHttpInfo>>> getSaleGoodsList(
            @Url String url,
            @Query("room_id") String roomId,
            @Query("sso_id") String ssoId
    );


    //下发大班教室模式
    @GET(ZGLAPIConstants.LiveVideo.scMode)
    Observable<Response<ZGLResponseBean<ZGLScModeHttpBean>>> getScMode();
    //下发大班回答倒计时
    @GET(ZGLAPIConstants.LiveVideo.scCountDown)
    Observable<Response<ZGLResponseBean<ZGLScCountDownBean>>> getScCountDown();
}
