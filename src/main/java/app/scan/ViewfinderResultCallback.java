/*
 * Receives the candidate result points that the ZXing decoder reports while scanning and passes
 * each one straight to the viewfinder view it was built with.
 */
package app.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ViewfinderResultCallback implements ResultPointCallback {

    public final ViewfinderView viewfinder;

    public ViewfinderResultCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }
}
