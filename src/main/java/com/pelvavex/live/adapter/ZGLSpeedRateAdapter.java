/*
 * Lists playback speed options for landscape play. Each row shows speedRateDesc, the row at
 * mCurPosition is drawn selected, and clicks go to an AdapterView-style listener.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSpeedRateBean;

import java.util.List;

/**
 * 横屏倍速列表：当前倍速高亮，点击回调位置。
 */
public class ZGLSpeedRateAdapter extends BaseRecyclerViewAdapter<ZGLSpeedRateBean> {
    /**
     * -1 means no row is selected.
     */
    private int mCurPosition = -1;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public ZGLSpeedRateAdapter(Context context, List<ZGLSpeedRateBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_speed_rate;
    }

    @Override
    public void bindItemViewHolder(final RecyclerViewHolderUtil holder, final int position) {
        TextView tvContent = holder.getTextView(R.id.tv_content);
        tvContent.setText(getItem(position).speedRateDesc);
        // The selected state lets the row's state-dependent styling mark the current speed.
        tvContent.setSelected(position == mCurPosition);
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                int pos = holder.getAdapterPosition();
                // The position is read at click time. The parent argument is null and the id
                // equals the position.
                mOnItemClickListener.onItemClick(null, v, pos, pos);
            }
        });
    }

    public void setCurPosition(int position) {
        mCurPosition = position;
        // Rebinds every row, so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
