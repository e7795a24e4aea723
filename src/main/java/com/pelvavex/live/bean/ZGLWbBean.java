/*
 * Holds whiteboard state: a list of boards, each with its page list, the id of the current page
 * and a version number kept as text. Four lookup methods share one walk: boards in list order,
 * then pages within each board. Each returns on the first page whose chosen field matches, wrapped
 * with its board and its index in that board's page list. They differ only in the field compared:
 * the page id (from current_page or a given id), the background URL or the file URL.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

import com.jyall.base.util.ValidateUtils;

import java.util.List;

public class ZGLWbBean {
    private List<ZGLWbListBean> board_list; //白板列表
    private String current_page;            //当前页面（根据id查）
    private String sequence;                //版本号（服务器返回的是字符串类型）

    public List<ZGLWbListBean> getBoard_list() {
        return board_list;
    }

    public void setBoard_list(List<ZGLWbListBean> board_list) {
        this.board_list = board_list;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    /**
     * Parses the text version: "12" gives 12, while null, empty, non-numeric or out-of-int-range
     * text such as "v3" gives 0.
     */
    public int getSequence() {
        if (TextUtils.isEmpty(this.sequence)) {
            return 0;
        }

        int seq = 0;
        try {
            seq = Integer.parseInt(this.sequence);
        } catch (Exception ignored) {
        }
        return seq;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        // Prints the board count rather than the boards, and leaves out sequence.
        return "ZGLWbBean{" +
                "board_list=" + (ValidateUtils.isEmpty(board_list) ? 0 : board_list.size()) +
                ", current_page='" + current_page + '\'' +
                '}';
    }

    /** 获取当前页面对象，根据 current_page 这个ID */
    public ZGLWbCurListData getCurrentBoardData() {
        // Null when current_page is unset, there are no boards, or no page matches.
        if (ValidateUtils.isEmpty(current_page) || ValidateUtils.isEmpty(board_list)) {
            return null;
        }

        for (ZGLWbListBean listBean : board_list) {
            List<ZGLWbListDetailBean> page_list = listBean.getPage_list();
            // A board without pages is skipped; the search goes on to the next board.
            if (ValidateUtils.isEmpty(page_list)) {
                continue;
            }
            for (int i = 0; i < page_list.size(); i++) {
                ZGLWbListDetailBean detailBean = page_list.get(i);
                if (current_page.equals(detailBean.getPage_id())) {
                    // The index i is the page's position within this board only, e.g. the second
                    // page of the third board yields 1.
                    return new ZGLWbCurListData(listBean, detailBean, i);
                }
            }
        }

        return null;
    }

    /** 根据背景URL去找到 ZGLWbCurListData */
    public ZGLWbCurListData getCurrentBoardDataByBgUrl(final String bgUrl) {
        // Matches url_background exactly; the first page with that background wins, even if a
        // later board has one too.
        if (ValidateUtils.isEmpty(bgUrl) || ValidateUtils.isEmpty(board_list)) {
            return null;
        }

        for (ZGLWbListBean listBean : board_list) {
            List<ZGLWbListDetailBean> page_list = listBean.getPage_list();
            if (ValidateUtils.isEmpty(page_list)) {
                continue;
            }
            for (int i = 0; i < page_list.size(); i++) {
                ZGLWbListDetailBean detailBean = page_list.get(i);
                if (bgUrl.equals(detailBean.getUrl_background())) {
                    return new ZGLWbCurListData(listBean, detailBean, i);
                }
            }
        }

        return null;
    }

    /** 根据URL去找到 ZGLWbCurListData */
    public ZGLWbCurListData getCurrentBoardDataByWbUrl(final String wbUrl) {
        if (ValidateUtils.isEmpty(wbUrl) || ValidateUtils.isEmpty(board_list)) {
            return null;
        }

        for (ZGLWbListBean listBean : board_list) {
            List<ZGLWbListDetailBean> page_list = listBean.getPage_list();
            if (ValidateUtils.isEmpty(page_list)) {
                continue;
            }
            for (int i = 0; i < page_list.size(); i++) {
                ZGLWbListDetailBean detailBean = page_list.get(i);
                // Compares against file_url, the same value ZGLWbCurListData.getFile_url returns
                // for the found page.
                if (wbUrl.equals(detailBean.getFile_url())) {
                    return new ZGLWbCurListData(listBean, detailBean, i);
                }
            }
        }

        return null;
    }

    /** 根据页面ID找到对应页，同 getCurrentBoardData 方法类似 */
    public ZGLWbCurListData getCurrentBoardDataByPageId(final String pageId) {
        // Same walk as getCurrentBoardData but with a caller-supplied id, so it can find pages
        // other than the current one.
        if (ValidateUtils.isEmpty(pageId) || ValidateUtils.isEmpty(board_list)) {
            return null;
        }

        for (ZGLWbListBean listBean : board_list) {
            List<ZGLWbListDetailBean> page_list = listBean.getPage_list();
            if (ValidateUtils.isEmpty(page_list)) {
                continue;
            }
            for (int i = 0; i < page_list.size(); i++) {
                ZGLWbListDetailBean detailBean = page_list.get(i);
                if (pageId.equals(detailBean.getPage_id())) {
                    return new ZGLWbCurListData(listBean, detailBean, i);
                }
            }
        }

        return null;
    }
}
