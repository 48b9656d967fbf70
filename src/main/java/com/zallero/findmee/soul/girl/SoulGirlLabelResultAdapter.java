/*
 * Feeds a RecyclerView a fixed list of seven rows: a header at position 0, then the six LABELS
 * entries in order. Every row uses the same layout and holder; only the view type differs.
 */
package com.zallero.findmee.soul.girl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallero.findmee.R;

/**
 * The soul results: a header row (type 0, the whole width) and the labels, three to a row.
 */
public class SoulGirlLabelResultAdapter extends RecyclerView.Adapter<SoulGirlLabelResultAdapter.Holder> {

    private static final String[] LABELS = {"温柔", "开朗", "文艺", "运动", "吃货", "旅行"};

    @Override
    public int getItemViewType(int position) {
        // Only the header gets type 0. This lets a layout manager give it a different span from
        // the label rows.
        return position == 0 ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soul_label_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A row at position p after the header shows LABELS[p - 1], so position 1 shows the first
        // label and position 6 the last. This offset must match getItemCount.
        holder.text.setText(position == 0 ? "灵魂标签" : LABELS[position - 1]);
    }

    @Override
    public int getItemCount() {
        // Six labels plus the header give seven rows.
        return LABELS.length + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.soul_result_text);
        }
    }
}
