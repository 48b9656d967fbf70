/*
 * Fills list rows from UserlistInfo objects in two layouts. Type 0 shows a single image loaded
 * from smallheadpho. Type 1 builds a profile card. For a card, convert sets its height from half
 * the screen width and picks left and right margins by adapter position, so cards in two columns
 * keep an even gap. setBannerItem switches between two margin tables. It then fills the avatar,
 * name, signature, age, wealth value, online dot and rank badge, and hides fields that are empty
 * or zero. The view fields are overwritten on every card bind and are only meaningful while
 * convert runs.
 */
package com.dorrovel.meimi.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.util.List;

public class PersonalInfoManViewHolder extends BaseMultiItemQuickAdapter<UserlistInfo, BaseViewHolder> {

    private Context mContext;
    /**
     * Reassigned from the holder on each type-1 bind, so these point at the views of whichever row
     * was bound last.
     */
    private ImageView mHeadImage;
    private TextView mSignature;
    private TextView mAge;
    private TextView mRich;
    /**
     * Selects the margin table in convert and starts false. Rows already on screen keep their
     * margins until they are bound again.
     */
    private boolean isOnly;
    private CardView mCardView;

    /**
     * The item type each UserlistInfo reports picks its layout: 0 for the banner image, 1 for the
     * card. The context is kept for image loading, string resources and dp conversion.
     */
    public PersonalInfoManViewHolder(@Nullable List<UserlistInfo> data, Context context) {
        super(data);
        addItemType(0, R.layout.item_otheruserinfohonorslist);
        addItemType(1, R.layout.item_online_info_man);
        mContext = context;
    }

    public void setBannerItem(boolean only) {
        isOnly = only;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserlistInfo item) {
        // Any other view type matches no case and is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.item_home_banner);
                GlideLoadUtil.getInstance().glideLoadNoDefault(mContext, item.smallheadpho, imageView);
                break;

            case 1:
                mHeadImage = helper.getView(R.id.item_home_head);
                mSignature = helper.getView(R.id.item_home_signature);
                mAge = helper.getView(R.id.item_home_age);
                mRich = helper.getView(R.id.item_home_rich);
                mCardView = helper.getView(R.id.item_home_man_layout);
                // This layout always hides the authentication badge.
                helper.getView(R.id.item_home_authentication).setVisibility(View.GONE);
                // Example: on a 1080 px wide screen at density 3, displayW is 540, so the card is
                // 675 px tall. margin is 24 px, and the half margin is 12.
                int displayW = DimenUtil.getScreenWidth(mContext) / 2;
                int margin = DimenUtil.dp2px(mContext, 8.0F);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, (int) (displayW * 1.25F));
                layoutParams.topMargin = margin;
                // With isOnly, positions 0 and 1 take the left-column margins (full left, half
                // right) and position 2 the right-column ones. After that, odd positions go right
                // and even positions go left. Example: position 5 is odd, so left 12 px and right
                // 24 px at density 3.
                if (isOnly) {
                    if (helper.getAdapterPosition() == 0) {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    } else if (helper.getAdapterPosition() == 1) {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    } else if (helper.getAdapterPosition() == 2) {
                        layoutParams.leftMargin = margin / 2;
                        layoutParams.rightMargin = margin;
                    } else if (helper.getAdapterPosition() % 2 == 1) {
                        layoutParams.leftMargin = margin / 2;
                        layoutParams.rightMargin = margin;
                    } else {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    }
                } else {
                    // Without isOnly, positions 0, 1, 4 and 6 get left-column margins and 2, 3, 5
                    // and 7 get right-column margins. From position 8 on, even positions take
                    // right-column margins and odd ones left. Example: position 8 gets a half left
                    // margin and a full right margin.
                    if (helper.getAdapterPosition() == 0) {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    } else if (helper.getAdapterPosition() == 1) {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    } else if (helper.getAdapterPosition() == 2) {
                        layoutParams.leftMargin = margin / 2;
                        layoutParams.rightMargin = margin;
                    } else if (helper.getAdapterPosition() == 3) {
                        layoutParams.leftMargin = margin / 2;
                        layoutParams.rightMargin = margin;
                    } else if (helper.getAdapterPosition() == 5 || helper.getAdapterPosition() == 7) {
                        layoutParams.leftMargin = margin / 2;
                        layoutParams.rightMargin = margin;
                    } else if (helper.getAdapterPosition() == 4 || helper.getAdapterPosition() == 6) {
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin / 2;
                    } else {
                        if (helper.getAdapterPosition() % 2 == 0) {
                            layoutParams.leftMargin = margin / 2;
                            layoutParams.rightMargin = margin;
                        } else {
                            layoutParams.leftMargin = margin;
                            layoutParams.rightMargin = margin / 2;
                        }
                    }
                }

                // Replaces the card's inflated layout params on every bind with the computed
                // height and margins.
                mCardView.setLayoutParams(layoutParams);
                GlideLoadUtil.getInstance().glideManDefault(mContext, item.headpho, mHeadImage);
                helper.setText(R.id.item_home_name, item.nickname);
                // An empty memotext falls back to the default signature string, so recycled rows
                // never keep an earlier row's text.
                if (!StringUtil.isEmpty(item.memotext)) {
                    mSignature.setText(item.memotext);
                } else {
                    mSignature.setText(mContext.getResources().getString(R.string.default_signature));
                }

                // Both branches set visibility because a recycled holder keeps the previous row's
                // state. An age of "0" is treated like an empty one.
                if (StringUtil.isEmpty(item.age) || item.age.equals("0")) {
                    mAge.setVisibility(View.GONE);
                } else {
                    mAge.setVisibility(View.VISIBLE);
                    mAge.setText(item.age);
                }

                // Only the exact string "0.0" counts as zero here. A value such as "0" or "0.00"
                // is still shown.
                if (StringUtil.isEmpty(item.plutevalue) || item.plutevalue.equals("0.0")) {
                    mRich.setVisibility(View.GONE);
                } else {
                    mRich.setText(item.plutevalue);
                    mRich.setVisibility(View.VISIBLE);
                }
                mHeadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only "0" hides the online dot, and null or any other value shows it. INVISIBLE
                // keeps the dot's space in the layout.
                if ("0".equals(item.is_online)) {
                    helper.getView(R.id.item_home_online).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.item_home_online).setVisibility(View.VISIBLE);
                }

                ImageView imageRank = helper.getView(R.id.item_home_ranking_image);
                TextView textRank = helper.getView(R.id.item_home_ranking_text);
                // mark is loaded as the rank image and top becomes the rank text. Both are hidden
                // together when mark is empty.
                if (StringUtil.isEmpty(item.mark)) {
                    imageRank.setVisibility(View.INVISIBLE);
                    textRank.setVisibility(View.INVISIBLE);
                } else {
                    GlideLoadUtil.getInstance().glideLoadNoDefault(mContext, item.mark, imageRank);
                    textRank.setText(item.top);
                    imageRank.setVisibility(View.VISIBLE);
                    textRank.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
