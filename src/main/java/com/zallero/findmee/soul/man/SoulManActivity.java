package com.zallero.findmee.soul.man;

import com.zallero.findmee.R;
import com.zallero.findmee.base.BaseActivity;
import com.zallero.findmee.soul.girl.SoulGirlLabelNoResultFragment;
import com.zallero.findmee.soul.girl.SoulGirlLabelResultFragment;

/**
 * The soul screen for men: the matched labels, or the no-match page when the "action" extra
 * asks for it.
 */
public class SoulManActivity extends BaseActivity {

    @Override
    public int layoutRes() {
        return R.layout.activity_soul;
    }

    @Override
    public void initV() {
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        boolean matched = "SoulManMatchingSuccessFragment".equals(getIntent().getStringExtra("action"));
        if (getFm().findFragmentById(R.id.frame_layout) != null) {
            return;
        }
        getFm().beginTransaction()
                .add(R.id.frame_layout, matched ? new SoulGirlLabelResultFragment() : new SoulGirlLabelNoResultFragment())
                .commit();
    }
}
