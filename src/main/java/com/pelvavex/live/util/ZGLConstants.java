/*
 * Holds process-wide mutable state shared by the live screens and the util managers: room
 * identity, private-chat and like counters, evaluation flags, coupon data, and live objects such
 * as the quit callback, float view and player. Everything is static and public, so any class
 * writes it directly. PelvavexLiveSDK.start sets sQuitCallback and sCurPhone,
 * ZGLMqttManager.dispatch bumps PM_UNREAD_COUNT, and ZGLSmallClassCallManager reads sCurRoomNum.
 */
package com.pelvavex.live.util;

import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.view.ZGLFloatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播间的全局状态与常量。
 */
public class ZGLConstants {
    /** 测试环境（售卖、答题等 H5 用测试域名） */
    public static boolean IS_TEST = false;

    /**
     * A web address in chat, announcement and promotion text, with or without its scheme.
     */
    public static final String URL_REGEX = "((https?|ftp)://)?([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d+)?(/[\\w\\-./?%&=#~+:@!$,;*]*)?";

    /** 当前房间号 */
    public static String sCurRoomNum;
    /** 售卖用户的 ssoId、手机号 */
    public static String sCurSSOID;
    /**
     * Set from PelvavexLiveSDK.phone() on each start(), so it is null when no phone was given.
     */
    public static String sCurPhone;

    /** 私聊面板：是否展开、对方 uuid、未读数 */
    public static boolean PM_VIEW_VISIBLE;
    public static String PM_VIEW_ID;
    /**
     * Incremented by ZGLMqttManager.dispatch for each private message that arrives while the panel
     * is closed or showing another sender.
     */
    public static int PM_UNREAD_COUNT;

    /** 点赞数；是否显示他人点赞 */
    public static int sCurLikeCount;
    public static boolean sSwitchLikeFromOthers = true;
    /** 聊天只看老师 */
    public static boolean sSwitchChatTOnly;

    /** 评价：已评价、需要弹出、可评价 */
    public static boolean sEvaluatedDone;
    public static boolean sEvaluatedPop;
    public static boolean sEvaluatedEnabled;

    /** 回放进度（毫秒），悬浮窗回到房间时续播 */
    public static long sCurProgressTime;

    /** 优惠券库存（优惠券 id -> 库存）；已领取的优惠券 */
    public static Map<String, Integer> sCurCouponStock;
    /**
     * Starts as an empty list, while sCurCouponStock above stays null until it is assigned.
     */
    public static List<ZGLSaleCouponRecvListIndexBean> sSaleCouponReceiveList = new ArrayList<>();

    /** 退出回调；悬浮窗及其播放器 */
    public static PelvavexLiveSDK.OnQuitCallback sQuitCallback;
    public static ZGLFloatView sFloatView;
    public static ZGLPlayerManager sPlayerManager;

    /**
     * 主题色。
     */
    public static class THEME {
        /**
         * Colours are packed ARGB ints with full alpha (0xFF in the top byte).
         */
        public static int tabSelectedColor = 0xFFFF895F;
        public static int roomInfoBgColor = 0xFFFFFFFF;
        public static int roomInfoTitleColor = 0xFF333333;
        public static int roomOnlineNumColor = 0xFF99999A;
    }
}
