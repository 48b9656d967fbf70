/*
 * Loads a feed page by page through HomeService.getTrendsList and uses one UserTrendsReqParam as
 * both the request and the page counter. A refresh resets the counter and loads page 1, which
 * replaces the list; each later load asks for the next page and appends it. On failure the counter
 * is moved back, so the same page is asked for again.
 */
package com.zallero.findmee.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.service.HomeService;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.mm.framework.base.BaseFragment;
import com.zallero.findmee.R;
import com.zallero.findmee.home.adapter.UserTrendsPhotoFollowViewHolder2;
import com.zallero.findmee.home.params.UserTrendsReqParam;

import java.util.ArrayList;

/**
 * The hall's trends page: everyone's posts, newest first (the menu's type names the feed), with
 * pull-to-refresh and paging.
 */
public class HallTrendsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String BUNDLE_MENU = "menu";
    private final UserTrendsReqParam param = new UserTrendsReqParam();
    private final HomeService homeService = new HomeService();
    private UserTrendsPhotoFollowViewHolder2 adapter;
    private SwipeRefreshLayout refreshLayout;

    public static HallTrendsFragment newInstance(SysParamBean.MenuBean menuBean) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_MENU, menuBean);
        HallTrendsFragment fragment = new HallTrendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_trends_list;
    }

    @Override
    protected void initView() {
        SysParamBean.MenuBean menu = getArguments().getParcelable(BUNDLE_MENU);
        // Without a menu argument, the feed type falls back to "trends".
        param.type = menu == null ? "trends" : menu.type;
        refreshLayout = getView().findViewById(R.id.fragment_trends_refresh);
        RecyclerView recyclerView = getView().findViewById(R.id.fragment_trends_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserTrendsPhotoFollowViewHolder2(new ArrayList<TrendsModel>(), getActivity(), getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        // The adapter calls load when it wants more, which asks for the page after param.pagenum.
        adapter.setOnLoadMoreListener(this::load, recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The first data comes through the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set to 0 so that load's increment asks for page 1.
        param.pagenum = 0;
        load();
    }

    private void load() {
        // page is captured before the request, so the callback can tell a first page from a later
        // one even if pagenum changes meanwhile. For example, after pages 1 and 2, pagenum is 2,
        // and this call asks for page 3.
        final int page = param.pagenum + 1;
        param.pagenum = page;
        homeService.getTrendsList(param, new ReqCallback<UserTrendsReqParam>() {
            @Override
            public void onSuccess(UserTrendsReqParam data) {
                refreshLayout.setRefreshing(false);
                if (page == 1) {
                    adapter.replaceData(data.dataList);
                } else {
                    adapter.addData(data.dataList);
                }
                // An empty page ends paging; any other page lets the adapter ask again.
                if (data.dataList.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int error, String message) {
                refreshLayout.setRefreshing(false);
                // For example, a failed page 3 sets pagenum back to 2, so the next load retries
                // page 3.
                param.pagenum = page - 1;
                adapter.loadMoreFail();
                showShortToast(message);
            }
        });
    }
}
