/*
 * Lists promotion entries whose type string picks the icon, the text layout and the action button.
 * "text" and "qq" entries copy their content to the clipboard and show a toast. "minip" entries
 * pass their content to the SDK-wide mini-program listener. After binding, URLs in the content
 * text that match ZGLConstants.URL_REGEX become tappable links.
 */
package com.pelvavex.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jyall.base.adapter.BaseRecyclerViewAdapter;
import com.jyall.base.adapter.RecyclerViewHolderUtil;
import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLPromoteBean;
import com.pelvavex.live.util.PelvavexLiveSDK;
import com.pelvavex.live.util.ZGLConstants;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZGLPromoteAdapter extends BaseRecyclerViewAdapter<ZGLPromoteBean> {

    public ZGLPromoteAdapter(Context context) {
        super(context);
    }

    public ZGLPromoteAdapter(Context context, List<ZGLPromoteBean> data) {
        super(context, data);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.zgl_item_promote;
    }

    @Override
    public void bindItemViewHolder(RecyclerViewHolderUtil helper, int position) {
        RelativeLayout typeIvContainer = (RelativeLayout) helper.get(R.id.iv_type_container);
        ImageView typeIv = (ImageView) helper.get(R.id.iv_type);
        TextView contentTv = helper.getTextView(R.id.tv_content);
        TextView clickTv = helper.getTextView(R.id.tv_click);
        final ZGLPromoteBean data = getItem(position);
        // A null item returns before any view is touched, so a recycled holder keeps its previous
        // text and icon.
        if (data == null) {
            return;
        }

        // TextUtils.equals tolerates a null type, which falls through to the final branch.
        if (TextUtils.equals(data.getType(), "text")) {
            typeIvContainer.setVisibility(View.GONE);
            contentTv.setText(String.format("%s %s", data.getContent(), data.getExtra()));
            clickTv.setText("复制");
        } else if (TextUtils.equals(data.getType(), "qq")) {
            typeIvContainer.setVisibility(View.VISIBLE);
            typeIv.setImageResource(R.mipmap.zgl_ic_operation_qq);
            // Only the content, the group number, is copied on click; the extra text shown after
            // it is not.
            contentTv.setText(String.format("群号：%s; %s", data.getContent(), data.getExtra()));
            clickTv.setText("复制QQ号");
        } else if (TextUtils.equals(data.getType(), "minip")) {
            typeIvContainer.setVisibility(View.VISIBLE);
            typeIv.setImageResource(R.mipmap.zgl_ic_operation_wechat);
            contentTv.setText(String.format("%s", data.getExtra()));
            clickTv.setText("去关注");
        } else {
            typeIvContainer.setVisibility(View.GONE);
            contentTv.setText("");
            clickTv.setText("");
        }

        // The type is checked again at click time against the same final item captured for this
        // bind.
        clickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(data.getType(), "qq")) {
                    CommonUtils.showToast(mContext, "复制QQ号成功");
                    CommonUtils.copy(mContext, data.getContent());
                } else if (TextUtils.equals(data.getType(), "minip")) {
                    // If no listener is registered in PelvavexLiveSDK, tapping a mini-program
                    // entry has no effect. "0" is passed through unchanged as the second argument.
                    if (PelvavexLiveSDK.sOnJumpMiniProgramListener != null) {
                        PelvavexLiveSDK.sOnJumpMiniProgramListener.onJumpMiniProgram(data.getContent(), "0");
                    }
                } else if (TextUtils.equals(data.getType(), "text")) {
                    CommonUtils.showToast(mContext, "复制成功");
                    CommonUtils.copy(mContext, data.getContent());
                }
            }
        });

        // Runs after setText, so it scans the text just set. The scheme argument is empty, and the
        // transform filter supplies the scheme instead.
        Linkify.addLinks(contentTv, Pattern.compile(ZGLConstants.URL_REGEX), "", null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher matcher, String s) {
                if (!s.startsWith("http://") && !s.startsWith("https://") && !s.startsWith("ftp://")) {
                    return "http://" + s;
                }
                return s;
            }
        });
    }
}
