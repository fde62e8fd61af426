/*
 * Checks the results screen against a record of score 5, kills 5 and total 10 stored before the
 * app starts. endRound plays a round to its end through runLoop. It then overwrites ScorePt and
 * KillPt before building GameOverClass from the intent the game started, so the screen works with
 * the chosen numbers. Tests then read the Button labels, the saved preferences and the badge
 * backgrounds. They recreate the screen from saved state and press restart, back and share.
 */
package red.neon.dot.swimpandaadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GameOverClassTest extends ScreenTestBase {
    private ActivityController<GameOverClass> screen;
    private GameOverClass results;

    @Override
    void beforeLaunch(Context app) {
        // commit writes synchronously, so the record is in place before the menu reads it.
        app.getSharedPreferences("Allscore", 0).edit()
                .putInt("Topscore", 5).putInt("Topkilled", 5).putInt("Totalkill", 10).commit();
    }

    /** Plays a round to its end and opens the results screen the game starts, for this score. */
    private void endRound(int score, int kills) throws InterruptedException {
        startGame();
        tap();
        Intent started = runLoop();
        // Set after the loop ends but before setup, so the screen reads these rather than the
        // played round's numbers.
        GameActivity.ScorePt = score;
        GameActivity.KillPt = kills;
        screen = Robolectric.buildActivity(GameOverClass.class, started).setup();
        results = screen.get();
    }

    private String text(int id) {
        return ((Button) results.findViewById(id)).getText().toString();
    }

    private int backgroundOf(int id) {
        View view = results.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void resultsShowTheRoundAndSaveOnlyAStrictlyHigherRecord() throws InterruptedException {
        // 6 beats the stored score of 5, 5 only ties the kill record, and the total becomes 10 + 5
        // = 15.
        endRound(6, 5);
        assertEquals("6", text(R.id.buttonSc));
        assertEquals("5", text(R.id.buttonkil));
        assertEquals("15", text(R.id.buttontot));
        SharedPreferences saved = results.getSharedPreferences("Allscore", 0);
        assertEquals(6, saved.getInt("Topscore", 0));
        assertEquals(5, saved.getInt("Topkilled", 0));
        assertEquals(15, saved.getInt("Totalkill", 0));
        // Only the score record was beaten, so high2 must be the score badge and high1, left
        // plain, the kill badge.
        assertEquals(R.drawable.high, backgroundOf(R.id.high2));
        assertTrue("a tie earns no badge", backgroundOf(R.id.high1) != R.drawable.high);

        Bundle state = new Bundle();
        // Saving, destroying and recreating with the Bundle imitates a configuration change; the
        // total must stay 15, not become 20.
        screen.saveInstanceState(state).pause().stop().destroy();
        results = Robolectric.buildActivity(GameOverClass.class, results.getIntent()).setup(state).get();
        assertEquals("a recreated screen adds the round's kills once", "15", text(R.id.buttontot));
        assertEquals(15, saved.getInt("Totalkill", 0));

        results.findViewById(R.id.restartbutton).performClick();
        assertTrue(results.isFinishing());
        assertEquals("a new round begins", 0, GameActivity.ScorePt);
        // Restart is expected to reset GameActivity's static state, with ready back at 0.
        assertEquals(0, GameActivity.ready);
    }

    @Test
    public void backAlsoStartsANewRound() throws InterruptedException {
        endRound(3, 3);
        results.onBackPressed();
        assertTrue(results.isFinishing());
        assertEquals(0, GameActivity.KillPt);
    }

    @Test
    public void shareSendsTheScoreAndKills() throws InterruptedException {
        endRound(4, 1);
        results.findViewById(R.id.sharebutton).performClick();
        // One kill is expected to use the singular "Fish".
        assertTrue(sharedText().contains("scored 4 points and knocked out 1 Fish in"));

        // Changing KillPt on the open screen shows the text is built from the static field at
        // click time.
        GameActivity.KillPt = 2;
        results.findViewById(R.id.sharebutton).performClick();
        assertTrue(sharedText().contains("knocked out 2 Fishes in"));
    }

    private String sharedText() {
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
