/*
 * Shows a vertical list of contacts taken from MockData. Tapping an entry opens a private chat
 * with that user, unless the user is the logged-in account, in which case a toast is shown. The
 * list loads only when the network is connected at init time, and loading also asks the SDK to
 * refresh user data.
 */
package com.pelvavex.message.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyall.base.base.BaseFragment;
import com.jyall.base.util.CommonUtils;
import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.bean.OIMSendTypeEnum;
import com.pelvavex.message.R;
import com.pelvavex.message.adapter.ContactAdapter;
import com.pelvavex.message.bean.UserBean;
import com.pelvavex.message.util.LoginManager;
import com.pelvavex.message.util.MockData;

import java.util.ArrayList;
import java.util.List;

public class ContactListFragment extends BaseFragment {
	private static final String TAG = ContactListFragment.class.getSimpleName();

	private RecyclerView mRecyclerView;
	private ContactAdapter mAdapter;
	/**
	 * Starts empty and is handed to the adapter in init; getContactList then replaces this field
	 * with the MockData list before adding those users to the adapter.
	 */
	private List<UserBean> friends = new ArrayList<>();

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_contact_list;
	}

	@Override
	protected boolean setLoadAlways() {
		return false;
	}

	@Override
	protected void init(View view) {
		mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		mAdapter = new ContactAdapter(getContext(), friends);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// position indexes the friends field, so that field and the adapter's rows must hold
			// users in the same order.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				UserBean userInfo = friends.get(position);
				if (userInfo != null) {
					// The tapped user's id is compared with the logged-in user's id; a match shows
					// a toast instead of starting a chat.
					if (userInfo.getUser_id().equals(LoginManager.getUserId(getActivity()))){
						CommonUtils.showToast(getActivity(), "不能跟自己聊");
					}else {
						// Opens a private chat keyed by the user's id, with their name as the
						// display name; the last argument is passed as 0.
						OIMSDK.getInstance().startChat(getActivity(), OIMSendTypeEnum.PRIVATE, userInfo.getUser_id(), userInfo.getName(), 0);
					}
				} else {
					CommonUtils.showToast(getActivity(), "获取用户信息失败");
				}
			}
		});

		getContactList();
	}

	/**
	 * 获取好友列表
	 */
	private void getContactList() {
		// When offline the list stays empty, and nothing in this class retries later.
		if (!CommonUtils.isNetConnected(getActivity())) {
			return;
		}
		// The field is reassigned first, so later clicks read from the same list the adapter was
		// just given.
		friends = MockData.getUsers();
		mAdapter.addAll(friends);
		//刷新当前的用户数据
		OIMSDK.getInstance().refreshUserData();
	}

}
