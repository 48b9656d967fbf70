package com.zallero.findmee.personal.event;

/**
 * Album events: a photo was added or deleted.
 */
public class PhotoEvent {

    public static class addPhotoEvent {
    }

    public static class deletePhotoEvent {
    }
}
