package com.dorrovel.meimi.login.ui.activity;

/**
 * The SMS sign-in as the other build names it: the same screen as SMSLoginActivity2.
 */
public class SMSLoginActivity extends SMSLoginActivity2 {
}
