/*
 * Binds a mixed trends feed by item view type: banners, posts, a strip of recommended users, and
 * four text or user rows under the literal types 18 to 21. The constructor registers a layout for
 * each type and convert branches on the same types; 18, 20 and 21 share item_trends_text and
 * differ only in the string put into it. Every profile link goes through openProfile, which sets a
 * click listener opening HomeIntentManager's profile page for a user id.
 */
package com.zallero.findmee.home.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.home.HomeIntentManager;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.personal.model.TrendsModel;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;
import com.zallero.findmee.R;
import com.zallero.findmee.home.ui.fragment.TrendsListFollowFragment;

import java.util.Collection;
import java.util.List;

/**
 * The rows of a trends feed, by TrendsModel item type: 1 a post (poster, text, picture, follow
 * state), 0 and 3 a banner, 2 the recommended users, 18 the visit record, 19 a recommended user,
 * 20 the recommended users' header, 21 the empty feed. A tap on a poster or a user opens that
 * user's profile.
 */
public class UserTrendsPhotoFollowViewHolder2 extends BaseMultiItemQuickAdapter<TrendsModel, BaseViewHolder> {
    private final Activity activity;

    public UserTrendsPhotoFollowViewHolder2(List<TrendsModel> data, Activity activity, FragmentManager fragmentManager) {
        super(data);
        this.activity = activity;
        addItemType(TrendsListFollowFragment.TYPE_BANNER, R.layout.item_first_banner);
        addItemType(TrendsListFollowFragment.TYPE_CONTENT, R.layout.item_trends_follow);
        addItemType(TrendsListFollowFragment.TYPE_PERSON, R.layout.item_trends_users);
        addItemType(TrendsListFollowFragment.TYPE_BANNER_SMALL, R.layout.item_first_banner_small);
        // Type 21 shares the text layout and has no case of its own in convert; it reaches the
        // default branch.
        addItemType(18, R.layout.item_trends_text);
        addItemType(19, R.layout.item_trends_user);
        addItemType(20, R.layout.item_trends_text);
        addItemType(21, R.layout.item_trends_text);
    }

    /** A new first page may page again, even after the last one ended with the recommendations. */
    @Override
    public void replaceData(Collection<? extends TrendsModel> data) {
        setEnableLoadMore(true);
        super.replaceData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrendsModel item) {
        switch (helper.getItemViewType()) {
            case TrendsListFollowFragment.TYPE_BANNER:
            case TrendsListFollowFragment.TYPE_BANNER_SMALL:
                // Both banner sizes show smallheadpho; the view id depends on which of the two
                // layouts was inflated for this row.
                GlideLoadUtil.getInstance().glideLoadNoDefault(activity, item.smallheadpho,
                        (ImageView) helper.getView(helper.getItemViewType() == TrendsListFollowFragment.TYPE_BANNER ? R.id.item_home_banner : R.id.item_home_banner_small));
                break;
            case TrendsListFollowFragment.TYPE_CONTENT:
                GlideLoadUtil.getInstance().glideManDefault(activity, item.smallheadpho, (ImageView) helper.getView(R.id.trends_head));
                helper.setText(R.id.trends_name, item.nickname);
                helper.setText(R.id.trends_content, item.content);
                helper.setText(R.id.trends_follow, activity.getString("Y".equals(item.isfollow) ? R.string.followed : R.string.follow));
                // The flag is true only when picturesJson is non-empty, so the picture view shows
                // only then.
                helper.setGone(R.id.trends_picture, !StringUtil.isEmpty(item.picturesJson));
                GlideLoadUtil.getInstance().glideLoadChatPicture(activity, item.picturesJson, (ImageView) helper.getView(R.id.trends_picture));
                // In a post row only the head is a link, not the whole row.
                openProfile(helper.getView(R.id.trends_head), item.userid);
                break;
            case TrendsListFollowFragment.TYPE_PERSON:
                LinearLayout users = helper.getView(R.id.trends_users);
                // Rows are reused, so without clearing first, a recycled strip would keep the
                // previous item's names as well as adding the new ones.
                users.removeAllViews();
                if (item.recomm_user != null) {
                    for (UserlistInfo user : item.recomm_user) {
                        TextView name = new TextView(activity);
                        // setPadding takes pixels, so this spacing is not scaled by screen
                        // density.
                        name.setPadding(16, 8, 16, 8);
                        name.setText(user.nickname);
                        openProfile(name, user.userid);
                        users.addView(name);
                    }
                }
                break;
            case 18:
                // The count is the size of the visit list: five visitors format the string with 5.
                // userVisitBean and its data must be non-null for this type.
                int visitors = item.userVisitBean.getData().size();
                helper.setText(R.id.trends_text, activity.getString(R.string.trends2_visitors, visitors));
                break;
            case 19:
                GlideLoadUtil.getInstance().glideManDefault(activity, item.followRecommendUserBean.smallheadpho,
                        (ImageView) helper.getView(R.id.trends_user_head));
                helper.setText(R.id.trends_user_name, item.followRecommendUserBean.nickname);
                // Here the whole row opens the recommended user's profile.
                openProfile(helper.itemView, item.followRecommendUserBean.userid);
                break;
            case 20:
                helper.setText(R.id.trends_text, activity.getString(R.string.trends2_recommend));
                break;
            // Reached by type 21 and by any other registered type without a case above.
            default:
                helper.setText(R.id.trends_text, activity.getString(R.string.trends2_empty));
                break;
        }
    }

    /**
     * Setting a listener replaces any earlier one on the view, so a recycled row never keeps a
     * link to the previous item's user.
     */
    private void openProfile(View view, final String userid) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeIntentManager.navToOtherUserInfoActivity(activity, userid);
            }
        });
    }
}
