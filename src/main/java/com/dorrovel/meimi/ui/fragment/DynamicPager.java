/*
 * Composes and publishes a picture post. The user picks up to nine images, which fill a path list
 * and a bitmap grid, then types text and taps publish. Publishing uploads the picked files one at
 * a time, collecting each returned image URL before the next upload starts. After the last upload
 * it posts the URL list as JSON together with the text. A row of color tiles sets the background
 * of one header view and shows a check mark only for the chosen tile. fileList, mageList and
 * bitmaps are shared by these callbacks and are cleared after a successful publish.
 */
package com.dorrovel.meimi.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseResult;
import com.dorrovel.meimi.base.OkHttpUtils;
import com.dorrovel.meimi.base.ResponseCallBack;
import com.dorrovel.meimi.entity.ImageUpLoad;
import com.dorrovel.meimi.ui.activity.MyDynActivity;
import com.dorrovel.meimi.utils.BitmapUtils;
import com.dorrovel.meimi.utils.ProgressDialogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;
import com.dorrovel.meimi.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicPager extends Fragment {


    @BindView(R.id.ll_say_somethings)
    LinearLayout llSaySomethings;
    @BindView(R.id.cv_zise)
    LinearLayout cvZise;
    @BindView(R.id.cv_zongse)
    LinearLayout cvZongse;
    @BindView(R.id.cv_jianlan)
    LinearLayout cvJianlan;
    @BindView(R.id.cv_chengse)
    LinearLayout cvChengse;
    @BindView(R.id.cv_hese)
    LinearLayout cvHese;
    @BindView(R.id.cv_shenlan)
    LinearLayout cvShenlan;
    @BindView(R.id.cv_zhuse)
    LinearLayout cvZhuse;
    @BindView(R.id.tv_yes_one)
    TextView tvYesOne;
    @BindView(R.id.tv_yes_two)
    TextView tvYesTwo;
    @BindView(R.id.tv_yes_three)
    TextView tvYesThree;
    @BindView(R.id.tv_yes_four)
    TextView tvYesFour;
    @BindView(R.id.tv_yes_five)
    TextView tvYesFive;
    @BindView(R.id.tv_yes_six)
    TextView tvYesSix;
    @BindView(R.id.tv_yes_eight)
    TextView tvYesEight;
    @BindView(R.id.nearly)
    TextView nearly;
    @BindView(R.id.iv_select_pic)
    ImageView ivSelectPic;
    @BindView(R.id.rv_pyq)
    RecyclerView rvPyq;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.et_content)
    EditText etContent;
    private MyAdapter myAdapter;
    Unbinder unbinder;


    /**
     * Holds the path of the most recently picked image, including one rejected by the nine-image
     * cap. upLoadFile returns without sending while it is still empty.
     */
    private String path = "";
    private String filePath = "";
    /**
     * Local image paths in pick order, capped at nine by onActivityResult; upLoadFile sends them
     * in this order.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Server URLs of uploaded images. It is rebuilt when a run starts at index 0 and filled in
     * file order because each upload waits for the previous reply.
     */
    private List<String> mageList = new ArrayList<>();
    /**
     * Given to myAdapter as its data. A path whose bitmap failed to decode has no entry here, so
     * this list can be shorter than fileList.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Trimmed text read when publish is tapped and sent as the post content.
     */
    private String title = "";
    /**
     * Counts images uploaded in the current run; it is only incremented in the upload callback and
     * reset to 0 after a successful publish.
     */
    int k = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.debug_dynamic_fragment, null);

        unbinder = ButterKnife.bind(this, view);
        // The adapter is recreated on each view creation over the same bitmaps list, so the picked
        // images survive a view rebuild.
        myAdapter = new MyAdapter(R.layout.debug_push_pyq_item, bitmaps);
        rvPyq.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPyq.setAdapter(myAdapter);

        return view;
    }

    /**
     * Unbinding sets the bound view fields to null. Callbacks that arrive later must therefore
     * check a view such as etContent before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each color tile sets llSaySomethings' background to its own color and makes only its paired
     * check text visible, hiding the other six. For example, cv_zhuse pairs with tvYesEight. A tap
     * on ll_say_somethings itself changes nothing.
     */
    @OnClick({R.id.ll_say_somethings, R.id.cv_zise, R.id.cv_zongse, R.id.cv_jianlan, R.id.cv_chengse, R.id.cv_hese, R.id.cv_shenlan, R.id.cv_zhuse, R.id.iv_select_pic, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_say_somethings:
                break;
            case R.id.cv_zise:
                llSaySomethings.setBackgroundResource(R.color.debug_zise);
                tvYesOne.setVisibility(View.VISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_zongse:
                llSaySomethings.setBackgroundResource(R.color.debug_zongse);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.VISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_jianlan:
                llSaySomethings.setBackgroundResource(R.color.debug_qianlanse);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.VISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_chengse:
                llSaySomethings.setBackgroundResource(R.color.debug_chengse);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.VISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_hese:
                llSaySomethings.setBackgroundResource(R.color.debug_hese);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.VISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_shenlan:
                llSaySomethings.setBackgroundResource(R.color.debug_shenlanse);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.VISIBLE);
                tvYesEight.setVisibility(View.INVISIBLE);
                break;
            case R.id.cv_zhuse:
                llSaySomethings.setBackgroundResource(R.color.debug_zhuse);
                tvYesOne.setVisibility(View.INVISIBLE);
                tvYesTwo.setVisibility(View.INVISIBLE);
                tvYesThree.setVisibility(View.INVISIBLE);
                tvYesFour.setVisibility(View.INVISIBLE);
                tvYesFive.setVisibility(View.INVISIBLE);
                tvYesSix.setVisibility(View.INVISIBLE);
                tvYesEight.setVisibility(View.VISIBLE);
                break;
            // Request code 1 must match the check in onActivityResult, or the picked images are
            // ignored.
            case R.id.iv_select_pic:
                selectPhoto(1);
                break;
            case R.id.tv_publish:
                title = etContent.getText().toString().trim();
                // Both a non-empty trimmed text and at least one picked image are required before
                // anything is sent.
                if (title.isEmpty() || fileList.size() == 0) {
                    ToastUtils.showShortToast("请输入内容和图片");
                    return;
                }
                // The progress dialog is closed when the post is published or when an upload or the
                // publish fails.
                showDialog("正在上传...");
                // Starting at index 0 resets mageList, so URLs from an earlier failed run are not
                // reused.
                upLoadFile(fileList, 0);
                break;
        }
    }

    /**
     * Uploads file.get(index) and, on a good reply, calls itself with index + 1. The end test
     * compares index against fileList.size(), so callers must pass fileList itself. For example,
     * with three files, calls 0, 1 and 2 each upload one file, and call 3 passes the three
     * collected URLs to addDynamicPicutre.
     */
    private void upLoadFile(final List<String> file, final int index) {
        if (index == 0) {
            mageList = new ArrayList<>();
        }
        // This check comes before the path test, so finishing the list always leads to publishing.
        if (index == fileList.size()) {
            addDynamicPicutre(mageList);
            return;
        }
        if (path.isEmpty()) {
            return;
        }
        // The file sent is chosen by index, so a new run after a failure starts again from the first
        // file.
        new OkHttpUtils(getActivity())
                .upLoadRequest("/new_packet/up_file.php", new File(file.get(index)), null, new ResponseCallBack() {
                    @Override
                    public void setResponseListener(boolean success, String message, int code) {
                        // The reply is parsed as a BaseResult wrapping ImageUpLoad. When the upload fails or its data
                        // is null, the run stops there and nothing is published.
                        Type type = new TypeToken<BaseResult<ImageUpLoad>>() {
                        }.getType();
                        // Gson parses the reply only when the request succeeded; a failed request
                        // yields a null result and takes the failure branch.
                        BaseResult<ImageUpLoad> result = success ? new Gson().fromJson(message, type) : null;
                        ImageUpLoad imageUpLoad = result == null ? null : result.data;
                        if (imageUpLoad != null) {
                            // The returned URL is appended before recursing, which keeps mageList
                            // aligned with fileList by position.
                            filePath = imageUpLoad.getImg_url();
                            mageList.add(filePath);
                            k++;
                            upLoadFile(fileList, index + 1);
                        } else {
                            // On failure the picks are kept, and the next publish tap uploads
                            // every file again from index 0.
                            dismissDialog();
                            ToastUtils.showShortToast("图片上传失败，请重试");
                        }
                    }
                });
    }

    /**
     * 添加动态
     */
    private void addDynamicPicutre(List<String> list) {
        // Sends the URL list as a JSON array string under source_list, with type set to pic and
        // the trimmed text as content.
        Map<String, Object> map = new HashMap<>();
        map.put("source_list", new Gson().toJson(list));
        map.put("type", "pic");
        map.put("content", title);
        new OkHttpUtils(getActivity()).post("/new_packet/add_dynamic.php", map, new ResponseCallBack() {
            @Override
            public void setResponseListener(boolean success, String message, int code) {
                if (success) {
                    ToastUtils.showShortToast("发布成功");
                    //帖子加分
                    SharedPreferencesUtil.putData("GRADE", (int) SharedPreferencesUtil.getData("GRADE", 60) + 5);
                    // Resets all compose state so the next post starts empty. k must return to 0
                    // because it selects the next file to upload. The views may be unbound by now.
                    if (etContent != null) {
                        etContent.setText("");
                    }
                    fileList.clear();
                    mageList.clear();
                    bitmaps.clear();
                    k = 0;
                    myAdapter.notifyDataSetChanged();
                    dismissDialog();
                    // The reply can arrive after the fragment has been detached, when no activity
                    // is available to start MyDynActivity from.
                    if (isAdded()) {
                        Intent intent = new Intent(getActivity(), MyDynActivity.class);
                        startActivity(intent);
                    }
                } else {
                    dismissDialog();
                    // Shows the server's message. The compose state is left intact so the user can
                    // publish again.
                    ToastUtils.showShortToast(message);
                }

            }
        });
    }

    /**
     * Closes the progress dialog opened by showDialog; the publish flow calls it on success and on
     * each failure.
     */
    public void dismissDialog() {
        ProgressDialogUtils.closeProgressDialog();
    }

    public void showDialog(String showContent) {
        ProgressDialogUtils.showProgressDialog2(getActivity(), showContent);

    }

    /**
     * Grid adapter that binds each bitmap into the riv_pic view of one cell.
     */
    class MyAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
        public MyAdapter(int layoutResId, @Nullable List<Bitmap> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {
            helper.setImageBitmap(R.id.riv_pic, item);
        }
    }

    /**
     * 选择图片
     */
    public void selectPhoto(int requestCode) {
        // Opens the gallery for up to nine images in multi-select mode without a camera button.
        // Images are cropped to a fixed 1:1 frame at 200x200 with crop quality 50 and compressed.
        // The result is delivered to onActivityResult under requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .enableCrop(true)
                .compress(true)//是否压缩图片
                .isCamera(false)//是否显示拍照按钮
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .cropCompressQuality(50)//裁剪质量
                .cropWH(200, 200)
                .forResult(requestCode);
    }

    /**
     * 添加图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Appends to the existing picks instead of replacing them. For example, with seven images
        // already picked, selecting four adds two and shows the limit toast twice.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 1) {

                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准
                List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);
                if (selectImages != null) {
                    if (selectImages.size() > 0) {
                        for (int i = 0; i < selectImages.size(); i++) {
                            LocalMedia media = selectImages.get(i);
                            // A compressed path is preferred over a cropped one, and a cropped one
                            // over the original, so the smallest available file is uploaded.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else if (media.isCut()) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }
                            // The bitmap is decoded before the cap check, so a rejected image is
                            // still decoded. A path whose bitmap is null is still kept for upload,
                            // even though it is not shown in the grid.
                            Bitmap bitmap = BitmapUtils.getBitmap(path);
                            if (fileList.size() < 9) {
                                fileList.add(path);
                                if (bitmap != null)
                                    myAdapter.addData(bitmap);
                            } else {
                                ToastUtils.showShortToast("最多只能传九张喔~");
                            }

                        }
                    }
                }
            }
        }
    }
}
