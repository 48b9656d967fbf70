/*
 * Shows the "follow" trends feed in a three-column grid, with pull-to-refresh and paged loading.
 * firstPageData requests page 1 and rebuilds dataList, inserting ad banners and one
 * recommended-users row among the trends. When the server sets is_get_recomm_user, paging stops
 * and getUserVisitList, then getRecommendBean, append a visitor row, a type-20 row and one grid
 * cell per recommended user. onLoadMore advances the shared request's pagenum and appends further
 * pages as they arrive. EventBus events patch follow and lock flags in place and trigger a refresh
 * when the feed is shown again after more than 15 minutes.
 */
package com.zallero.findmee.home.ui.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zallero.findmee.R;
import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.common.base.MichatBaseFragment;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.common.widget.ninegrid.preview.UnlockEvent;
import com.zallero.findmee.home.adapter.UserTrendsPhotoFollowViewHolder2;
import com.zallero.findmee.home.entity.FollowRecommendUserBean;
import com.zallero.findmee.home.entity.UserVisitBean;
import com.zallero.findmee.home.event.isVisibleToUserEvent;
import com.zallero.findmee.home.params.UserTrendsReqParam;
import com.dorrovel.meimi.home.service.HomeService;
import com.zallero.findmee.personal.event.TrendEvent;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.dorrovel.meimi.utils.DimenUtil;
import com.zallero.findmee.utils.LifeCycleUtil;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendsListFollowFragment extends MichatBaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.fragment_trends_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_trends_refresh)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter at construction; firstPageData clears and refills it, and
     * the follow event scans it.
     */
    private List<TrendsModel> dataList = new ArrayList<>();
    private UserTrendsPhotoFollowViewHolder2 mAdapter;
    /**
     * One request object reused for every page, so its pagenum carries the paging position between
     * calls.
     */
    private UserTrendsReqParam userTrendsReqParam = new UserTrendsReqParam();
    private HomeService homeService = new HomeService();
    /**
     * Time of the last firstPageData call; onEventBus compares it with now to decide whether the
     * feed is stale.
     */
    long refreshtime = System.currentTimeMillis();
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_PERSON = 2;
    public static final int TYPE_BANNER_SMALL = 3;
    /**
     * Set from the page-1 response. While true, load-more is ignored, because the list then ends
     * with visitor and recommendation rows instead of further pages.
     */
    private boolean isGetRecommUser = false; //是否显示推荐用户条目

    @Override
    protected int getContentView() {
        return R.layout.fragment_trends_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * Appends one type-20 row followed by one type-19 cell per recommended user to dataList, then
     * redraws everything. Failure adds nothing.
     */
    private void getRecommendBean(){//获取推荐用户数据
        homeService.getFollowRecommendUserList(new ReqCallback<FollowRecommendUserBean>() {
            @Override
            public void onSuccess(FollowRecommendUserBean bean) {
                // The response can arrive after the fragment has detached, in which case the list
                // is left untouched.
                if (!LifeCycleUtil.isAttach(TrendsListFollowFragment.this)) {
                    return;
                }
                TrendsModel recommendBean = new TrendsModel();
                recommendBean.setItemType(20);
                dataList.add(recommendBean);
                for (FollowRecommendUserBean.DataBean data : bean.getData()){//遍历推荐用户
                    TrendsModel model = new TrendsModel();
                    model.setItemType(19);
                    model.followRecommendUserBean = data;
                    dataList.add(model);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }

    /**
     * Adds a type-18 row carrying the visit data when it is present. It then chains to
     * getRecommendBean, so recommendations are fetched only after a successful visit request.
     */
    private void getUserVisitList(){//获取访问记录
        homeService.getUserVisitList(0, new ReqCallback<UserVisitBean>() {
            @Override
            public void onSuccess(UserVisitBean userVisitBean) {
                if (!LifeCycleUtil.isAttach(TrendsListFollowFragment.this)) {
                    return;
                }
                if (userVisitBean != null) {
                    if (userVisitBean.getData() != null) {
                        TrendsModel model = new TrendsModel();
                        model.setItemType(18);
                        model.userVisitBean = userVisitBean;
                        dataList.add(model);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                getRecommendBean();
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the message is shown and the recommendation request is never made.
                ToastUtil.showShortToastCenter(message);
            }

        });
    }

    @Override
    protected void lazyFetchData() {
    }

    @Override
    protected void initView() {
        // The adapter must exist before the span lookup, the decoration and the load-more
        // listener, all of which read it.
        mAdapter = new UserTrendsPhotoFollowViewHolder2(dataList,getActivity(),getFragmentManager());
        recyclerView.setAdapter(mAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        // Type-19 cells take one of three spans, so three recommended users share a row; every
        // other type spans the full width.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= 0 && position < mAdapter.getItemCount()) {
                    int type = mAdapter.getItemViewType(position);
                    if (type==19) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
                return 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // Spacing only changes for type-19 cells and for the last item.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemposition = parent.getChildAdapterPosition(view);
                if (itemposition < 0) {
                    return;
                }
                if (itemposition < mAdapter.getItemCount()) {
                    TrendsModel model = mAdapter.getItem(itemposition);
                    // The cell's index among all type-19 items, taken mod 3, gives its column and
                    // therefore its left margin. For example, the fourth recommended user has
                    // index 3, 3 % 3 = 0, and gets the 15dp first-column margin. This matches the
                    // grid because the full-width type-20 row before them forces the first cell
                    // onto a new line.
                    if (model != null && model.getItemType() == 19) {
                        outRect.top = DimenUtil.dp2px(MiChatApplication.getContext(), 20);
                        List<TrendsModel> temp = new ArrayList<>();
                        for (TrendsModel data: mAdapter.getData()){
                            if (data.getItemType() == 19){
                                temp.add(data);
                            }
                        }
                        for (int i = 0;i<temp.size();i++){
                            int modNum = i%3;
                            if (temp.get(i) == model){
                                switch (modNum){
                                    case 0:
                                        outRect.left = DimenUtil.dp2px(MiChatApplication.getContext(), 15);
                                        break;
                                    case 1:
                                        outRect.left = DimenUtil.dp2px(MiChatApplication.getContext(), 10);
                                        break;
                                    case 2:
                                        outRect.left = DimenUtil.dp2px(MiChatApplication.getContext(), 5);
                                        break;
                                }
                            }
                        }
                    }
                }
                // An extra 50dp below the last item keeps it clear of the bottom edge when
                // scrolled to the end.
                if (itemposition == mAdapter.getItemCount() - 1) {
                    outRect.bottom = DimenUtil.dp2px(MiChatApplication.getContext(), 50);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the initial load; firstPageData's callbacks turn it off.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(MiChatApplication.getContext().getResources().getColor(R.color.them_color));
        firstPageData();

        mAdapter.setOnLoadMoreListener(() -> {
            if (!isGetRecommUser) {
                onLoadMore();
            }
        }, recyclerView);

        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Only the two banner types react to taps; for banners picturesJson holds the jump URL
            // set in firstPageData.
            if (mAdapter.getData().get(position).getItemType() == TYPE_BANNER
                || mAdapter.getData().get(position).getItemType() == TYPE_BANNER_SMALL) {
                PaseJsonData.parseWebViewTag(mAdapter.getData().get(position).picturesJson, getContext());
            }
        });
    }

    @Override
    public void onRefresh() {
        firstPageData();
    }

    /**
     * Resets paging to page 1 and rebuilds the whole list from the response.
     */
    private void firstPageData() {
        refreshtime = System.currentTimeMillis();
        userTrendsReqParam.pagenum = 1;
        userTrendsReqParam.type="follow";
        homeService.getTrendsList(userTrendsReqParam, new ReqCallback<UserTrendsReqParam>() {
            @Override
            public void onSuccess(UserTrendsReqParam userTrendsReqParam) {
                // The spinner is stopped before the activity check, so it is cleared even when the
                // result is then discarded.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                dataList.clear();
                int bannerIndex = 0;
                // Tracing with banners available: x=0 adds trend0; x=1 adds banner0, trend1 and
                // the person row; x=2 adds trend2; x=3 adds banner1 and trend3. A banner goes
                // before each odd-indexed trend until banners run out.
                for (int x =0; x < userTrendsReqParam.dataList.size(); x++){
                    if (x % 2 == 1 && bannerIndex < userTrendsReqParam.ad_banner.size()) {
                        TrendsModel trendsModel = new TrendsModel();
                        trendsModel.smallheadpho = userTrendsReqParam.ad_banner.get(bannerIndex).getAd_img_url();
                        trendsModel.picturesJson = userTrendsReqParam.ad_banner.get(bannerIndex).getJump_url();
                        // A banner with no height value becomes the small banner type.
                        if (StringUtil.isEmpty(userTrendsReqParam.ad_banner.get(bannerIndex).getHeight())) {
                            trendsModel.setItemType(TYPE_BANNER_SMALL);
                        } else {
                            trendsModel.setItemType(TYPE_BANNER);
                        }
                        dataList.add(trendsModel);
                        bannerIndex++;
                    }

                    if (x != 0 && x < 2) {//第1条数据之后插入推荐用户条目
                        dataList.add(userTrendsReqParam.dataList.get(x));
                        TrendsModel bean2 = new TrendsModel();
                        bean2.setItemType(TYPE_PERSON);
                        bean2.recomm_user = userTrendsReqParam.recomm_user;
                        dataList.add(bean2);
                    } else {
                        dataList.add(userTrendsReqParam.dataList.get(x));
                    }
                }

                // A page with no trends and no banners still gets one type-21 row, so the list is
                // never empty.
                if(dataList.size() == 0){
                    TrendsModel bean = new TrendsModel();
                    bean.setItemType(21);
                    dataList.add(bean);
                }

                mAdapter.replaceData(dataList);
                // Paging is ended before the visit and recommendation rows are appended, so
                // load-more cannot add trends after them.
                isGetRecommUser = userTrendsReqParam.is_get_recomm_user;
                if (isGetRecommUser) {
                    mAdapter.loadMoreEnd(true);
                    getUserVisitList();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showShortToast(getResources().getString(R.string.net_error));
            }
        });
    }


    /**
     * pagenum is incremented before the request, so a success leaves it pointing at the page just
     * loaded. Pages added here get no banners or person row.
     */
    public void onLoadMore() {
        userTrendsReqParam.pagenum = userTrendsReqParam.pagenum+1;
        homeService.getTrendsList(userTrendsReqParam, new ReqCallback<UserTrendsReqParam>() {
            @Override
            public void onSuccess(UserTrendsReqParam userTrendsReqParam) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A null or empty page is treated as the end of the feed.
                if (userTrendsReqParam.dataList == null || userTrendsReqParam.dataList.size() == 0){
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.addData(userTrendsReqParam.dataList);
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // The failed page is asked for again by the retry, not skipped.
                userTrendsReqParam.pagenum = userTrendsReqParam.pagenum - 1;
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mAdapter.loadMoreFail();
            }
        });
    }
        /**
         * Registration here pairs with unregistration in onDestroy, so the subscribers below run
         * only between the two.
         */
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TrendsFollowEvent(TrendEvent.followEvent event) {
        for (int i = 0; i< dataList.size();i++){

            if (dataList.get(i).userid.equals(event.getUserId())){
                if (event.isFollow()){
                    dataList.get(i).isfollow = "Y";
                    mAdapter.notifyItemChanged(i);
                }else {
                    dataList.get(i).isfollow = "N";
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshTrends(UnlockEvent event) {
        // The progress dialog is closed for every unlock event, even ones not meant for trends.
        ProgressDialogUtils.closeProgressDialog();
        if (event.isTrends()){
            List<TrendsModel> data = mAdapter.getData();
            for (int i = 0; i< data.size();i++) {
                TrendsModel trendsModel = data.get(i);
                // Each trend whose id matches is marked unlocked and redrawn.
                if (trendsModel.trendid.equals(event.getId())){
                    trendsModel.islock = "N";
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(isVisibleToUserEvent visibleToUserEvent) {
        // isHidden is consulted only on API 18 and above; a detached or hidden fragment ignores
        // the event.
        if (Build.VERSION.SDK_INT >= 18) {
            if(isDetached() || isHidden()){
                return;
            }
        }
        // Only events with position 1 are considered. 900000 ms is 15 minutes, so an event 16
        // minutes after the last refresh (960000 ms) reloads page 1, while one at 10 minutes does
        // nothing.
        if (visibleToUserEvent != null&& visibleToUserEvent.getPosition() == 1) {
            long time = System.currentTimeMillis() - refreshtime;
            if (time > 900000) {
                onRefresh();
            }
        }
    }
}
