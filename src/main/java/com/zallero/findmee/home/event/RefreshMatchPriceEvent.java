package com.zallero.findmee.home.event;

/**
 * The woman's call prices changed; the hall's matching page shows the new ones.
 */
public class RefreshMatchPriceEvent {
    private final String soundPrice;
    private final String videoPrice;
    private final String priceDesc;

    public RefreshMatchPriceEvent(String soundPrice, String videoPrice, String priceDesc) {
        this.soundPrice = soundPrice;
        this.videoPrice = videoPrice;
        this.priceDesc = priceDesc;
    }

    public String getSoundPrice() {
        return soundPrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public String getPriceDesc() {
        return priceDesc;
    }
}
