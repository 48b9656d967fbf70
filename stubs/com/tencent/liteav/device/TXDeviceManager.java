package com.tencent.liteav.device;

/** Stand-in for LiteAV's TXDeviceManager: keeps which camera is chosen (the front one at first). */
public class TXDeviceManager {

    private volatile boolean front = true;

    public boolean isFrontCamera() {
        return front;
    }

    public int switchCamera(boolean frontCamera) {
        front = frontCamera;
        return 0;
    }
}
