/*
 * Describes one playback whiteboard resource by its time, index, URL and type, and tells whether
 * its URL has to be fetched over the network.
 */
package com.pelvavex.live.bean;

import com.jyall.base.util.ValidateUtils;

/**
 * 回放白板的资源数据
 */
public class ZGLWbPlaybackResBean {
    private String Tm;
    private int Idx;
    private String Url;
    private String Typ;

    //是否可下载图片（需要动态下载）
    public boolean canDownload() {
        return !ValidateUtils.isEmpty(Url) && (Url.startsWith("http://") || Url.startsWith("https://"));
    }

    public String getTyp() {
        return Typ;
    }

    public void setTyp(String typ) {
        Typ = typ;
    }

    public String getTm() {
        return Tm;
    }

    public void setTm(String tm) {
        Tm = tm;
    }

    public int getIdx() {
        return Idx;
    }

    public void setIdx(int idx) {
        Idx = idx;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "ZGLWbPlaybackResourceBean{" +
                "Tm='" + Tm + '\'' +
                ", Idx=" + Idx +
                ", Url='" + Url + '\'' +
                ", Typ='" + Typ + '\'' +
                '}';
    }
}
