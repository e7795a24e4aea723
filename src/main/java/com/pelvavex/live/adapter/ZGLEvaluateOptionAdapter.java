/*
 * Lists evaluation options as text items that toggle on tap. The beans chosen so far are kept in a
 * private selection list, mList, apart from the items the adapter displays through getItem.
 * Binding restores each view's selected state from that list. A tap flips the view's state, adds
 * or removes the bean to match, and passes the whole selection to the optional
 * OnItemChangedListener. addAll empties the selection after handing the new items to the base
 * class.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.base.aop.aspect.ViewOnClickAspect;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEvaluateOptionBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZGLEvaluateOptionAdapter extends BaseRecyclerViewAdapter<ZGLEvaluateOptionBean> {
    // join point of the option click listener's onClick
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        Factory factory = new Factory("ZGLEvaluateOptionAdapter.java", ZGLEvaluateOptionAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelvavex.live.adapter.ZGLEvaluateOptionAdapter$1", "android.view.View", "view", "", "void"), 57);
    }

    /**
     * Matching uses contains and remove, so the bean's equals decides which entries count as
     * selected.
     */
    private List<ZGLEvaluateOptionBean> mList = new ArrayList<>();
    private OnItemChangedListener onItemChangedListener;

    public ZGLEvaluateOptionAdapter(Context context) {
        super(context);
    }

    public ZGLEvaluateOptionAdapter(Context context, List<ZGLEvaluateOptionBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_evaluate_option;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil holder, int position) {
        final TextView tvContent = holder.getTextView(R.id.tv_content);
        final ZGLEvaluateOptionBean bean = getItem(position);
        tvContent.setText(bean.evaluateValue);
        // The selected state is cleared when nothing is selected. Otherwise it follows whether
        // this option is in the selection, so a recycled view does not keep its last state.
        if (ValidateUtils.isEmpty(mList)) {
            tvContent.setSelected(false);
        } else {
            tvContent.setSelected(mList.contains(bean));
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                try {
                    // The view is toggled first and its new state then decides whether to add or
                    // remove, so the list follows what is on screen.
                    tvContent.setSelected(!tvContent.isSelected());
                    if (tvContent.isSelected()) {
                        mList.add(bean);
                    } else {
                        mList.remove(bean);
                    }
                    if (onItemChangedListener != null) {
                        // The listener receives the selection list itself, not a snapshot of it.
                        onItemChangedListener.onItemChanged(mList);
                    }
                } finally {
                    ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
                }
            }
        });
    }

    @Override
    public void addAll(Collection<ZGLEvaluateOptionBean> collection) {
        super.addAll(collection);
        // Clearing after the new items go in stops old selections carrying over to options that
        // were not shown when they were picked.
        mList.clear();
    }

    public List<ZGLEvaluateOptionBean> getItemList() {
        // This is the same list object the adapter edits, so changes a caller makes show up in the
        // selected states at the next bind.
        return mList;
    }

    public void setOnItemChangedListener(OnItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    public interface OnItemChangedListener {
        void onItemChanged(List<ZGLEvaluateOptionBean> list);
    }
}
