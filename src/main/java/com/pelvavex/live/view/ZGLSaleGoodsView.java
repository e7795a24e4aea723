/*
 * Shows a sale-goods card with an image, a title, a price, a struck-through second price, a
 * display index and an optional activity line, and reports close and buy taps to a listener.
 * `setData` fills the card from a bean and remembers the bean's sale and goods ids so callers can
 * later tell which item the card shows. The index comes from a static map held by
 * `ZGLPlayerPortraitFragment`, so the number shown depends on the state of that map when `setData`
 * runs.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.ValidateUtils;
import com.jyall.image.ImageLoader;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSaleGoodsInfoBean;
import com.pelvavex.live.biz.live.ui.ZGLPlayerPortraitFragment;

import java.util.Map;

public class ZGLSaleGoodsView extends RelativeLayout {

    ImageView mIvSale, mIvSaleClose;
    TextView mTvSaleTitle, mTvSalePrice, mTvBuy, mTvSaleDPrice, mTvIndex, mTvDescTime, mTvDescTitle;
    LinearLayout mContainerDesc;

    private OnSaleGoodsViewClickListener mListener;
    
    /**
     * These hold the ids of the item last passed to `setData`, unless the setters below replace
     * them.
     */
    private String mSaleId, mGoodsId;

    public ZGLSaleGoodsView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSaleGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    
    private void init(Context context){

        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_goods, null);
        addView(rootView);

        mIvSale = findViewById(R.id.iv_sale);
        mTvIndex = findViewById(R.id.tv_sale_index);
        mIvSaleClose = findViewById(R.id.iv_sale_close);
        mTvSaleTitle = findViewById(R.id.tv_sale_title);
        mTvSalePrice = findViewById(R.id.tv_sale_price);
        mTvSaleDPrice = findViewById(R.id.tv_sale_dprice);
        mTvBuy = findViewById(R.id.tv_sale_buy);

        mTvSaleDPrice = findViewById(R.id.tv_sale_dprice);
        // OR-ing the strike-through flag into the existing paint flags draws a line through the
        // text and keeps the other flags, such as anti-aliasing.
        mTvSaleDPrice.getPaint().setFlags(mTvSaleDPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        
        mContainerDesc = findViewById(R.id.container_desc);
        mTvDescTime = findViewById(R.id.tv_desc_time);
        mTvDescTitle = findViewById(R.id.tv_desc_title);

        mIvSaleClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.onClose();
            }
        });

        mTvBuy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.onBuy();
            }
        });
    }
    
    public void setData(ZGLSaleGoodsInfoBean bean){

        if(bean == null) return;
        
        // The image is loaded from the bean's URL through the shared ImageLoader instance.
        ImageLoader.getInstance(getContext()).displayByUrl(mIvSale, bean.getPicUrl(), null);
        mTvSaleTitle.setText(bean.getTitle());
        mTvSalePrice.setText(bean.getPrice());
        mTvSaleDPrice.setText(bean.getDPrice());

        // Display index looked up by goods id first, then by sale id
        int index = -1;
        // This is a static map shared with the player fragment, and it may be null or empty before
        // that fragment fills it.
        Map<String, Integer> map = ZGLPlayerPortraitFragment.mSaleGoodsIndexMap;
        if(map != null && map.size() > 0){
            // The goods id is checked before the bean's own id. For example, if the map holds both
            // goods_id "g7"→3 and id "s2"→5, the card shows 3.
            if(map.containsKey(bean.goods_id)){
                index = map.get(bean.goods_id);
            }else if(map.containsKey(bean.id)){
                index = map.get(bean.id);
            }
        }

        // When neither id is in the map, the index text is not touched, so a reused card keeps the
        // index it showed before.
        if(index != -1){
            mTvIndex.setText(String.valueOf(index));
        }
        
        mSaleId = bean.getSaleId();
        mGoodsId = bean.getGoodsId();

        // Entry 0 is shown as the activity title and entry 1 as the activity time.
        String [] activynwdesc = bean.getActivityDesc();
        // With no activity data the description row is hidden, and the title may use two lines to
        // fill the space.
        if(activynwdesc == null || activynwdesc.length == 0){

            mContainerDesc.setVisibility(View.GONE);
            mTvSaleTitle.setMaxLines(2);
            
        }else{
            // The row is shown only when both the title entry and the time entry are non-empty. If
            // either is empty, the view falls back to the two-line title layout.
            if(ValidateUtils.isEmpty(activynwdesc[0])
                    || ValidateUtils.isEmpty(activynwdesc[1]) ){

                mContainerDesc.setVisibility(View.GONE);
                mTvSaleTitle.setMaxLines(2);

            }else{
                mContainerDesc.setVisibility(View.VISIBLE);
                // Limiting the title to one line leaves room for the visible description row.
                mTvSaleTitle.setMaxLines(1);
                
                mTvDescTitle.setText(activynwdesc[0]);
                mTvDescTime.setText(activynwdesc[1]);
            }
        }
    }

    public void setListener(OnSaleGoodsViewClickListener listener) {
        this.mListener = listener;
    }

    public String getSaleId() {
        return mSaleId;
    }

    /**
     * This overrides the id taken from the bean. The next `setData` with a non-null bean replaces
     * it again.
     */
    public void setSaleId(String saleId) {
        this.mSaleId = saleId;
    }

    public String getGoodsId() {
        return mGoodsId;
    }

    public void setGoodsId(String goodsId) {
        this.mGoodsId = goodsId;
    }
    
    public interface OnSaleGoodsViewClickListener {
        void onClose();

        void onBuy();
    }
}
