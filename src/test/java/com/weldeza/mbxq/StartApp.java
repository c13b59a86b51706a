package com.weldeza.mbxq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.today.step.lib.TodayStepService;
import com.weldeza.mbxq.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, its host here, as a user opens it from the launcher, with the
 * backend stand-in running on 127.0.0.1, and writes what the screen shows to target/start-*.png.
 * Run: mvn test -Dtest=StartApp (-Dstart.health=true opens the health launcher instead).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0).pointAppHere();
        boolean health = Boolean.getBoolean("start.health");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager()
                .queryIntentActivities(launcher, 0);
        String name = null;
        for (ResolveInfo entry : entries) {
            if (entry.activityInfo.name.endsWith("LittleTigerCountingStepsActivity") == health) {
                name = entry.activityInfo.name;
            }
        }
        // the host's part: Robolectric binds no service by itself, so the step service is created and handed out
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                launcher.setClassName(app, name)).setup().get();
        activity.onWindowFocusChanged(true);
        for (int i = 0; i < 20; i++) {   // the start-up calls to the backend come back in real time
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {   // a dialog's own window, over the screen's centre
            View window = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target", health ? "start-health.png" : "start-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + name + " against " + System.getProperty("mbxq.api.baseUrl")
                + "; the screen is in " + png.getAbsolutePath());
        server.stop();
    }
}
