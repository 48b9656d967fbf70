/*
 * One static reference tracks the dialog on screen, so showLoadDialog first dismisses any earlier
 * one, and hideLoadDialog can close it from anywhere without a handle. A second hide, or a hide
 * with nothing shown, does nothing.
 */
package com.zallero.findmee.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A loading dialog with a text; one at a time (a new one replaces the one shown).
 */
public class LoadDialog extends DialogFragment {

    private static LoadDialog shown;

    public static void showLoadDialog(FragmentManager fm, String text) {
        hideLoadDialog();
        shown = new LoadDialog();
        Bundle args = new Bundle();
        args.putString("text", text);
        shown.setArguments(args);
        // Not cancelable, so back or an outside tap cannot close it; only hideLoadDialog does.
        shown.setCancelable(false);
        shown.show(fm, "LoadDialog");
    }

    public static void hideLoadDialog() {
        if (shown != null) {
            shown.dismissAllowingStateLoss();
            shown = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        // Padding values are raw pixels, not density-scaled.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(getActivity()));
        TextView text = new TextView(getActivity());
        // Reads back the text that showLoadDialog put into the arguments.
        text.setText(getArguments().getString("text"));
        text.setPadding(24, 0, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        return dialog;
    }
}
