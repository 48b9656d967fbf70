/*
 * Shows the list of users the signed-in user has blocked and lets each one be removed from it.
 * initView builds a RecyclerView whose quick adapter shows each UserlistInfo's nickname and
 * avatar, and wires the row's remove button to revert. initData then fetches the list through
 * FriendshipService, fills that adapter and shows or hides the empty view. revert asks the service
 * to unblock one user and, on success, reruns initData, so the screen reloads the server's list
 * rather than editing rows locally. initData uses the adapter and emptyView, so it must run after
 * initView.
 */
package com.dorrovel.meimi.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.base.MichatBaseActivity;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.util.List;

/**
 * The blacklist (the settings' denial list): the users the signed-in user blocked; 移出 takes one
 * off the list.
 */
public class DenialListActivity extends MichatBaseActivity {

    /**
     * One service instance handles both the list fetch and the unblock request for the whole life
     * of the activity.
     */
    private final FriendshipService service = new FriendshipService();
    private BaseQuickAdapter<UserlistInfo, BaseViewHolder> adapter;
    private View emptyView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_denial_list;
    }

    @Override
    protected String getBarTitle() {
        return getResourceString(R.string.social_denial_list);
    }

    @Override
    protected void initView() {
        titleBar.setLeftImage(R.drawable.ic_top_back);
        emptyView = findViewById(R.id.denial_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.denial_recycler);
        adapter = new BaseQuickAdapter<UserlistInfo, BaseViewHolder>(R.layout.item_denial) {
            @Override
            protected void convert(BaseViewHolder helper, final UserlistInfo item) {
                helper.setText(R.id.denial_name_tv, item.nickname);
                GlideLoadUtil.getInstance().glideLoadNoDefault(DenialListActivity.this, item.headpho, (ImageView) helper.getView(R.id.denial_head_iv));
                // The listener is set again on every bind, so a recycled row's button always acts
                // on the item that row currently shows.
                helper.getView(R.id.denial_remove_tv).setOnClickListener(v -> revert(item));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        service.getDenialList(new ReqCallback<List<UserlistInfo>>() {
            @Override
            public void onSuccess(List<UserlistInfo> data) {
                // replaceData swaps in the whole list, so the reload after an unblock drops the
                // removed user without touching rows one by one.
                adapter.replaceData(data);
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int error, String message) {
                // On failure the current rows and the empty view stay as they were; only the
                // server's message is shown.
                ToastUtil.showShortToastCenter(DenialListActivity.this, message);
            }
        });
    }

    private void revert(final UserlistInfo item) {
        service.revertDenial(item.userid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                initData();
            }

            @Override
            public void onFail(int error, String message) {
                ToastUtil.showShortToastCenter(DenialListActivity.this, message);
            }
        });
    }
}
