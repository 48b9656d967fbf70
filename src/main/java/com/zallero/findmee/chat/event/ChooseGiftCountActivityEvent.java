package com.zallero.findmee.chat.event;

/**
 * Closes an open gift-count chooser.
 */
public class ChooseGiftCountActivityEvent {
}
