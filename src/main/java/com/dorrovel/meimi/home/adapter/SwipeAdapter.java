/*
 * A BaseAdapter for a card-swipe view. It inflates one card layout per item, caches its child
 * views in a tagged ViewHolder, and fills the avatar, verified and online markers, a
 * gender-and-age label, an optional rating and the name from the UserlistInfo at that position.
 * Voice playback is handed off: tapping a card's voice area calls the MediaPlayerLisenter given to
 * the constructor, passing the tapped view, that card's animation and the adapter's single
 * MediaPlayer. The list is kept by reference and read on every getView call.
 */
package com.dorrovel.meimi.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.ui.widget.RoundImageView;
import com.dorrovel.meimi.utils.MathUtils;
import com.dorrovel.meimi.utils.StringUtil;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class SwipeAdapter extends BaseAdapter {

    Context context;
    private List<UserlistInfo> dataList;
    /**
     * Called on every voice tap without a null check, so it must be set whenever a card has a
     * voice area.
     */
    private MediaPlayerLisenter mediaPlayerLisenter;

    /**
     * The same instance goes to the listener on every tap, so playback state carries over from
     * card to card.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();


    public SwipeAdapter(Context context, List<UserlistInfo> dataList, MediaPlayerLisenter mediaPlayerLisenter) {
        this.context = context;
        this.dataList = dataList;
        this.mediaPlayerLisenter = mediaPlayerLisenter;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cards. getItem and setData still read the list directly.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every card reports id 0, so ids cannot tell cards apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tantanitem, viewGroup, false);
            // position is stored only when the holder is created. A recycled view keeps the
            // position it was first inflated for.
            viewHolder = new ViewHolder(position);
            viewHolder.tantan_head = (RoundImageView) view.findViewById(R.id.tantan_head);
            viewHolder.tantan_head.setType(1);
            viewHolder.tantan_home_hot = (ImageView) view.findViewById(R.id.tantan_home_hot);
            viewHolder.tantan_home_onlie = (ImageView) view.findViewById(R.id.tantan_home_onlie);
            viewHolder.tantan_age = (TextView) view.findViewById(R.id.tantan_age);
            viewHolder.tantan_name = (TextView) view.findViewById(R.id.tantan_name);
            viewHolder.item_home_voice = (ImageView) view.findViewById(R.id.item_home_voice);
            viewHolder.ratingbar_wrap = (LinearLayout) view.findViewById(R.id.ratingbar_wrap);
            viewHolder.tantan_home_voice_layout = (LinearLayout) view.findViewById(R.id.tantan_home_voice_layout);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Looked up on every bind and passed to a freshly set click listener, so a tap always uses
        // the animation of the card now shown in this view.
        final AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.tantan_home_voice_layout.findViewById(R.id.item_home_voice).getBackground();
        mediaLisenter(viewHolder, animationDrawable);

        // memosound must be non-null. An empty string hides the voice area.
        if (dataList.get(position).memosound.length() > 0) {
            viewHolder.tantan_home_voice_layout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tantan_home_voice_layout.setVisibility(View.GONE);
        }
        setData(position, viewHolder);
        return view;
    }

    private void setData(int position, ViewHolder viewHolder) {
        // When headpho is null or empty, the image is cleared.
        if (dataList.get(position).headpho != null && !dataList.get(position).headpho.equals("")) {
            Glide.with(context).load(dataList.get(position).headpho).into(viewHolder.tantan_head);
        } else {
            Glide.with(context).load((String) null).into(viewHolder.tantan_head);
        }

        // Only "0" hides the verified marker; null or any other value shows it.
        if ("0".equals(dataList.get(position).verify)) {
            viewHolder.tantan_home_hot.setVisibility(View.GONE);
        } else {
            viewHolder.tantan_home_hot.setVisibility(View.VISIBLE);
        }

        // Only "1" shows the online marker; otherwise it is removed from the layout.
        if ("1".equals(dataList.get(position).is_online)) {
            viewHolder.tantan_home_onlie.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tantan_home_onlie.setVisibility(View.GONE);
        }

        // Gender "1" picks the first label and any other value, null included, picks the second.
        // Example: age "23" gives the label, a full-width comma and "23", and an empty age gives
        // the label alone.
        if ("1".equals(dataList.get(position).gender)) {
            if (StringUtil.isEmpty(dataList.get(position).age)) {
                viewHolder.tantan_age.setText("男");
            } else {
                viewHolder.tantan_age.setText("男，" + dataList.get(position).age);
            }
        } else {
            if (StringUtil.isEmpty(dataList.get(position).age)) {
                viewHolder.tantan_age.setText("女");
            } else {
                viewHolder.tantan_age.setText("女，" + dataList.get(position).age);
            }
        }

        // assess must parse as a float when it is not empty, or binding throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(dataList.get(position).assess)) {
            float aassessNum = Float.parseFloat(dataList.get(position).assess);
            viewHolder.ratingbar_wrap.setVisibility(View.VISIBLE);
            MaterialRatingBar ratingbar = (MaterialRatingBar) viewHolder.ratingbar_wrap.findViewById(R.id.ratingbar);
            ratingbar.setRating(aassessNum);
            ratingbar.setStepSize(MathUtils.getDecimal(aassessNum));
        } else {
            viewHolder.ratingbar_wrap.setVisibility(View.GONE);
        }


        viewHolder.tantan_name.setText(dataList.get(position).nickname);
    }

    private void mediaLisenter(final ViewHolder viewHolder, final AnimationDrawable animationDrawable) {
        // Replaces the listener from the previous bind of this recycled view.
        viewHolder.tantan_home_voice_layout.setOnClickListener(new View.OnClickListener() {   //播放语音
            @Override
            public void onClick(View view) {
                mediaPlayerLisenter.click(view, animationDrawable, mediaPlayer);
            }
        });
    }

    /**
     * Caches the card's child views so a recycled view skips the findViewById lookups.
     */
    class ViewHolder {
        ImageView item_home_voice;
        LinearLayout ratingbar_wrap;
        TextView tantan_age;
        LinearLayout tantan_home_voice_layout;
        TextView tantan_name;
        RoundImageView tantan_head;
        ImageView tantan_home_hot;
        ImageView tantan_home_onlie;
        int position;

        public ViewHolder(int position) {
            this.position = position;
        }

    }

    /**
     * Gets the tapped view, that card's animation and the shared player, and decides how to play,
     * pause and animate.
     */
    public interface MediaPlayerLisenter {
        void click(View view, AnimationDrawable animationDrawable, MediaPlayer mediaPlayer);
    }
}
