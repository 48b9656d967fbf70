/*
 * Runs a blocking OkHttp GET on a new thread and streams the body into the file at savePath. It
 * then posts downloadComplete or downloadFailed to the UI thread through ThreadManager.
 * setSavePath must be called before downFile, because the File is built from savePath when the
 * thread runs.
 */
package com.zallero.findmee.utils;

import com.zallero.findmee.common.http.MichatOkHttpUtils;
import com.zallero.findmee.common.share.ThreadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file to the save path on a background thread and reports on the main thread.
 */
public class FileDownloader {

    public interface DownloaderCallback {
        void downloadComplete(String path);

        void downloading(int downloadSize);

        void downloadFailed(int fileSize);
    }

    private final String url;
    private final DownloaderCallback callback;
    private String savePath;

    /** overwrite is kept for the callers' signature; an existing file is always replaced. */
    public FileDownloader(String url, DownloaderCallback callback, boolean overwrite) {
        this.url = url;
        this.callback = callback;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void downFile() {
        new Thread(() -> {
            int size = 0;
            File file = new File(savePath);
            // try-with-resources closes the response, and with it the connection, on success and
            // on failure alike.
            try (Response response = MichatOkHttpUtils.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // A non-2xx status or a missing body is thrown into the same catch as an I/O
                    // error, so the caller sees a single failure path.
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // Creates any missing parent folders. FileOutputStream then truncates a file that
                // already exists.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        size += n;
                    }
                }
                ThreadManager.runOnUiThread(() -> callback.downloadComplete(savePath));
            } catch (Exception e) {
                // size is the number of bytes written before the failure, for example 16384 after
                // two full buffers. It is copied into a final local because the lambda cannot
                // capture a variable that changes.
                final int downloaded = size;
                ThreadManager.runOnUiThread(() -> callback.downloadFailed(downloaded));
            }
        }).start();
    }
}
