/*
 * Shows a mixed list of sale goods and coupons, choosing the row layout from each
 * ZGLSaleMulTypeBean's type. Its object is cast to goods or coupon info to match. Close, buy and
 * coupon-submit actions go to an OnSaleItemClickListener along with the holder's position. A tap
 * on a whole row posts event codes 41 and 108, then calls an AdapterView-style item listener.
 * Callers change the data through clear and the two addAll methods, each of which refreshes the
 * whole list.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.EventBusCenter;
import com.jyall.base.util.EventBusUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.view.ZGLSaleCouponView;
import com.pelvavex.live.view.ZGLSaleGoodsView;

import java.util.ArrayList;
import java.util.List;

public class ZGLSaleTypeAdapter extends RecyclerView.Adapter {

    /**
     * These values must match ZGLSaleMulTypeBean.type, because getItemViewType returns that field
     * directly.
     */
    public static final int TYPE_SALE_GOODS = 1;//优惠券和商品的区别
    public static final int TYPE_SALE_COUPON = 2;
    /**
     * Backs every row. With the two-argument constructor it is the caller's own list, assigned
     * without a copy.
     */
    private List<ZGLSaleMulTypeBean> mData;
    private Context mContext;

    private AdapterView.OnItemClickListener onItemClickListener;
    private OnSaleItemClickListener mOnSaleItemClickListener;

    public ZGLSaleTypeAdapter(Context context) {
        this.mContext = context;
        mData = new ArrayList<>();
    }

    public ZGLSaleTypeAdapter(Context context, List<ZGLSaleMulTypeBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SALE_GOODS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_sale_type_goods, parent, false);
            return new SaleGoodsViewHolder(view);
        } else if (viewType == TYPE_SALE_COUPON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zgl_item_sale_type_coupon, parent, false);
            return new SaleCouponViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the bean, decides which branch runs. The bean's object is cast to
        // the matching info type.
        ZGLSaleMulTypeBean mulTypeBean = mData.get(position);
        if (holder instanceof SaleGoodsViewHolder) {
            SaleGoodsViewHolder saleGoodsViewHolder = (SaleGoodsViewHolder) holder;
            final ZGLSaleGoodsInfoBean goodsInfoBean = (ZGLSaleGoodsInfoBean) mulTypeBean.object;

            saleGoodsViewHolder.mGoodsView.setData((ZGLSaleGoodsInfoBean) mulTypeBean.object);
            saleGoodsViewHolder.mGoodsView.setListener(new ZGLSaleGoodsView.OnSaleGoodsViewClickListener() {
                @Override
                public void onClose() {
                    if (mOnSaleItemClickListener != null) {
                        // The position is read when the click happens, not captured at bind time,
                        // so it reflects moves since binding.
                        mOnSaleItemClickListener.onClose(holder.getPosition());
                    }
                }

                @Override
                public void onBuy() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onGoodsClick(holder.getPosition(), goodsInfoBean.spu_id);
                    }
                }
            });
        } else if (holder instanceof SaleCouponViewHolder) {
            SaleCouponViewHolder couponViewHolder = (SaleCouponViewHolder) holder;
            // Captured as final so that onSubmit passes the coupon bound to this holder.
            final ZGLSaleCouponInfoBean couponInfoBean = (ZGLSaleCouponInfoBean) mulTypeBean.object;

            couponViewHolder.mCouponView.setData((ZGLSaleCouponInfoBean) mulTypeBean.object);
            couponViewHolder.mCouponView.setListener(new ZGLSaleCouponView.OnSaleCouponViewClickListener() {
                @Override
                public void onClose() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onClose(holder.getPosition());
                    }
                }

                @Override
                public void onSubmit() {
                    if (mOnSaleItemClickListener != null) {
                        mOnSaleItemClickListener.onCouponClick(holder.getPosition(), couponInfoBean);
                    }
                }
            });
        }
        // Every row gets this listener regardless of type. The AdapterView listener receives null
        // as its parent argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.sendEvent(new EventBusCenter<>(41));
                EventBusUtil.sendEvent(new EventBusCenter<>(108));
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, holder.getPosition(), holder.getItemId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored in the bean becomes the RecyclerView view type that onCreateViewHolder
        // switches on.
        return mData.get(position).type;
    }

    class SaleCouponViewHolder extends RecyclerView.ViewHolder {
        private ZGLSaleCouponView mCouponView;

        public SaleCouponViewHolder(View itemView) {
            super(itemView);
            mCouponView = (ZGLSaleCouponView) itemView.findViewById(R.id.view_salecoupon);
        }
    }

    class SaleGoodsViewHolder extends RecyclerView.ViewHolder {
        private ZGLSaleGoodsView mGoodsView;

        public SaleGoodsViewHolder(View itemView) {
            super(itemView);
            mGoodsView = (ZGLSaleGoodsView) itemView.findViewById(R.id.view_salegoods);
        }
    }


    /**
     * notifyDataSetChanged rebinds every row, with no per-item animation.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addAllLast(List<ZGLSaleMulTypeBean> infoBean) {
        mData.addAll(infoBean);
        notifyDataSetChanged();
    }

    /**
     * New items go before the existing ones, so the positions of all old rows shift by the size of
     * the added list.
     */
    public void addAllPre(List<ZGLSaleMulTypeBean> infoBean) {
        mData.addAll(0, infoBean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so edits through it need a notify call to show on screen.
     */
    public List<ZGLSaleMulTypeBean> getList() {
        return mData;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnSaleItemClickListener(OnSaleItemClickListener onSaleItemClickListener) {
        this.mOnSaleItemClickListener = onSaleItemClickListener;
    }

    /**
     * Callbacks from the goods and coupon views. Positions are adapter positions read at the time
     * of the click.
     */
    public interface OnSaleItemClickListener {
        void onGoodsClick(int position, String spu_id);

        void onCouponClick(int position, ZGLSaleCouponInfoBean couponInfoObj);

        void onClose(int position);
    }
}
