/*
 * Shows a sale-coupon card with a price, a description and an action button, and reports close and
 * action taps to one listener. Construction inflates the layout and wires both taps, `setData`
 * fills the texts and the button colour from a coupon bean, and `setListener` may be called at any
 * time because each tap reads the listener when it happens.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSaleCouponInfoBean;

public class ZGLSaleCouponView extends RelativeLayout {

    private static final String TAG = ZGLSaleCouponView.class.getSimpleName();

    ImageView mIvSaleClose;
    TextView mTvSalePrice;
    TextView mTvClick;
    TextView mTvSaleDesc;
    
    private OnSaleCouponViewClickListener mListener;

    public ZGLSaleCouponView(Context context) {
        super(context);
        init(context);
    }

    public ZGLSaleCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLSaleCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLSaleCouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    
    /**
     * All four constructors end here, so every instance inflates the layout and binds its child
     * views once, whichever constructor the framework or the caller uses.
     */
    private void init(Context context){

        // Because the layout is inflated with no parent, layout_* attributes on its root are
        // ignored, and `addView` gives it this RelativeLayout's default layout params.
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_view_sale_coupon, null);
        addView(rootView);

        // `findViewById` on this view finds children of the inflated root, because that root was
        // added just above.
        mIvSaleClose = findViewById(R.id.iv_sale_close);
        mTvSalePrice = findViewById(R.id.tv_price);
        mTvClick = findViewById(R.id.tv_click);
        mTvSaleDesc = findViewById(R.id.tv_desc);
        
        mIvSaleClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before `setListener` is called, or after it is called with null, are
                // dropped.
                if(mListener != null) mListener.onClose();
            }
        });

        mTvClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null) mListener.onSubmit();
            }
        });
    }
    
    public void setData(ZGLSaleCouponInfoBean bean){

        // A null bean leaves whatever the card showed before.
        if(bean == null) return;
        
        mTvSalePrice.setText(bean.getPrice());
        mTvSaleDesc.setText(bean.getTypeDesc());
        
        mTvClick.setText(bean.getClickDesc(getContext()));
        // `getClickBgColor` returns a colour resource id, which is resolved to an actual colour
        // here, so it must name a colour resource.
        mTvClick.setBackgroundColor(getResources().getColor(bean.getClickBgColor(getContext())));
    }

    public void setListener(OnSaleCouponViewClickListener listener) {
        this.mListener = listener;
    }

    public interface OnSaleCouponViewClickListener {
        void onClose();

        void onSubmit();
    }
}
