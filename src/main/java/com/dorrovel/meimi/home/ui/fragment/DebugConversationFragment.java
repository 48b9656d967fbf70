/*
 * Builds a message screen from the SysParamBean carried in the fragment arguments. initView reads
 * the bean's menu list. With two or more entries, it creates one SessionListFragment and one tab
 * for each "message" entry. With exactly one entry, it shows a plain title and one page chosen by
 * that entry's type. A listener on each side keeps the tab bar and the ViewPager on the same index
 * through the shared mCurrentItem. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView. The fragment is registered with the default EventBus from onCreate to onDestroy,
 * and page visibility is reported to analytics in onResume and onPause.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.base.BaseFragment;
import com.mm.framework.klog.KLog;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.framework.tablayout.listener.CustomTabEntity;
import com.mm.framework.tablayout.listener.OnTabSelectListener;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.entity.TabEntity;
import com.dorrovel.meimi.home.adapter.FragmentPagerAdapter;
import com.dorrovel.meimi.home.event.RefreshUnReadEvent;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DebugConversationFragment extends BaseFragment {
    @BindView(R.id.switchMultiButton)
    CommonTabLayout switchMultiButton;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    private final String TAG = getClass().getSimpleName();
    /**
     * Written by both the tab listener and the page listener, so it always holds the last index
     * either one chose.
     */
    private int mCurrentItem = 0;
    /**
     * On the tabbed path this list is filled together with tabEntitys for the same entries, so
     * page i matches tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fragment_conversation_title)
    TextView singletitle;
    List<SysParamBean.MenuBean> messagemenu = new ArrayList<>();
    SysParamBean sysParamBean = new SysParamBean();
    private ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_debug_conversation;
    }

    /**
     * This is the argument key under which newInstance stores the whole SysParamBean, not just a
     * title.
     */
    public static final String BUNDLE_TITLE = "title";

    public static DebugConversationFragment newInstance(SysParamBean sysParamBean) {
        Bundle bundle = new Bundle();
        // Storing the bean as a parcelable argument lets the framework restore it when the
        // fragment is recreated.
        bundle.putParcelable(BUNDLE_TITLE, sysParamBean);
        DebugConversationFragment fragment = new DebugConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Relies on creation through newInstance. Without arguments, getArguments() returns null
        // and this line throws.
        sysParamBean = getArguments().getParcelable(BUNDLE_TITLE);

        // A null bean or a null menu list skips everything below, so the pager gets no adapter and
        // no listeners.
        if (sysParamBean != null && sysParamBean.messagemenu != null) {
            messagemenu = sysParamBean.messagemenu;
            // Two or more entries take the tabbed path. Entries whose type is not "message" get
            // neither a page nor a tab. For example, message, fried, message yields two pages and
            // two tabs.
            if (messagemenu.size() != 0 && messagemenu.size() > 1) {
                for (SysParamBean.MenuBean menuBean : messagemenu) {
                    // type must be non-null, because equals is called on it.
                    if (menuBean.type.equals("message")) {
                        fragments.add(SessionListFragment.newInstance(menuBean, sysParamBean));
                        tabEntitys.add(new TabEntity(menuBean.titlename, 0, 0));
                    }
                }
                // The title always comes from the first entry, even when that entry was skipped
                // above.
                singletitle.setText(messagemenu.get(0).titlename);
                switchMultiButton.setTabData(tabEntitys);
                // Selecting a tab scrolls the pager smoothly to the same index. Reselecting a tab
                // does nothing.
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
            } else {
                //如果是一个list的情况，显示title，隐藏tab
                if (messagemenu.size() == 1) {
                    singletitle.setVisibility(View.VISIBLE);
                    switchMultiButton.setVisibility(View.GONE);
                    singletitle.setText(messagemenu.get(0).titlename);
                    // Type "message" gives a session list and "fried" gives a friend list. Any
                    // other type adds no page. An empty menu also reaches this branch and adds
                    // nothing.
                    if (messagemenu.get(0).type.equals("message")) {
                        fragments.add(SessionListFragment.newInstance(messagemenu.get(0), sysParamBean));
                    }
                    if (messagemenu.get(0).type.equals("fried")) {
                        fragments.add(FriendListFragment.newInstance(messagemenu.get(0)));
                    }

                }
            }

            // The child fragment manager makes the pages owned by this fragment, so they follow
            // its lifecycle.
            FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
            //viewPager加载adapter
            viewPager.setAdapter(mAdapter);
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            viewPager.setOffscreenPageLimit(4);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping updates the highlighted tab, mirroring the tab listener in the other
                    // direction.
                    mCurrentItem = position;
                    switchMultiButton.setCurrentTab(mCurrentItem);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // This runs after both branches. The tab bar is shown for more than one entry and
            // otherwise ends up INVISIBLE, keeping its space, even where it was set GONE above.
            switchMultiButton.setVisibility(tabEntitys.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        // The null check covers the case where the view was not bound. Otherwise the tab bar is
        // reset to the first tab.
        if (switchMultiButton != null) {
            switchMultiButton.setCurrentTab(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so each visible period is reported
        // as one page view.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(RefreshUnReadEvent refreshUnReadEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !isDetached() && isHidden()) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus,订阅本类中的事件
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
        // The unbinder is kept so onDestroyView can clear the bound view fields when the view is
        // torn down.
        unbinder = ButterKnife.bind(this, view);
        KLog.d("BASEFRAGMENT-----------ConversationFragment--------onCreate");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        KLog.d("BASEFRAGMENT-----------ConversationFragment--------onDestroyView");
    }
}
