/*
 * Checks the menu with a stored record of score 12, kills 7 and total 30: the three record buttons
 * show those numbers. The first fish's animation runs, and after about seven seconds of looper
 * time the second fish's animation has started. Start launches GameActivity, which is expected to
 * become the static GAContext.
 */
package red.neon.dot.swimpandaadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;

public class MainActivityTest extends ScreenTestBase {
    @Override
    void beforeLaunch(Context app) {
        // commit writes synchronously, before the menu reads the record in setup.
        app.getSharedPreferences("Allscore", 0).edit()
                .putInt("Topscore", 12).putInt("Topkilled", 7).putInt("Totalkill", 30).commit();
    }

    @Test
    public void menuShowsTheRecordsAndSwimsItsFish() {
        MainActivity main = menu.get();
        assertEquals("12", ((Button) main.findViewById(R.id.topsc)).getText().toString());
        assertEquals("7", ((Button) main.findViewById(R.id.topki)).getText().toString());
        assertEquals("30", ((Button) main.findViewById(R.id.totalki)).getText().toString());

        assertNotNull(main.findViewById(R.id.buttonfish).getAnimation());
        // 7000/16 gives 437 steps of 16 ms, about 6.99 s, matching the choreographer's frame delay
        // so each step can run an animation frame.
        for (int frame = 0; frame < 7000 / 16; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertNotNull("the first fish's end starts the second", main.findViewById(R.id.buttonfish2).getAnimation());
        assertTrue(main.findViewById(R.id.buttonfish2).getAnimation().hasStarted());
    }

    @Test
    public void startOpensTheGame() throws InterruptedException {
        menu.get().findViewById(R.id.startbutton).performClick();
        Intent started = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        startGame();
        assertSame(game, GameActivity.GAContext);
    }
}
