package com.zallero.findmee.newcall.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrovel.meimi.chat.ui.activity.MiChatActivity;
import com.zallero.findmee.R;
import com.zallero.findmee.newcall.ChatUilt;

/**
 * Base of the floating speed-matching bubbles: while the woman is back on the other screens a small
 * window over them says speed matching is on; a tap starts the matching screen of its kind again
 * (ChatUilt.setCall with no peer) and closes the bubble. Needs the overlay permission.
 */
abstract class FloatingSpeedService extends Service {

    private TextView bubble;

    /** The call type the bubble goes back to: "3" video, "4" voice. */
    abstract String callType();

    abstract String label();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (bubble == null && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this))) {
            bubble = new TextView(this);
            bubble.setText(label());
            bubble.setTextColor(getResources().getColor(R.color.white));
            bubble.setBackgroundColor(getResources().getColor(R.color.speed_accent));
            bubble.setPadding(24, 24, 24, 24);
            bubble.setOnClickListener(v -> {
                ChatUilt.setCall(this, "", callType(), MiChatActivity.MAX_CALL_TIME);
                stopSelf();
            });
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(bubble, params);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (bubble != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(bubble);
            bubble = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
