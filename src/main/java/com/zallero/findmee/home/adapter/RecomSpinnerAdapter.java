/*
 * Shows each greeting string from the given list in its own item_recom_spinner row, setting it as
 * that row's recom_spinner_text in BaseQuickAdapter's convert.
 */
package com.zallero.findmee.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallero.findmee.R;

import java.util.List;

/**
 * The greeting phrases to pick from, one per row.
 */
public class RecomSpinnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecomSpinnerAdapter(List<String> data) {
        super(R.layout.item_recom_spinner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.recom_spinner_text, item);
    }
}
