package com.pelvavex.live.imkit.util;

/**
 * 聊天常量。
 */
public class KitConstants {
    /**
     * A web address in chat text, with or without its scheme.
     */
    public static final String URL_REGEX = "((https?|ftp)://)?([\\w-]+\\.)+[a-zA-Z]{2,}(:\\d+)?(/[\\w\\-./?%&=#~+:@!$,;*]*)?";
}
