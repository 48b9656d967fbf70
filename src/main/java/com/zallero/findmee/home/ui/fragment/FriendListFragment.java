/*
 * Builds three ZifuFragment pages, one per type, each with a tab title. It keeps the tab strip and
 * the pager in step in both directions: a tab tap moves the pager, and a swipe moves the tab. Once
 * the wiring is done, the TYPE argument picks the starting page.
 */
package com.zallero.findmee.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.dorrovel.meimi.common.entity.TabEntity;
import com.dorrovel.meimi.home.adapter.FragmentPagerAdapter;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.framework.tablayout.listener.CustomTabEntity;
import com.mm.framework.tablayout.listener.OnTabSelectListener;
import com.zallero.findmee.R;
import com.zallero.findmee.common.base.MichatBaseFragment;
import com.zallero.findmee.message_center.v1.right.ZifuFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list: tabs for the users followed, the fans and the friends, each page a list of
 * them. The "type" argument (follow, follower or all) chooses the first tab.
 */
public class FriendListFragment extends MichatBaseFragment {
    public static final String BUNDLE_MENU = "menu";
    public static final String TYPE = "type";
    /**
     * TYPES and TITLES are read by the same index, so they must keep the same length and order;
     * page i is TYPES[i] shown under TITLES[i].
     */
    private static final String[] TYPES = {"follow", "follower", "all"};
    private static final int[] TITLES = {R.string.friend2_follow, R.string.friend2_fans, R.string.friend2_friends};

    ViewPager viewPager;
    CommonTabLayout commonTabLayout;
    WebView webview;

    public static FriendListFragment newInstance(SysParamBean.MenuBean menuBean) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_MENU, menuBean);
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_friend_list2;
    }

    @Override
    protected void initView() {
        // The layout's web view plays no part in this list and is hidden.
        webview.setVisibility(View.GONE);
        List<Fragment> pages = new ArrayList<>();
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            pages.add(ZifuFragment.newInstance(TYPES[i]));
            tabs.add(new TabEntity(getString(TITLES[i]), 0, 0));
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), pages));
        // A limit of three keeps every page alive, so switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(TYPES.length);
        commonTabLayout.setTabData(tabs);
        // Tab to pager: the pager follows the chosen tab, and reselecting a tab does nothing.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager to tab: a swipe highlights the matching tab.
                commonTabLayout.setCurrentTab(position);
            }
        });
        // With no arguments or no TYPE, type is null and matches nothing, so both stay on tab 0
        // (follow); "follower" matches at i = 1 and opens the fans tab.
        String type = getArguments() == null ? null : getArguments().getString(TYPE);
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) {
                viewPager.setCurrentItem(i);
                // The tab is also set directly here rather than left to the page listener.
                commonTabLayout.setCurrentTab(i);
            }
        }
    }

    @Override
    protected void initData() {
    }
}
