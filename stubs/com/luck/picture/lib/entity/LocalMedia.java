/*
 * Stand-in for PictureSelector v2's LocalMedia (com.luck.picture.lib, v2 not served): one picked
 * image, its source path and its copy in the app's cache.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String androidQToPath;

    public LocalMedia(String path, String realPath, String androidQToPath) {
        this.path = path;
        this.realPath = realPath;
        this.androidQToPath = androidQToPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }
}
