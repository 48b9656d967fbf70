/*
 * Builds its dialog in code: a title with the gift's name and price, and one button per entry of
 * COUNTS. A tap sends that count through GiftsService and closes the dialog at once. The reply is
 * handled later through the application context. It shows a toast with either the success text or
 * the server's message, and on success it loads gift.url as a bitmap and posts it on the EventBus.
 */
package com.dorrovel.meimi.home.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrovel.meimi.chat.entity.GiftsListsInfo;
import com.dorrovel.meimi.common.callback.ReqCallback;
import com.dorrovel.meimi.utils.ToastUtil;
import com.zallero.findmee.chat.event.SendGiftsEvent;
import com.zallero.findmee.common.utils.GlideInstance;
import com.zallero.findmee.home.entity.SendGiftBean;
import com.zallero.findmee.home.service.GiftsService;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends one gift to a user: the count (1, 10, 66 or 99) is chosen here; once the gift service
 * takes it, the gift's picture goes out as a GiftsAnimation for the screen to play.
 */
public class ChooseGiftCountDialog extends DialogFragment {

    /**
     * This order is the button order, from top to bottom.
     */
    private static final int[] COUNTS = {1, 10, 66, 99};
    private Context context;
    /**
     * Set only by the full constructor; a fragment rebuilt through the empty constructor has no
     * gift.
     */
    private GiftsListsInfo.GiftBean gift;
    private String userid;
    private String mode;

    public ChooseGiftCountDialog() {
    }

    public ChooseGiftCountDialog(Activity activity, Context context, GiftsListsInfo.GiftBean gift, String userid, String mode, int from) {
        this.context = context;
        this.gift = gift;
        this.userid = userid;
        this.mode = mode;
    }

    public void show(FragmentManager manager) {
        show(manager, "ChooseGiftCountDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Without a gift there is nothing to show, so the fragment closes itself; it still returns
        // an empty Dialog because this method must not return null.
        if (gift == null) {
            dismissAllowingStateLoss();
            return dialog;
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(gift.name + "  " + gift.price);
        root.addView(title);
        for (int count : COUNTS) {
            Button button = new Button(getActivity());
            button.setText("赠送 x" + count);
            // Each pass of the loop has its own count, so every button sends its own value, and
            // the 66 button sends "66".
            button.setOnClickListener(v -> send(count));
            root.addView(button);
        }
        dialog.setContentView(root);
        return dialog;
    }

    private void send(int count) {
        // Uses the application context because the dialog is dismissed before the reply comes, and
        // the toast and the image load run after that.
        final Context appContext = context.getApplicationContext();
        new GiftsService().sendGift(userid, gift.id, String.valueOf(count), mode, "", new ReqCallback<SendGiftBean>() {
            @Override
            public void onSuccess(SendGiftBean data) {
                ToastUtil.showShortToastCenter(appContext, "赠送成功");
                GlideInstance.with(appContext).asBitmap().load(gift.url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // Posted only once the bitmap has loaded, which is after the success
                        // toast.
                        EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation(bitmap));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load still posts the event, with a null bitmap, so receivers
                        // get it in either case.
                        EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation(null));
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtil.showShortToastCenter(appContext, message);
            }
        });
        // Closes right after the request goes out, without waiting for the reply; the state-loss
        // form does not throw if the activity has already saved its state.
        dismissAllowingStateLoss();
    }
}
