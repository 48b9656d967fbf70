package com.dorrovel.meimi.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the generated device udid in a file on external storage, so it outlives a reinstall.
 */
public class FileUtils {

    private static File udidFile() {
        return new File(Environment.getExternalStorageDirectory(), ".meimi_udid");
    }

    /** The stored text, or "" when there is none or it cannot be read. */
    public static String readFileBySD() {
        File file = udidFile();
        if (!file.isFile()) {
            return "";
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            LogUtils.e("读取udid失败：" + e);
            return "";
        }
    }

    public static void writeFileToSD(String text) {
        try (FileOutputStream out = new FileOutputStream(udidFile())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e("保存udid失败：" + e);
        }
    }
}
