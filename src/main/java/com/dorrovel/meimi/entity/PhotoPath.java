package com.dorrovel.meimi.entity;

/**
 * A stored list item DebugData reads back from the preferences (no fields are read yet).
 */
public class PhotoPath {
}
