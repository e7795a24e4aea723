package com.pelvavex.live.bean;

/**
 * 回放下载状态。The status column of ZGLDownLoaderBean stores 1 for downloaded, 2 for
 * downloading and 3 for paused; any other value is not downloaded.
 */
public enum ZGLDownloadStatusEnum {
    NOT, DOWNLOADING, PAUSED, DOWNLOADED;

    /**
     * Maps a stored status value to its state.
     */
    public static ZGLDownloadStatusEnum valueOf(int status) {
        switch (status) {
            case 1:
                return DOWNLOADED;
            case 2:
                return DOWNLOADING;
            case 3:
                return PAUSED;
            default:
                return NOT;
        }
    }
}
