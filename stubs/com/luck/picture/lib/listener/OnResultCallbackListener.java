/* Stand-in for PictureSelector v2's OnResultCallbackListener (com.luck.picture.lib, v2 not served). */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
