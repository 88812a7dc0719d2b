/*
 * Runs once prepareScreenshot posts it and saves either the whole page or only the list, following
 * the activity's full-picture switch. It then hides the bottom strip that was shown for the
 * capture.
 */
package com.taldefen.batteryhappy.ui;

import android.view.View;

public class SavePictureRunnable implements Runnable {
    private final OrderDetailActivity activity;

    public SavePictureRunnable(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (OrderDetailActivity.isFullPicture(this.activity)) {
            OrderDetailActivity.saveScreenshotFrom(this.activity, this.activity.vgAll);
        } else {
            OrderDetailActivity.saveScreenshotFrom(this.activity, this.activity.vgList);
        }
        this.activity.viewScreenBottom.setVisibility(View.GONE);
    }
}
