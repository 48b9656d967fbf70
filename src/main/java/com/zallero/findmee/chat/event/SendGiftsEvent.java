package com.zallero.findmee.chat.event;

import android.graphics.Bitmap;

/**
 * Gift events: GiftsAnimation carries the picture of a sent gift for the call screen's animation.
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
