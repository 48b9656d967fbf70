/*
 * Shows the user's profile screen: a RecyclerView whose adapter lists the stored
 * question-and-answer records newest first, with a profile header, a three-slot photo album header
 * and a birthday footer, all rebuilt on every initData call. Profile values come from shared
 * preferences. Tapping a photo slot opens the picture picker with the slot number as the request
 * code. onActivityResult then passes the chosen file to upbgmFile, and a successful upload saves
 * the returned URL in preferences and posts an event that tianjia uses to recount the album. The
 * two dynamics controls query the server, then either open MyDynActivity or post a "dyn" event.
 */
package com.dorrovel.meimi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrovel.meimi.IndexConfig;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.ImageUpLoad;
import com.dorrovel.meimi.entity.MessageWrap;
import com.dorrovel.meimi.entity.MyDynamicBean;
import com.dorrovel.meimi.sql.QuestionBean;
import com.dorrovel.meimi.sql.QuestionBeanDao;
import com.dorrovel.meimi.ui.activity.EditDataActivity;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.ui.activity.OtherActivity;
import com.dorrovel.meimi.ui.activity.SettingActivity;
import com.dorrovel.meimi.utils.BitmapUtils;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;
import com.dorrovel.meimi.wight.NiceImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.internal.FastBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 我的
 */
public class MinePager extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and valid only until onDestroyView unbinds it.
     */
    @BindView(R.id.rb_mine)
    RecyclerView rbMine;

    /**
     * tv_pic_size is kept as a field so tianjia can update the album count after initData has
     * built the header.
     */
    private TextView tv_val,tv_pic_size;
    /**
     * Every record from the database, ordered by Time descending; this list is the adapter's data.
     */
    private ArrayList<QuestionBean> questionBeans;
    private QuestionBeanDao questionBeanDao;
    private ArrayList<QuestionBean> mineBeans;
    private QuestionBean mineBean;
    private MineAdapter mineAdapter;
    private String name="",memotext="",age="",heading="",city="";//名字,标签,生日,头像地址,城市
    /**
     * Local file paths chosen for slots 1 to 3 in onActivityResult, before upload.
     */
    private String path1="",path2="",path3="";//选择的3张图片
    private NiceImageView iv_photo_one,iv_photo_two,iv_photo_three,iv_use_url;
    /**
     * URLs returned by the upload for each slot, which are also written to preferences.
     */
    private String filepath1="",filepath2="",filepath3="";//上传后返回的地址
    /**
     * Current slot URLs read from pic_one, pic_two and pic_three; an empty string means the slot
     * has no photo.
     */
    private String xiangpione="",xiangpitwo="",xiangpithree="";//网络地址
    Unbinder unbinder;
    /**
     * Profile completion read from the "GRADE" preference; the header shows it capped at 100.
     */
    private int grade=60;//完成度

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then binds rbMine from this view.
        View view = View.inflate(getActivity(), R.layout.debug_mime_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again on the same fragment while unregister happens only in
        // onDestroy, and EventBus throws if one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // onResume also calls initData, so on first display the list is built twice; each call
        // makes a new adapter, so headers and footer never pile up.
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads preferences and the database, so values changed while another activity was in
        // front appear on return.
        initData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void tianjia(MessageWrap message) {
        // Only the album event posted by upbgmFile after a successful upload is handled here;
        // other messages, such as "dyn", are ignored.
        if(message.message.equals("相册加一")){
            //得到最新的相片数量
            xiangpione = (String) SharedPreferencesUtil.getData("pic_one","");
            xiangpitwo = (String) SharedPreferencesUtil.getData("pic_two","");
            xiangpithree = (String) SharedPreferencesUtil.getData("pic_three","");
            int num1=0,num2=0,num3=0;
            //判断照片个数
            if(!"".equals(xiangpione)){
                num1=1;
            }
            if(!"".equals(xiangpitwo)){
                num2=1;
            }
            if(!"".equals(xiangpithree)){
                num3=1;
            }
            // Each non-empty slot adds one, e.g. pic_one and pic_three set with pic_two empty
            // shows "2".
            tv_pic_size.setText(""+(num1+num2+num3));
        }
    }
    private void initData() {
        //查询数据库的数据
        questionBeanDao = IndexConfig.getmDaoSession().getQuestionBeanDao();
        QueryBuilder<QuestionBean> questionBeanQueryBuilder = questionBeanDao.queryBuilder();
        questionBeans = (ArrayList<QuestionBean>) questionBeanQueryBuilder.orderDesc(QuestionBeanDao.Properties.Time).list();

        // The second argument to getData is the value used when the key has never been stored.
        grade = (Integer) SharedPreferencesUtil.getData("GRADE",60);
        name = (String) SharedPreferencesUtil.getData("Name","神秘人01");
        memotext = (String) SharedPreferencesUtil.getData("memotext","ta什么也没留下");
        age = (String) SharedPreferencesUtil.getData("birthday","2000-01-01");
        city = (String) SharedPreferencesUtil.getData("City","");
        xiangpione = (String) SharedPreferencesUtil.getData("pic_one","");
        xiangpitwo = (String) SharedPreferencesUtil.getData("pic_two","");
        xiangpithree = (String) SharedPreferencesUtil.getData("pic_three","");
        int num1=0,num2=0,num3=0;
        //判断照片个数
        if(!"".equals(xiangpione)){
            num1=1;
        }
        if(!"".equals(xiangpitwo)){
            num2=1;
        }
        if(!"".equals(xiangpithree)){
            num3=1;
        }
        // The same head image URL feeds both the blurred background and the avatar below.
        heading = (String) SharedPreferencesUtil.getData("headimg","https://img.example/default_head/head.png");
        // A new adapter on every call, holding the freshly queried list.
        mineAdapter = new MineAdapter( R.layout.debug_mine_item,questionBeans);
        //头布局
        View viewHeader = View.inflate(getActivity(), R.layout.debug_mime_head, null);
        TextView tv_city = viewHeader.findViewById(R.id.tv_city);
        // An empty city hides the label with GONE, so it takes no space in the header.
        if("".equals(city)){
            tv_city.setVisibility(View.GONE);
        }else{
            tv_city.setText(city);
        }
        TextView tv_age = viewHeader.findViewById(R.id.tv_age);
        // Age is this year minus the first four characters of the birthday. The stored value must
        // start with a four-digit year, or substring or parseInt throws.
        tv_age.setText(""+(Calendar.getInstance().get(Calendar.YEAR)-Integer.parseInt(age.substring(0, 4))));
        tv_val = viewHeader.findViewById(R.id.tv_val);
        // Display only: a stored grade of 120 shows "100", while 85 shows "85".
        if(grade>=100){
            tv_val.setText("100");
        }else{
            tv_val.setText(""+grade);
        }

        ImageView iv_bgm = viewHeader.findViewById(R.id.iv_bgm);
        // BlurTransformation(3,5) shrinks the image by 5 before a radius-3 blur, e.g. a 500x500
        // head image is blurred at 100x100.
        Glide.with(iv_bgm.getContext()).load(heading).apply(RequestOptions.bitmapTransform(new BlurTransformation(3,5))).into(iv_bgm);

        iv_use_url = viewHeader.findViewById(R.id.iv_use_url);
        Glide.with(iv_use_url.getContext()).load(heading).into(iv_use_url);
        // Tapping the avatar opens EditDataActivity.
        iv_use_url.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), EditDataActivity.class);
            startActivity(intent);
        });

        TextView tv_name = viewHeader.findViewById(R.id.tv_name);
        tv_name.setText(name);
        TextView tv_label = viewHeader.findViewById(R.id.tv_label);
        // setFlags replaces the paint's whole flag set with the underline flag.
        tv_label.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_label.setText(memotext);
        tv_label.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), OtherActivity.class);
            intent.putExtra("other", "label");
            startActivity(intent);//到修改备注页面
        });
        RelativeLayout rl_goto_push = viewHeader.findViewById(R.id.rl_goto_push);//到动态页面
        // Both this row and tv_to_pyq run the same server check, which decides whether
        // MyDynActivity opens or a "dyn" event is posted.
        rl_goto_push.setOnClickListener(v -> {
            getDataFromService();
        });
        TextView tv_to_pyq = viewHeader.findViewById(R.id.tv_to_pyq);//到动态页面
        tv_to_pyq.setOnClickListener(v -> {
            getDataFromService();
        });
        ImageView iv_setting = viewHeader.findViewById(R.id.iv_setting);//设置
        iv_setting.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        });
        //相册
        int numint=num1+num2+num3;
        // Second header holding the album; numint is the count of non-empty slot URLs computed
        // above.
        View viewPic = View.inflate(getActivity(), R.layout.debug_mime_pic, null);
        tv_pic_size = viewPic.findViewById(R.id.tv_pic_size);
        tv_pic_size.setText(""+numint);

        iv_photo_one = viewPic.findViewById(R.id.iv_photo_one);
        // With an empty URL, Glide is not called and the view keeps its layout image.
        if(!"".equals(xiangpione)){
            Glide.with(iv_photo_one.getContext()).load(xiangpione).into(iv_photo_one);
        }
        // The slot number becomes the picker's request code, which onActivityResult matches to
        // pick the slot.
        iv_photo_one.setOnClickListener(v -> {
            selectPhoto(1);
        });
        iv_photo_two = viewPic.findViewById(R.id.iv_photo_two);
        if(!"".equals(xiangpitwo)){
            Glide.with(iv_photo_two.getContext()).load(xiangpitwo).into(iv_photo_two);
        }
        iv_photo_two.setOnClickListener(v -> {
            selectPhoto(2);
        });
        iv_photo_three = viewPic.findViewById(R.id.iv_photo_three);
        if(!"".equals(xiangpithree)){
            Glide.with(iv_photo_three.getContext()).load(xiangpithree).into(iv_photo_three);
        }
        iv_photo_three.setOnClickListener(v -> {
            selectPhoto(3);
        });
        //尾布局
        View viewFooter = View.inflate(getActivity(), R.layout.debug_mine_item, null);
        // The footer reuses the item layout as a last timeline entry; INVISIBLE hides view_xuxian
        // but keeps its space, and the date column shows the full stored birthday.
        viewFooter.findViewById(R.id.view_xuxian).setVisibility(View.INVISIBLE);
        TextView tv_today = viewFooter.findViewById(R.id.tv_today);
        tv_today.setText(age);
        TextView tv_que = viewFooter.findViewById(R.id.tv_que);
        tv_que.setText("如此重要的时刻");
        TextView tv_answer = viewFooter.findViewById(R.id.tv_answer);
        tv_answer.setText("我出生了");

        // Header order is profile then album, with the footer after all records.
        rbMine.setLayoutManager(new LinearLayoutManager(getActivity()));
        mineAdapter.addHeaderView(viewHeader);
        mineAdapter.addHeaderView(viewPic);
        mineAdapter.addFooterView(viewFooter);
        rbMine.setAdapter(mineAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView.
        unbinder.unbind();
    }
    /**
     * nums must be 1, 2 or 3 to be handled on return; a single image is picked, cropped to a fixed
     * 1:1 ratio at 200x200 with quality 50, compressed, and the camera is offered.
     */
    public void selectPhoto(int nums) {
        PictureSelector.create(MinePager.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .isCamera(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .cropCompressQuality(50)
                .cropWH(200,200)
                .forResult(nums);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block serves one slot; the path used is the compressed one if present, else the
        // cropped one, else the original.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    path1 = media.getCompressPath();
                }else if(media.isCut()){
                    path1 = media.getCutPath();
                } else {
                    path1 = media.getPath();
                }

                // The local file is shown at once as a preview; if it can't be decoded to a
                // bitmap, no dialog opens and nothing is uploaded.
                Bitmap bm = BitmapUtils.getBitmap(path1);
                if(bm!=null){
                    iv_photo_one.setImageBitmap(bm);
                    //发送到服务器
                    ProgressDialogUtils.showProgressDialog(getActivity(),"保存中...");
                    upbgmFile(path1,"1");
                }
            }
        }
        // Same steps for slot 2, writing path2 and iv_photo_two.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    path2 = media.getCompressPath();
                }else if(media.isCut()){
                    path2 = media.getCutPath();
                } else {
                    path2 = media.getPath();
                }

                Bitmap bm = BitmapUtils.getBitmap(path2);
                if(bm!=null){
                    iv_photo_two.setImageBitmap(bm);
                    //发送到服务器
                    ProgressDialogUtils.showProgressDialog(getActivity(),"保存中...");
                    upbgmFile(path2,"2");
                }
            }
        }
        // Same steps for slot 3, writing path3 and iv_photo_three.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                if (media.isCompressed()) {
                    path3 = media.getCompressPath();
                }else if(media.isCut()){
                    path3 = media.getCutPath();
                } else {
                    path3 = media.getPath();
                }

                Bitmap bm = BitmapUtils.getBitmap(path3);
                if(bm!=null){
                    iv_photo_three.setImageBitmap(bm);
                    //发送到服务器
                    ProgressDialogUtils.showProgressDialog(getActivity(),"保存中...");
                    upbgmFile(path3,"3");
                }
            }
        }
    }

    /*
    上传图片到服务器
     */
    private void upbgmFile(String filepath,String nums) {
        //路径为空则不上传
        if (filepath.isEmpty()) {
            // The caller opened a progress dialog before calling, so an empty path must close it
            // before returning.
            ProgressDialogUtils.closeProgressDialog();
            return;
        }
        // The file is sent with no extra parameters.
        File file = new File(filepath);

        //执行访问接口
        new OkHttpUtils(getActivity()).upLoadRequest("/new_packet/up_file.php", file, null, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean isSuccess, String result, int errno) {
                // The dialog is closed first, whatever the outcome of parsing.
                ProgressDialogUtils.closeProgressDialog();
                LogUtils.e("上传头像：" + result);
                try {
                    Type type = new TypeToken<BaseResult<ImageUpLoad>>() {
                    }.getType();
                    BaseResult<ImageUpLoad> baseResult = new Gson().fromJson(result, type);
                    // Any errno except 101 with non-null data is treated as success; errno 101 or
                    // null data stores nothing and shows no toast.
                    if (baseResult.getErrno() != 101) {
                        ImageUpLoad imageUpLoad = baseResult.data;

                        if (imageUpLoad != null) {
                            // nums picks the slot: "1" writes pic_one, "2" pic_two, "3" pic_three.
                            if("1".equals(nums)){
                                ProgressDialogUtils.closeProgressDialog();
                                filepath1 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_one",filepath1);//存储在偏好
                                // The value is read back from preferences, so the view shows
                                // exactly what was stored.
                                xiangpione = (String) SharedPreferencesUtil.getData("pic_one","");
                                if(!"".equals(xiangpione)){
                                    Glide.with(iv_photo_one.getContext()).load(xiangpione).into(iv_photo_one);
                                }
                                ToastUtils.showShortToast("保存成功~");
                                // The event comes back to tianjia in this fragment, which recounts
                                // the filled slots.
                                EventBus.getDefault().post(new MessageWrap("相册加一"));
                            }else if("2".equals(nums)){
                                ProgressDialogUtils.closeProgressDialog();
                                filepath2 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_two",filepath2);//存储在偏好
                                xiangpitwo = (String) SharedPreferencesUtil.getData("pic_two","");
                                if(!"".equals(xiangpitwo)){
                                    Glide.with(iv_photo_two.getContext()).load(xiangpitwo).into(iv_photo_two);
                                }
                                ToastUtils.showShortToast("保存成功~");
                                EventBus.getDefault().post(new MessageWrap("相册加一"));
                            }else if("3".equals(nums)){
                                ProgressDialogUtils.closeProgressDialog();
                                filepath3 = imageUpLoad.getImg_url();
                                SharedPreferencesUtil.putData("pic_three",filepath3);//存储在偏好
                                xiangpithree = (String) SharedPreferencesUtil.getData("pic_three","");
                                if(!"".equals(xiangpithree)){
                                    Glide.with(iv_photo_three.getContext()).load(xiangpithree).into(iv_photo_three);
                                }
                                ToastUtils.showShortToast("保存成功~");
                                EventBus.getDefault().post(new MessageWrap("相册加一"));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the block, such as malformed JSON, ends here with a failure
                    // toast.
                    ProgressDialogUtils.closeProgressDialog();
                    LogUtils.e("解析json报错");
                    ToastUtils.showShortToast("保存失败，请重试~");
                }
            }
        });
    }
    /**
     * Binds each QuestionBean into debug_mine_item; the header and footer views are added
     * separately by initData.
     */
    class MineAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder>{

        public MineAdapter(int layoutResId, @Nullable List<QuestionBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionBean item) {
            // Question, answer and the stored time string fill the three text views of one row.
            helper.setText(R.id.tv_que,item.getQuestion());
            helper.setText(R.id.tv_answer,item.getAnswer());
            helper.setText(R.id.tv_today,item.getTime());
        }
    }
    /**
     * 高斯模糊Transformation
     */
    public static class BlurTransformation extends BitmapTransformation {
        /**
         * Defaults used by the shorter constructors: radius 25, and sampling 1, which means no
         * downscaling.
         */
        private static int MAX_RADIUS = 25;
        private static int DEFAULT_DOWN_SAMPLING = 1;

        /**
         * ID goes into hashCode and the disk cache key, so Glide can tell this transform's results
         * from others.
         */
        private static final String ID = "BlurTransformation.1";

        private int radius;
        private int sampling;

        public BlurTransformation() {
            this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
        }

        public BlurTransformation(int radius) {
            this(radius, DEFAULT_DOWN_SAMPLING);
        }

        public BlurTransformation(int radius, int sampling) {
            this.radius = radius;
            this.sampling = sampling;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // sampling divides the size with integer division, e.g. 503 / 5 = 100, so sampling
            // must be at least 1.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            int scaledWidth = width / sampling;
            int scaledHeight = height / sampling;

            // A pooled bitmap at the reduced size; scaling the canvas by 1/sampling draws the
            // whole source into it.
            Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1 / (float) sampling, 1 / (float) sampling);
            Paint paint = new Paint();
            // Bitmap filtering smooths the downscaled drawing.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(toTransform, 0, 0, paint);

            // The blur runs on the reduced bitmap and the result stays at that size; the ImageView
            // scales it up.
            return FastBlur.blur(bitmap, radius, true);
        }

        @Override
        public String toString() {
            return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses radius and sampling, matching hashCode and the cache key, so equal
            // settings share cached results.
            if (o instanceof BlurTransformation) {
                BlurTransformation other = (BlurTransformation) o;
                return other.radius == radius && other.sampling == sampling;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For (3,5): ID.hashCode() + 3000 + 50.
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // For (3,5) the key string is "BlurTransformation.135", encoded with Glide's
            // Key.CHARSET (UTF-8).
            messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
        }
    }
    /*
    判断是否有动态数据
     */
    private void getDataFromService() {
        // This dialog is closed in the callback on every path.
        ProgressDialogUtils.showProgressDialog2(getActivity(), "正在加载....");
        String useId = (String) SharedPreferencesUtil.getData("user_uuid", "");
        Map<String, Object> map = new HashMap<>();
        // Requests the first page of up to 20 entries; only whether the list is empty is used.
        map.put("page", 0);
        map.put("page_size", "20");
        map.put("user_id", useId);
        map.put("type", "new");
        //执行访问接口
        new OkHttpUtils(getActivity())
                .post("/new_packet/get_dynamic_list.php", map, new ResponseCallBack() {
                    @Override
                    public void setResponseListener(boolean isSuccess, String result, int errno) {
                        ProgressDialogUtils.closeProgressDialog();
                        // An empty response returns silently, with the dialog closed and no toast.
                        if (result.isEmpty()) {
                            return;
                        }
                        // Only errno 0 is handled.
                        switch (errno) {
                            case 0:
                                try {
                                    Type type = new TypeToken<BaseResult<MyDynamicBean>>() {
                                    }.getType();
                                    BaseResult<MyDynamicBean> baseResult = new Gson().fromJson(result, type);
                                    MyDynamicBean dynamicBean = baseResult.getData();
                                    // A null data object or list throws here and falls to the
                                    // failure toast.
                                    int size = dynamicBean.getList().size();
                                    if(size==0){
                                        ProgressDialogUtils.closeProgressDialog();
                                        // With no entries, a "dyn" event goes to other
                                        // subscribers; tianjia in this fragment ignores it.
                                        EventBus.getDefault().post(new MessageWrap("dyn"));//到动态页面
                                    }else{
                                        Intent intent = new Intent(getActivity(), MyDynActivity.class);
                                        startActivity(intent);
                                        ProgressDialogUtils.closeProgressDialog();
                                    }
                                } catch (Exception e) {
                                    ToastUtils.showShortToast("加载失败，请重试~");
                                }
                                break;
                            default:
                                ToastUtils.showShortToast("加载失败，请重试~");
                                break;
                        }
                    }
                });
    }
}
