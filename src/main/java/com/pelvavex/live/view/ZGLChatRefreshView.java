/*
 * Hosts a SmartRefreshLayout around a vertical RecyclerView that shows chat items through
 * ZGLMqttChatTypeAdapter. init inflates the layout and wires the list with a LinearLayoutManager
 * and a new adapter. processChatList turns chat beans into list items by splitting each bean's
 * content into groups and emitting one chat-back item per group.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLMqttChatTypeAdapter;
import com.pelvavex.live.bean.ZGLMqttChatBean;
import com.pelvavex.live.bean.ZGLMqttChatMulTypeBean;
import com.pelvavex.live.im.bean.ZGLMqttContentDataBean;
import com.pelvavex.live.util.ZGLUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZGLChatRefreshView extends FrameLayout {

    /**
     * All three are set once in init: the first two from the inflated layout, and the adapter
     * created there and kept for the view's lifetime.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ZGLMqttChatTypeAdapter mAdapter;

    public ZGLChatRefreshView(Context context) {
        super(context);
        init();
    }

    public ZGLChatRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZGLChatRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ZGLChatRefreshView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.zgl_view_chat_refresh, null);
        addView(view);

        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        
        // Vertical linear layout, so chat items stack top to bottom in the adapter's order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ZGLMqttChatTypeAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

    }
    
    public void onDestroy() {

    }

    /**
     * Returns a new list and leaves the input untouched; the list must not be null. Example: a
     * bean whose content converts into three groups yields three items sharing its nickname, time,
     * user type, uuid, room and type, each carrying one group.
     */
    private List<ZGLMqttChatMulTypeBean> processChatList(List<ZGLMqttChatBean> list) {
        List<ZGLMqttChatMulTypeBean> chatViewItem = new ArrayList<>();
        for (ZGLMqttChatBean bean : list) {

            List<List<ZGLMqttContentDataBean>> multiList = ZGLUtils.convertChatBean2MultiContentDataList(bean.content);

            // Beans whose content converts to null or to no groups produce no item.
            if (null == multiList || multiList.size() == 0) {
                continue;
            }

            for (int i = 0; i < multiList.size(); i ++) {
                // The fifth argument is an empty string for every split bean, while the other
                // fields come from the source bean.
                ZGLMqttChatBean newBean = new ZGLMqttChatBean(bean.nickname,
                                                              bean.time,
                                                              bean.user_type,
                                                              multiList.get(i),
                                                              "",
                                                              bean.uuid,
                                                              bean.roomId,
                                                              bean.type);

                // Every item uses TYPE_CHAT_BACK, so the adapter treats all of them as that single
                // view type.
                ZGLMqttChatMulTypeBean item = new ZGLMqttChatMulTypeBean(ZGLMqttChatTypeAdapter.TYPE_CHAT_BACK, newBean);
                chatViewItem.add(item);
            }
        }
        return chatViewItem;
    }
}
