package red.neon.dot.swimpandaadventure;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/** Opens the menu as Android's launcher would, and from it the game; draws frames on a canvas that records them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    ActivityController<MainActivity> menu;
    ActivityController<GameActivity> gameController;
    GameActivity game;
    final List<Bitmap> drawn = new ArrayList<>();
    final List<String> texts = new ArrayList<>();
    final Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            drawn.add(bitmap);
            super.drawBitmap(bitmap, src, dst, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    };

    @Before
    public void openMenu() {
        // The menu's two fish animations start each other for ever: frames need a delay to let the looper idle.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context app = RuntimeEnvironment.getApplication();
        beforeLaunch(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        menu = Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** What a test sets up before the app starts: the app has not run yet. */
    void beforeLaunch(Context app) {
    }

    void startGame() throws InterruptedException {
        menu.get().findViewById(R.id.startbutton).performClick();
        gameController = Robolectric.buildActivity(GameActivity.class, shadowOf(menu.get()).getNextStartedActivity()).setup();
        game = gameController.get();
        // The host gives the SurfaceView no surface, so the render thread that onResume starts ends at once.
        GameActivity.v.t.join();
    }

    void frames(int count) {
        drawn.clear();
        texts.clear();
        for (int i = 0; i < count; i++) {
            GameActivity.v.Rend(canvas);
        }
    }

    void tap() {
        GameActivity.v.performClick();
    }

    /** Runs the game's own render loop on a surface until the round ends; returns what it started. */
    Intent runLoop() {
        Surface surface = new Surface(new SurfaceTexture(0));
        GameActivity.v.Surholder = new ShadowSurfaceView.FakeSurfaceHolder() {
            int frames;

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Canvas lockCanvas() {
                if (++frames > 1000) throw new AssertionError("the round never ended");
                return canvas;
            }
        };
        GameActivity.v.isItok = true;
        GameActivity.v.run();
        return shadowOf(game).getNextStartedActivity();
    }

    /** Lets the next item swim in and touch the panda; the Random's draws pick its type. */
    void pickUp(int roll) {
        GameActivity.r1 = rolling(roll);
        tap();
        GameActivity.Itemtimer = 0;
        frames(1);
        ItemClass.ItemxF = GameActivity.PanXF;
        ItemClass.ItemyF = GameActivity.PanYF;
        frames(1);
    }

    /** A Random whose every draw is the same number, as far as its bound allows. */
    static Random rolling(int value) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return Math.min(value, bound - 1);
            }
        };
    }

    /** Places fish slot i, swimming, at the screen point (x, y). */
    static void placeFish(int i, float x, float y) {
        GameActivity.FishStat[i] = 1;
        GameActivity.FishXF[i] = x;
        GameActivity.FishYF[i] = y;
        GameActivity.FishX[i] = x * GameActivity.Con;
        GameActivity.FishY[i] = y * GameActivity.Con;
    }
}
