/*
 * Stand-in for PictureSelector v2's PictureSelectionModel (com.luck.picture.lib, v2 not served): the
 * options of one pick, run through a headless fragment that starts the platform camera
 * (MediaStore.ACTION_IMAGE_CAPTURE into a MediaStore entry) or picker (ACTION_GET_CONTENT, image/*).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private static final int REQUEST_CODE = 0x5053;
    private final Activity mActivity;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private boolean mAndroidQTransform;

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mCamera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mMaxSelectNum = Math.max(1, max);
        return this;
    }

    /** The platform picker has no camera entry; kept for the callers. */
    public PictureSelectionModel isCamera(boolean camera) {
        // The flag is dropped here, unlike PictureSelector v2, where true adds a camera tile to
        // its own image grid.
        return this;
    }

    /** The platform picker draws its own thumbnails; kept for the callers. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        // The engine is dropped here, unlike PictureSelector v2, whose own picker activity loads
        // its thumbnails and previews through it.
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean transform) {
        mAndroidQTransform = transform;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        // A plain Activity gets onCancel at once in this stub, unlike PictureSelector v2, which
        // starts its own picker activity from any Activity.
        if (!(mActivity instanceof FragmentActivity)) {
            if (listener != null) listener.onCancel();
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.mModel = this;
        fragment.mListener = listener;
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "picture_selector").commitNowAllowingStateLoss();
        Intent intent;
        if (mCamera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            fragment.mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.mCameraUri);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectNum > 1);
        }
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    LocalMedia toMedia(Context context, Uri uri) {
        String copy = copyToCache(context, uri);
        String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? uri.toString() : copy;
        return new LocalMedia(path, copy, mAndroidQTransform ? copy : null);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Receives the camera's or picker's answer. */
    public static class PickFragment extends Fragment {
        PictureSelectionModel mModel;
        OnResultCallbackListener<LocalMedia> mListener;
        Uri mCameraUri;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || mModel == null) return;
            List<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                List<Uri> uris = new ArrayList<>();
                if (mCameraUri != null) {
                    uris.add(mCameraUri);
                } else if (data != null && data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < mModel.mMaxSelectNum; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) result.add(mModel.toMedia(requireContext(), uri));
            } else if (mCameraUri != null) {
                requireContext().getContentResolver().delete(mCameraUri, null, null);
            }
            if (mListener != null) {
                if (result.isEmpty()) mListener.onCancel();
                else mListener.onResult(result);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
