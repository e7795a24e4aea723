/* Stand-in for com.jyall.image.ImageListener (the in-house image library, not served). */
package com.jyall.image;

public interface ImageListener {
    void onLoadSuc();

    void onLoadFail();
}
