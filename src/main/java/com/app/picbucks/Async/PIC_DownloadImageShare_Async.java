/*
 * Runs as an AsyncTask in three phases: onPreExecute shows a non-cancelable progress dialog,
 * doInBackground streams the image into imageFile off the main thread, and onPostExecute dismisses
 * the dialog and either alerts or shares the file. The download result reaches onPostExecute only
 * through imageFile, because doInBackground returns null and its existence is the success test.
 * The share goes to a fixed app package chosen by shareTarget, or through a system chooser for any
 * other value. Every launch goes through safeStartActivity.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads imageUrl into imageFile on a background thread, then shares that file; a failed
 * download deletes the file and shows the failure alert instead. doInBackground always returns
 * null, so no Bitmap is ever passed on.
 */
public class PIC_DownloadImageShare_Async extends AsyncTask {
    /**
     * Used for the dialog, string lookups, the FileProvider URI and starting the share activity.
     */
    public final Activity activity;
    public ProgressDialog progressDialog;
    public final File imageFile;
    public final String imageUrl, shareTarget, shareText;

    public PIC_DownloadImageShare_Async(Activity activity, File imageFile, String imageUrl, String shareText, String shareTarget) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.shareTarget = shareTarget;
        this.shareText = shareText;
        this.imageFile = imageFile;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // A finishing activity's window may already be going away, so the dialog is not shown
        // then; onPostExecute still calls dismiss on it.
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Try-with-resources closes both streams even when the read or write throws, before the
        // catch deletes the file.
        try (InputStream input = FirebasePerfUrlConnection.openStream(new URL(imageUrl));
             OutputStream output = new FileOutputStream(imageFile)) {

            byte[] data = new byte[2048];
            int count;
            // read can return fewer bytes than the buffer, so only count bytes are written each
            // pass; -1 marks the end of the stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partial or stale file is not shared now, nor later from the cache.
            imageFile.delete();
        }
        return null;
    }


    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        // A pre-existing imageFile counts as success only if the download also succeeded, because
        // a failed one deletes it.
        if (!imageFile.exists()) {
            PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            return;
        }
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sendIntent.setType("image/*");
            if (imageUrl.contains(".gif")) {
                sendIntent.setType("image/gif");
            } else {
                sendIntent.setType("image/*");
            }
            // Without this grant the receiving app cannot open the content URI.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a provider declared as the package name plus ".provider".
            // getUriForFile throws if imageFile is outside its configured paths, and that lands in
            // the catch below.
            sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".provider", imageFile));
            // Replaces the empty subject set earlier.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

            // If the chosen package is not installed, startActivity throws. The catch only prints
            // the error, so the user sees nothing. A null shareTarget fails the same way.
            if (shareTarget.equals("2")) {
                sendIntent.setPackage("org.telegram.messenger");
                safeStartActivity(activity, sendIntent);
            } else if (shareTarget.equals("1")) {
                sendIntent.setPackage("com.whatsapp");
                safeStartActivity(activity, sendIntent);
            } else if (shareTarget.equals("3")) {
                sendIntent.setPackage("com.instagram.android");
                safeStartActivity(activity, sendIntent);
            } else {
                // Any other shareTarget value opens the system chooser with the title "Share".
                safeStartActivity(activity, Intent.createChooser(sendIntent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so other classes can call it. A null intent is skipped silently.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);

    }
}
