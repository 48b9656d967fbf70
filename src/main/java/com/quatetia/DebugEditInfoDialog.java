/*
 * A DialogFragment sheet whose view comes from dialog_debug_edit_info. It is bound with
 * ButterKnife in onCreateView and unbound in onDestroyView. A click closes the sheet first and
 * then forwards item1 or item2 to the listener. Any other view id, such as a cancel item, only
 * closes it.
 */
package com.quatetia;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovel.meimi.R;

/**
 * The profile page's edit sheet: item1 changes the head picture, item2 edits the profile, item3
 * cancels. Each choice closes the sheet.
 */
public class DebugEditInfoDialog extends DialogFragment {

    public interface OnClickListener {
        void item1();

        void item2();
    }

    private OnClickListener listener;
    private Unbinder unbinder;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_debug_edit_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * dismiss runs before the check, so the sheet closes even when no listener is set.
     */
    public void onViewClicked(View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.item1) {
            listener.item1();
        } else if (view.getId() == R.id.item2) {
            listener.item2();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; onCreateView must have run first, or unbinder is null here.
        unbinder.unbind();
    }
}
