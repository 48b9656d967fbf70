package com.zallero.findmee.soul.girl;

/**
 * One soul label card; a card with no label yet is a placeholder.
 */
public class SoulGirlLabelInfoBean {
    public String label;

    public SoulGirlLabelInfoBean(String label) {
        this.label = label;
    }
}
