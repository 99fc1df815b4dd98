/*
 * Stand-in written here, from its callers, for the unserved Android-Image-Cropper CropImageView.
 * Only what the crop dialogs call: an ImageView that loads a Uri, turns the image, keeps an
 * optional fixed aspect ratio and returns the cropped Bitmap (the largest centred rectangle of
 * that ratio, or the whole turned image when the ratio is not fixed).
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {

    private volatile Bitmap bitmap;
    private volatile int aspectRatioX = 1;
    private volatile int aspectRatioY = 1;
    private volatile boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns at once; the image is read and shown from the main looper's queue. */
    public void setImageUriAsync(final Uri uri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    Bitmap loaded = in == null ? null : BitmapFactory.decodeStream(in);
                    if (loaded != null) {
                        showBitmap(loaded);
                    }
                } catch (IOException | SecurityException e) {
                    // An unreadable Uri leaves the view empty, so getCroppedImage returns null.
                }
            }
        });
    }

    /** Turns the loaded image clockwise by the given degrees. */
    public void rotateImage(int degrees) {
        Bitmap current = bitmap;
        if (current == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        showBitmap(Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true));
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** The crop of the current image, or null while none is loaded. Safe off the main thread. */
    public Bitmap getCroppedImage() {
        Bitmap current = bitmap;
        if (current == null || !fixedAspectRatio) {
            return current;
        }
        int width = current.getWidth();
        int height = current.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        return Bitmap.createBitmap(current, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
    }

    private void showBitmap(Bitmap shown) {
        bitmap = shown;
        setImageBitmap(shown);
    }
}
