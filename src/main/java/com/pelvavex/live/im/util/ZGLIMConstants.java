/*
 * Shared mutable settings read by the IM classes; the user fields stay null until they are set.
 */
package com.pelvavex.live.im.util;

/**
 * IM 的应用与当前用户：APP_KEY、APP_SECRET 用于接口签名，USER_ID、USER_TOKEN 为登录后的用户。
 */
public class ZGLIMConstants {
    public static String APP_KEY = "";
    public static String APP_SECRET = "";
    public static String USER_ID;
    public static String USER_TOKEN;
}
