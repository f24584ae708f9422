/*
 * Opens the login screen under Robolectric with native graphics, so real drawing works, while the
 * base class's server replacement answers its calls. show then prints the screen's texts and
 * renders its decor view into a PNG named after the screen.
 */
package com.belnodex.newpay99;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belnodex.newpay99.Activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app's launcher under Robolectric (the host) against the server replacement.
 * Prints the texts on the screen and saves a picture of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("Server replacement at " + server.url());
        // setup runs create, start and resume, and visible then attaches the window, so the decor
        // view holds the content that show draws.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        show(activity, "login");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + texts(root));
        // Measuring and laying out at a fixed 1080 by 1920 gives every picture the same size as
        // the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
