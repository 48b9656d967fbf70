/*
 * Shows a two-tab message screen: a TabLayout over a ViewPager that pages between a
 * DialogueFragment and a WechatFragment, plus an icon that opens HaoyouActivity. BaseFragment's
 * onCreateView supplies the root view, which comes from initView, and this class binds ButterKnife
 * to that view afterwards. initData then builds the page list and the adapter and links the tabs
 * to the pager. Tab count and titles come from two parallel sources, list and title, which
 * MainFragmentAdapter indexes by the same position.
 */
package com.dorrovel.meimi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.ChildrenFrag.DialogueFragment;
import com.dorrovel.meimi.base.ChildrenFrag.WechatFragment;
import com.dorrovel.meimi.ui.activity.HaoyouActivity;

import java.util.ArrayList;
import java.util.List;

public class MessagePager extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Page fragments in tab order. Position 0 is the dialogue page and position 1 is the
     * WechatFragment.
     */
    private List<Fragment> list;
    private MainFragmentAdapter adapter;
    /**
     * Titles indexed in parallel with list, so both must keep the same length.
     */
    private String[] title = {"对话", "朋友圈"};
    Unbinder unbinder;
    @BindView(R.id.iv_haoyou)
    ImageView ivHaoyou;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the view that the base class built, so the bound fields exist only after super
        // returns.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View initView() {
        return View.inflate(mContext, R.layout.debug_title_bar, null);
    }

    @Override
    public void initData() {
        super.initData();

        list = new ArrayList<>();
        list.add(new DialogueFragment());
        list.add(new WechatFragment());
        //添加tablayout与viewpager
        for (String tagName : title) {
            // Tabs are added with tags only. Once setupWithViewPager runs, their text comes from
            // getPageTitle.
            tablayout.addTab(tablayout.newTab().setTag(tagName));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity.
        adapter = new MainFragmentAdapter(getChildFragmentManager(), title, list);
        pager.setAdapter(adapter);
        //关联tablayout和viewpager
        tablayout.setupWithViewPager(pager);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Serves pages from list and titles from title by the same position. getCount follows list, so
     * title needs at least as many entries.
     */
    class MainFragmentAdapter extends FragmentPagerAdapter {
        private FragmentManager manager;
        private String[] title;
        private List<Fragment> list;

        public MainFragmentAdapter(FragmentManager fm, String[] title, List<Fragment> list) {
            super(fm);
            this.manager = fm;
            this.title = title;
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @OnClick(R.id.iv_haoyou)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_haoyou:
                startActivity(new Intent(getActivity(), HaoyouActivity.class));
                break;
        }
    }
}
