package com.dorrovel.meimi.home.ui.fragment;

/**
 * The "me" page of this version is the person tab's DebugPersonalFragment; what stays here is the
 * signed-in user's verify state, which the home grid reads ("4" opens the debug card on a long
 * press). HomeActivity2 fills it from the user's own parameters.
 */
public class PersonalFragment {
    public static String VERIFY = "";
}
