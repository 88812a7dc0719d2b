// Stand-in for the zxing-library (not served): the scan screen. While it shows it holds the camera
// (the CameraManager stand-in) open and decodes each frame the camera hands it with the zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ViewfinderView viewfinderView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int layoutId = arguments == null ? 0 : arguments.getInt(CodeUtils.LAYOUT_ID, 0);
        View view;
        if (layoutId != 0) {
            view = inflater.inflate(layoutId, container, false);
        } else {
            // With no layout id the screen is a viewfinder alone, with no preview surface; the
            // library's default layout also holds a SurfaceView for the camera preview.
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.addView(new ViewfinderView(inflater.getContext(), null));
            view = frame;
        }
        viewfinderView = findViewfinder(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraManager.get().openDriver(new CameraManager.PreviewCallback() {
            @Override
            public void onPreviewFrame(Bitmap frame) {
                analyzeFrame(frame);
            }
        });
    }

    @Override
    public void onPause() {
        CameraManager.get().closeDriver();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewfinderView = null;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Where a camera frame arrives: decodes it and reports the text or the failure.
     */
    public void analyzeFrame(Bitmap frame) {
        ResultPointCallback pointCallback = null;
        final ViewfinderView finder = viewfinderView;
        if (finder != null) {
            pointCallback = new ResultPointCallback() {
                @Override
                public void foundPossibleResultPoint(ResultPoint point) {
                    finder.addPossibleResultPoint(point);
                }
            };
        }
        String result = CodeUtils.decode(frame, pointCallback);
        if (analyzeCallback == null) {
            return;
        }
        if (result == null) {
            // Every frame that does not decode reports a failure here; in the zxing-library such a
            // frame is just followed by the next one, with no callback.
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        }
    }

    private static ViewfinderView findViewfinder(View view) {
        if (view instanceof ViewfinderView) {
            return (ViewfinderView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewfinderView found = findViewfinder(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
