/*
 * Builds the app's cache paths once, when the class loads, under the external cache folder or the
 * internal one when external is unavailable. createCacheDir makes those folders. The other helpers
 * turn a path into a File and copy one file over another.
 */
package com.dorrovel.meimi.utils;

import android.content.Context;

import com.dorrovel.meimi.IndexConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's cache folders (voice clips, videos, the private head picture) and small file helpers.
 */
public class FileUtil {

    /**
     * BASE is declared before the path constants because static initializers run in text order, so
     * it must already be set when they are built from it.
     */
    private static final String BASE = baseDir();
    public static final String VOICE_PATH = BASE + "/voice/";
    public static final String VIDEO_PATH = BASE + "/video/";
    public static final String PRIVATE_HEAD_PATH = BASE + "/head/private_head.jpg";

    private static String baseDir() {
        Context context = IndexConfig.getInstance();
        // getExternalCacheDir returns null when external storage is unavailable, which is why the
        // internal cache folder is the fallback.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return dir.getAbsolutePath();
    }

    public static void createCacheDir() {
        new File(VOICE_PATH).mkdirs();
        new File(VIDEO_PATH).mkdirs();
        // PRIVATE_HEAD_PATH names a file, so only its parent folder is created here.
        new File(PRIVATE_HEAD_PATH).getParentFile().mkdirs();
    }

    public static File getFileByPath(String path) {
        return StringUtil.isEmpty(path) ? null : new File(path);
    }

    /**
     * Copies src over dest (its folder is made); false when the copy failed.
     */
    public static boolean copyFile(String src, String dest) {
        File out = new File(dest);
        // A bare file name has no parent, so in that case there is no folder to make.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            // For a file stream with a non-empty buffer, read returns -1 at the end rather than 0,
            // so the loop copies until the source is exhausted.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            // A missing src fails before dest is opened, but a failure partway through the copy
            // can leave dest partly written.
            return false;
        }
    }
}
