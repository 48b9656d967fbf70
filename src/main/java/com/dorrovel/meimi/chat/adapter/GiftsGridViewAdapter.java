package com.dorrovel.meimi.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.zallero.findmee.common.utils.GlideInstance;

import java.util.List;

/**
 * One page (eight gifts) of the gift panel's grid; an item's id is its index in the whole list.
 */
public class GiftsGridViewAdapter extends BaseAdapter {

    private static final int PAGE_SIZE = 8;
    private final Context context;
    private final List<GiftsListsInfo.GiftBean> gifts;
    private final int page;

    public GiftsGridViewAdapter(Context context, List<GiftsListsInfo.GiftBean> gifts, int page) {
        this.context = context;
        this.gifts = gifts;
        this.page = page;
    }

    @Override
    public int getCount() {
        return Math.max(0, Math.min(PAGE_SIZE, gifts.size() - page * PAGE_SIZE));
    }

    @Override
    public GiftsListsInfo.GiftBean getItem(int position) {
        return gifts.get(page * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        return page * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gift_grid, parent, false);
        GiftsListsInfo.GiftBean gift = getItem(position);
        ((TextView) view.findViewById(R.id.item_gift_name)).setText(gift.name);
        ((TextView) view.findViewById(R.id.item_gift_price)).setText(gift.price);
        GlideInstance.with(context).load(gift.url).into((ImageView) view.findViewById(R.id.item_gift_image));
        return view;
    }
}
