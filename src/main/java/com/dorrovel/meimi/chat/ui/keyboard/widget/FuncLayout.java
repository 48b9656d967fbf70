package com.dorrovel.meimi.chat.ui.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The chat keyboard's function area under the text row: holds the keyboard's parts (the
 * emoticons, the gift panel) by key and shows at most one of them; hidden while none is shown.
 */
public class FuncLayout extends LinearLayout {

    private final SparseArray<View> funcViews = new SparseArray<>();
    private int shownKey = -1;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds a part, hidden, height px high. */
    public void addFuncView(int key, View view, int height) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public View getFuncView(int key) {
        return funcViews.get(key);
    }

    /** Shows the part of key, or hides it when it is the one shown; true when it is shown now. */
    public boolean toggleFuncView(int key) {
        if (shownKey == key) {
            hideAllFuncView();
            return false;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        shownKey = key;
        setVisibility(VISIBLE);
        return true;
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        shownKey = -1;
        setVisibility(GONE);
    }
}
