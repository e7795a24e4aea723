/*
 * Shows goods and coupon sale rows in a horizontal list, backed by mDataList and drawn by
 * ZGLSaleTypeAdapter. Rows arrive through setData, which replaces and sorts them, and through the
 * remind methods, which add a row at the front or remove it; updateCoupon and removeSale change
 * rows in place. Every list change is followed by an adapter notify call. A tap on a goods row
 * sends its sale id to the listener. A tap on a coupon either hands the coupon to the listener for
 * use or posts a claim request, and the result of that request updates shared state in
 * ZGLConstants and redraws the row. A scroll listener records whether the list is resting at its
 * first row, so that a new reminder can scroll into view.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.adapter.ZGLSaleTypeAdapter;
import com.pelvavex.live.api.ZGLRetrofitManager;
import com.pelvavex.live.api.network.ZGLProgressSubscriberCoupon;
import com.pelvavex.live.bean.ZGLGoodsInfoOut;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;
import com.pelvavex.live.bean.ZGLSaleCouponPostBean;
import com.pelvavex.live.bean.ZGLSaleCouponRecvListIndexBean;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.bean.ZGLSaleMulTypeBean;
import com.pelvavex.live.util.ZGLConstants;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLSaleUrl;
import com.pelvavex.live.util.ZGLUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ZGLSaleAllView extends RelativeLayout {

    private static final String TAG = ZGLSaleAllView.class.getSimpleName();
    RecyclerView mRecyclerView;
    /**
     * Given to the adapter when it is built and only ever changed in place here, so positions in
     * this list are the adapter positions that the notify calls use.
     */
    List<ZGLSaleMulTypeBean> mDataList = new ArrayList<>();
    ZGLSaleTypeAdapter mSaleTypeAdapter;
    /**
     * Set only when scrolling stops, to true when the first visible position is 0 or less (-1 when
     * nothing is visible). It starts false, so no reminder scrolls the list before the first
     * scroll has ended.
     */
    boolean mIsRVBottom;
    private OnSaleAllViewClickListener mListener;

    public ZGLSaleAllView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleAllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleAllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSaleAllView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_all, null);
        addView(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new ZGLLinearLayoutManagerWrapper(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Size is not fixed because rows are inserted and removed one at a time.
        mRecyclerView.setHasFixedSize(false);
        mSaleTypeAdapter = new ZGLSaleTypeAdapter(getContext(), mDataList);
        mRecyclerView.setAdapter(mSaleTypeAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //SCROLL_STATE_IDLE - 完全停止滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    mIsRVBottom = firstVisibleItem <= 0;
                }
            }
        });

        mSaleTypeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mDataList directly, which works only while the
                // adapter's order matches this list.
                ZGLSaleMulTypeBean mulTypeBean = mDataList.get(position);
                if (mulTypeBean != null && mListener != null) {
                    if (mulTypeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_GOODS) {
                        ZGLSaleGoodsInfoBean saleGoodsInfoBean = (ZGLSaleGoodsInfoBean) mulTypeBean.object;
                        if (saleGoodsInfoBean != null) {
                            mListener.onGoods(saleGoodsInfoBean.getSaleId());
                        }
                    } else if (mulTypeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_COUPON) {
                    }
                }
            }
        });

        mSaleTypeAdapter.setOnSaleItemClickListener(new ZGLSaleTypeAdapter.OnSaleItemClickListener() {
            @Override
            public void onGoodsClick(int position, String saleId) {
                if (mListener != null) {
                    mListener.onGoods(saleId);
                }
            }

            @Override
            public void onCouponClick(int position, ZGLSaleCouponInfoBean couponInfoBean) {
                exeCouponClick(couponInfoBean);
            }

            @Override
            public void onClose(int position) {
                ZGLLogUtils.e(TAG, "onClose position " + position);
                // Removes by position and notifies only that row, so the rows after it move left
                // by one without a full rebind.
                mDataList.remove(position);
                mSaleTypeAdapter.notifyItemRemoved(position);
            }
        });

    }

    public void setData(List<ZGLSaleMulTypeBean> list) {
        // Posted so that the swap runs on the UI thread. The list passed in is read when the
        // runnable runs, not at call time, and its rows are copied into mDataList and sorted by
        // the beans' natural order.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mDataList.clear();
                mDataList.addAll(list);
                Collections.sort(mDataList);
                mSaleTypeAdapter.notifyDataSetChanged();
            }
        });
    }


    public void updateCoupon(ZGLSaleCouponInfoBean coupon) {
        if (coupon == null) {
            return;
        }
        if (!ValidateUtils.isEmpty(mDataList)) {
            // Rows match by coupon id. Each matching row has its bean replaced by the new one, and
            // a full refresh follows each match, so two rows with the same id both change.
            for (ZGLSaleMulTypeBean typeBean : mDataList) {
                if (typeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_COUPON) {
                    ZGLSaleCouponInfoBean infoBean = (ZGLSaleCouponInfoBean) typeBean.object;
                    if (infoBean.id.equals(coupon.id)) {
                        typeBean.object = coupon;
                        mSaleTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void notifyDataSetChanged() {

        if (mSaleTypeAdapter != null) {
            mSaleTypeAdapter.notifyDataSetChanged();
        }
    }

    public void setListener(OnSaleAllViewClickListener listener) {
        this.mListener = listener;
    }

    private void exeCouponClick(ZGLSaleCouponInfoBean couponInfoBean) {
        if (couponInfoBean == null) {
            return;
        }
        // The button text decides the action: the to-use text hands the coupon to the listener,
        // the get text starts a claim, and any other text does nothing.
        String clickDesc = couponInfoBean.getClickDesc(getContext());
        if (getContext().getString(R.string.zgl_coupon_status_desc_touse).equals(clickDesc)) {
            if (mListener != null) {
                mListener.onCouponToUse(couponInfoBean);
            }
        } else if (getContext().getString(R.string.zgl_coupon_status_desc_get).equals(clickDesc)) {
            exeCouponClickGet(couponInfoBean);
        }
    }

    /**
     * 领取优惠券
     */
    private void exeCouponClickGet(ZGLSaleCouponInfoBean couponInfoBean) {
        // With no network a toast is shown and no request is made.
        if (!CommonUtils.isNetConnected(getContext())) {
            CommonUtils.showToast(getContext(), R.string.net_off);
            return;
        }
        // The claim carries the current room, user and phone from ZGLConstants, the coupon token
        // and a SHA-1 of the phone. The request runs on the IO scheduler and its result is handled
        // on the main thread.
        ZGLRetrofitManager.getInstance(getContext())
                .postSaleCoupon(ZGLSaleUrl.getSaleCouponPostUrl(), ZGLConstants.sCurRoomNum, ZGLConstants.sCurSSOID, ZGLConstants.sCurPhone, couponInfoBean.token, ZGLUtils.sha1(ZGLConstants.sCurPhone))
                .observeOn(AndroidSchedulers.mainThread())
                //被观察者执行在IO线程
                .subscribeOn(Schedulers.io())
                .subscribe(new ZGLProgressSubscriberCoupon<ZGLSaleCouponPostBean>(getContext()) {
                    @Override
                    public void onResponse(ZGLSaleCouponPostBean response) {
                        if (response == null) {
                            CommonUtils.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                            return;
                        }

                        if (response.isSuccess) {
                            CommonUtils.showToast(ZGLSaleAllView.this.getContext(), "领取成功");
                            // Records the coupon id with status 2 in the shared receive list, and
                            // gives the row the same status 2. The row is looked up again when the
                            // result arrives.
                            ZGLConstants.sSaleCouponReceiveList.add(new ZGLSaleCouponRecvListIndexBean(couponInfoBean.getId(),
                                    2));
                            // The row is found again by identity or id because setData or a
                            // removal may have changed the list while the request was running.
                            int index = findCouponIndex(couponInfoBean);
                            if (index >= 0) {
                                ZGLSaleCouponInfoBean infoBean = (ZGLSaleCouponInfoBean) mDataList.get(index).object;
                                infoBean.coupon_status = 2;
                                mSaleTypeAdapter.notifyItemChanged(index);
                            }
                        } else {
                            CommonUtils.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                        }

                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        // An error message containing 领取完毕 is taken as sold out. Stock for this
                        // coupon id is set to 0 in the shared map and the row is redrawn; any
                        // other error, or an empty message, only shows the generic failure toast.
                        if (!ValidateUtils.isEmpty(msg) && msg.contains("领取完毕")) {
                            CommonUtils.showToast(ZGLSaleAllView.this.getContext(), "优惠券被抢光了");
                            if (ZGLConstants.sCurCouponStock != null) {
                                //领取数据已经没了，领完了
                                ZGLConstants.sCurCouponStock.put(couponInfoBean.getId(), 0);
                                int index = findCouponIndex(couponInfoBean);
                                if (index >= 0) mSaleTypeAdapter.notifyItemChanged(index);
                            }
                        } else {
                            CommonUtils.showToast(ZGLSaleAllView.this.getContext(), "领取失败，请稍后重试");
                        }
                        return true;
                    }

                });

    }

    /**
     * Returns the first coupon row that holds the same object or has an equal non-null id, or -1
     * if none does. For example, with rows goods, coupon a, coupon b, a bean with id b gives 2.
     */
    private int findCouponIndex(ZGLSaleCouponInfoBean couponInfoBean) {
        for (int i = 0; i < mDataList.size(); i++) {
            ZGLSaleMulTypeBean typeBean = mDataList.get(i);
            if (typeBean != null && typeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_COUPON && typeBean.object != null) {
                ZGLSaleCouponInfoBean bean = (ZGLSaleCouponInfoBean) typeBean.object;
                if (bean == couponInfoBean || (bean.id != null && bean.id.equals(couponInfoBean.id))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void exeRemindGoods(boolean remindAdd, ZGLSaleGoodsInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        if (remindAdd) {
            try {
                // Stamps the reminder with the current local time as a 14-digit yyyyMMddHHmmss
                // string, which is set on the bean before the equality check.
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String str = simpleDateFormat.format(date);
                infoBean.remind_at = str;
                ZGLSaleMulTypeBean mulTypeBean = new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_GOODS, infoBean);
                // If an equal row is already present, as judged by ZGLSaleMulTypeBean equality,
                // the list is only re-sorted and refreshed. Otherwise the new row goes to position
                // 0, and the list scrolls there only when it is resting at its start.
                if (mDataList.contains(mulTypeBean)) {
                    Collections.sort(mDataList);
                    mSaleTypeAdapter.notifyDataSetChanged();
                    return;
                }
                mDataList.add(0, mulTypeBean);
                mSaleTypeAdapter.notifyItemInserted(0);
                if (mIsRVBottom) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            } catch (Exception e) {
            }
        } else {
            // Removal depends on ZGLSaleMulTypeBean equality. When nothing matches, the list stays
            // as it was but is still fully refreshed.
            ZGLSaleMulTypeBean mulTypeBean = new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_GOODS, infoBean);
            mDataList.remove(mulTypeBean);
            mSaleTypeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same steps as exeRemindGoods, but builds coupon rows instead of goods rows.
     */
    public void exeRemindCoupon(boolean remindAdd, ZGLSaleCouponInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        if (remindAdd) {
            try {
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String str = simpleDateFormat.format(date);
                infoBean.remind_at = str;
                ZGLSaleMulTypeBean mulTypeBean = new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_COUPON, infoBean);
                if (mDataList.contains(mulTypeBean)) {
                    Collections.sort(mDataList);
                    mSaleTypeAdapter.notifyDataSetChanged();
                    return;
                }
                mDataList.add(0, mulTypeBean);
                mSaleTypeAdapter.notifyItemInserted(0);
                if (mIsRVBottom) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            } catch (Exception e) {
            }
        } else {
            ZGLSaleMulTypeBean mulTypeBean = new ZGLSaleMulTypeBean(ZGLSaleTypeAdapter.TYPE_SALE_COUPON, infoBean);
            mDataList.remove(mulTypeBean);
            mSaleTypeAdapter.notifyDataSetChanged();
        }
    }

    public void removeSale(ZGLGoodsInfoOut goodsInfoOut) {
        if (goodsInfoOut == null) {
            return;
        }
        if (ValidateUtils.isEmpty(goodsInfoOut.goodsId) &&
                ValidateUtils.isEmpty(goodsInfoOut.couponId)) {
            return;
        }
        if (ValidateUtils.isEmpty(mDataList)) {
            return;
        }
        String goodsId = goodsInfoOut.goodsId;
        String couponId = goodsInfoOut.couponId;
        // Goods and coupon ids are handled separately, so one call can remove one goods row and
        // one coupon row. Each loop stops at its first match and notifies the index that the row
        // had before it was removed.
        if (!ValidateUtils.isEmpty(goodsId)) {
            for (int i = 0; i < mDataList.size(); i++) {
                try {
                    ZGLSaleMulTypeBean typeBean = mDataList.get(i);
                    if (typeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_GOODS) {
                        ZGLSaleGoodsInfoBean infoBean = (ZGLSaleGoodsInfoBean) typeBean.object;
                        if (infoBean != null && goodsId.equals(infoBean.getGoodsId())) {
                            mDataList.remove(typeBean);
                            mSaleTypeAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        if (!ValidateUtils.isEmpty(couponId)) {
            for (int i = 0; i < mDataList.size(); i++) {
                try {
                    ZGLSaleMulTypeBean typeBean = mDataList.get(i);
                    if (typeBean.type == ZGLSaleTypeAdapter.TYPE_SALE_COUPON) {
                        ZGLSaleCouponInfoBean infoBean = (ZGLSaleCouponInfoBean) typeBean.object;
                        if (infoBean != null && couponId.equals(infoBean.getId())) {
                            mDataList.remove(typeBean);
                            mSaleTypeAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public interface OnSaleAllViewClickListener {
        void onGoods(String saleId);

        void onCouponToUse(ZGLSaleCouponInfoBean infoBean);

        void onClose();
    }
}
