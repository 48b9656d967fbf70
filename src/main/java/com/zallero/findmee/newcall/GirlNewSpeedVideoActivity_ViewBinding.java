/*
 * Connects the speed-match video call activity to its layout. The constructor looks up each
 * required view in source, casts it and stores it in a field of target. It attaches a debounced
 * click listener to nine of those views, and each listener forwards the click to
 * target.onViewClicked. unbind must be called once, after which every bound field is null and
 * every listener is removed. A second unbind throws.
 */
package com.zallero.findmee.newcall;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zallero.findmee.R;
import com.mm.framework.widget.CircleImageView;

public class GirlNewSpeedVideoActivity_ViewBinding<T extends GirlNewSpeedVideoActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, which sets it to null to mark the bindings as
     * cleared.
     */
    protected T target;


    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * target's own fields are nulled.
     */
    private View viewVideoBtn1;

    private View viewVideoBtn6;

    private View viewVideoBtn2;

    private View viewVideoBtn3;

    private View viewVideoBtn4;

    private View viewVideoBtn5;

    private View viewVideoZoom;

    private View viewBackHome;

    private View viewFateCallHangup;

    /**
     * Each lookup needs the given id in source's layout. A missing view or a wrong type throws at
     * once, so the layout and this class must change together.
     */
    public GirlNewSpeedVideoActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field in the exception message if the lookup fails.
        target.videoBrg = finder.findRequiredViewAsType(source, R.id.video_brg, "field 'videoBrg'", ImageView.class);
        target.videoHead = finder.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", CircleImageView.class);
        target.videoName = finder.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
        target.tv_nums = finder.findRequiredViewAsType(source, R.id.tv_nums, "field 'tv_nums'", TextView.class);
        target.videoTxt = finder.findRequiredViewAsType(source, R.id.video_txt, "field 'videoTxt'", TextView.class);
        target.videoTime = finder.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
        // Clickable views are found as plain Views first, so the uncast reference can be kept for
        // listener removal, and then castView checks the declared type.
        viewVideoBtn1 = finder.findRequiredView(source, R.id.video_btn1, "field 'videoBtn1' and method 'onViewClicked'");
        target.videoBtn1 = finder.castView(viewVideoBtn1, R.id.video_btn1, "field 'videoBtn1'", TextView.class);
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // click has been handled, so a double tap does not run onViewClicked twice.
        viewVideoBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewVideoBtn2 = finder.findRequiredView(source, R.id.video_btn2, "field 'videoBtn2' and method 'onViewClicked'");
        target.videoBtn2 = finder.castView(viewVideoBtn2, R.id.video_btn2, "field 'videoBtn2'", TextView.class);
        viewVideoBtn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewVideoBtn3 = finder.findRequiredView(source, R.id.video_btn3, "field 'videoBtn3' and method 'onViewClicked'");
        target.videoBtn3 = finder.castView(viewVideoBtn3, R.id.video_btn3, "field 'videoBtn3'", TextView.class);
        viewVideoBtn3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewVideoBtn4 = finder.findRequiredView(source, R.id.video_btn4, "field 'videoBtn4' and method 'onViewClicked'");
        target.videoBtn4 = finder.castView(viewVideoBtn4, R.id.video_btn4, "field 'videoBtn4'", TextView.class);
        viewVideoBtn4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewVideoBtn5 = finder.findRequiredView(source, R.id.video_btn5, "field 'videoBtn5' and method 'onViewClicked'");
        target.videoBtn5 = finder.castView(viewVideoBtn5, R.id.video_btn5, "field 'videoBtn5'", TextView.class);
        viewVideoBtn5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewVideoBtn6 = finder.findRequiredView(source, R.id.video_btn6, "field 'videoBtn6' and method 'onViewClicked'");
        target.videoBtn6 = finder.castView(viewVideoBtn6, R.id.video_btn6, "field 'videoBtn6'", TextView.class);
        viewVideoBtn6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The layout manager comes from this package, so the XML tag for trtc_lay must refer to
        // that class.
        target.mTRTCVideoLayout = finder.findRequiredViewAsType(source, R.id.trtc_lay, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
        target.videoHeadBrg = finder.findRequiredViewAsType(source, R.id.video_head_brg, "field 'videoHeadBrg'", ImageView.class);
        target.videoProgress2 = finder.findRequiredViewAsType(source, R.id.video_progress2, "field 'videoProgress2'", SeekBar.class);
        target.videoProgressTxt1 = finder.findRequiredViewAsType(source, R.id.video_progress_txt1, "field 'videoProgressTxt1'", TextView.class);
        target.videoPlay1 = finder.findRequiredViewAsType(source, R.id.video_play1, "field 'videoPlay1'", LinearLayout.class);
        target.videoProgress1 = finder.findRequiredViewAsType(source, R.id.video_progress1, "field 'videoProgress1'", SeekBar.class);
        target.videoProgressTxt2 = finder.findRequiredViewAsType(source, R.id.video_progress_txt2, "field 'videoProgressTxt2'", TextView.class);
        target.videoPlay2 = finder.findRequiredViewAsType(source, R.id.video_play2, "field 'videoPlay2'", LinearLayout.class);
        viewVideoZoom = finder.findRequiredView(source, R.id.video_zoom, "field 'videoZoom' and method 'onViewClicked'");
        target.videoZoom = finder.castView(viewVideoZoom, R.id.video_zoom, "field 'videoZoom'", ImageView.class);
        viewVideoZoom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFloatView = finder.findRequiredViewAsType(source, R.id.callAudioFloat, "field 'mFloatView'", LinearLayout.class);
        target.clSpeed = finder.findRequiredViewAsType(source, R.id.cl_speed, "field 'clSpeed'", ConstraintLayout.class);
        viewBackHome = finder.findRequiredView(source, R.id.tv_back_home, "field 'tv_back_home' and method 'onViewClicked'");
        target.tv_back_home = finder.castView(viewBackHome, R.id.tv_back_home, "field 'tv_back_home'", TextView.class);
        viewBackHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLast = finder.findRequiredViewAsType(source, R.id.tv_lasts, "field 'tvLast'", TextView.class);
        target.tvLastContent = finder.findRequiredViewAsType(source, R.id.tv_last_contents, "field 'tvLastContent'", TextView.class);
        target.fate_call_group = finder.findRequiredViewAsType(source, R.id.fate_call_group, "field 'fate_call_group'", Group.class);
        target.user_head2 = finder.findRequiredViewAsType(source, R.id.user_head2, "field 'user_head2'", ImageView.class);

        viewFateCallHangup = finder.findRequiredView(source, R.id.fate_call_hangup, "field 'fate_call_hangup' and method 'onViewClicked'");
        // The hangup view is stored as a plain View with no cast, so any view type in the layout
        // is accepted.
        target.fate_call_hangup = viewFateCallHangup;
        viewFateCallHangup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so that this.target is only cleared at the very end.
        T target = this.target;
        // A second unbind, or one after the target was cleared, fails here rather than silently
        // dereferencing null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Every field the constructor assigned is set back to null, so the activity no longer
        // holds stale view references after it is torn down.
        target.videoBrg = null;
        target.videoHead = null;
        target.videoName = null;
        target.tv_nums = null;
        target.videoTxt = null;
        target.videoTime = null;
        target.videoBtn1 = null;
        target.mTRTCVideoLayout = null;
        target.tv_back_home = null;
        target.tvLast = null;
        target.tvLastContent = null;
        target.fate_call_group = null;
        target.user_head2 = null;
        target.fate_call_hangup = null;
        target.videoBtn2 = null;
        target.videoBtn3 = null;
        target.videoBtn4 = null;
        target.videoBtn5 = null;
        target.videoBtn6 = null;
        target.videoHeadBrg = null;
        target.videoProgress2 = null;
        target.videoProgressTxt1 = null;
        target.videoPlay1 = null;
        target.videoProgress1 = null;
        target.videoProgressTxt2 = null;
        target.videoPlay2 = null;
        target.videoZoom = null;
        target.mFloatView = null;
        target.clSpeed = null;

        // Removing the listeners breaks the link from each view back to the target, since every
        // listener holds a reference to it.
        viewVideoBtn1.setOnClickListener(null);
        viewVideoBtn1 = null;

        viewVideoBtn2.setOnClickListener(null);
        viewVideoBtn2 = null;

        viewVideoBtn3.setOnClickListener(null);
        viewVideoBtn3 = null;

        viewVideoBtn4.setOnClickListener(null);
        viewVideoBtn4 = null;

        viewVideoBtn5.setOnClickListener(null);
        viewVideoBtn5 = null;

        viewVideoBtn6.setOnClickListener(null);
        viewVideoBtn6 = null;

        viewVideoZoom.setOnClickListener(null);
        viewVideoZoom = null;

        viewBackHome.setOnClickListener(null);
        viewBackHome = null;

        viewFateCallHangup.setOnClickListener(null);
        viewFateCallHangup = null;


        // Cleared last; after this, any further unbind call throws.
        this.target = null;
    }
}
