/*
 * Hobby-selection step of a multi-step profile form: each tapped CheckBox shows or hides its
 * matching indicator image and adds or removes a fixed key-to-label entry in `map`. The next
 * button requires at least two entries, joins their labels into `stringBuffer`, stores the result
 * under "Hobby" through SharedPreferencesUtil, and opens EditPictureActivity. All taps reach one
 * handler through Butter Knife's `@OnClick`, which dispatches on the view id.
 */
package com.dorrovel.meimi.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovel.meimi.R;
import com.dorrovel.meimi.base.BaseActivity;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class EditHobbyActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Each ImageView indicator pairs with the CheckBox of the same suffix (`ivArt` with `llArt`,
     * and so on). `onViewClicked` makes it VISIBLE while the box is checked and INVISIBLE
     * otherwise, so the layout space stays reserved.
     */
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_watching)
    ImageView ivWatching;
    @BindView(R.id.iv_travel)
    ImageView ivTravel;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_side)
    ImageView ivSide;
    @BindView(R.id.iv_literature)
    ImageView ivLiterature;
    @BindView(R.id.iv_moive)
    ImageView ivMoive;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.iv_dog)
    ImageView ivDog;
    @BindView(R.id.iv_bodybuilding)
    ImageView ivBodybuilding;
    @BindView(R.id.iv_art)
    ImageView ivArt;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    /**
     * Despite the `ll` prefix these are CheckBoxes. Their checked state, not the indicator image,
     * decides whether a hobby counts as selected.
     */
    @BindView(R.id.ll_art)
    CheckBox llArt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bodybuilding)
    CheckBox llBodybuilding;
    @BindView(R.id.ll_dog)
    CheckBox llDog;
    @BindView(R.id.ll_food)
    CheckBox llFood;
    @BindView(R.id.ll_literature)
    CheckBox llLiterature;
    @BindView(R.id.ll_moive)
    CheckBox llMoive;
    @BindView(R.id.ll_music)
    CheckBox llMusic;
    @BindView(R.id.ll_pic)
    CheckBox llPic;
    @BindView(R.id.ll_side)
    CheckBox llSide;
    @BindView(R.id.ll_travel)
    CheckBox llTravel;
    @BindView(R.id.ll_two)
    CheckBox llTwo;
    @BindView(R.id.ll_watching)
    CheckBox llWatching;


    @Override
    protected int initLayout() {
        return R.layout.debug_edit_hobby;
    }



    @Override
    protected void initUI() {
        // Sets the header to show this screen as step four of five.
        title.setText("信息填写 (4/5)");
    }

    /**
     * Each hobby has its own fixed integer key from 0 to 11, mapped to its label. Checking the
     * same box again overwrites its one entry rather than adding a second, so `map.size()` equals
     * the number of distinct hobbies selected.
     */
    Map<Integer, String> map = new HashMap<>();
    /**
     * Kept as a field and reused for each tap on next, which is why it is reset before every
     * rebuild.
     */
    StringBuffer stringBuffer = new StringBuffer();


    @OnClick({R.id.back, R.id.ll_art, R.id.ll_bodybuilding, R.id.ll_dog, R.id.ll_food, R.id.ll_literature, R.id.ll_moive, R.id.ll_music, R.id.ll_pic, R.id.ll_side, R.id.ll_travel, R.id.ll_two, R.id.ll_watching, R.id.tv_next})
    public void onViewClicked(View view) {
        // The ids here are the ones listed in the `@OnClick` annotation. An id not in that list
        // never reaches this switch.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ll_art:
                // A CheckBox toggles its own state before its click listener runs, so
                // `isChecked()` here already reflects the state the tap produced.
                if (llArt.isChecked()){
                    ivArt.setVisibility(View.VISIBLE);
                    map.put(4, "艺术");
                }else {
                    ivArt.setVisibility(View.INVISIBLE);
                    // Removing a key that is absent does nothing, so an unchecked box whose entry
                    // was never added is harmless.
                    map.remove(4);
                }
                break;
            case R.id.ll_bodybuilding:
                if (llBodybuilding.isChecked()){
                    ivBodybuilding.setVisibility(View.VISIBLE);
                    map.put(1, "健身");
                }else {
                    ivBodybuilding.setVisibility(View.INVISIBLE);
                    map.remove(1);
                }
                break;
            case R.id.ll_dog:
                if (llDog.isChecked()){
                    ivDog.setVisibility(View.VISIBLE);
                    map.put(3, "萌宠");
                }else {
                    ivDog.setVisibility(View.INVISIBLE);
                    map.remove(3);
                }
                break;
            case R.id.ll_food:
                if (llFood.isChecked()){
                    ivFood.setVisibility(View.VISIBLE);
                    map.put(11, "美食");
                }else {
                    ivFood.setVisibility(View.INVISIBLE);
                    map.remove(11);
                }
                break;
            case R.id.ll_literature:
                if (llLiterature.isChecked()){
                    ivLiterature.setVisibility(View.VISIBLE);
                    map.put(6, "文学");
                }else {
                    ivLiterature.setVisibility(View.INVISIBLE);
                    map.remove(6);
                }
                break;
            case R.id.ll_moive:
                if (llMoive.isChecked()){
                    ivMoive.setVisibility(View.VISIBLE);
                    map.put(8, "电影");
                }else {
                    ivMoive.setVisibility(View.INVISIBLE);
                    map.remove(8);
                }
                break;
            case R.id.ll_music:
                if (llMusic.isChecked()){
                    ivMusic.setVisibility(View.VISIBLE);
                    map.put(0, "音乐");
                }else {
                    ivMusic.setVisibility(View.INVISIBLE);
                    map.remove(0);
                }
                break;
            case R.id.ll_pic:
                if (llPic.isChecked()){
                    ivPic.setVisibility(View.VISIBLE);
                    map.put(10, "摄影");
                }else {
                    ivPic.setVisibility(View.INVISIBLE);
                    map.remove(10);
                }
                break;
            case R.id.ll_side:
                if (llSide.isChecked()){
                    ivSide.setVisibility(View.VISIBLE);
                    map.put(7, "户外");
                }else {
                    ivSide.setVisibility(View.INVISIBLE);
                    map.remove(7);
                }
                break;
            case R.id.ll_travel:
                if (llTravel.isChecked()){
                    ivTravel.setVisibility(View.VISIBLE);
                    map.put(2, "旅行");
                }else {
                    ivTravel.setVisibility(View.INVISIBLE);
                    map.remove(2);
                }
                break;
            case R.id.ll_two:
                if (llTwo.isChecked()){
                    ivTwo.setVisibility(View.VISIBLE);
                    map.put(5, "二次元");
                }else {
                    ivTwo.setVisibility(View.INVISIBLE);
                    map.remove(5);
                }
                break;
            case R.id.ll_watching:
                if (llWatching.isChecked()){
                    ivWatching.setVisibility(View.VISIBLE);
                    map.put(9, "看剧");
                }else {
                    ivWatching.setVisibility(View.INVISIBLE);
                    map.remove(9);
                }
                break;
            case R.id.tv_next:
                // Worked example: checking art (key 4) and food (key 11) gives size 2, so the code
                // saves and moves on. Unchecking food drops the size to 1, and the next tap shows
                // the toast instead.
                if (map.size() < 2){
                    Toast.makeText(this, "至少选两个兴趣~", Toast.LENGTH_SHORT).show();
                } else {
                    // start from an empty buffer so repeated taps don't duplicate hobbies
                    stringBuffer.setLength(0);
                    // HashMap gives no ordering guarantee, so the labels are joined in the map's
                    // internal key order, not the order they were tapped. They are appended with
                    // no separator between them.
                    for (Integer integer : map.keySet()) {
                        String positionOrPriority = map.get(integer).toString();
                        stringBuffer.append(positionOrPriority);
                    }
                    // The saved value replaces any earlier "Hobby" value, so returning to this
                    // screen and tapping next again stores the current selection only.
                    SharedPreferencesUtil.putData("Hobby",stringBuffer.toString());
                    // This activity is not finished here, so pressing back from the picture step
                    // returns to it with the checkboxes and `map` unchanged.
                    startActivity(new Intent(context, EditPictureActivity.class));
                }

                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; this class adds no cleanup of its own.
        super.onDestroy();
    }
}
