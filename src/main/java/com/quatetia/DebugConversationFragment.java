/*
 * Builds a message screen whose pages and tabs come from a SysParamBean stored in the fragment
 * arguments. initView reads the bean and fills a list of child fragments and a matching list of
 * tab titles, then gives the fragments to a ViewPager. Two listeners keep the tab strip and the
 * pager on the same position through mCurrentItem. View fields are bound in onCreateView and
 * released in onDestroyView, while the EventBus registration lasts from onCreate to onDestroy.
 */
package com.quatetia;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovel.meimi.common.entity.TabEntity;
import com.dorrovel.meimi.home.adapter.FragmentPagerAdapter;
import com.dorrovel.meimi.home.event.RefreshUnReadEvent;
import com.zallero.findmee.home.ui.fragment.FriendListFragment;
import com.zallero.findmee.message_center.v1.SessionListFragment;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.klog.KLog;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.framework.tablayout.listener.CustomTabEntity;
import com.mm.framework.tablayout.listener.OnTabSelectListener;
import com.dorrovel.meimi.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DebugConversationFragment extends BaseFragment {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.switchMultiButton)
    CommonTabLayout switchMultiButton;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Argument key under which newInstance stores the whole SysParamBean, not only a title.
     */
    public static final String BUNDLE_TITLE = "title";
    @BindView(R.id.fragment_conversation_title)
    TextView singletitle;
    /**
     * Position last chosen by tapping a tab or by swiping the pager; both listeners write it.
     */
    private int mCurrentItem = 0;
    /**
     * Pages in display order. In the multi-entry case each index matches the tab at the same index
     * in tabEntitys, because both are appended together.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<SysParamBean.MenuBean> messagemenu = new ArrayList<>();
    SysParamBean sysParamBean = new SysParamBean();
    Unbinder unbinder;
    private ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();

    public static DebugConversationFragment newInstance(SysParamBean param) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE, param);
        DebugConversationFragment fragment = new DebugConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_debug_conversation;
    }

    @Override
    protected void initView() {
        // If the bean is null, nothing below runs and the pager gets no adapter.
        sysParamBean = getArguments().getParcelable(BUNDLE_TITLE);
        if (sysParamBean != null && sysParamBean.messagemenu != null) {
            messagemenu = sysParamBean.messagemenu;
            // With two or more entries, only entries of type "message" become pages and tabs.
            // Example: entries message, fried, message give two SessionListFragment pages and two
            // tabs, while the title shows the first entry's name.
            if (messagemenu.size() != 0 && messagemenu.size() > 1) {
                for (SysParamBean.MenuBean menuBean : messagemenu) {
                    if (menuBean.type.equals("message")) {
                        fragments.add(SessionListFragment.getInstance(sysParamBean));
                        tabEntitys.add(new TabEntity(menuBean.titlename, 0, 0));
                    }
                }
                singletitle.setText(messagemenu.get(0).titlename);
                switchMultiButton.setTabData(tabEntitys);
                switchMultiButton.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        mCurrentItem = position;
                        viewPager.setCurrentItem(mCurrentItem, true);
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            } else if (messagemenu.size() == 1) {
                singletitle.setVisibility(View.VISIBLE);
                switchMultiButton.setVisibility(View.GONE);
                singletitle.setText(messagemenu.get(0).titlename);
                if (messagemenu.get(0).type.equals("message")) {
                    fragments.add(SessionListFragment.getInstance(sysParamBean));
                }
                if (messagemenu.get(0).type.equals("fried")) {
                    fragments.add(FriendListFragment.newInstance(messagemenu.get(0)));
                }
            }

            // This also runs for an empty menu, which gives an adapter with no pages.
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // Keeps up to four pages on each side of the current one alive, so a small menu never
            // has a page torn down on swiping.
            viewPager.setOffscreenPageLimit(4);

            //ViewPager的监听事件
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    //页面切换的动作
                    mCurrentItem = position;
                    switchMultiButton.setCurrentTab(mCurrentItem);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Fewer than two tab titles hides the strip. This includes the single-entry case,
            // where no tab entities are added.
            if (tabEntitys.size() < 2) {
                switchMultiButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // The null check covers views that are not bound; tab 0 matches the pager's first page.
        if (switchMultiButton != null) switchMultiButton.setCurrentTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class's simple name. onPause ends the same name, so the pair
        // measures time on screen.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshUnReadEvent messageEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (!isDetached() && isHidden()) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the three @BindView fields from the base class's view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        KLog.d("BASEFRAGMENT-----------ConversationFragment--------onCreate");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind on the same binding throws, so this must
        // run once per bind.
        unbinder.unbind();
        KLog.d("BASEFRAGMENT-----------ConversationFragment--------onDestroyView");
    }
}
