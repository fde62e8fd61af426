/*
 * Drives GameActivity's frame logic directly: each test starts the game through the menu and
 * writes its static fields (panda position and speed, fish slots, scores, timers). It then calls
 * frames, which renders on the recording canvas of ScreenTestBase. Assertions read back the static
 * fields, the bitmaps and texts drawn in the last frames call, and the vibrator's last pattern.
 * Because all this state is static and shared by the whole activity, a test writes a field just
 * before the frame that should react to it. The back, resume and quit flow is checked through the
 * PauseActivity the game starts.
 */
package red.neon.dot.swimpandaadventure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static red.neon.dot.swimpandaadventure.GameActivity.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GameActivityTest extends ScreenTestBase {
    @Before
    public void openGame() throws InterruptedException {
        startGame();
    }

    /**
     * Only bitmaps from the latest frames call are searched, because frames clears drawn before
     * rendering.
     */
    private boolean readySignDrawn() {
        for (Bitmap bitmap : drawn) {
            if (shadowOf(bitmap).getCreatedFromResId() == R.drawable.readydis) return true;
        }
        return false;
    }

    private long[] vibration() {
        // Robolectric's vibrator shadow keeps the pattern of the latest vibrate call, so comparing
        // it with Vipat or Vipat2 tells which collision vibrated last.
        return shadowOf((Vibrator) game.getSystemService(Vibrator.class)).getPattern();
    }

    @Test
    public void playSwimsScoresAndBringsMoreFish() {
        // Read before any frame, so it is the height at which the panda must wait until the first
        // tap.
        float restY = PanYF;
        frames(3);
        assertTrue(readySignDrawn());
        assertEquals("the panda waits for the first tap", restY, PanYF, 0f);

        tap();
        frames(1);
        assertFalse(readySignDrawn());
        assertTrue("a tap swims up", PanYF < restY);
        float fishX = FishXF[0];
        frames(15);
        assertTrue("gravity pulls it down", PanVY > 0);
        assertTrue("the fish comes in from the right", FishXF[0] < fishX);

        // Slot 0 moved one fish width past the left edge at the panda's height; one frame later it
        // is expected to count as passed.
        placeFish(0, -FishRelWidth, PanYF);
        frames(1);
        assertEquals("a fish out on the left scores", 1, ScorePt);

        // The score becomes 2·MaxFish²+1 (19 if MaxFish were 3), and two frames later exactly one
        // extra slot is expected to be active.
        ScorePt = 2 * MaxFish * MaxFish + 1;
        int fishBefore = MaxFish;
        frames(2);
        int swimming = 0;
        // Every nonzero status counts, so knocked-out slots would be counted too.
        for (int stat : FishStat) if (stat != 0) swimming++;
        assertEquals(fishBefore + 1, swimming);
    }

    @Test
    public void bumpingAFishFromBelowOrAboveKnocksItOut() {
        FishStat[0] = 0;
        // Slot 0 is taken out of play so only the two placed fish change the counts; each sits 2
        // units inside touching distance, which is half the two heights summed, one below and one
        // above.
        placeFish(1, PanXF, PanYF + (PanRelHeight + FishRelHeight) / 2f - 2);
        placeFish(2, PanXF, PanYF - (PanRelHeight + FishRelHeight) / 2f + 2);
        frames(1);
        assertEquals(2, FishStat[1]);
        assertEquals(2, FishStat[2]);
        assertEquals(2, ScorePt);
        assertEquals(2, KillPt);
        // Vipat, not Vipat2, must be the last pattern, so a knockout vibrates differently from a
        // bite.
        assertArrayEquals(Vipat, vibration());
    }

    @Test
    public void aBiteCarriesThePandaOffAndEndsTheRound() {
        tap();
        // One unit inside side-on overlap, half a fish width to the right, which is expected to be
        // a bite rather than a knockout.
        placeFish(0, PanXF + FishRelWidth / 2f + 1, PanYF);
        frames(2);
        assertEquals(1, FBite);
        assertEquals(1, FBitTemp[0]);
        assertArrayEquals(Vipat2, vibration());
        frames(1);
        // The frame after the bite, the panda's y is expected to equal exactly -Screenwidth.
        assertEquals("carried off the screen", -Screenwidth, PanYF, 0f);

        // The biting fish is moved off the left edge and still marked as biting, so its exit is
        // expected to end the round.
        placeFish(0, -FishRelWidth, FishYF[0]);
        FBitTemp[0] = 1;
        frames(1);
        assertEquals(1, Gameover);
    }

    @Test
    public void tooHighThePandaCannotSwimUpAndMeetsAFishAtTheTop() {
        tap();
        // PanY is in the scaled units placeFish also writes (screen units times Con), so the panda
        // sits one screen unit short of its own height below the top.
        PanY = (PanRelHeight - 1) * Con;
        PanVY = 0;
        frames(1);
        assertEquals(1, FishStat[6]);
        assertEquals(FishRelHeight / 2, FishYF[6], 0.5f);
        tap();
        // A tap this high must give no upward speed: PanVY stays positive.
        assertTrue(PanVY > 0);
    }

    @Test
    public void landingOnACrabEndsTheRoundAndOpensTheResults() {
        tap();
        // With a single tap the panda is expected to sink onto the crab within the 1000 frames
        // runLoop allows.
        Intent started = runLoop();
        assertEquals(1, Gameover);
        // run has returned with isItok cleared, so ending the round also clears the flag the loop
        // started with.
        assertFalse(GameActivity.v.isItok);
        assertEquals(GameOverClass.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void scoreBarDrawsTheCountsAndTheIconOfTheEffect() {
        ScorePt = 3;
        KillPt = 2;
        frames(1);
        assertTrue(texts.contains("3"));
        assertTrue(texts.contains("2"));
        assertTrue(drawn.contains(Bubonly));

        // pickUp(1) fixes every Random draw at 1, which gives the shield, effect 3 in ItemTest.
        pickUp(1);
        frames(1);
        assertTrue("the shield's icon", drawn.contains(Item3));
        while (Effectduration >= 80) frames(1);
        int withIcon = 0;
        for (int i = 0; i < 10; i++) {
            frames(1);
            if (drawn.contains(Item3)) withIcon++;
        }
        assertEquals("blinks: half of the last frames show the bare bubble", 5, withIcon);
    }

    @Test
    public void backPausesResumeReturnsAndQuitEndsTheGame() throws InterruptedException {
        game.onBackPressed();
        Intent pause = shadowOf(game).getNextStartedActivity();
        assertEquals(PauseActivity.class.getName(), pause.getComponent().getClassName());
        // Starting PauseActivity does not pause the game under Robolectric, so the controller
        // pauses it by hand.
        gameController.pause();

        ActivityController<PauseActivity> first = Robolectric.buildActivity(PauseActivity.class, pause).setup();
        first.get().findViewById(R.id.ResumeButton).performClick();
        assertTrue(first.get().isFinishing());
        assertFalse(game.isFinishing());
        gameController.resume();
        // Resuming starts a new render thread; joining it keeps it from running while later lines
        // change the static state.
        GameActivity.v.t.join();

        ScorePt = 5;
        game.onBackPressed();
        gameController.pause();
        ActivityController<PauseActivity> second = Robolectric.buildActivity(PauseActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        second.get().findViewById(R.id.QuitButton).performClick();
        assertTrue(second.get().isFinishing());
        assertTrue(game.isFinishing());
        // Resuming the menu is expected to reset ScorePt from 5 to 0.
        menu.pause().resume();
        assertEquals("the menu resets the state", 0, ScorePt);
    }
}
