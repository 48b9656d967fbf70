/*
 * Hosts a single FriendListFragment in friend_list_frame and passes the intent's "type" extra on
 * as the fragment's TYPE argument.
 */
package com.zallero.findmee.home.ui.activity;

import android.os.Bundle;

import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.fragment.FriendListFragment;

/**
 * The fans, follows and friends screen: the friend list opened on the tab the "type" extra names.
 */
public class FriendListActivity extends MichatBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_list2;
    }

    @Override
    protected String getBarTitle() {
        return getString(R.string.friend2_title);
    }

    @Override
    protected void initView() {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putString(FriendListFragment.TYPE, getIntent().getStringExtra("type"));
        fragment.setArguments(args);
        // commitNow attaches the fragment before initView returns. An extra that is absent or
        // unknown leaves the fragment on its first tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.friend_list_frame, fragment).commitNow();
    }
}
