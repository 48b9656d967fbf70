package com.zallero.findmee.soul;

/**
 * Asks the soul screen to show the page of this tag.
 */
public class PageEvent {
    private final String pageTag;

    public PageEvent(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getPageTag() {
        return pageTag;
    }
}
