/*
 * Adapter for a quick-adapter list: each UserList row shows the text of the first entry in that
 * item's own list.
 */
package com.dorrovel.meimi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.entity.UserList;

import java.util.List;

public class MyHomeAdapter extends BaseQuickAdapter<UserList, BaseViewHolder> {

    public MyHomeAdapter(int layoutResId, @Nullable List<UserList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserList item) {
        // Only index 0 is read, so each item's list needs at least one entry when its row is
        // bound.
        helper.setText(R.id.tv_label, item.getList().get(0).getText());
    }
}
