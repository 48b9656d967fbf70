/*
 * Binds UserlistInfo rows for the main list in three layouts chosen by MainFragment type
 * constants. Large and small banners load smallheadpho with a placeholder, cropped to fill. A
 * content card shows a rating, a background colour cycling by position, verified and online
 * markers, the name, the avatar and a caption built from gender, age and text memo. Rows with
 * memosound get a voice button. All rows share one MediaPlayer, and mLastPosition and
 * mLastDrawable record the row that played last. A repeat tap on that row pauses or resumes, while
 * a tap on another row stops the old animation and loads the new source. The player is released
 * when the adapter leaves its RecyclerView and recreated when it is attached again.
 */
package com.dorrovel.meimi.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.home.entity.UserlistInfo;
import com.dorrovel.meimi.home.ui.fragment.MainFragment;
import com.dorrovel.meimi.utils.DimenUtil;
import com.dorrovel.meimi.utils.MathUtils;
import com.dorrovel.meimi.utils.StringUtil;
import com.dorrovel.meimi.utils.rom.GlideLoadUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PersonalInfoViewHolder extends BaseMultiItemQuickAdapter<UserlistInfo, BaseViewHolder> {

    /**
     * Chosen by adapter position modulo 4. Example: position 6 gives index 2, which is "#7B68EE".
     */
    private String[] colors = {"#DA70D6", "#FF1493", "#7B68EE", "#0000FF"};
    private Context mContext;
    /**
     * -1 means no row's sound is loaded. It is set when a tap starts loading and reset on a
     * playback error, an IOException or a detach.
     */
    private int mLastPosition = -1;
    /**
     * Animation of the row tapped last. It is stopped when another row is tapped and on detach.
     */
    private AnimationDrawable mLastDrawable;
    private int mBannerSize;
    /**
     * Shared by every voice button. It is released and set to null on detach, then recreated on
     * attach.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private final int mMargin;

    public PersonalInfoViewHolder(@Nullable List<UserlistInfo> data, Context context) {
        super(data);
        addItemType(MainFragment.TYPE_BANNER, R.layout.item_first_banner);
        addItemType(MainFragment.TYPE_CONTENT, R.layout.item_online_info);
        addItemType(MainFragment.TYPE_BANNER_SMALL, R.layout.item_first_banner_small);
        mContext = context;
        mMargin = DimenUtil.dp2px(mContext, 4.0F);

    }

    public void setBannerSize(int size) {
        mBannerSize = size;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mLastDrawable != null) {
            mLastDrawable.stop();
        }
        mLastPosition = -1;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UserlistInfo userlistInfo) {
        switch (baseViewHolder.getItemViewType()) {
            case MainFragment.TYPE_BANNER:
                Glide.with(mContext).load(userlistInfo.smallheadpho).placeholder(R.drawable.no_premission).centerCrop().into((ImageView) baseViewHolder.getView(R.id.item_home_banner));

                break;

            case MainFragment.TYPE_CONTENT:
                MaterialRatingBar ratingbar = baseViewHolder.getView(R.id.ratingbar);
                // In this library, setGone with true shows the view and false removes it. assess
                // must parse as a float, otherwise Float.parseFloat throws during binding.
                if (!TextUtils.isEmpty(userlistInfo.assess)) {
                    float assessNum = Float.parseFloat(userlistInfo.assess);
                    baseViewHolder.setGone(R.id.ratingbar_wrap, true);
                    baseViewHolder.setRating(R.id.ratingbar, assessNum);
                    ratingbar.setStepSize(MathUtils.getDecimal(assessNum));
                } else {
                    baseViewHolder.setGone(R.id.ratingbar_wrap, false);
                }


                int index = baseViewHolder.getAdapterPosition() % colors.length;
                baseViewHolder.setBackgroundColor(R.id.item_home_cons_layout, Color.parseColor(colors[index]));

                // Only "0" hides the verified marker; null or any other value shows it.
                if ("0".equals(userlistInfo.verify)) {
                    baseViewHolder.setGone(R.id.item_home_hot, false);
                } else {
                    baseViewHolder.setGone(R.id.item_home_hot, true);
                }

                // Only "1" shows the online marker. Here setVisible(false) makes it invisible but
                // keeps its space.
                if ("1".equals(userlistInfo.is_online)) {
                    baseViewHolder.setVisible(R.id.item_home_onlie, true);
                } else {
                    baseViewHolder.setVisible(R.id.item_home_onlie, false);
                }
                baseViewHolder.setText(R.id.item_home_name, userlistInfo.nickname);
                final ImageView headImage = baseViewHolder.getView(R.id.item_home_head);
                final WeakReference<ImageView> headImageWeakReference = new WeakReference<>(headImage);

                // Caption example: gender "1", age "25" and memotext "hi" with no voice memo give
                // "男，25，hi". When age is empty or "0" the age view is gone, so a memo appended
                // later is not shown either.
                final StringBuilder stringBuilder = new StringBuilder();
                if (!StringUtil.isEmpty(userlistInfo.age) && !userlistInfo.age.equals("0")) {
                    baseViewHolder.setGone(R.id.item_home_age, true);
                    if ("1".equals(userlistInfo.gender)) {
                        stringBuilder.append("男，" + userlistInfo.age);
                    } else {
                        stringBuilder.append("女，" + userlistInfo.age);
                    }
                } else {
                    baseViewHolder.setGone(R.id.item_home_age, false);
                }

                GlideLoadUtil.getInstance().glideLoadNoDefault(mContext, userlistInfo.headpho, headImageWeakReference.get());

                // The text memo is added to the caption only when the row has no voice memo.
                if (StringUtil.isEmpty(userlistInfo.memosound)) {
                    baseViewHolder.setGone(R.id.item_home_voice_layout, false);
                    if (!StringUtil.isEmpty(userlistInfo.memotext)) {
                        stringBuilder.append("，" + userlistInfo.memotext);
                    }
                } else {
                    baseViewHolder.setGone(R.id.item_home_voice_layout, true);
                    baseViewHolder.getView(R.id.item_home_voice_layout).setOnClickListener(new View.OnClickListener() {   //播放语音
                        @Override
                        public void onClick(View v) {
                            // The voice icon's background must be an AnimationDrawable, or this
                            // cast fails on the tap.
                            final AnimationDrawable animationDrawable = (AnimationDrawable) baseViewHolder.getView(R.id.item_home_voice).getBackground();
                            // A repeat tap on the row that played last toggles pause and resume
                            // without reloading the source.
                            if (mLastPosition == baseViewHolder.getAdapterPosition()) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    animationDrawable.stop();
                                } else {
                                    mediaPlayer.start();
                                    animationDrawable.start();
                                }
                            } else {
                                // For a different row, the old animation stops, the player is
                                // reset and the new memosound is loaded.
                                if (mLastDrawable != null) {
                                    mLastDrawable.stop();
                                }
                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(userlistInfo.memosound);
                                    // prepareAsync() returns at once, and playback starts
                                    // when the source is ready.
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                            animationDrawable.start();
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            // Forgets the row so the next tap reloads it.
                                            // Returning false lets the player also call the
                                            // completion listener, which stops the animation.
                                            mLastPosition = -1;
                                            return false;
                                        }
                                    });
                                    mediaPlayer.prepareAsync();

                                } catch (IOException e) {
                                    // On an IOException the failure is logged, the animation
                                    // is not started and no row counts as played last.
                                    e.printStackTrace();
                                    mLastPosition = -1;
                                    return;
                                }
                            }
                            // Recorded as soon as loading starts, before playback begins, so a
                            // second tap on the same row already takes the toggle path.
                            mLastDrawable = animationDrawable;
                            mLastPosition = baseViewHolder.getAdapterPosition();
                            // Set again on every tap, replacing the previous row's listener, so
                            // only the current row's animation stops when playback finishes.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    animationDrawable.stop();
                                }
                            });
                        }
                    });
                }

                // Runs after both branches so any memo text appended above is part of the caption.
                baseViewHolder.setText(R.id.item_home_age, stringBuilder.toString());
                break;
            case MainFragment.TYPE_BANNER_SMALL:
                Glide.with(mContext).load(userlistInfo.smallheadpho).placeholder(R.drawable.no_premission).centerCrop().
                        into((ImageView) baseViewHolder.getView(R.id.item_home_banner_small));
                break;
        }
    }

}
