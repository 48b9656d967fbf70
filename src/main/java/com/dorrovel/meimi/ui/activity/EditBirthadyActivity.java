package com.dorrovel.meimi.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.RegularJudgeUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Step 3 of 5 of sign-up: pick a birthday (under 18 refused, as on EditDataActivity), stored under
 * "birthday" as "Y-M-D", then go on to the hobbies.
 */
public class EditBirthadyActivity extends BaseActivity {

    private TextView tvBirthady;
    private String birthady = "";

    @Override
    protected int initLayout() {
        return R.layout.debug_edit_birthady;
    }

    @Override
    protected void initUI() {
        ((TextView) findViewById(R.id.title)).setText("信息填写 (3/5)");
        tvBirthady = (TextView) findViewById(R.id.tv_birthady);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvBirthady.setOnClickListener(v -> showDatePickerDialog());
        findViewById(R.id.tv_next).setOnClickListener(this::onNext);
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (RegularJudgeUtils.isUnder18(year, month, dayOfMonth)) {
                            ToastUtils.showShortToast("年龄不能低于18岁噢~");
                        } else {
                            birthady = year + "-" + (month + 1) + "-" + dayOfMonth;
                            tvBirthady.setText(birthady);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void onNext(View view) {
        if ("".equals(birthady)) {
            ToastUtils.showShortToast("请选择生日~");
        } else {
            SharedPreferencesUtil.putData("birthday", birthady);
            startActivity(new Intent(context, EditHobbyActivity.class));
        }
    }
}
