package com.zallero.findmee.call.entity;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

/**
 * Speaker and microphone of a call on the older call stack, switched on the device's audio
 * manager (the view is the call's video root, used for its context).
 */
public class CallControl {

    private final AudioManager audioManager;
    private boolean micEnable = true;

    public CallControl(View avRootView) {
        audioManager = (AudioManager) avRootView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean isSpeaker() {
        return audioManager.isSpeakerphoneOn();
    }

    public void setSpeaker(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public boolean isMicEnalbe() {
        return micEnable;
    }

    public void changeMic() {
        micEnable = !micEnable;
        audioManager.setMicrophoneMute(!micEnable);
    }
}
