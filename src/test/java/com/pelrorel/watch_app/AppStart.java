package com.pelrorel.watch_app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelrorel.watch_app.ui.StartPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.cloud.CloudServer;

/**
 * The start example (README): does the host's part under Robolectric. It starts the cloud server stand-in, lets
 * Robolectric create WatchApplication from the manifest, launches the launcher activity, follows the screens the
 * app opens itself, prints the screen it reached and saves a PNG of it to target/start-screen.png.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServers() throws Exception {
        CloudServer cloud = CloudServer.start(0);
        System.setProperty("watch.server", cloud.baseUrl());
        System.out.println("[start] cloud server stand-in at " + cloud.baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        System.out.println("[start] launched " + screen.getClass().getName());
        Intent next;
        while ((next = StartRouting.nextStartedActivity(8000)) != null) {
            screen = StartRouting.launch(next);
            System.out.println("[start] the app opened " + screen.getClass().getName());
        }
        System.out.println("[start] screen reached: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved " + png.getAbsolutePath());
    }
}
