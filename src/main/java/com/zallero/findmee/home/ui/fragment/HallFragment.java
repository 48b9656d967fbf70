/*
 * Builds the hall screen from a SysParamBean passed in the arguments: its hallmenu list decides
 * which child pages, trends or match, go into a ViewPager. With one menu entry the switch button
 * is hidden and a single page is shown. With several, each trends or match entry gets both a tab
 * label and a page, and the switch button and the pager keep each other's selection in step
 * through mCurrentItem. Page start and end are reported to the analytics agent on resume and
 * pause.
 */
package com.zallero.findmee.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallero.findmee.R;
import com.zallero.findmee.common.widget.SwitchMultiButton;
import com.dorrovel.meimi.home.adapter.FragmentPagerAdapter;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.klog.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HallFragment extends BaseFragment{
    SwitchMultiButton switchMultiButton;
    ViewPager viewPager;
    Unbinder unbinder;
    public static final String BUNDLE_TITLE = "title";
    private String mTitle = "DefaultValue";
    /**
     * Index of the page shown, written both by the tab switch and by the pager callback.
     */
    private int mCurrentItem=0;
    private List<String> tiltelist=new ArrayList<>();
    private List<String>typelist=new ArrayList<>();
    List<Fragment>fragments=new ArrayList<Fragment>();
    List<SysParamBean.MenuBean>hallMenuBean=new ArrayList<>();
    SysParamBean sysParamBean=new SysParamBean();
    /**
     * Stores the bean under BUNDLE_TITLE so initView can read it back from the arguments, which
     * the framework keeps when it re-creates the fragment.
     */
    public static HallFragment newInstance(SysParamBean sysParamBean) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE,sysParamBean);
        HallFragment fragment = new HallFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_hall;

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        sysParamBean=bundle.getParcelable(BUNDLE_TITLE);
        if(sysParamBean!=null){
            // A missing menu list returns before the adapter is set, so the pager is left without
            // one; a null bean instead falls through and gets an adapter with no pages.
            if(sysParamBean.hallmenu==null)return;
            hallMenuBean=sysParamBean.hallmenu;

            if(hallMenuBean.size()==0||hallMenuBean.size()<=1){

                // An empty list adds no page and leaves the switch button as the layout has it; a
                // single entry whose type is neither trends nor match adds no page either.
                if(hallMenuBean.size()==1){
                    switchMultiButton.setVisibility(View.GONE);
                    if(hallMenuBean.get(0).type.equals("trends")){
                        fragments.add(HallTrendsFragment.newInstance(hallMenuBean.get(0)));
                    }
                    if(hallMenuBean.get(0).type.equals("match")){
                        fragments.add(HallMatchFragment.newInstance(hallMenuBean.get(0)));
                    }
                }
            }else{
                //多个菜单时显示切换按钮
                for (SysParamBean.MenuBean menuBean : hallMenuBean) {
                    // Only trends and match types get a tab, so tab index equals page index.
                    if(!menuBean.type.equals("trends")&&!menuBean.type.equals("match"))continue;
                    tiltelist.add(menuBean.titlename);
                    typelist.add(menuBean.type);
                    if(menuBean.type.equals("trends")){
                        fragments.add(HallTrendsFragment.newInstance(menuBean));
                    }
                    if(menuBean.type.equals("match")){
                        fragments.add(HallMatchFragment.newInstance(menuBean));
                    }
                }

                switchMultiButton.setVisibility(View.VISIBLE);
                // Tapping tab 1 with labels built from [trends, match] sets mCurrentItem to 1 and
                // scrolls the pager smoothly to the match page, which lines up only because titles
                // and fragments were appended in the same order.
                switchMultiButton.setText(tiltelist).setOnSwitchListener(new SwitchMultiButton.OnSwitchListener() {
                    @Override
                    public void onSwitch(int position, String tabText) {
                        mCurrentItem = position;
                        viewPager.setCurrentItem(mCurrentItem, true);

                    }

                });
            }

        }
        // The adapter takes the fragments list filled above and the child fragment manager, so the
        // pages are owned by this fragment.
        FragmentPagerAdapter pageradapter = new FragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pageradapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentItem=position;
                // A swipe moves the tab highlight so the two controls stay in step; in the
                // one-page case this still runs on the hidden button.
                switchMultiButton.setSelectedTab(mCurrentItem);
            }
        });

    }

    @Override
    protected void initData() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the root view the base class returns; the unbinder is kept so
        // onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        KLog.d("BASEFRAGMENT-----------HALLFRAGMENT--------onCreate" );
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        KLog.d("BASEFRAGMENT-----------HALLFRAGMENT--------onDestroyView" );
    }
}
