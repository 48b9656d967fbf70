/*
 * Shows a confirmation dialog for cancelling the account. The cancel button only closes it. The
 * yes button posts to the cancellation endpoint, and on success it wipes local state and restarts
 * at the login screen. On failure the server's message appears as a toast and the dialog stays
 * open. The activity registers with ActivityCollector on create and removes itself on destroy, so
 * it is among the activities that exitLogin finishes.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.sql.DaoMaster;
import com.dorrovel.meimi.utils.ActivityCollector;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.zallero.findmee.app.MiChatApplication;

import org.greenrobot.greendao.database.Database;

public class CancelTwoActivity extends Activity {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_yes)
    TextView tvYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_cancellation_keep_dialog);

        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_yes:
                cancellationUser();


                break;
        }
    }

    private void cancellationUser() {
        OkHttpUtils okHttpUtils = new OkHttpUtils(this);

        // Posts with null parameters; the callback's isOk flag alone decides between signing out
        // locally and showing msg.
        okHttpUtils.post("/user/user_cancellation.php", null, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isOk, String msg, int error) {
                if(isOk){
                    exitLogin();
                }else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    private void exitLogin() {
        // Clears stored preferences first, then drops and recreates all greenDAO tables, so
        // nothing saved for the cancelled user is left for the next sign-in.
        SharedPreferencesUtil.clear();
        // The IM counts as signed out, so the next sign-in signs the new user into it.
        MiChatApplication.isLoginOk = false;
        Database db = IndexConfig.getmDaoSession().getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
        // Tracked activities are finished before login starts. CLEAR_TASK, which only takes effect
        // together with NEW_TASK, makes the login screen the root of a fresh task, so Back cannot
        // return to the signed-out screens.
        ActivityCollector.finishAll();
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // 清除旧的任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
