/* Stand-in for PictureSelector v2's ImageEngine (com.luck.picture.lib, v2 not served): how the picker draws an image. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
