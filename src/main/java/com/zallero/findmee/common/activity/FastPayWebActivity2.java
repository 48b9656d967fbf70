package com.zallero.findmee.common.activity;

/**
 * The in-app web page (extra "URI", titled by extra "title") under the name the pay and verification links use.
 */
public class FastPayWebActivity2 extends WebActivity {
}
