/*
 * Runs the app's start as a printed walk-through with no assertions. It makes an AppRun, prints
 * the base URL of its server and launches the entry activity. It then confirms the first-run
 * agreement dialog and moves on to the login activity. For each screen, show prints the texts
 * AppRun.texts collects from the view tree and renders the view into a PNG under target/start. The
 * run ends by printing whether the entry activity is finishing, then stops AppRun.
 */
package com.brinorel.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brinorel.app.databinding.DialogUserAgreementBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the API stand-in, then the app from the manifest's launcher. Prints
 * each screen's texts and writes target/start/*.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        AppRun app = new AppRun();
        System.out.println("API stand-in: " + app.server.baseUrl());
        Activity entry = app.launch();
        // The agreement is read from AppRun's latest dialog, and the dialog's decor view is what
        // gets printed and drawn.
        View agreement = AppRun.dialog().getWindow().getDecorView();
        show("agreement", agreement);

        // Confirming the agreement is what lets the app move past the entry activity, so
        // app.next() only finds the login screen after this click and the idle step.
        DialogUserAgreementBinding.bind(agreement.findViewById(R.id.lay_dialog)).btnConfirm.performClick();
        AppRun.idle();
        Activity login = app.next();
        AppRun.waitFor(() -> true);
        show("login", login.getWindow().getDecorView());
        System.out.println("launcher finished: " + entry.isFinishing());
        app.stop();
    }

    private static void show(String name, View view) throws IOException {
        System.out.println("== " + name + " ==");
        for (String text : AppRun.texts(view)) System.out.println("  " + text);
        // The bitmap takes the view's laid-out size, so the fixed screen qualifiers on the class
        // decide the PNG's size; createBitmap throws if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        // mkdirs creates target/start when it is missing, and its false result for an existing
        // folder is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getAbsolutePath());
    }
}
