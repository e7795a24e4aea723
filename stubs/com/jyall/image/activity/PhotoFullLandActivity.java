/*
 * Stand-in for com.jyall.image.activity.PhotoFullLandActivity (the in-house image library, not
 * served): the full-screen image viewer held in landscape. Needs an <activity> entry in the manifest.
 */
package com.jyall.image.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import java.util.ArrayList;

public class PhotoFullLandActivity extends PhotoFullActivity {
    public static void open(Activity activity, String url) {
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        start(activity, PhotoFullLandActivity.class, 0, urls, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
