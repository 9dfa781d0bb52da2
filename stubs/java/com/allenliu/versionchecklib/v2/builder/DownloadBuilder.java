// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which Maven Central does not serve:
// one update mission. executeMission GETs the version URL in the background and hands the body to
// the RequestVersionListener; UIData back means an update: the custom version dialog shows, its
// commit view downloads the APK (the custom downloading dialog shows the progress) and opens it
// for installing; turning a forced update down calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.R;
import com.allenliu.versionchecklib.utils.FileHelper;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private Integer newestVersionCode;
    private UIData uiData;
    private volatile boolean cancelled;
    private Dialog dialog;

    DownloadBuilder(String requestUrl, RequestVersionListener listener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = listener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(Integer versionCode) {
        newestVersionCode = versionCode;
        return this;
    }

    public void executeMission(Context context) {
        AllenVersionChecker.getInstance().addMission(this);
        new Thread(() -> {
            try {
                String body = new String(get(requestUrl, null), "UTF-8");
                post(() -> {
                    UIData uiData = requestVersionListener.onRequestVersionSuccess(this, body);
                    // With no custom version dialog listener, nothing is shown here and the
                    // mission simply ends; the library falls back to its own built-in version
                    // dialog instead.
                    if (uiData != null && versionDialogListener != null) showVersionDialog(context, uiData);
                    else AllenVersionChecker.getInstance().removeMission(this);
                });
            } catch (IOException e) {
                post(() -> {
                    AllenVersionChecker.getInstance().removeMission(this);
                    requestVersionListener.onRequestVersionFailure(String.valueOf(e.getMessage()));
                });
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    private void showVersionDialog(Context context, UIData uiData) {
        dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = dialog.findViewById(R.id.versionchecklib_version_dialog_commit);
        View later = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        if (commit != null) commit.setOnClickListener(v -> {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
            download(context, uiData);
        });
        if (later != null) later.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> turnDown());
        dialog.show();
    }

    private void turnDown() {
        AllenVersionChecker.getInstance().removeMission(this);
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
    }

    private void download(Context context, UIData uiData) {
        this.uiData = uiData;
        // Progress goes only to the custom downloading dialog; the library by default also posts a
        // download notification, which this stub never does.
        if (downloadingDialogListener != null) {
            dialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            dialog.setOnCancelListener(d -> {
                cancelled = true;
                turnDown();
            });
            dialog.show();
        }
        // Every run downloads afresh. The library reuses a cached APK whose version code equals
        // newestVersionCode unless it is forced to redownload, while here that code only names the
        // file.
        File apk = new File(FileHelper.getDownloadApkCachePath(context),
                (newestVersionCode != null ? newestVersionCode : "update") + ".apk");
        new Thread(() -> {
            try {
                get(uiData.getDownloadUrl(), apk);
                post(() -> {
                    if (dialog != null) dialog.dismiss();
                    AllenVersionChecker.getInstance().removeMission(this);
                    install(context, apk);
                });
            } catch (IOException e) {
                Log.w("versionchecklib", "download failed", e);
                // A failed download just closes the dialog and counts as turned down; the library
                // by default offers a download-failed dialog with a retry.
                post(() -> {
                    if (dialog != null) dialog.dismiss();
                    turnDown();
                });
            }
        }).start();
    }

    private void install(Context context, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The body, or with a file: written there, the progress going to the downloading dialog. */
    private byte[] get(String url, File file) throws IOException {
        // Only a plain GET goes out, with no headers or params, unlike the library's request
        // method, header and param options.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = file != null ? new FileOutputStream(file) : new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (cancelled) throw new IOException("cancelled");
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (file != null && percent != lastPercent) {
                        lastPercent = percent;
                        post(() -> {
                            if (dialog != null && downloadingDialogListener != null) downloadingDialogListener.updateUI(dialog, percent, uiData);
                        });
                    }
                }
                return out instanceof ByteArrayOutputStream ? ((ByteArrayOutputStream) out).toByteArray() : null;
            }
        } finally {
            connection.disconnect();
        }
    }

    private void post(Runnable runnable) {
        main.post(() -> {
            if (!cancelled) runnable.run();
        });
    }
}
