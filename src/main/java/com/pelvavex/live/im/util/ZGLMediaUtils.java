package com.pelvavex.live.im.util;

import android.text.TextUtils;

import com.pelvavex.live.im.bean.MediaInfo;
import com.pelvavex.live.im.bean.MediaTypeEnum;

import java.io.File;
import java.util.Locale;

/**
 * 本地媒体文件信息。
 */
public class ZGLMediaUtils {

    /**
     * Name, size in bytes and lower-case extension ("" when none) of an existing file; null when
     * the file does not exist. An image without an extension counts as "jpg".
     */
    public static MediaInfo getMediaInfo(File file, MediaTypeEnum type) {
        if (file == null || !file.isFile()) return null;
        MediaInfo info = new MediaInfo();
        info.name = file.getName();
        info.size = file.length();
        int dot = info.name.lastIndexOf('.');
        info.ext = dot > 0 && dot < info.name.length() - 1 ? info.name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        if (TextUtils.isEmpty(info.ext) && type == MediaTypeEnum.IMAGE) info.ext = "jpg";
        return info;
    }
}
