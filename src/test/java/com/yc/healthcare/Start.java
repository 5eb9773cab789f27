/*
 * Runs the app once under Robolectric and captures what it shows: it launches MainActivity as the
 * home screen would, holds until both lists have rows, then dumps the visible text and renders the
 * window to a PNG.
 */
package com.yc.healthcare;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.healthcare.ui.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -B test -Dtest=Start): boots the app through MyApp and MainActivity in
 * Robolectric against the content server stand-in, prints what the screen shows and saves it
 * as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    /**
     * Prints depth-first in child order; isShown also checks every ancestor, so a hidden container
     * silences its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and are laid out before they are looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        RecyclerView types = main.findViewById(R.id.rlv_one_type);
        await(() -> types.getAdapter().getItemCount() > 0);
        await(() -> ((RecyclerView) main.findViewById(R.id.rlv_refresh)).getAdapter().getItemCount() > 0);
        View screen = main.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size; under the NATIVE graphics mode set on
        // this class, draw paints real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws; PNG is lossless and ignores the quality value.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
