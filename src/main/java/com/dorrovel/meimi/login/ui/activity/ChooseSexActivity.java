package com.dorrovel.meimi.login.ui.activity;

/**
 * The sign-up step as the other build names it: the same screen as ChooseSexActivity2.
 */
public class ChooseSexActivity extends ChooseSexActivity2 {
}
