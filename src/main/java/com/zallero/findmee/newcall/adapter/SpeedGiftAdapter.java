/*
 * A BaseQuickAdapter that fills each row with one speed-call gift's name, price and picture.
 */
package com.zallero.findmee.newcall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallero.findmee.R;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.speed_call.entity.SpeedInfo;

import java.util.List;

/**
 * The gift strip of a speed voice call: each gift's picture, name and price.
 */
public class SpeedGiftAdapter extends BaseQuickAdapter<SpeedInfo.DataBean.GiftBean, BaseViewHolder> {

    public SpeedGiftAdapter(int layoutResId, List<SpeedInfo.DataBean.GiftBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpeedInfo.DataBean.GiftBean item) {
        helper.setText(R.id.speed_gift_name, item.getName());
        // Concatenation turns a price of 50 into "50金币"; the value is neither formatted nor
        // checked.
        helper.setText(R.id.speed_gift_price, item.getPrice() + "金币");
        // The picture URL goes to Glide as given, and Glide loads it into the row's image view
        // found by id.
        GlideInstance.with(helper.itemView.getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.speed_gift_image));
    }
}
