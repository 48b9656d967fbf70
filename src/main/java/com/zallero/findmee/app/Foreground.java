package com.zallero.findmee.app;

import android.app.Application;

/**
 * The foreground watch the application sets up once at its start; nothing in the program asks
 * it yet whether a screen is in front, so it holds only its one instance.
 */
public class Foreground {

    private static Foreground instance;

    public static Foreground init(Application application) {
        if (instance == null) {
            instance = new Foreground();
        }
        return instance;
    }
}
