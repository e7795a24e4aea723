/*
 * Shows the handout files in a RecyclerView and keeps that list in step with changes. Each row
 * shows the name and a line with the page count and size. Clicks go to an AdapterView-style
 * listener. update routes a changed file either through addLast or through the base class remove,
 * depending on isPublic.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.widget.AdapterView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLLiveFileBean;

/**
 * 讲义列表：名称、页数、大小。文件以 id 区分，同一文件不会出现两次。
 */
public class ZGLLiveFileAdapter extends BaseRecyclerViewAdapter<ZGLLiveFileBean> {
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public interface OnUpdate2RemoveEmptyListener {
        void onEmpty();
    }

    public ZGLLiveFileAdapter(Context context) {
        super(context);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_live_file;
    }

    @Override
    public void bindItemViewHolder(final RecyclerViewHolderUtil holder, int position) {
        ZGLLiveFileBean bean = getItem(position);
        holder.getTextView(R.id.tv_title).setText(bean.name);
        // A file with no img list counts as 0 pages. For example, 12 images and files_size "3.2M"
        // give "共12页  3.2M".
        int pages = bean.img == null ? 0 : bean.img.size();
        holder.getTextView(R.id.tv_desc).setText(String.format("共%d页  %s", pages, bean.files_size == null ? "" : bean.files_size));
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Read at click time, so the position is still right after earlier rows were
                // inserted or removed.
                int pos = holder.getAdapterPosition();
                // The parent is null, and the position doubles as the id.
                mOnItemClickListener.onItemClick(null, v, pos, pos);
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Appends a new file; a file already listed is replaced in place. */
    public void addLast(ZGLLiveFileBean item) {
        if (item == null) return;
        // indexOf finds a match through ZGLLiveFileBean.equals.
        int index = mList.indexOf(item);
        if (index >= 0) {
            mList.set(index, item);
            notifyItemChanged(index);
        } else {
            add(item);
        }
    }

    /**
     * Applies a changed file: a public one replaces (or joins) the list, one no longer public
     * leaves it; listener.onEmpty when that leaves the list empty.
     */
    public void update(ZGLLiveFileBean item, OnUpdate2RemoveEmptyListener listener) {
        if (item == null) return;
        if (item.isPublic()) {
            addLast(item);
        } else {
            remove(item);
            // onEmpty also fires when the list was already empty before the removal.
            if (mList.isEmpty() && listener != null) listener.onEmpty();
        }
    }
}
