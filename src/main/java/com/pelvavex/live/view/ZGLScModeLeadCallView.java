/*
 * Wraps a call video view with a bottom info row that holds a name, an audio icon and a volume
 * meter, plus a full-screen button. Single taps on the video or on its state cover are reported as
 * `onSingleClick`. A double tap, or a tap on the full-screen button, reports `onFull` with the
 * current state, but only once a render surface exists. The view never changes its own full-screen
 * flag when reporting. The caller must call `resetState` after switching modes so the flag and the
 * button stay in step. Whether a call is active is read from whether the info row is visible.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLEnumCoverState;
import com.pelvavex.live.util.ZGLSmallClassCallViewClickListener;

public class ZGLScModeLeadCallView extends RelativeLayout {

    private static final String TAG = ZGLScModeLeadCallView.class.getSimpleName();

    ZGLSCCallView mCallView;
    
    LinearLayout mContainerInfo;
    public TextView mTvName;
    ImageView mIvFull;
    public ImageView mIvAudio;
    public ZGLAudioVolumeView mVolumeView;
    
    /**
     * This flag changes only in `resetState`. `actionFull` only reports it.
     */
    private boolean mIsFullNow = false;
    
    /**
     * The listener type is declared in `ZGLSCPPTView`. This listener receives every single tap and
     * every full-screen request.
     */
    private ZGLSCPPTView.OnSmallClassTeacherClickListener mClickListener;

    public boolean getIsFullNow(){
        return mIsFullNow;
    }
    
    public ZGLSCCallView getCallView(){
        return mCallView;
    }
    
    /**
     * This only swaps the icon between audio on and audio off. It does not change whether the icon
     * is visible.
     */
    public void setAudioEnabled(boolean on){
        mIvAudio.setImageResource(on ? R.mipmap.zgl_ic_smallclass_stu_audio : R.mipmap.zgl_ic_smallclass_stu_audio_off);
    }

    public ZGLScModeLeadCallView(Context context) {
        super(context);
        init(context);
    }

    public ZGLScModeLeadCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeLeadCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ZGLScModeLeadCallView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        
        View rootView = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_lead_call_view, null);
        addView(rootView);

        mCallView = rootView.findViewById(R.id.call_view);
        
        mContainerInfo = rootView.findViewById(R.id.container_info);
        mTvName = rootView.findViewById(R.id.tv_name);
        mIvFull = rootView.findViewById(R.id.iv_full);
        mIvAudio = rootView.findViewById(R.id.iv_audio);
        mVolumeView = rootView.findViewById(R.id.volume_view);
        
        mIvFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are filtered, so one gesture cannot fire several full-screen
                // requests.
                if(!CommonUtils.isFastDoubleClick())
                actionFull();
            }
        });
        
        // The video starts with the no-stream cover shown, until a caller changes the cover.
        mCallView.getCoverView().showStateCover(true, ZGLEnumCoverState.NOSTREAM, 3);
        
        // This listener type tells single taps from double taps. A single tap is forwarded to the
        // listener, and a double tap follows the same full-screen path as the button.
        mCallView.setOnClickListener(new ZGLSmallClassCallViewClickListener(){
            @Override
            public void onSingleClick(View v) {
                if(mClickListener != null){
                    mClickListener.onSingleClick();
                }
            }

            @Override
            public void onDoubleClick(View v) {
                if(!CommonUtils.isFastDoubleClick())
                actionFull();
            }
        });
        
        // Taps that land on the state cover are also forwarded as single taps, so a tap behaves
        // the same while the cover is shown.
        mCallView.getCoverView().getContainerStateCover().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener != null){
                    mClickListener.onSingleClick();
                }
            }
        });
    }
    
    private void actionFull(){
        
        // Full-screen requests are dropped until the call view has a render surface, and also
        // while no listener is set.
        if(mCallView.hasSurfaceRenderView() && mClickListener != null){
            mClickListener.onFull(mIsFullNow);
        }
    }
    
    public void resetState(){
        // Each call flips the flag. In full screen the button is hidden. Out of full screen it is
        // shown again with the full-screen icon.
        mIsFullNow = !mIsFullNow;
        if(mIsFullNow){
            mIvFull.setVisibility(View.GONE);
        }else{
            mIvFull.setVisibility(View.VISIBLE);
            mIvFull.setImageResource(R.mipmap.zgl_ic_video_full);
        }
    }
    
    public void setName(String name){

        mTvName.setText(name);
        showBottomInfo(true);
    }
    
    public void setNameOffline(String name){

        if(ValidateUtils.isEmpty(name)){

            // With an empty name, the suffix is appended to the text already shown. For example,
            // "Li" becomes "Li(离线)", and a second call with an empty name gives "Li(离线)(离线)".
            mTvName.setText(mTvName.getText().toString().trim() + "(离线)");
        }else {
            mTvName.setText(name + "(离线)");
        }
        
        // `showBottomInfo(true)` makes the audio icon visible, so the icon must be hidden after
        // that call, not before it.
        showBottomInfo(true);
        mIvAudio.setVisibility(View.GONE);
        showVolumeView(false);
    }
    
    public void showBottomInfo(boolean on){
        mContainerInfo.setVisibility(on ? View.VISIBLE : View.GONE);
        // Showing the row always shows the audio icon again. Hiding the row leaves the icon's own
        // visibility unchanged.
        if(on){
            mIvAudio.setVisibility(View.VISIBLE);
        }
    }
    
    public void showVolumeView(boolean show) {
        mVolumeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isVolumeViewShowing(){
        
        return mVolumeView.getVisibility() == View.VISIBLE;
    }
    
    public boolean isCallingNow(){
        
        // Calling state is inferred from the info row, so `setName` marks the view as calling and
        // `showBottomInfo(false)` clears that.
        return mContainerInfo.getVisibility() == View.VISIBLE;
    }
    
    public void setListener(ZGLSCPPTView.OnSmallClassTeacherClickListener listener){
        mClickListener = listener;
    }
    
    public void onDestroy(){
        
    }
    
    public interface OnSmallClassTeacherClickListener {
        void onSingleClick();

        void onFull(boolean isFull);
    }
}
