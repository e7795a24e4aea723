/*
 * Collects the server paths the Retrofit interface uses, each built by joining a fixed prefix, a
 * version segment and an endpoint name: "api/" + "v1/" + "room_info" gives "api/v1/room_info". The
 * paths have no leading slash, so Retrofit resolves them under the base URL of the service it
 * builds. HOST is the only value here that is not final. Fields of the nested interfaces are
 * implicitly public static final, and joining constants yields compile-time constants, which lets
 * them be used as annotation values. Braced parts such as {qNo} are filled by @Path arguments.
 */
package com.pelvavex.live.api;

/**
 * The nested interfaces have no access modifier, so only code in this package, such as ZGLLiveApi,
 * can name their fields.
 */
public class ZGLAPIConstants {
    /**
     * Base Server Domain Name
     */
    public static String HOST = "https://api.live.example/";


    //前缀
    private static final String API = "api/";
    /**
     * The trailing slash lets paths be joined with a plain +; without it, the segments would run
     * together as api/v1users.
     */
    private static final String VERSION = "v1/";
    /**
     * Only operationInfo below uses this segment.
     */
    private static final String VERSION2 = "v2/";

    /**
     * 用户Interface
     */
    interface LiveUser {
        //登陆
        String userLogin = API + VERSION + "users";
    }

    /**
     * 直播接口Interface
     */
    interface LiveVideo {
        //默认地址
        String defaultState =API;
        //获取流地址
        String stream = API + VERSION + "room_stream";
        //获取直播状态
        String roomState = API + VERSION + "room_status";
        //获取房间信息
        String roomInfo = API + VERSION + "room_info";
        //服务器时间
        String serverTime = API + "user/getTime";

        //直播聊天历史
        String chatHistory = API + "user/getChats";

        //私聊消息、历史消息、时间列表-初始化/更新
        String chatPmPostMsg = API + VERSION + "post_message";
        //已读状态更新
        String chatPmPostRead = API + VERSION + "set_message_status";
        //老师列表
        String chatPmTeacherList = API + VERSION + "get_teacher";
        //聊天列表
        String chatPmList = API + VERSION + "get_message_list";
        //历史消息
        String chatPmHistory = API + VERSION + "get_message_history";

        //签到
        String signIn = API + VERSION + "sign";

        //签到-正式签到
        String signInNow = API + VERSION + "sign_in";
        //签到-是否已经签到
        String signInCheck = API + VERSION + "sign_check";

        //练习卷
        String questions = API + VERSION + "questions";



        //问答-习题-当前习题
        String answerCur = API + VERSION + "topic";
        //问答-习题-上课是否答题
        String answerOrNot = API + VERSION + "answer/{qNo}";

        //录播-回看,播放视频信息
        String playback = API + "user/watch_demand";
        //录播-录播是否存在
        String playbackExist = API + VERSION + "record_check/{account}";
        //录播-播放进度
        String playbackLastTime = API + VERSION + "last_time";
        //录播-播放历史-记录
        String playbackWatchRecord = API + VERSION + "watch_record";
        //录播-播放历史-离线上传
        String playbackWatchRecordOffline = API + VERSION + "watch_record_off_line";

        //禁言时间
        String bannedTime = API + VERSION + "banned_time";

        //公告历史记录
        String announce = API + VERSION + "announce?title=te";

        //课件
        String files = API + VERSION + "room_files";

        /**
         * 点赞
         */

        String likePost = API + VERSION + "praised";

        /**
         * Same path as likePost. ZGLLiveApi reads the count with GET and sends a like with POST,
         * so only the HTTP method tells the two apart.
         */
        String likeTotalCount = API + VERSION + "praised";

        /*
         * 大班会议-查看是否允许麦克风
         */
        String scAllowMic = API + VERSION + "allow_mic";

        /**
         * 大班会议-获得正在上麦列表
         */
        String scDoingList = API + VERSION + "mic_list";


        //抽奖
        String lotteryNow = API + VERSION + "lottery";

        /**
         * 授权加密
         */
        //加密
        String encryptPost = API + VERSION + "ts_key";
        //私钥分段获取-init
        String encryptGetPublicKey = API + VERSION + "public_key";

        /**
         * 白板列表
         */
        String wb_List = API + VERSION + "board";
        /**
         * 白板当前页
         */
        String wb_cur = API + VERSION + "current_ops/{sequence}";
        /**
         * 白板
         */
        String wb_detail_cur = API + VERSION + "board_room/current_page";
        /**
         * 白板-根据 page_id
         */
        String wb_detail = API + VERSION + "board_page/{page_id}";

        /** 请求视频地址
         */
        String videoUrl = API + VERSION + "pull";

        //请求教师
        String teacherInfo = API + VERSION + "get_teacher_info";

        //获得用户信息
        String userInfo = API + VERSION + "users/{uuid}";

        /**
         * 直播控制
         */
        //请求直播 调转mqtt或live
        String turnYesOrNo = API + VERSION + "room_turn";

        //获取配置信息
        String config = API + VERSION + "get_config";

        //大班会议-查看学生设备状态
        String smallClassgetEquip = API + VERSION + "get_equipment";
        //大班会议-设置学生设备状态
        String smallClassSetEquip = API + VERSION + "add_equipment";

        //小班-房间状态
        String smallClassCallState = API + VERSION + "users";

        //获得小班会议成员
        String smallClassMemberList = API + VERSION + "small_users";

        //投诉建议
        String suggest = API + VERSION + "suggest";
        /**
         * Read with a platform query to list the categories; the chosen category goes back as the
         * suggest_type form field of the suggest POST.
         */
        String suggest_type = API + VERSION + "suggest_type";

        String handsEnabled = API + VERSION + "check_handsup";
        /**
         * Requested with GET by postHandsFailed to report that the student left the mic after a
         * failure.
         */
        String handsFailed2Server = API + VERSION + "set_call";
        /**
         * getHandsGoing parses this into the same ZGLSCCallStateBean type as the small-class users
         * call.
         */
        String handsGoing = API + VERSION + "check_calling";

        //评价-是否评价
        String evaluateOrNot = API + VERSION + "appraise_check";
        //评价-是否放弃评价
        String evaluateGiveUp = API + VERSION + "appraise_giveup";
        //评价-提交评价
        String evaluatePost = API + VERSION + "appraise_add";
        //评价-点击评价
        String evaluateClick = API + VERSION + "appraise_click";

        /**
         * 大班会议
         */
        //小班-房间状态-http
        String scState = API + VERSION + "check_stu";
        //回答倒计时
        String scCountDown = API + VERSION + "small_timer";
        /**
         * Fetched by getScMode with no parameters.
         */
        String scMode = API + VERSION + "get_room_mode";
        //大班-等待列表
        String scWaitingList = API + VERSION + "get_waiting_examiner";

        //敏感词
        String sensitiveWords = API + "user/getKeyword";
        //敏感词库版本号
        String sensitiveVersion = API + "user/getVersion";

        /**
         * The only path under the v2 segment, which resolves to api/v2/operation_info.
         */
        String operationInfo= API + VERSION2 +  "operation_info";
    }

}
