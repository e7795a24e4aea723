/*
 * Subclasses pick a layout for each view type through getLayoutRes. onCreateViewHolder inflates
 * that layout as a data binding, and onBindViewHolder puts the row's object in the variable item
 * and the shared mItemPresenter in the variable presenter. The constructor subscribes to the
 * ObservableList, so every change to the list is turned into the matching RecyclerView
 * notification with no call from the owner.
 */
package com.pelvavex.base.helper.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.base.BR;

/**
 * A list adapter over an ObservableList: each row is a data-binding layout with the variables
 * item and presenter, and the rows follow the list's changes.
 */
public abstract class BindingViewAdapter<T> extends RecyclerView.Adapter<BindingViewAdapter.BindingViewHolder> {
    protected final LayoutInflater mLayoutInflater;
    protected final ObservableList<T> mCollection;
    protected ItemClickPresenter<?> mItemPresenter;

    protected BindingViewAdapter(Context context, ObservableList<T> list) {
        mLayoutInflater = LayoutInflater.from(context);
        mCollection = list;
        // The notify calls must happen on the main thread, so the list should only be changed
        // there.
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // notifyItemMoved moves a single item, while this callback reports a block of
                // itemCount items, so a move redraws the whole list.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    public ItemClickPresenter<?> getItemPresenter() {
        return mItemPresenter;
    }

    /**
     * Only rows bound after this call receive the new presenter; rows already on screen keep the
     * old one until they are bound again.
     */
    public void setItemPresenter(ItemClickPresenter<?> itemPresenter) {
        mItemPresenter = itemPresenter;
    }

    protected abstract int getLayoutRes(int viewType);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new BindingViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The row layout must declare variables named item and presenter; setVariable returns
        // false for a variable the layout lacks, and that result is not checked here.
        holder.binding.setVariable(BR.item, mCollection.get(position));
        holder.binding.setVariable(BR.presenter, mItemPresenter);
        // Applies the new values at once instead of on the next frame, so a recycled row never
        // draws with its previous item's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
