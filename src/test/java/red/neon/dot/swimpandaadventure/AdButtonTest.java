/*
 * Checks the hidden ad button on the menu, pause and results screens by clicking it, reading which
 * drawable its background came from, and counting "Ad not loaded" log lines under the MainActivity
 * tag as interstitial attempts. check expects four taps to keep invinbutton, the fifth to switch
 * to displayinter without an attempt, and the sixth to log one attempt. It also expects a pause
 * and resume to restore both the look and the count. checkWithoutInterstitial clears the
 * activity's interstitialAd field and expects six taps to log exactly once. The single test visits
 * the menu, then the pause screen reached by back, then the results screen after a played round.
 */
package red.neon.dot.swimpandaadventure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdButtonTest extends ScreenTestBase {
    private static int look(View button) {
        // Robolectric's drawable shadow reports the resource id the background was created from,
        // so looks are compared as drawable ids rather than pixels.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    private static long tries() {
        // The log builds up across every screen this test opens, so callers compare against a
        // count taken before their taps, never against zero.
        return ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.contains("Ad not loaded")).count();
    }

    /** The fifth tap changes the look, each tap from the sixth tries the interstitial; returning resets both. */
    private static void check(ActivityController<?> screen) {
        View button = screen.get().findViewById(R.id.inviadcall);
        long before = tries();
        for (int i = 0; i < 4; i++) button.performClick();
        assertEquals(R.drawable.invinbutton, look(button));
        button.performClick();
        assertEquals(R.drawable.displayinter, look(button));
        assertEquals(before, tries());
        button.performClick();
        assertEquals(before + 1, tries());

        // Ten taps in all would pass the fifth-tap switch if the count survived, so four taps
        // keeping invinbutton show it restarted.
        screen.pause().resume();
        assertEquals(R.drawable.invinbutton, look(button));
        for (int i = 0; i < 4; i++) button.performClick();
        assertEquals(R.drawable.invinbutton, look(button));
    }

    /** When the interstitial could not be created, a sixth tap only logs that no ad is there. */
    private static void checkWithoutInterstitial(ActivityController<? extends Activity> controller) throws ReflectiveOperationException {
        // The pause and resume first resets the tap count left over from check.
        Activity screen = controller.pause().resume().get();
        Field interstitial = screen.getClass().getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);
        // Setting the private field to null imitates a failed createInstance; getDeclaredField
        // throws if a screen class has no field of that name.
        interstitial.set(screen, null);
        View button = screen.findViewById(R.id.inviadcall);
        long before = tries();
        for (int i = 0; i < 6; i++) button.performClick();
        assertEquals(before + 1, tries());
    }

    @Test
    public void adButtonOnTheMenuPauseAndResultsScreens() throws Exception {
        check(menu);
        checkWithoutInterstitial(menu);
        startGame();
        game.onBackPressed();
        // Robolectric does not launch started activities itself, so the intent the game started is
        // replayed into a new controller.
        check(Robolectric.buildActivity(PauseActivity.class, shadowOf(game).getNextStartedActivity()).setup());
        tap();
        // runLoop plays until the round ends and returns the GameOverClass intent the game
        // started.
        ActivityController<GameOverClass> results = Robolectric.buildActivity(GameOverClass.class, runLoop()).setup();
        check(results);
        checkWithoutInterstitial(results);
    }
}
