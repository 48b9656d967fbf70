/*
 * Shows a full-screen, transparent dialog that plays a gift animation from either an image URL or
 * a drawable resource, and closes itself when the animation reports back. The factory methods
 * store the source in the arguments, onCreate reads it back, and onCreateView finds the animation
 * view and starts the load. A URL is loaded as a bitmap through Glide, and a resource is decoded
 * on a new thread. Both paths hand the bitmap to the view on the UI thread. The animation's
 * callback dismisses the dialog only while the fragment is resumed; onStart sizes the window and
 * onDestroyView stops the animation.
 */
package com.zallero.findmee.chat.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallero.findmee.R;
import com.zallero.findmee.chat.view.ChatGiftAnimation;
import com.zallero.findmee.chat.view.FastCallBack;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.utils.LifeCycleUtil;

public class GiftAnimationDialog extends DialogFragment {

    /**
     * Only one of these drives the load: a non-null URL wins, and otherwise resId is used when it
     * is not -1.
     */
    private String imageUrl;
    private int resId;

    /**
     * Passes -1 as resId so the resource path stays off.
     */
    public static GiftAnimationDialog getInstance(String imageUrl) {
        return getInstance(imageUrl, -1);
    }

    /**
     * Passes a null URL so init falls through to the resource path.
     */
    public static GiftAnimationDialog getInstance(int resId) {
        return getInstance(null, resId);
    }

    /**
     * The values go into the arguments bundle, not fields, so they come back when the system
     * recreates the fragment.
     */
    private static GiftAnimationDialog getInstance(String imageUrl, int resId) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        bundle.putInt("resId", resId);
        GiftAnimationDialog giftantionDialog = new GiftAnimationDialog();
        giftantionDialog.setArguments(bundle);
        return giftantionDialog;
    }

    private ChatGiftAnimation animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The defaults match the factory markers, a null URL and resId -1, so a fragment
            // without these keys loads nothing.
            imageUrl = arguments.getString("imageUrl", null);
            resId = arguments.getInt("resId", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_animation,container,false);
        animationView = (ChatGiftAnimation) view.findViewById(R.id.animation_view);
        // init uses animationView, so it must run after the lookup above.
        init();
        return view;
    }

    /**
     * True only between onResume and onPause; it gates the self-dismiss in init.
     */
    private boolean isVisitToUser = false;

    @Override
    public void onResume() {
        super.onResume();
        isVisitToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisitToUser = false;
    }

    private void init() {
        animationView.m_viewCallBack = new FastCallBack(){
            @Override
            public void callback(int nType, Object data) {
                // Type 1 is the only callback acted on. The dismiss is skipped when the fragment
                // is detached or paused, because dismiss() is not allowed after the state is
                // saved, so a paused dialog stays open.
                if (nType==1){
                    if (getActivity()!=null&& LifeCycleUtil.isAttach(GiftAnimationDialog.this)&&isVisitToUser) {
                        dismiss();
                    }
                }
            }
        };
        if (imageUrl != null) {
            GlideInstance.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                    // The bitmap is set and the animation started on the UI thread; without an
                    // activity the result is dropped.
                    if (getActivity()!=null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    animationView.setGiftResource(resource);
                                    animationView.start(true);
                                }
                            });
                }
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load closes the dialog with the state-loss variant, since the
                    // failure may arrive after the state is saved; this is skipped when there is
                    // no activity or dialog.
                    if (getActivity()!=null&&getDialog()!=null)
                            dismissAllowingStateLoss();
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            // Returning here keeps the resource path from also running when a URL is set.
            return;
        }
        // With no URL and resId -1, nothing loads, the animation never starts and the dialog stays
        // open.
        if (resId!=-1)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Decoding happens on this worker thread so a large drawable does not stall
                    // the UI; only the finished bitmap is posted back.
                    final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                    if (getActivity()!=null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animationView.setGiftResource(bitmap);
                                animationView.start(true);
                            }
                        });
                }
            }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // animationView is null if onCreateView never ran; otherwise the animation is stopped when
        // the view goes away.
        if (animationView != null)
            animationView.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a check, so this relies on the fragment being shown as a
        // dialog.
        Window window = getDialog().getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // MATCH_PARENT in both directions, together with the transparent background, makes the
            // dialog cover the screen with only the animation visible.
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }


    }

}
