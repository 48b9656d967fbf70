/*
 * Shows a two-column grid of users for one tab, with an ad WebView above it. The arguments carry a
 * NearlistBean giving the tab key, the ad address and the ad height. initView sizes and loads the
 * ad, then wires the adapter's footers, the empty and error views, spacing, refresh and scroll
 * listeners. onRefresh restarts paging and replaces the list, and onLoadMore appends the next
 * page. Both use the shared userlistReqParam, and isLoadingMore keeps the adapter footer and the
 * scroll listener from sending duplicate requests. The lifecycle methods pause, resume and destroy
 * the WebView and release the ButterKnife bindings.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.base.BaseFragment;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.framework.widget.RoundButton;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.common.api.HttpApi;
import com.dorrovel.meimi.common.base.PaseJsonData;
import com.dorrovel.meimi.common.base.WebVIewSetting;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.params.UserlistReqParam;
import com.dorrovel.meimi.home.service.HomeService;
import com.dorrovel.meimi.login.entity.UserSession;
import com.dorrovel.meimi.personal.model.SysParamBean;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.util.HashMap;
import java.util.Map;

public class OnlineFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener , SwipeRefreshLayout.OnRefreshListener{

    /**
     * Built in initView: a refresh clears and refills it, and load-more appends to it.
     */
    RecyclerArrayAdapter<UserlistInfo> adapter;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * These are taken from EasyRecyclerView's error and empty views in initView rather than bound
     * by ButterKnife.
     */
    View errorView;
    RoundButton rbReLoad;
    View emptyView;
    ImageView ivEmpty;
    TextView tvEmpty;
    @BindView(R.id.wv_ad)
     WebView wvAd;

    /**
     * Stored from the arguments and loaded again after each refresh that returns users.
     */
    private  String adurl;
    private HomeService homeService = new HomeService();
    /**
     * A single request object is reused by every list call. The tab is set once from the
     * arguments, and refresh and load-more change the page and lasttime, so both see the same page
     * counter.
     */
    private UserlistReqParam userlistReqParam = new UserlistReqParam();
    private WebVIewSetting webVIewSetting;
    /**
     * True from the moment a load-more request is sent until its success or failure callback runs.
     */
    private boolean isLoadingMore;

    /**
     * Replaced in initView by the argument value, which may be null.
     */
    private SysParamBean.NearlistBean nearlistBean = new SysParamBean.NearlistBean();
    public static final String BUNDLE_TITLE = "title";
    Unbinder unbinder;

    /**
     * Packs the bean as a Parcelable under BUNDLE_TITLE, where initView reads it back.
     */
    public static OnlineFragment newInstance(SysParamBean.NearlistBean nearlistBean) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_TITLE, nearlistBean);
        OnlineFragment fragment = new OnlineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initView() {
        // If the bean is absent, the ad is neither sized nor loaded here, and the request keeps
        // its default tab.
        nearlistBean = (SysParamBean.NearlistBean) getArguments().getParcelable(BUNDLE_TITLE);
        if (nearlistBean != null) {
            // adheight is a string of dp: "100" becomes dp2px(100) pixels of height. A non-numeric
            // value throws NumberFormatException.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(getActivity(), Integer.valueOf(nearlistBean.adheight)));
            wvAd.setLayoutParams(imageParams);
            adurl = nearlistBean.mainadurl;
            setWebViewInfo(adurl);
            userlistReqParam.tab = nearlistBean.key;
        }
        adapter = new RecyclerArrayAdapter<UserlistInfo>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell shows the nickname and the head photo, loaded with no default image.
                return new BaseViewHolder<UserlistInfo>(parent, R.layout.item_online_info_man) {
                    @Override
                    public void setData(UserlistInfo data) {
                        ((TextView) $(R.id.item_home_name)).setText(data.nickname);
                        GlideLoadUtil.getInstance().glideLoadNoDefault(getContext(), data.headpho, (ImageView) $(R.id.item_home_head));
                    }
                };
            }
        };
        // Registers this fragment as the OnLoadMoreListener, so the adapter's footer also calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Both the showing of the error footer and a tap on it call resumeMore, so load-more
        // restarts as soon as the footer appears.
        adapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        errorView = recyclerView.getErrorView();
        rbReLoad = (RoundButton) errorView.findViewById(R.id.rb_reloading);
        emptyView = recyclerView.getEmptyView();
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        ivEmpty.setImageResource(R.mipmap.rectcleview_homeenpty);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("No one is here, pull down to refresh.");
        recyclerView.setRefreshingColorResources(R.color.colorPrimary);
        // The reload button runs a full refresh from page 1, not a retry of the page that failed.
        rbReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // This grid manager replaces the staggered one set just above, so the list is laid out as
        // a 2-column grid with span sizes taken from the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(2));
        recyclerView.setLayoutManager(layoutManager);
        // Adds 5dp gaps, also at the edges, the start and around the header and footer.
        SpaceDecoration itemDecoration = new SpaceDecoration(DimenUtil.dp2px(getActivity(), 5));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(true);
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-to-refresh goes through initData, which calls onRefresh.
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                initData();
            }
        });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                int lastCompletelyVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int  itemCount = recyclerView.getLayoutManager().getItemCount();
                // With 20 items, this fires once position 18 or 19 is visible, and only while
                // scrolling down; isLoadingMore stops repeats.
                if (lastCompletelyVisiblePosition >= itemCount - 2) {
                    if (dy > 0) {
                        onLoadMore();
                    }

                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        wvAd.onResume();
        wvAd.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        wvAd.onPause();
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one.
        wvAd.pauseTimers();
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Setting lasttime to 0 and page to 1 restarts paging, so a later load-more asks for page
        // 2.
        userlistReqParam.lasttime = 0;
        userlistReqParam.page = 1;
        recyclerView.showProgress();
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                recyclerView.showRecycler();
                // Clearing first makes a refresh replace the list rather than append to it. An
                // empty result swaps the grid for the empty view.
                adapter.clear();
                if (data.dataList != null && data.dataList.size() != 0){
                    adapter.addAll(data.dataList);
                    setWebViewInfo(adurl);
                }else {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFail(int error, String message) {
                // The error view holds the reload button wired in initView.
                recyclerView.showError();
            }
        });

    }


    /**
     * Enables JavaScript, loads the page with the header map, shows the view and installs a new
     * client. It is called from initView and from each refresh that returns users, so every call
     * reloads the ad and replaces the client.
     */
    public void  setWebViewInfo(final  String adurl){
        final Map<String, String> extraHeaders = new HashMap<>();
        // The credentials go only to https pages on the API host, not to an outside ad page.
        if (adurl != null && adurl.startsWith(HttpApi.YUEPAOHOST + "/")) {
            extraHeaders.put("X-API-PASSWORD", UserSession.getPassword());
            extraHeaders.put("X-API-USERID", UserSession.getUserid());
        }
        wvAd.getSettings().setJavaScriptEnabled(true);
        wvAd.loadUrl(adurl, extraHeaders);//设置广告页
        wvAd.setVisibility(View.VISIBLE);
        wvAd.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isJumpOtherActivity = false;
                // A link that is not http or https goes to PaseJsonData.parseWebViewTag, and
                // returning true keeps the WebView from loading it.
                if (!url.startsWith("http://") && !url.startsWith("https://")){
                    isJumpOtherActivity = true;
                    PaseJsonData.parseWebViewTag(url,getContext());
                }else if (wvAd != null){
                    wvAd.loadUrl(url);
                    return true;
                }

                return isJumpOtherActivity;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also reports failures of sub-resources, and any reported error
                // hides the whole ad area.
                wvAd.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }
        });

    }

    @Override
    public void onLoadMore() {
        Log.i("EasyRecyclerView", "onLoadMore");
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // The next page; a failed one is asked for again.
        userlistReqParam.page++;
        homeService.getUserList(userlistReqParam, new ReqCallback<UserlistReqParam>() {
            @Override
            public void onSuccess(UserlistReqParam data) {
                isLoadingMore = false;
                // An empty page shows the no-more footer and stops further load-more calls.
                if (data.dataList != null && data.dataList.size() != 0){
                    adapter.addAll(data.dataList);
                }else {
                    adapter.setNoMore(R.layout.view_nomore);
                    adapter.stopMore();
                }
            }

            @Override
            public void onFail(int error, String message) {
                isLoadingMore = false;
                // For example, if page 3 fails, the counter goes back to 2 and the next attempt
                // asks for page 3 again.
                userlistReqParam.page--;
                adapter.setError(R.layout.view_error);
                // Load-more stays paused until the OnErrorListener set in initView calls
                // resumeMore.
                adapter.pauseMore();
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding after the base class creates the view fills the @BindView fields recyclerView
        // and wvAd.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (wvAd != null) {
            // Timers are resumed before destroy because pauseTimers acts on the whole process, and
            // leaving them paused would stall other WebViews.
            wvAd.resumeTimers();
            wvAd.destroy();
        }

        // Releases the fields bound in onCreateView.
        unbinder.unbind();
    }


}
