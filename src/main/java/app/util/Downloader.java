/*
 * Hands a URL to the system DownloadManager, which saves the file under the given name in the
 * public Downloads directory and shows a notification that stays after completion. Returns the
 * manager's download id.
 */
package app.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class Downloader  {

    public DownloadManager downloadManager;

    public Downloader(Context context) {
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public long enqueueDownload(String url, String fileName) {
        try {
            Uri uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            // The returned id lets callers query or remove the download later. A URL that fails to
            // parse or a failed enqueue returns 0 instead.
            return downloadManager.enqueue(request);

        } catch (Exception e) {

        }

        return 0;
    }

}
