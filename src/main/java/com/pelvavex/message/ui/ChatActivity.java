/*
 * Screen that hosts a chat fragment declared in its layout and feeds it the Uri from the launching
 * Intent. The Uri's "title" query parameter sets the toolbar title, and the back key is offered to
 * the fragment first.
 */
package com.pelvavex.message.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvavex.base.view.base.BaseActivity;
import com.pelvavex.live.imkit.ui.ChatFragment;
import com.pelvavex.message.R;
import com.pelvavex.message.databinding.ActivityChatBinding;

public class ChatActivity extends BaseActivity<ActivityChatBinding> {
    private static final String TAG = ChatActivity.class.getSimpleName();

    ChatFragment mChatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * The fragment gets first refusal: when hookOnBackPressed returns true it has consumed the
     * key, and the activity stays open.
     */
    public void onBackPressed() {
        if (mChatFragment == null || !mChatFragment.hookOnBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        Uri data = intent.getData();

        // Without a Uri there is nothing to show, so the screen closes at once.
        if (data == null) {
            finish();
            return;
        }

        String title = data.getQueryParameter("title");
        // A missing or empty "title" parameter falls back to a fixed default title.
        if (TextUtils.isEmpty(title)) {
            title = "会话详情";
        }
        mBinding.commonTB.setTitleText(title);

        mChatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        // The same Uri that supplied the title is passed on to the fragment.
        mChatFragment.setUri(data);
    }
}
