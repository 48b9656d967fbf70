/*
 * Screen for writing a question and its answer and saving them as a QuestionBean in the local
 * database, filed under the category given by the intent extra "type". onCreate binds the views,
 * reads the type, gets the DAO and stamps a creation time. The edit icon unlocks the question
 * field and raises the keyboard. Publish checks both fields and stores the record. Only types "1",
 * "2" and "3" are saved; any other value makes publish do nothing.
 */
package com.dorrovel.meimi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.sql.QuestionBean;
import com.dorrovel.meimi.sql.QuestionBeanDao;
import com.dorrovel.meimi.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionActivity extends BaseActivity
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_theme)
    EditText tvTheme;
    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.et_say_something)
    EditText etSaySomething;
    private QuestionBeanDao questionBeanDao;
    private QuestionBean questionBean;
    private String type = "";
    /**
     * Formatted once in onCreate, so every record saved from this screen carries the time the
     * screen opened, not the time of publishing.
     */
    private String str_time = "";
    Date date;

    @Override
    protected int initLayout() {
        return R.layout.debug_question_page;
    }

    @Override
    protected void initUI() {

        tvPublish.setText("发布");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");

        questionBeanDao = IndexConfig.getmDaoSession().getQuestionBeanDao();

        // The pattern gives a two-digit year and ends in a space, and setTime stores that exact
        // string, space included.
        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss ");
        str_time = format.format(new Date());

        // Parsing the just-formatted string back gives a date that keeps the seconds and drops the
        // milliseconds. A ParseException only prints its stack trace.
        try {
            date = format.parse(str_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_publish,R.id.iv_bianji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bianji:
                // The field must be enabled and focusable in touch mode before requestFocus can
                // give it focus. That focus is also what showSoftInput checks for.
                tvTheme.setEnabled(true);
                tvTheme.setFocusable(true);
                tvTheme.setFocusableInTouchMode(true);
                tvTheme.requestFocus();
                showSoftInput(tvTheme);
                break;
            case R.id.tv_publish:
                questionBean = new QuestionBean();
                // Both fields are trimmed and must be non-empty. Otherwise a single toast asks for
                // both, and nothing is saved.
                if ("".equals(etSaySomething.getText().toString().trim()) || "".equals(tvTheme.getText().toString().trim())){
                    ToastUtils.showShortToast("请输入问题并回答哦~");

                }else {
                    // The three branches differ only in the item value, which copies type. Each
                    // one writes a freshly built bean with insertOrReplace and then closes the
                    // screen.
                    if ("1".equals(type)){
                        questionBean.setQuestion(tvTheme.getText().toString().trim());
                        questionBean.setAnswer(etSaySomething.getText().toString().trim());
                        questionBean.setItem("1");
                        questionBean.setTime(str_time);
                        questionBeanDao.insertOrReplace(questionBean);
                        ToastUtils.showShortToast("发布成功~");
                        finish();
                    }else if ("2".equals(type)){
                        questionBean.setQuestion(tvTheme.getText().toString().trim());
                        questionBean.setAnswer(etSaySomething.getText().toString().trim());
                        questionBean.setItem("2");
                        questionBean.setTime(str_time);
                        questionBeanDao.insertOrReplace(questionBean);
                        ToastUtils.showShortToast("发布成功~");
                        finish();
                    }else if ("3".equals(type)){
                        questionBean.setQuestion(tvTheme.getText().toString().trim());
                        questionBean.setAnswer(etSaySomething.getText().toString().trim());
                        questionBean.setItem("3");
                        questionBean.setTime(str_time);
                        questionBeanDao.insertOrReplace(questionBean);
                        ToastUtils.showShortToast("发布成功~");
                        finish();
                    }
                }

                break;
        }
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public void showSoftInput(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is requested only when some view holds focus and the input service is
        // available. Otherwise the call does nothing.
        if (getCurrentFocus() != null && imm != null) {
            imm.showSoftInput(tvTheme, 1);
        }
    }
}
