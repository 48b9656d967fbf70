/*
 * Shows a paged list of user search results built from filter values passed in the launching
 * Intent. initView reads the five filters and wires the RecyclerView, its adapter and a scroll
 * listener, then asks for page 1. Each load-more triggered by scrolling advances page and calls
 * loadData again, and the response goes to the adapter. Both callbacks end the loading state and
 * turn scroll loading back on, and success turns it off again when a page comes back empty. The
 * activity is registered on the default EventBus while it lives, so follow-state events reach the
 * adapter.
 */
package com.zallero.findmee.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallero.findmee.R;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.zallero.findmee.home.adapter.SearchResultAdapter;
import com.zallero.findmee.home.entity.SearchResultBean;
import com.zallero.findmee.home.event.RefreshUserFollowEvent;
import com.dorrovel.meimi.home.ui.widget.RecyclerListener;
import com.dorrovel.meimi.personal.service.UserService;
import com.dorrovel.meimi.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultActivity extends MichatBaseActivity {

    /**
     * Written directly by SearchResultActivity_ViewBinding, which is why these two fields are not
     * private.
     */
    RecyclerView recyclerView;
    View noneDataView;
    private RecyclerListener recyclerListener;
    private SearchResultAdapter adapter;

    /**
     * 1-based page number sent with each search request; raised before each load-more and lowered
     * again when that load fails.
     */
    private int page=1;

    /**
     * Search filters read from the launching Intent; initView replaces a missing one with an empty
     * string, so loadData never passes null.
     */
    private String userid;
    private String age;
    private String address;
    private String canxxoo;
    private String married;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        super.initView();

        Intent intent=getIntent();
        userid=intent.getStringExtra("userid");
        age=intent.getStringExtra("age");
        address=intent.getStringExtra("address");
        canxxoo=intent.getStringExtra("canxxoo");
        married=intent.getStringExtra("married");

        // A missing extra reads as null; for example, launching with only age set sends userid,
        // address, married and canxxoo as empty strings.
        if (userid == null) {
            userid = "";
        }

        if (age == null) {
            age = "";
        }

        if (address == null) {
            address = "";
        }

        if (canxxoo == null) {
            canxxoo = "";
        }

        if (married == null) {
            married = "";
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SearchResultAdapter(this);
        recyclerView.setAdapter(adapter);

        // Load-more callback: marks the adapter as loading, moves page from 1 to 2 on the first
        // scroll load, then requests that page.
        recyclerListener =new RecyclerListener(() -> {
            adapter.setLoadMore(true);
            page++;
            loadData();
        });
        recyclerView.addOnScrollListener(recyclerListener);

        // Scroll loading stays off until the first response arrives, and both callbacks turn it
        // back on.
        recyclerListener.setLoadEnable(false);

        noneDataView.setVisibility(View.GONE);
        showLoading("正在搜索...");

        loadData();
    }

    private void loadData() {
        // Filters go in by position with married before canxxoo, the reverse of the order they are
        // read from the Intent.
        UserService.getInstance().getSearchUserResult(String.valueOf(page), userid, age, address, married, canxxoo, new ReqCallback<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean bean) {
                // The response can arrive while the activity is closing; returning early keeps it
                // from touching views that are going away.
                if (isFinishing()) {
                    return;
                }

                // Ends the current load on the listener, lets scrolling trigger the next page, and
                // clears the adapter's loading state set in the load-more callback.
                recyclerListener.setFinish();
                recyclerListener.setLoadEnable(true);
                adapter.setLoadMore(false);
                dismissLoading();

                List<SearchResultBean.DataBean> data=bean.getData();
                adapter.addList(data);

                // A null or empty page counts as the end of results, so scroll loading is switched
                // off again right after being enabled above.
                if (data == null || data.size() == 0) {
                    recyclerListener.setLoadEnable(false);
                }

                // The empty-state view follows the adapter's item count, not this page's size.
                if (adapter.getItemCount() == 0) {
                    noneDataView.setVisibility(View.VISIBLE);
                } else {
                    noneDataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isFinishing()) {
                    return;
                }

                // The failed page is asked for again by the next load, not skipped.
                if (page > 1) {
                    // Example: a failed load of page 3 sets page back to 2, so the next scroll
                    // load asks for 3 again; page 1 is never lowered.
                    page--;
                }
                recyclerListener.setFinish();
                recyclerListener.setLoadEnable(true);
                adapter.setLoadMore(false);
                dismissLoading();

                // The failure message from the callback is shown to the user unchanged.
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }

    /**
     * Bound to the back button by the view binding; it only closes this screen.
     */
    public void OnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered after super.onCreate and unregistered in onDestroy, so refreshUserFollow gets
        // events for as long as the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // adapter is created in initView, so a result arriving before that is ignored; otherwise
        // every result redraws all rows, whatever its codes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        // Passes follow-state changes posted on the default EventBus to the adapter; a null event
        // is ignored.
        if (event != null) {
            adapter.refreshFollow(event);
        }
    }
}
