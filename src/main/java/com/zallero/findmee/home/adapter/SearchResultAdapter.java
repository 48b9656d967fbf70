/*
 * Keeps a growing list of search results plus an optional loading row at the end. Pages are
 * appended with addList and the footer toggled with setLoadMore, and each of these redraws the
 * whole list. A follow button calls FriendshipService and, on success, posts a
 * RefreshUserFollowEvent on EventBus instead of changing the row itself; refreshFollow takes that
 * event type and updates the matching rows.
 */
package com.zallero.findmee.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.chat.service.FriendshipService;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.utils.ToastUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.zallero.findmee.R;
import com.zallero.findmee.home.entity.SearchResultBean;
import com.zallero.findmee.home.event.RefreshUserFollowEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The search results: one row per user (tap: the profile; the button follows or unfollows), and a
 * loading row at the end while the next page is asked for.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    /**
     * addList only appends; nothing in this adapter removes entries.
     */
    private final List<SearchResultBean.DataBean> list = new ArrayList<>();
    private boolean loadMore;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        notifyDataSetChanged();
    }

    /**
     * A null page adds nothing but still notifies the view.
     */
    public void addList(List<SearchResultBean.DataBean> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The users, and the loading row while it shows. */
    @Override
    public int getItemCount() {
        // With 3 users and loadMore true this returns 4, and position 3 is the loading row.
        return list.size() + (loadMore ? 1 : 0);
    }

    public void refreshFollow(RefreshUserFollowEvent event) {
        // Every row with the event's user id is updated, not only the first match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userid.equals(event.getUserid())) {
                list.get(i).isfollow = event.getIsFollow();
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the users is the loading row, which exists only while loadMore is
        // true.
        return position < list.size() ? TYPE_USER : TYPE_LOADING;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_USER ? R.layout.item_search_result : R.layout.view_more;
        // Plain anonymous holders cache nothing, so onBindViewHolder finds its views on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row has no data to bind.
        if (getItemViewType(position) != TYPE_USER) {
            return;
        }
        final SearchResultBean.DataBean item = list.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.search_name_tv)).setText(item.nickname);
        ((TextView) view.findViewById(R.id.search_info_tv)).setText(
                ("2".equals(item.sex) ? "女" : "男") + " " + item.age + "岁 " + (item.area == null ? "" : item.area));
        GlideLoadUtil.getInstance().glideLoadNoDefault(context, item.headpho, (ImageView) view.findViewById(R.id.search_head_iv));
        // Sex "2" shows 女 and any other value 男; a null area shows as empty, so sex "2", age "25"
        // and area null give "女 25岁 ".
        TextView follow = view.findViewById(R.id.search_follow_tv);
        // followed is captured at bind time, so a click sends the request that matches the label
        // on screen.
        final boolean followed = "Y".equals(item.isfollow);
        follow.setText(followed ? "已关注" : "关注");
        follow.setBackgroundResource(followed ? R.drawable.debug_home_guanzu_false_bg_shape : R.drawable.debug_home_guanzu_bg_shape);
        follow.setOnClickListener(v -> toggleFollow(item.userid, followed));
        view.setOnClickListener(v -> HomeIntentManager.navToOtherUserInfoActivity(context, item.userid));
    }

    private void toggleFollow(final String userid, final boolean followed) {
        ReqCallback<String> callback = new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The new state is the opposite of the captured one; the row changes only when
                // refreshFollow later gets the event, so a failed request leaves it as it was.
                EventBus.getDefault().post(new RefreshUserFollowEvent(userid, followed ? "N" : "Y"));
            }

            @Override
            public void onFail(int error, String message) {
                // On failure the server's message is shown and the list is left unchanged.
                ToastUtil.showShortToastCenter(context, message);
            }
        };
        if (followed) {
            new FriendshipService().cancelFollowUser(userid, callback);
        } else {
            new FriendshipService().followUser(userid, callback);
        }
    }
}
