/*
 * Opens the full-screen photo viewer for a list of image URLs or local paths, starting at index,
 * through the base viewer's start helper.
 */
package com.pelvavex.live.imkit.ui;

import android.app.Activity;

import com.jyall.image.activity.PhotoFullActivity;

import java.util.ArrayList;

/**
 * 聊天图片全屏查看：网络图片与本地刚发出的图片（路径）都可；从第 index 张开始，可显示“n/N”。
 */
public class OIMPhotoFullActivity2 extends PhotoFullActivity {

    public static void open(Activity activity, int index, ArrayList<String> urls, boolean showIndex) {
        start(activity, OIMPhotoFullActivity2.class, index, urls, showIndex);
    }
}
