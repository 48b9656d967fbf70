package com.zallero.findmee.home.entity;

/**
 * An honor of a user (the profile page keeps that block hidden).
 */
public class OtherUserInfoHonors {
}
