/*
 * Pages through FriendshipService.getFriendList for one relation type and feeds the adapter's
 * load-more footer: page 1 replaces the rows, later pages append, and an empty page stops paging.
 * Rows show nickname, memotext and head, in the same layouts and ids as the conversation list.
 */
package com.zallero.findmee.message_center.v1.right;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.mm.framework.base.BaseFragment;
import com.zallero.findmee.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the signed-in user's relations, a page at a time: "all" (the default) the friends,
 * who follow each other; "follow" the users followed; "follower" the fans. A tap opens the
 * user's profile. The chat tab's second tab shows the friends; FriendListFragment has one per type.
 */
public class ZifuFragment extends BaseFragment {
    public static final String TYPE = "type";
    private final FriendshipService friendshipService = new FriendshipService();
    private BaseQuickAdapter<UserlistInfo, BaseViewHolder> adapter;
    private View emptyView;
    private String type = "all";
    /**
     * Last page that loaded, zero until the first success; it is set only on success, so a failed
     * load-more retries the same page.
     */
    private int page;

    public static ZifuFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        ZifuFragment fragment = new ZifuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_conversation2;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current value is the default, so "all" stays when the key is absent.
            type = getArguments().getString(TYPE, type);
        }
        emptyView = getView().findViewById(R.id.conversation_empty);
        RecyclerView list = getView().findViewById(R.id.conversation_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<UserlistInfo, BaseViewHolder>(R.layout.item_conversation2, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, UserlistInfo item) {
                helper.setText(R.id.conversation_name, item.nickname);
                helper.setText(R.id.conversation_text, item.memotext);
                GlideLoadUtil.getInstance().glideManDefault(getActivity(), item.headpho, helper.getView(R.id.conversation_head));
            }
        };
        adapter.setOnItemClickListener((a, view, position) ->
                HomeIntentManager.navToOtherUserInfoActivity(getActivity(), adapter.getData().get(position).userid));
        // Load-more always asks for the page after the last one that succeeded: after pages 1 and
        // 2 it requests 3.
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // First page; its answer replaces any rows and decides the empty view.
        load(1);
    }

    private void load(final int next) {
        friendshipService.getFriendList(type, next, new ReqCallback<List<UserlistInfo>>() {
            @Override
            public void onSuccess(List<UserlistInfo> users) {
                page = next;
                // Only the first page drives the empty view, so a later empty page just ends
                // paging without showing it.
                if (next == 1) {
                    adapter.replaceData(users);
                    emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.addData(users);
                }
                // An empty page is the end marker: page 3 returning [] calls loadMoreEnd, and page
                // still becomes 3.
                if (users.isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFail(int error, String message) {
                // Shows the retry footer; page is unchanged, so retrying repeats the failed
                // request, and the same holds if page 1 fails.
                adapter.loadMoreFail();
                showShortToast(message);
            }
        });
    }
}
