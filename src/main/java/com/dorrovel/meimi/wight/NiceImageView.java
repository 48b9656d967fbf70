package com.dorrovel.meimi.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * The program's image view for avatars and photos, used in layouts, bound by ButterKnife and filled by Glide.
 * The code sets no corner or circle attribute on it, so it draws as a plain ImageView.
 */
public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
