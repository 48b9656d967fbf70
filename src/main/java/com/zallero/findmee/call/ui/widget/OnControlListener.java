package com.zallero.findmee.call.ui.widget;

import com.zallero.findmee.call.entity.OperationType;

/**
 * Receives the taps of the audio call panels.
 */
public interface OnControlListener {

    void onControl(OperationType type);
}
