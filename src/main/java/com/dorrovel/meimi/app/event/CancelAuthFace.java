package com.dorrovel.meimi.app.event;

/**
 * The face check is given up (its result page's cancel): the check screen closes. One event for
 * both roots.
 */
public class CancelAuthFace {
}
