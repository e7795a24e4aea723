/*
 * Describes one whiteboard page: its id, the board it belongs to, its position, two image URLs and
 * optional live-class data that carries a version. Equality and hashing use page_id and board_id
 * together, so the same page id on two boards gives two distinct pages.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 白板页面
 */
public class ZGLWbListDetailBean {
    private String page_id;              //当前页面
    private String board_id;             //所在白板（大对象）
    private String page_pos;             //所在位置
    private String file_url;             //小图/小背景
    private String url_background;       //大图/大背景
    private LiveBean live;               //直播课特有

    public int getLiveVersion() {
        // Gives 0 when live data is absent, its version text is empty, or that text does not parse
        // as an int; "7" gives 7.
        int version = 0;
        if (live != null && !TextUtils.isEmpty(live.getVersion())) {
            try {
                version = Integer.parseInt(live.getVersion());
            } catch (Exception ignored) {}
        }
        return version;
    }

    public ZGLWbListDetailBean(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getPage_pos() {
        return page_pos;
    }

    public void setPage_pos(String page_pos) {
        this.page_pos = page_pos;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getUrl_background() {
        return url_background;
    }

    public void setUrl_background(String url_background) {
        this.url_background = url_background;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ZGLWbListDetailBean that = (ZGLWbListDetailBean) o;
        // Objects.equals treats two null ids as equal, so pages with no ids compare equal.
        return Objects.equals(page_id, that.page_id) &&
                Objects.equals(board_id, that.board_id);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal pages always give equal hash codes.
        return Objects.hash(page_id, board_id);
    }

    /**
     * Non-static, so constructing one needs an enclosing ZGLWbListDetailBean instance.
     */
    class LiveBean {
        private String create_time;
        private String sequence;     //版本号取的是 sequence
        private String version;

        public String getVersion() {
            return sequence;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
