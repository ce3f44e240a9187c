package com.torvilix.terraria_quiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement.HomePage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;

/** Launches the app as its users do, with the frames that the logo's endless zoom needs driven by hand. */
class Screens {

    static ActivityController<MainActivity> launch() {
        // A new process: the statics that earlier tests left in this sandbox start over.
        backgroundSound.isLoaded = false;
        ReflectionHelpers.setStaticField(HomePage.class, "toggleMute", true);
        ShadowChoreographer.setPaused(true);
        // LoadImages' background work is done before the first tap, as on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's player knows no sound until it is told of it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bg_sound),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        frames();
        return app;
    }

    static void frames() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(ActivityController<MainActivity> app, int id) {
        return text(app.get().getWindow().getDecorView(), id);
    }

    static void openRow(ActivityController<MainActivity> app, int position) {
        ListView list = app.get().findViewById(R.id.LevelsList);
        list.performItemClick(list.getChildAt(position), position, position);
        frames();
    }

    static void click(ActivityController<MainActivity> app, int id) {
        View view = app.get().findViewById(id);
        view.performClick();
        frames();
    }

    private static File savedFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Levels.json");
    }

    /** The levels in the assets, as the first start finds them. */
    static JSONObject assetLevels() throws IOException, JSONException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("Levels.txt")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8).substring(1));
        }
    }

    /** The saved progress: a newline, then the JSON. */
    static JSONObject saved() throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(savedFile().toPath()), StandardCharsets.UTF_8).substring(1));
    }

    static void save(JSONObject levels) throws IOException {
        Files.write(savedFile().toPath(), ("\n" + levels).getBytes(StandardCharsets.UTF_8));
    }
}
