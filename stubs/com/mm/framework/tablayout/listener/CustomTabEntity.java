package com.mm.framework.tablayout.listener;

/**
 * Replacement for part of the maker's widget library (com.mm.framework, not served anywhere).
 * One tab of a CommonTabLayout: its title and its icons (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
