package com.dorrovel.meimi.app.event;

/**
 * The signed-in user's head picture passed the face check (its large, small and middle sizes).
 */
public class FaceAuthOkEvent {
    private final String headpho;
    private final String smallheadpho;
    private final String midleheadpho;

    public FaceAuthOkEvent(String headpho, String smallheadpho, String midleheadpho) {
        this.headpho = headpho;
        this.smallheadpho = smallheadpho;
        this.midleheadpho = midleheadpho;
    }

    public String getHeadpho() {
        return headpho;
    }

    public String getSmallheadpho() {
        return smallheadpho;
    }

    public String getMidleheadpho() {
        return midleheadpho;
    }
}
