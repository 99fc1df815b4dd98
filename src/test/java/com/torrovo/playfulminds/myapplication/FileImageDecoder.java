/*
 * A stand-in for a part of the device that Robolectric's legacy graphics lack: SDK 35 decodes a
 * picture file (ImageView.setImageURI) from its file descriptor in native code, which
 * ShadowImageDecoder doesn't shadow. This one reads the descriptor as a stream, which it does
 * decode. Registered for the tests and the start command in robolectric.properties.
 */
package com.torrovo.playfulminds.myapplication;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoder extends ShadowImageDecoder {

    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
