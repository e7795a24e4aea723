/*
 * Lets the user capture or pick a single image through PictureSelector and reports it as a File.
 * getPhoto opens the camera for type 1 and the gallery for type 2; other types do nothing. Both
 * result listeners resolve the file path the same way, and the OnPhotoCallback is invoked at most
 * once, only when the selector returns at least one item.
 */
package com.pelvavex.live.imkit.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.List;

public class PhotoUtils {

    /**
     * Receives the chosen image's file, or null when no usable path could be resolved.
     */
    public interface OnPhotoCallback {
        public void onPhoto(File file);
    }

    public static void getPhoto(Activity activity, int type, final OnPhotoCallback callback) {
        if (type == 1) {
            // Camera mode limited to one image; isAndroidQTransform(true) pairs with the
            // getAndroidQToPath read in onResult on Android 10 and above.
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia m = result.get(0);
                                String path = m.getPath();
                                // On Android 10 and above the plain path is replaced, not kept as
                                // a fallback: the transformed path is preferred, then the real
                                // path; an exception from getRealPath leaves the path empty, which
                                // ends in a null callback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    path = m.getAndroidQToPath();
                                    try {
                                        if (TextUtils.isEmpty(path)) {
                                            path = m.getRealPath();
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                if (TextUtils.isEmpty(path)) {
                                    callback.onPhoto(null);
                                    return;
                                }
                                callback.onPhoto(new File(path));
                            }
                        }

                        // Cancelling the selector never calls the callback, so callers cannot tell
                        // a cancel apart from no result at all.
                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (type == 2) {
            // Gallery mode hides the in-gallery camera entry and resolves the path exactly as the
            // camera branch does.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .isCamera(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isAndroidQTransform(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            if (result != null && result.size() > 0) {
                                LocalMedia m = result.get(0);
                                String path = m.getPath();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    path = m.getAndroidQToPath();
                                    try {
                                        if (TextUtils.isEmpty(path)) {
                                            path = m.getRealPath();
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                if (TextUtils.isEmpty(path)) {
                                    callback.onPhoto(null);
                                    return;
                                }
                                callback.onPhoto(new File(path));
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }
}
