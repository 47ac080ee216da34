/*
 * Each start command reads the URL extra and runs a download on a new thread into a fixed file in
 * internal storage. The download reports through UpdateDownloadListener callbacks on that worker
 * thread; the finish and failure callbacks post to the main looper, where the service opens the
 * package installer through a FileProvider URI or shows a toast, and then stops itself. Start and
 * progress are only logged.
 */
package com.example.jgs.driverlogistics.util.UpdateDownload;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.example.jgs.driverlogistics.util.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new app from the "apkUrl" extra into the app's files, then opens the installer.
 */
public class UpdateService extends Service {
    /**
     * Main-looper handler: the toast and startActivity are posted here from the worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String apkUrl = intent.getStringExtra("apkUrl");
        // Fixed file name, so each download overwrites the previous file.
        final File target = new File(getFilesDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(apkUrl, target, new UpdateDownloadListener() {
                    @Override
                    public void onStarted() {
                        Log.i("UpdateService", "download started: " + apkUrl);
                    }

                    @Override
                    public void onProgressChanged(int progress, String target) {
                        Log.i("UpdateService", progress + "% of " + target);
                    }

                    @Override
                    public void onFinished(float completeSize, final String target) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                install(new File(target));
                                // stopSelf() with no start id stops the service even if a later
                                // start command is still downloading.
                                stopSelf();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.toast(UpdateService.this, "下载失败");
                                stopSelf();
                            }
                        });
                    }
                });
            }
        }).start();
        // Not sticky: if the process is killed, the download is not restarted.
        return START_NOT_STICKY;
    }

    /**
     * Package-private and static, so it needs no service instance; every callback runs on the
     * calling thread.
     */
    static void download(String apkUrl, File target, UpdateDownloadListener listener) {
        listener.onStarted();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            // getResponseCode sends the request; any status other than 200 calls onFailure and
            // writes no file.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFailure();
                return;
            }
            // getContentLength gives -1 when the server sends no length, and progress is then not
            // reported.
            long length = connection.getContentLength();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream; the loop stops on any value not above zero.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0) {
                        // Example: 4 MB done of 16 MB gives 25; the product is computed in long,
                        // so large files do not overflow before the division.
                        listener.onProgressChanged((int) (done * 100 / length), target.getPath());
                    }
                }
            }
            // Called after the try block has closed both streams, so the installer sees the
            // complete file.
            listener.onFinished(done, target.getPath());
        } catch (Exception e) {
            Log.e("UpdateService", "download failed", e);
            // Network, file and URL errors all end here; a partly written file is left in place.
            listener.onFailure();
        }
    }

    private void install(File apk) {
        // The authority must match a provider declared in the manifest with a path covering the
        // files directory, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task; the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service is only started, never bound.
        return null;
    }
}
