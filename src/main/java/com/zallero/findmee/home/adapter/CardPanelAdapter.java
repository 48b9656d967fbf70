/*
 * Binds a list of MatchUserInfo to card views inflated from item_hall2_card. Each bind loads the
 * head picture, joins name, age and signature into the one name text, hides the like and dislike
 * marks, and sets a click that opens the user's profile through HomeIntentManager. The adapter
 * keeps the list it was given rather than a copy, so the caller's later changes appear after a
 * notify call.
 */
package com.zallero.findmee.home.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.zallero.findmee.R;
import com.zallero.findmee.home.entity.MatchUserInfo;

import java.util.List;

/**
 * The hall's match cards: head, name, age and signature of a matching woman; the like and dislike
 * marks fade in as a card is swiped. A tap on a card opens her profile.
 */
public class CardPanelAdapter extends RecyclerView.Adapter<CardPanelAdapter.MyViewHolder> {
    private final Context context;
    private final List<MatchUserInfo> data;

    public CardPanelAdapter(Context context, List<MatchUserInfo> data, FragmentManager fragmentManager) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hall2_card, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MatchUserInfo user = data.get(position);
        GlideLoadUtil.getInstance().glideGirlDefault(context, user.headpho, holder.ivHead);
        // Name, age and signature share one TextView: nickname "nick", age "22" and memotext "hi"
        // give "nick，22", then a new line with "hi"; an empty age or memotext drops its part.
        String text = user.nickname;
        if (!StringUtil.isEmpty(user.age)) {
            text += "，" + user.age;
        }
        if (!StringUtil.isEmpty(user.memotext)) {
            text += "\n" + user.memotext;
        }
        holder.tvName.setText(text);
        // Both marks are reset to fully transparent on every bind, so a recycled holder never
        // shows a mark left from its earlier use.
        holder.ivLike.setAlpha(0f);
        holder.ivDislike.setAlpha(0f);
        // The listener captures this position's user, replacing any listener a recycled holder
        // had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeIntentManager.navToOtherUserInfoActivity(context, user.userid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks the four views up once per holder, so binds need no findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivHead;
        public final TextView tvName;
        public final ImageView ivLike;
        public final ImageView ivDislike;

        MyViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.card_head);
            tvName = itemView.findViewById(R.id.card_name);
            ivLike = itemView.findViewById(R.id.card_like);
            ivDislike = itemView.findViewById(R.id.card_dislike);
        }
    }
}
