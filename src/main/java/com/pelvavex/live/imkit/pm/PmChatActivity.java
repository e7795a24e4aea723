/*
 * Shows a private chat with one user, opened from a Uri whose query carries title, targetId and
 * roomNum. It checks these values and looks up the other user through OIMSDK, and it finishes with
 * a toast if anything is missing. It then replaces the title bar's contents with a custom name and
 * origin view and passes the Uri to the PmChatFragment declared in the layout. Back presses go to
 * that fragment first.
 */
package com.pelvavex.live.imkit.pm;

import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jyall.base.base.BaseActivity;
import com.jyall.base.util.CommonUtils;
import com.jyall.base.util.ValidateUtils;
import com.jyall.titleview.TitleViewCompatible;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.view.PmChatDetailTopView;

public class PmChatActivity extends BaseActivity {

    private static final String TAG = PmChatActivity.class.getSimpleName();
    TitleViewCompatible mTitleView;
    private PmChatDetailTopView mTopView;
    PmChatFragment mChatFragment;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_chat_pm;
    }

    @Override
    protected boolean isAutoHideSoftEnable() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        Uri data = getIntent().getData();
        if (data == null) {
            CommonUtils.showToast(this, "getIntent().getData() 为空");
            finish();
            return;
        }
        String title = data.getQueryParameter("title");
        final String targetId = data.getQueryParameter("targetId");
        final String userRoomNum = data.getQueryParameter("roomNum");
        // targetId and roomNum are required because they key the user lookup below. title may be
        // absent, in which case the name shows empty.
        if (ValidateUtils.isEmpty(targetId) || ValidateUtils.isEmpty(userRoomNum)) {
            CommonUtils.showToast(this, "用户信息获取失败");
            finish();
            return;
        }
        final OIMUserInfo userTo = OIMSDK.getInstance().getUserInfoPm(targetId, userRoomNum);
        if (userTo == null) {
            CommonUtils.showToast(this, "用户信息获取失败");
            finish();
            return;
        }

        mTopView = findViewById(R.id.view_top);

        mTitleView = findViewById(R.id.title_view);
        final View view = LayoutInflater.from(this).inflate(R.layout.view_pm_chatdetail_title, null);
        final TextView tvName = view.findViewById(R.id.tv_name);
        final TextView tvInfo = view.findViewById(R.id.tv_info);
        final LinearLayout containerInfo = view.findViewById(R.id.container_indi);

        // Caps the origin line at screen width minus 80 dp, e.g. 1080 px − 240 px = 840 px at
        // density 3.
        tvInfo.setMaxWidth(CommonUtils.getScreenWidth(this) - CommonUtils.dp2px(this, 80));

        LinearLayout llParent = (LinearLayout) mTitleView.getTitleView().getTitleView();
        // Full width and wrap-content height; the title's existing children are cleared first so
        // only the custom view remains.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        llParent.removeAllViews();
        llParent.addView(view, params);

        // Looked up from the layout rather than added here, and given the same Uri the activity
        // received.
        mChatFragment = (PmChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat_pm);
        mChatFragment.setUri(data);
        tvName.setText(title);
        // E.g. roomNum 101 and room name Lobby show 来自"101-Lobby".
        tvInfo.setText(String.format("来自\"%s-%s\"", userRoomNum, userTo.getRoomName()));

        // Tapping the origin line swaps it for the detail top view filled with this user; onClose
        // below swaps them back.
        containerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                containerInfo.setVisibility(View.GONE);
                mTopView.setVisibility(View.VISIBLE);
                mTopView.setData(userTo, userRoomNum);
            }
        });

        mTopView.setOnPmChatDetailTopViewClickListener(new PmChatDetailTopView.OnPmChatDetailTopViewClickListener() {
            @Override
            public void onClose() {
                containerInfo.setVisibility(View.VISIBLE);
                mTopView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onBackPressed() {
        // A true result from hookOnBackPressed means the fragment consumed the press, so the
        // activity stays open.
        if (mChatFragment != null && mChatFragment.hookOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
