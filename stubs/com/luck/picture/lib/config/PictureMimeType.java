/* Stand-in for PictureSelector v2's PictureMimeType (com.luck.picture.lib, v2 not served): the media kinds. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
