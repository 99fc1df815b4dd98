/*
 * Runs the app's first screens in the JVM under Robolectric, with native graphics so views can be
 * drawn into a bitmap. start keeps any base URL already set in the system properties and otherwise
 * starts a local SchoolServer and points the app at it. It then builds the launcher activity found
 * by parsing the manifest, idles the splash delay, and builds the activity the splash started, if
 * any. printTexts walks the shown view tree depth first, and savePicture lays the tree out if
 * needed and writes it to a PNG.
 */
package com.torrovo.playfulminds.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import javax.xml.parsers.DocumentBuilderFactory;

import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The "start" runner, not a test: surefire's default includes skip it; run it with
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false. It launches the manifest's
 * MAIN/LAUNCHER activity under Robolectric, lets the splash's 3 s pass, opens the activity it
 * starts, prints that screen's class name and visible texts and saves a picture of it to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * android:name is read with getAttributeNS, which needs this namespace URI because the parser
     * is namespace aware.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    @Test
    public void start() throws Exception {
        // A base URL given on the command line is kept, so the run can target another server.
        // Otherwise the port comes from schoolserver.port, with 0 passed when that property is
        // unset.
        if (System.getProperty("playfulminds.base_url") == null) {
            SchoolServer server = SchoolServer.start(Integer.getInteger("schoolserver.port", 0));
            System.setProperty("playfulminds.base_url", server.baseUrl());
            System.out.println("Stand-in school server: " + server.baseUrl());
        }

        // setup drives create, start and resume, so the splash's delayed work is queued before the
        // idle.
        Activity shown = Robolectric.buildActivity(launcherActivity()).setup().get();
        // Three seconds of virtual looper time run the splash's delayed step; less time would
        // leave next null and keep the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> nextClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity is built from the splash's own intent so that its extras arrive, and
            // idle then runs work posted during setup.
            shown = Robolectric.buildActivity(nextClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(root);
        File picture = new File("target", "start-screen.png");
        savePicture(root, picture);
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    /** The activity whose intent filter has action MAIN and category LAUNCHER in the app's manifest. */
    private static Class<? extends Activity> launcherActivity() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The path is relative to the working directory, which is the project root when run
        // through Maven.
        Element manifest = factory.newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        String appPackage = manifest.getAttribute("package");
        // getElementsByTagName searches all descendants in document order, so the first activity
        // that matches is returned.
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            // MAIN and LAUNCHER are each searched anywhere inside the activity, so they match even
            // in separate intent filters.
            if (hasValue(activity, "action", "android.intent.action.MAIN")
                    && hasValue(activity, "category", "android.intent.category.LAUNCHER")) {
                String name = activity.getAttributeNS(ANDROID_NS, "name");
                // A relative name such as ".SplashActivity" in package "a.b" becomes
                // "a.b.SplashActivity". A fully qualified name is used as it is.
                if (name.startsWith(".")) {
                    name = appPackage + name;
                }
                return Class.forName(name).asSubclass(Activity.class);
            }
        }
        throw new IllegalStateException("No MAIN/LAUNCHER activity in the manifest");
    }

    private static boolean hasValue(Element activity, String tag, String name) {
        NodeList nodes = activity.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            if (name.equals(((Element) nodes.item(i)).getAttributeNS(ANDROID_NS, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** Prints the text and hint of every shown TextView (EditTexts and Buttons included). */
    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String kind = view.getClass().getSimpleName();
            // Empty texts are skipped, so an empty EditText prints only its hint.
            if (textView.getText().length() > 0) {
                System.out.println(kind + ": " + textView.getText());
            }
            if (textView.getHint() != null && textView.getHint().length() > 0) {
                System.out.println(kind + " hint: " + textView.getHint());
            }
        }
        // A TextView is not a ViewGroup, so only containers recurse, and children are visited in
        // index order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void savePicture(View root, File file) throws Exception {
        // A zero size means the tree was never laid out, so it is measured and laid out at exactly
        // the display's size before drawing.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int width = root.getResources().getDisplayMetrics().widthPixels;
            int height = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates target if it is missing; its result is ignored, and a failure surfaces as
        // an exception from FileOutputStream.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
