package com.zallero.findmee.chat.event;

import android.graphics.Bitmap;

/**
 * Gift events. GiftsAnimation is posted once a gift has been sent, with the gift's picture for
 * the animation the open screen plays.
 */
public class SendGiftsEvent {

    public static class GiftsAnimation {

        private final Bitmap bitmap;

        public GiftsAnimation(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
