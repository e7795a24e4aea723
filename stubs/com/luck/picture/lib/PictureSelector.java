/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib, v2 not served; the served v3 has another
 * API): takes a photo with the platform camera or picks images with the platform picker, copies each
 * into the app's cache and hands back LocalMedia items.
 */
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }
}
