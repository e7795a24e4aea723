/*
 * Backs a list of handout page images, one image URL per row, and turns row clicks into separate
 * single-click and double-click callbacks. getView loads each page image through Glide and sets an
 * "n/total" label; setIsScrolling and setPageNumBlack adjust loading and label colour. A
 * main-thread Handler sorts the clicks: a first click is held for 300 ms and fires as a single
 * click unless a second click on the same row arrives first.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavex.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲义详情：每页一张图，右下角页码；滚动时暂停加载图片；单击与双击（300ms 内两次）分别回调。
 */
public class ZGLLiveFileDetailAdapter extends BaseAdapter {
    private static final long DOUBLE_CLICK_MS = 300;

    private final Context mContext;
    private final List<String> mImgs;
    private boolean mPageNumBlack;
    private OnFileDetailItemClickListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPendingSingle;
    /**
     * The row of the click held in mPendingSingle. It only has meaning while that field is
     * non-null.
     */
    private int mPendingPosition = -1;

    public interface OnFileDetailItemClickListener {
        void onSingleClick(int position);

        void onDoubleClick(int position);
    }

    public ZGLLiveFileDetailAdapter(Context context, List<String> imgs) {
        mContext = context;
        // A null list becomes an empty one. Otherwise the caller's list is kept by reference, so
        // later changes to it appear after notifyDataSetChanged.
        mImgs = imgs == null ? new ArrayList<String>() : imgs;
    }

    /** Image loading pauses while the list scrolls. */
    public void setIsScrolling(boolean scrolling) {
        if (scrolling) {
            // Pauses every request of the Glide request manager for this context, not only the
            // requests of this list.
            Glide.with(mContext).pauseRequests();
        } else {
            Glide.with(mContext).resumeRequests();
        }
    }

    /** Page numbers in black instead of white. */
    public void setPageNumBlack() {
        mPageNumBlack = true;
        notifyDataSetChanged();
    }

    public void setOnFileDetailItemClickListener(OnFileDetailItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public String getItem(int position) {
        return mImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zgl_item_file_detail, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.iv_content);
        TextView page = convertView.findViewById(R.id.tv_num);
        // For example, position 2 of 10 shows "3/10".
        page.setText((position + 1) + "/" + getCount());
        page.setTextColor(mPageNumBlack ? 0xFF000000 : 0xFFFFFFFF);
        Glide.with(mContext).load(getItem(position)).into(image);
        convertView.setOnClickListener(v -> onClick(position));
        return convertView;
    }

    private void onClick(final int position) {
        // A second click on the held row within 300 ms drops the held single click and reports
        // only a double click. For example, clicks on row 4 at 0 and 200 ms give one
        // onDoubleClick.
        if (mPendingSingle != null && mPendingPosition == position) {
            mHandler.removeCallbacks(mPendingSingle);
            mPendingSingle = null;
            if (mListener != null) mListener.onDoubleClick(position);
            return;
        }
        if (mPendingSingle != null) {
            mHandler.removeCallbacks(mPendingSingle);
            // A click on another row first delivers the held single click at once, so it is not
            // lost.
            mPendingSingle.run();
        }
        mPendingPosition = position;
        mPendingSingle = () -> {
            mPendingSingle = null;
            if (mListener != null) mListener.onSingleClick(position);
        };
        mHandler.postDelayed(mPendingSingle, DOUBLE_CLICK_MS);
    }
}
