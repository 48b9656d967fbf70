/*
 * Shows the trend publish page as its only content and watches the activities that page starts.
 * When the page moves on to MyDynActivity after publishing, this screen answers RESULT_OK and
 * finishes, so the caller that started it for a result learns a post went out.
 */
package com.dorrovel.meimi.personal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.ui.fragment.DynamicPager;

/**
 * Posting a trend from a profile: hosts the program's publish page (DynamicPager). That page opens
 * MyDynActivity once a post is published; this screen then answers RESULT_OK and closes.
 */
public class AddTrendsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        // The container needs an id so the fragment manager can place the page in it and restore
        // it there.
        content.setId(R.id.social_add_trends_content);
        setContentView(content);
        // After recreation the fragment manager restores the page itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.social_add_trends_content, new DynamicPager())
                    .commitNow();
        }
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
        // super runs first so MyDynActivity still opens; an implicit intent has no component and
        // is ignored.
        if (intent.getComponent() != null && MyDynActivity.class.getName().equals(intent.getComponent().getClassName())) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
