/*
 * Shows an AlertDialog with the guide text and one acknowledge button; onCreateDialog builds it
 * again whenever the fragment manager shows or restores the fragment.
 */
package com.zallero.findmee.home.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.zallero.findmee.R;

/**
 * The one-time guide to the chat tab's matching button.
 */
public class MlppGuideDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener still closes the dialog, because AlertDialog buttons dismiss it on
        // click.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.session2_mlpp_guide)
                .setPositiveButton(R.string.session2_known, null)
                .create();
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
