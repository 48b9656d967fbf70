package com.mm.framework.tablayout.listener;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * Told when the user taps a tab of a CommonTabLayout: another tab, or the current one again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
