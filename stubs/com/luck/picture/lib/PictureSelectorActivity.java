package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/*
 * Stand-in for PictureSelector 2.x's picker screen: one row per image in the pictures folder of external
 * storage (Environment.DIRECTORY_PICTURES), newest first. In single mode a tap returns that image; in multiple
 * mode taps select up to the maximum and 完成 (android.R.id.button1) returns them in the order picked. The rows
 * are the children of android.R.id.list. Back returns nothing (RESULT_CANCELED).
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MAX = "max_select_num";
    static final String EXTRA_MODE = "selection_mode";
    static final String EXTRA_CROP = "enable_crop";
    static final String EXTRA_COMPRESS = "compress";

    private static final int SELECTED = Color.parseColor("#FFD6E2");

    private final List<File> selected = new ArrayList<>();
    private int max;
    private boolean single;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        single = getIntent().getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = newRow(null);
        done.setId(android.R.id.button1);
        done.setGravity(Gravity.CENTER);
        done.setVisibility(single ? View.GONE : View.VISIBLE);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        root.addView(done);
        LinearLayout list = new LinearLayout(this);
        list.setId(android.R.id.list);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll);
        setContentView(root);

        List<File> images = listImages();
        for (File image : images) {
            list.addView(newImageRow(image));
        }
        if (images.isEmpty()) {
            list.addView(newRow("没有图片"));
        }
        updateDone();
    }

    private static List<File> listImages() {
        // Only files lying directly in the public Pictures folder are listed, matched by file
        // extension. Subfolders and other albums are not searched, unlike the library, which asks
        // the device's media store for images in every album.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        List<File> images = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
                images.add(file);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return images;
    }

    private TextView newRow(String text) {
        TextView row = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setCompoundDrawablePadding(pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(text);
        return row;
    }

    private View newImageRow(final File image) {
        final TextView row = newRow(image.getName());
        Bitmap thumb = thumbnail(image, (int) (64 * getResources().getDisplayMetrics().density));
        if (thumb != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), thumb);
            row.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (single) {
                    finishWith(Arrays.asList(image));
                } else if (selected.remove(image)) {
                    row.setBackgroundColor(Color.TRANSPARENT);
                } else if (selected.size() >= max) {
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(image);
                    row.setBackgroundColor(SELECTED);
                }
                updateDone();
            }
        });
        return row;
    }

    private static Bitmap thumbnail(File image, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWith(List<File> files) {
        boolean crop = getIntent().getBooleanExtra(EXTRA_CROP, false);
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            result.add(new LocalMedia(file.getPath(), crop, compress));
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
