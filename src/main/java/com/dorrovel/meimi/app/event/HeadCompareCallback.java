package com.dorrovel.meimi.app.event;

/**
 * The face compare's progress and answer (type 3: the compare's JSON).
 */
public interface HeadCompareCallback {
    void hideProgress();

    void setProgress(String message);

    void optionBack(int type, String result);
}
