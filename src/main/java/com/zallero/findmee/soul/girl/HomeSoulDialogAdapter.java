/*
 * Adapter for the dialog's card stack. It inflates one banner layout per item and binds no data,
 * so every card looks the same whatever bean it holds.
 */
package com.zallero.findmee.soul.girl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallero.findmee.R;

import java.util.List;

public class HomeSoulDialogAdapter extends RecyclerView.Adapter<HomeSoulDialogAdapter.Holder> {

    private List<SoulGirlLabelInfoBean> list;

    /**
     * Keeps the caller's list reference rather than a copy, so the owner's later edits count once
     * it calls a notify method.
     */
    public void setList(List<SoulGirlLabelInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SoulGirlLabelInfoBean> getList() {
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_soul_girl_select_label_banner, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(HomeSoulDialogAdapter.Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Before any list is set it reports nine items. After that it reports the list's size, for
        // example two for the dialog's attached cards.
        return list == null ? 9 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        Holder(View view) {
            super(view);
        }

    }
}
