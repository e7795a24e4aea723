package com.pelvavex.live.imkit.bean;

/**
 * 大图浏览的一张图：地址、宽高，id 为所在消息的 msgId。
 */
public class IMImage {
    private String url;
    private int width;
    private int height;
    private String id;

    public IMImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * The urls of the images, in order.
     */
    public static String[] getImagePath(IMImage[] images) {
        String[] paths = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            paths[i] = images[i].url;
        }
        return paths;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
