// Stand-in for the QR scanning library's capture screen (com.uuzuche.lib_zxing): only the members
// this app calls. A camera is a device and is not rebuilt: in place of the camera's frames the
// fragment reads a still picture, the file "scan.png" in the app's files folder, when it resumes
// (a run places it there), decodes it with zxing core and hands the text, or the failure, to the
// callback. The picture is used once, as a frame would be. With no picture it waits, as a camera
// that sees no code does.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback mCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        File frame = new File(getActivity().getFilesDir(), "scan.png");
        if (!frame.exists() || mCallback == null) {
            return;
        }
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(frame)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        frame.delete();
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) {
            mCallback.onAnalyzeFailed();
        } else {
            mCallback.onAnalyzeSuccess(bitmap, text);
        }
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
