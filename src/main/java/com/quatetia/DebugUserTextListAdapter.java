/*
 * A RecyclerView adapter over its own list of TrendsModel. setList replaces the rows and addList
 * appends them, and both refresh the whole list. Each row from item_debug_user_text shows the
 * trend's creation time and text. It loads picturesJson as the image with no placeholder and hides
 * the image view when that field is null or empty. Items are copied into the adapter's list, so
 * later changes to the caller's list show only after another set or add.
 */
package com.quatetia;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's trends as rows: time, text and the picture (hidden when the trend has none).
 */
public class DebugUserTextListAdapter extends RecyclerView.Adapter<DebugUserTextListAdapter.Holder> {

    private final Context context;
    private final List<TrendsModel> list = new ArrayList<>();

    public DebugUserTextListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<TrendsModel> data) {
        // Clearing first and then reusing addList means a null argument empties the list and still
        // refreshes it.
        list.clear();
        addList(data);
    }

    public void addList(List<TrendsModel> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_debug_user_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TrendsModel item = list.get(position);
        holder.time.setText(item.createtime);
        holder.text.setText(item.content);
        // Visibility is set on both branches because holders are recycled; a row without a picture
        // must undo the VISIBLE left by an earlier row.
        if (item.picturesJson == null || item.picturesJson.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The field's whole text is handed to Glide as the thing to load.
            GlideLoadUtil.getInstance().glideLoadNoDefault(context, item.picturesJson, holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView text;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.trend_time_tv);
            text = itemView.findViewById(R.id.trend_text_tv);
            image = itemView.findViewById(R.id.trend_image_iv);
        }
    }
}
