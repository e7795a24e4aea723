/*
 * Lists lottery winners in a RecyclerView. Each row builds two labels from the winner's nickname
 * through ZGLUtils helpers.
 */
package com.pelvavex.live.adapter;

import android.content.Context;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLotteryUserBean;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 中奖名单：头像处显示昵称首字，下面是昵称（过长省略）。
 */
public class ZGLLotteryAdapter extends BaseRecyclerViewAdapter<ZGLLotteryUserBean> {

    public ZGLLotteryAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_lottery;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil holder, int position) {
        ZGLLotteryUserBean bean = getItem(position);
        // The avatar spot gets the label from getFirstName and the name line gets the one from
        // getTotalNameWithEllipse; both take the raw nickname.
        holder.getTextView(R.id.tv_head).setText(ZGLUtils.getFirstName(bean.nickname));
        holder.getTextView(R.id.tv_name).setText(ZGLUtils.getTotalNameWithEllipse(bean.nickname));
    }
}
