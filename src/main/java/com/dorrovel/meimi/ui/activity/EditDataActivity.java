/*
 * Shows the user's stored profile and lets each part be edited: three photos, a head image, name,
 * birthday, tall, zhiye, school, city, mudi and up to three question rows. initUI reads every
 * value from SharedPreferencesUtil and the rows from QuestionBeanDao, and it runs on every
 * onResume, so edits made in NameActivity, OtherActivity or QuestionActivity show up when the user
 * returns. Photo taps open PictureSelector with request codes 1 to 4. onActivityResult previews
 * the picked file and passes it to upbgmFile, which uploads it and stores the returned URL under a
 * preference key. A birthday pick and a new head image both push the whole profile through
 * updatehead, and the post button sends the same five fields through setPhoneUserInfo and then
 * closes the screen.
 */
package com.dorrovel.meimi.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.ImageUpLoad;
import com.dorrovel.meimi.sql.QuestionBean;
import com.dorrovel.meimi.sql.QuestionBeanDao;
import com.dorrovel.meimi.utils.BitmapUtils;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.RegularJudgeUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.NiceImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EditDataActivity extends BaseActivity {
    @BindView(R.id.iv_photo_one)
    NiceImageView ivPhotoOne;
    @BindView(R.id.iv_photo_two)
    NiceImageView ivPhotoTwo;
    @BindView(R.id.iv_photo_three)
    NiceImageView ivPhotoThree;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthady)
    TextView tvBirthady;
    @BindView(R.id.tv_tall)
    TextView tvTall;
    @BindView(R.id.tv_zhiye)
    TextView tvZhiye;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_mudi)
    TextView tvMudi;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_post)
    TextView tvPost;
    /**
     * The ivQuestion views act as "add" placeholders for the three question slots. initUI hides
     * each one as soon as a stored row fills its slot.
     */
    @BindView(R.id.iv_question_one)
    NiceImageView ivQuestionOne;
    @BindView(R.id.iv_question_two)
    NiceImageView ivQuestionTwo;
    @BindView(R.id.iv_question_three)
    NiceImageView ivQuestionThree;
    /**
     * Each ll_* row holds one tvQue/tvAnswet pair, showing a question and its answer.
     */
    @BindView(R.id.tv_que_one)
    TextView tvQueOne;
    @BindView(R.id.tv_answet_one)
    TextView tvAnswetOne;
    @BindView(R.id.nearly)
    TextView nearly;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_que_two)
    TextView tvQueTwo;
    @BindView(R.id.tv_answet_two)
    TextView tvAnswetTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_que_three)
    TextView tvQueThree;
    @BindView(R.id.tv_answet_three)
    TextView tvAnswetThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    /**
     * Index 1 to 3 is a gallery photo and index 4 is the head image. path* holds the local file
     * picked for a slot, filepath* holds the URL the upload returned, and the rest cache
     * preference values between initUI and the upload callbacks.
     */
    private String path1 = "", path2 = "", path3 = "", path4 = "", filepath1 = "", filepath2 = "", filepath3 = "", filepath4 = "", xiangpione = "", xiangpitwo = "", xiangpithree = "", heading = "", name = "", birthady = "", tall = "",
            zhiye = "", school = "", city = "", mudi = "";
    /**
     * The calendar is created once, with the activity, and only seeds the picker's first date. The
     * picker therefore opens on that date, not on the saved birthday.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private QuestionBean questionBean;
    /**
     * initUI fills questionBeanDao and questionBeans on every resume, so they always reflect the
     * database at the last onResume.
     */
    private QuestionBeanDao questionBeanDao;
    private ArrayList<QuestionBean> questionBeans;

    @Override
    protected void initUI() {
        // Each default passed to getData doubles as a marker for "not set". The checks below leave
        // the layout's own text or image in place whenever a stored value equals its default.
        xiangpione = (String) SharedPreferencesUtil.getData("pic_one", "");
        xiangpitwo = (String) SharedPreferencesUtil.getData("pic_two", "");
        xiangpithree = (String) SharedPreferencesUtil.getData("pic_three", "");
        heading = (String) SharedPreferencesUtil.getData("headimg", "https://img.example/default_head/head.png");
        name = (String) SharedPreferencesUtil.getData("Name", "神秘人01~");
        birthady = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");
        tall = (String) SharedPreferencesUtil.getData("Tall", "未完成");
        zhiye = (String) SharedPreferencesUtil.getData("Zhiye", "未完成");
        school = (String) SharedPreferencesUtil.getData("School", "未完成");
        city = (String) SharedPreferencesUtil.getData("City", "未完成");
        mudi = (String) SharedPreferencesUtil.getData("Mudi", "未完成");
        questionBeanDao = IndexConfig.getmDaoSession().getQuestionBeanDao();
        // The query sorts rows by Item in descending order. The cast requires list() to return an
        // ArrayList.
        questionBeans = (ArrayList<QuestionBean>) questionBeanDao.queryBuilder().orderDesc(QuestionBeanDao.Properties.Item).list();
        // Only one, two or three rows match a branch. With four or more rows no slot is filled,
        // and with none the slots are left as they are.
        if (questionBeans.size() != 0) {
            if (questionBeans.size() == 1) {
                llOne.setVisibility(View.VISIBLE);
                ivQuestionOne.setVisibility(View.GONE);
                tvQueOne.setText(questionBeans.get(0).getQuestion());
                tvAnswetOne.setText(questionBeans.get(0).getAnswer());
            } else if (questionBeans.size() == 2) {
                llOne.setVisibility(View.VISIBLE);
                ivQuestionOne.setVisibility(View.GONE);
                tvQueOne.setText(questionBeans.get(1).getQuestion());
                tvAnswetOne.setText(questionBeans.get(1).getAnswer());
                llTwo.setVisibility(View.VISIBLE);
                ivQuestionTwo.setVisibility(View.GONE);
                tvQueTwo.setText(questionBeans.get(0).getQuestion());
                tvAnswetTwo.setText(questionBeans.get(0).getAnswer());
            } else if (questionBeans.size() == 3) {
                llOne.setVisibility(View.VISIBLE);
                ivQuestionOne.setVisibility(View.GONE);
                // As with two rows, the list is shown reversed, so index 2 goes into slot one. With
                // one row, index 0 goes into slot one.
                tvQueOne.setText(questionBeans.get(2).getQuestion());
                tvAnswetOne.setText(questionBeans.get(2).getAnswer());
                llTwo.setVisibility(View.VISIBLE);
                ivQuestionTwo.setVisibility(View.GONE);
                tvQueTwo.setText(questionBeans.get(1).getQuestion());
                tvAnswetTwo.setText(questionBeans.get(1).getAnswer());
                llThree.setVisibility(View.VISIBLE);
                ivQuestionThree.setVisibility(View.GONE);
                tvQueThree.setText(questionBeans.get(0).getQuestion());
                tvAnswetThree.setText(questionBeans.get(0).getAnswer());
            }
        }
        // An empty string means the slot has never been uploaded. Glide is only asked to load URLs
        // that were stored.
        if (!"".equals(xiangpione)) {
            Glide.with(ivPhotoOne.getContext()).load(xiangpione).into(ivPhotoOne);
        }
        if (!"".equals(xiangpitwo)) {
            Glide.with(ivPhotoTwo.getContext()).load(xiangpitwo).into(ivPhotoTwo);
        }
        if (!"".equals(xiangpithree)) {
            Glide.with(ivPhotoThree.getContext()).load(xiangpithree).into(ivPhotoThree);
        }
        // The head image is loaded only when the stored URL differs from the default URL passed to
        // getData above.
        if (!"https://img.example/default_head/head.png".equals(heading)) {
            Glide.with(ivUserHead.getContext()).load(heading).into(ivUserHead);
        }
        if (!"神秘人01~".equals(name)) {
            tvName.setText(name);
        }
        // The birthday is compared with "", while its default is "2000-01-01". The default date is
        // therefore written into tvBirthady too.
        if (!"".equals(birthady)) {
            tvBirthady.setText(birthady);
        }
        // The default "未完成" marks tall, zhiye, school, city and mudi as unset, and an unset field
        // keeps the layout's text.
        if (!"未完成".equals(tall)) {
            tvTall.setText(tall);
        }
        if (!"未完成".equals(zhiye)) {
            tvZhiye.setText(zhiye);
        }
        if (!"未完成".equals(school)) {
            tvSchool.setText(school);
        }
        if (!"未完成".equals(city)) {
            tvCity.setText(city);
        }
        if (!"未完成".equals(mudi)) {
            tvMudi.setText(mudi);
        }
    }

    /**
     * Photo slots and ll_pic become picker request codes 1 to 4. Every question view passes its
     * slot as the string extra "type", and the empty placeholder and the filled row of a slot open
     * the same type. The text fields open NameActivity or OtherActivity. Those screens are not
     * started for a result, so their edits come back only through the preferences that onResume
     * re-reads.
     */
    @OnClick({R.id.iv_photo_one, R.id.iv_photo_two, R.id.iv_photo_three, R.id.iv_back, R.id.tv_post, R.id.ll_pic, R.id.tv_name, R.id.tv_birthady, R.id.tv_tall, R.id.tv_zhiye, R.id.tv_school, R.id.tv_city, R.id.tv_mudi, R.id.iv_question_one,R.id.iv_question_two,R.id.iv_question_three,R.id.ll_one,R.id.ll_two,R.id.ll_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo_one:
                selectPhoto(1);
                break;
            case R.id.iv_photo_two:
                selectPhoto(2);
                break;
            case R.id.iv_photo_three:
                selectPhoto(3);
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_post:
                setPhoneUserInfo();
                break;
            case R.id.ll_pic:
                // ll_pic uses request code 4, which onActivityResult and upbgmFile treat as the
                // head image.
                selectPhoto(4);
                break;
            case R.id.iv_question_one:
                Intent question = new Intent(context, QuestionActivity.class);
                question.putExtra("type", "1");
                startActivity(question);
                break;
            case R.id.iv_question_two:
                Intent question2 = new Intent(context, QuestionActivity.class);
                question2.putExtra("type", "2");
                startActivity(question2);
                break;
            case R.id.iv_question_three:
                Intent question3 = new Intent(context, QuestionActivity.class);
                question3.putExtra("type", "3");
                startActivity(question3);
                break;
            case R.id.ll_one:
                Intent questionl = new Intent(context, QuestionActivity.class);
                questionl.putExtra("type", "1");
                startActivity(questionl);
                break;
            case R.id.ll_two:
                Intent questionl2 = new Intent(context, QuestionActivity.class);
                questionl2.putExtra("type", "2");
                startActivity(questionl2);
                break;
            case R.id.ll_three:
                Intent questionl3 = new Intent(context, QuestionActivity.class);
                questionl3.putExtra("type", "3");
                startActivity(questionl3);
                break;
            case R.id.tv_name:
                Intent name = new Intent(context, NameActivity.class);
                startActivity(name);
                break;
            case R.id.tv_birthady:
                // The picker is handed the shared calendar for its first date and tvBirthady as
                // the view to update.
                showDatePickerDialog(this, 3, tvBirthady, calendar);
                break;
            case R.id.tv_tall:
                Intent tall = new Intent(context, OtherActivity.class);
                tall.putExtra("other", "tall");
                startActivity(tall);
                break;
            case R.id.tv_zhiye:
                Intent zhiye = new Intent(context, OtherActivity.class);
                zhiye.putExtra("other", "zhiye");
                startActivity(zhiye);
                break;
            case R.id.tv_school:
                Intent school = new Intent(context, OtherActivity.class);
                school.putExtra("other", "school");
                startActivity(school);
                break;
            case R.id.tv_city:
                Intent city = new Intent(context, OtherActivity.class);
                city.putExtra("other", "city");
                startActivity(city);
                break;
            case R.id.tv_mudi:
                Intent mudi = new Intent(context, OtherActivity.class);
                mudi.putExtra("other", "mudi");
                startActivity(mudi);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initUI runs here on each resume, so the values and question rows are reloaded whenever
        // the screen becomes visible again.
        initUI();
    }

    /**
     * 生日
     */
    public void showDatePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        // The chosen date is validated in full. A date less than 18 years before today is
        // rejected with a toast.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId,
                new DatePickerDialog.OnDateSetListener() {
                    // A rejected pick changes neither tvBirthady nor the stored birthday. An
                    // accepted one is saved locally first, so updatehead reads it back from the
                    // preferences.
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        if (RegularJudgeUtils.isUnder18(year, month, dayOfMonth)) {
                            ToastUtils.showShortToast("年龄不能低于18岁噢~");
                        } else {
                            // DatePicker months start at 0, hence the +1. No zero padding is
                            // added: year 2000, month 0, day 5 gives "2000-1-5".
                            birthady = year + "-" + (month + 1) + "-" + dayOfMonth;
                            tv.setText(birthady);
                            SharedPreferencesUtil.putData("birthday", birthady);
                            // updatehead sends the whole profile, with the new birthday, to the
                            // server right away.
                            updatehead();
                        }
                    }
                }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //将结束时间设置为当天
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Because the maximum date is set before show, future days cannot be picked.
        datePickerDialog.show();
    }

    /**
     * Sends the five profile fields from the preferences to set_user_info. Unset values fall back
     * to "" for the name and " " for the city. On success the screen closes, and on failure it
     * stays open and shows the server's message. The progress dialog opened here is closed in both
     * branches.
     */
    private void setPhoneUserInfo() {
        ProgressDialogUtils.showProgressDialog(context, "保存中...");
        String nickname = (String) SharedPreferencesUtil.getData("Name", "");
        String birthday = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");
        String area = (String) SharedPreferencesUtil.getData("City", " ");
        String memotext = (String) SharedPreferencesUtil.getData("memotext", "这个人很懒，什么也没有留下");
        String headpho = (String) SharedPreferencesUtil.getData("headimg", "https://img.example/default_head/head.png");
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("birthday", birthday);
        map.put("memotext", memotext);
        map.put("area", area);
        map.put("headpho", headpho);
        OkHttpUtils okHttpUtils = new OkHttpUtils(context);
        okHttpUtils.post("/user/set_user_info.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String message, int errno) {
                if (success) {
                    ProgressDialogUtils.closeProgressDialog();
                    ToastUtils.showShortToast("保存成功~");
                    finish();
                } else {
                    ProgressDialogUtils.closeProgressDialog();
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    /**
     * Type is used as the request code, which onActivityResult matches to pick the target slot.
     * The picker allows one image, taken from the gallery or the camera, cropped 1:1 to 200x200
     * and compressed.
     */
    public void selectPhoto(int Type) {
        //开启图片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(1)
                .enableCrop(true)
                .compress(true)
                .isCamera(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .cropCompressQuality(50)// 裁剪压缩质量
                .cropWH(200, 200)
                .forResult(Type);//结果回调onActivityResult code
    }

    /**
     * All four codes are handled the same way and differ only in the preview view, the dialog text
     * and the type passed to upbgmFile. A cancelled pick (resultCode not RESULT_OK) or an empty
     * result list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(intent);
            if (medias != null && medias.size() > 0) {
                LocalMedia media = medias.get(0);
                // The most processed file wins: the compressed path, then the cropped path, then
                // the original. A pick that was both cropped and compressed therefore uploads the
                // compressed file.
                if (media.isCompressed()) {
                    path1 = media.getCompressPath();
                } else if (media.isCut()) {
                    path1 = media.getCutPath();
                } else {
                    path1 = media.getPath();
                }
                // The local bitmap is shown at once as a preview, and the upload callback later
                // reloads the server URL over it. If the file cannot be decoded, nothing is shown
                // or uploaded and no dialog opens.
                Bitmap bmp = BitmapUtils.getBitmap(path1);
                if (bmp != null) {
                    ivPhotoOne.setImageBitmap(bmp);
                    ProgressDialogUtils.showProgressDialog(context, "保存中...");
                    upbgmFile(path1, "1");
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 2) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(intent);
            if (medias != null && medias.size() > 0) {
                LocalMedia media = medias.get(0);
                if (media.isCompressed()) {
                    path2 = media.getCompressPath();
                } else if (media.isCut()) {
                    path2 = media.getCutPath();
                } else {
                    path2 = media.getPath();
                }
                Bitmap bmp = BitmapUtils.getBitmap(path2);
                if (bmp != null) {
                    ivPhotoTwo.setImageBitmap(bmp);
                    ProgressDialogUtils.showProgressDialog(context, "保存中...");
                    upbgmFile(path2, "2");
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 3) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(intent);
            if (medias != null && medias.size() > 0) {
                LocalMedia media = medias.get(0);
                if (media.isCompressed()) {
                    path3 = media.getCompressPath();
                } else if (media.isCut()) {
                    path3 = media.getCutPath();
                } else {
                    path3 = media.getPath();
                }
                Bitmap bmp = BitmapUtils.getBitmap(path3);
                if (bmp != null) {
                    ivPhotoThree.setImageBitmap(bmp);
                    ProgressDialogUtils.showProgressDialog(context, "保存中...");
                    upbgmFile(path3, "3");
                }
            }
        }
        // Code 4 fills the head view. Its upload goes on to update the profile through updatehead.
        if (resultCode == RESULT_OK && requestCode == 4) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(intent);
            if (medias != null && medias.size() > 0) {
                LocalMedia media = medias.get(0);
                if (media.isCompressed()) {
                    path4 = media.getCompressPath();
                } else if (media.isCut()) {
                    path4 = media.getCutPath();
                } else {
                    path4 = media.getPath();
                }
                Bitmap bmp = BitmapUtils.getBitmap(path4);
                if (bmp != null) {
                    ivUserHead.setImageBitmap(bmp);
                    ProgressDialogUtils.showProgressDialog(context, "头像保存中...");
                    upbgmFile(path4, "4");
                }
            }
        }
    }

    /**
     * An empty path only closes the dialog that onActivityResult opened. Otherwise the file is
     * uploaded, and the callback parses the reply to store the returned URL. Types "1" to "3" go
     * to pic_one, pic_two and pic_three, and any other type is treated as the head image.
     */
    private void upbgmFile(String filePath, String type) {
        if (filePath.isEmpty()) {
            ProgressDialogUtils.closeProgressDialog();
            return;
        }
        OkHttpUtils okHttpUtils = new OkHttpUtils(context);
        okHttpUtils.upLoadRequest("/new_packet/up_file.php", new File(filePath), null, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String message, int errno) {
                // The callback ignores the success and errno arguments. Only the parsed body
                // decides what happens.
                LogUtils.e("上传头像：" + message);
                ProgressDialogUtils.closeProgressDialog();
                // A malformed or unexpected response is caught, logged and reported to the user.
                try {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // result.data as an ImageUpLoad rather than a map.
                    Type resultType = new TypeToken<BaseResult<ImageUpLoad>>() {
                    }.getType();
                    // Gson returns null for a null or empty message. result.getErrno() then
                    // throws, and that lands in the catch below with the "保存失败~" toast.
                    BaseResult<ImageUpLoad> result = new Gson().fromJson(message, resultType);
                    // A response is treated as success when errno is not 101 and data is present.
                    // In other cases nothing changes here.
                    if (result.getErrno() != 101) {
                        ImageUpLoad imageUpLoad = result.data;
                        if (imageUpLoad != null) {
                            if ("1".equals(type)) {
                                ProgressDialogUtils.closeProgressDialog();
                                // The returned URL is stored and then read back, so initUI shows
                                // the same image on the next resume.
                                filepath1 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_one", filepath1);
                                xiangpione = (String) SharedPreferencesUtil.getData("pic_one", "");

                                if (!"".equals(xiangpione)) {
                                    Glide.with(ivPhotoOne.getContext()).load(xiangpione).into(ivPhotoOne);
                                }
                                ToastUtils.showShortToast("保存成功~");
                            } else if("2".equals(type)) {
                                ProgressDialogUtils.closeProgressDialog();
                                filepath2 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_two", filepath2);
                                xiangpitwo = (String) SharedPreferencesUtil.getData("pic_two", "");

                                if (!"".equals(xiangpitwo)) {
                                    Glide.with(ivPhotoTwo.getContext()).load(xiangpitwo).into(ivPhotoTwo);
                                }
                                ToastUtils.showShortToast("保存成功~");
                            }else if("3".equals(type)) {
                                ProgressDialogUtils.closeProgressDialog();
                                filepath3 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_three", filepath3);
                                xiangpithree = (String) SharedPreferencesUtil.getData("pic_three", "");

                                if (!"".equals(xiangpithree)) {
                                    Glide.with(ivPhotoThree.getContext()).load(xiangpithree).into(ivPhotoThree);
                                }
                                ToastUtils.showShortToast("保存成功~");
                            }else {
                                // updatehead's callback reports whether the new head was saved.
                                filepath4 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("headimg", filepath4);
                                heading = (String) SharedPreferencesUtil.getData("headimg", "https://img.example/default_head/head.png");
                                // If the returned URL equals the default head URL, the view is not
                                // reloaded and no profile update is sent.
                                if (!"https://img.example/default_head/head.png".equals(heading)) {
                                    Glide.with(ivUserHead.getContext()).load(heading).into(ivUserHead);
                                    updatehead();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e("解析json报错");
                    ToastUtils.showShortToast("保存失败~");
                }
            }
        });
    }

    /**
     * Sends the same five fields as setPhoneUserInfo, but it opens no dialog of its own and leaves
     * the screen open. It is called after a birthday pick and after a head upload so the server
     * gets the new value together with the other stored fields.
     */
    private void updatehead() {
        String nickname = (String) SharedPreferencesUtil.getData("Name", "");
        String birthday = (String) SharedPreferencesUtil.getData("birthday", "2000-01-01");
        String area = (String) SharedPreferencesUtil.getData("City", " ");
        String memotext = (String) SharedPreferencesUtil.getData("memotext", "这个人很懒，什么也没有留下");
        String headpho = (String) SharedPreferencesUtil.getData("headimg", "https://img.example/default_head/head.png");
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("birthday", birthday);
        map.put("memotext", memotext);
        map.put("area", area);
        map.put("headpho", headpho);
        OkHttpUtils okHttpUtils = new OkHttpUtils(context);
        okHttpUtils.post("/user/set_user_info.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String message, int errno) {
                if (success) {
                    // This closes any progress dialog still open from the head upload path; the
                    // birthday path opens none.
                    ProgressDialogUtils.closeProgressDialog();
                    ToastUtils.showShortToast("修改成功~");
                } else {
                    ProgressDialogUtils.closeProgressDialog();
                    ToastUtils.showShortToast(message);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate. The @BindView fields and @OnClick handlers work only
        // from this point on.
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.debug_activity_editdata;
    }
}
