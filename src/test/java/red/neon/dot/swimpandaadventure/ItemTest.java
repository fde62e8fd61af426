/*
 * Tests the power-up items by steering shared state. The game's item timer and Random (r1) decide
 * when an item comes and which type it is, and ItemClass's static ItemxF and ItemyF place the
 * item, for example on the panda. Effects are read from Itemeffective: 1 after bamboo shrinks the
 * panda, 2 once a bite turns it into a fish that fires swords, 3 for the shield and 4 for the
 * hammer. touch sends a raw down event to the game view, which the hammer test uses to aim strikes
 * and smashes.
 */
package red.neon.dot.swimpandaadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static red.neon.dot.swimpandaadventure.GameActivity.*;

import android.view.MotionEvent;
import org.junit.Before;
import org.junit.Test;

public class ItemTest extends ScreenTestBase {
    @Before
    public void openGame() throws InterruptedException {
        startGame();
    }

    private void touch(float x, float y) {
        // Only a down event is sent, at view coordinates (x, y), with no following up event.
        GameActivity.v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void anItemSwimsInWhenEnoughFishHavePassedAndTouchingItGrantsItsEffect() {
        tap();
        // Itemtimer at 1 plus one fish passing the left edge is expected to bring an item in.
        Itemtimer = 1;
        placeFish(0, -FishRelWidth, PanYF);
        frames(2);
        // The item is expected to wait one item width past the right edge before it starts to swim
        // in.
        assertEquals("the bubble waits beyond the right edge", Screenwidth + ItemRelWidth, ItemClass.ItemxF, 0.5f);
        frames(1);
        assertTrue(ItemClass.ItemxF < Screenwidth + ItemRelWidth);
        int type = itemtype;
        assertNotEquals(0, type);

        ItemClass.ItemxF = PanXF;
        ItemClass.ItemyF = PanYF;
        frames(1);
        assertEquals(type, Itemeffective);
    }

    @Test
    public void anItemNobodyTouchesSwimsOutAndTheNextIsQueued() {
        // With every draw fixed at 2, the next Itemtimer is expected to be 7.
        r1 = rolling(2);
        tap();
        Itemtimer = 0;
        frames(2);
        ItemClass.ItemxF = -ItemRelWidth;
        frames(1);
        // Pushed past the left edge untouched, the item is expected to be out of play with no
        // effect granted.
        assertEquals(0f, Itemtrue, 0f);
        assertEquals(7, Itemtimer);
        assertEquals(0, Itemeffective);
    }

    @Test
    public void bambooShrinksThePandaAndABiteMakesItAFishThatFiresSwords() {
        // pickUp(0) fixes every draw at 0, which gives bamboo.
        pickUp(0);
        assertEquals(1, Itemeffective);
        frames(1);
        assertEquals(PanOriWidth / 2, PanRelWidth);

        // A fish one unit inside side-on overlap bites the small panda; it is expected to be
        // swallowed, and two frames later the panda is expected to be fish-wide with no bite
        // recorded.
        placeFish(1, PanXF + FishRelWidth / 2f + 1, PanYF);
        frames(2);
        assertEquals("the biting fish is swallowed", 0, FishStat[1]);
        frames(2);
        assertEquals(2, Itemeffective);
        assertEquals(FishRelWidth, PanRelWidth);
        assertEquals(0, FBite);

        int sword = -1;
        // Waits up to 20 frames for any of the 7 sword slots to become active.
        for (int frame = 0; frame < 20 && sword < 0; frame++) {
            frames(1);
            for (int i = 0; i < 7; i++) if (SwordStat[i] != 0) sword = i;
        }
        assertTrue("a sword is fired", sword >= 0);
        int kills = KillPt;
        // SwordX is divided by Con to get screen units, while SwordY is passed unchanged; the
        // fish's centre sits half a fish width ahead of the sword.
        placeFish(3, SwordX[sword] / Con + FishRelWidth / 2f, SwordY[sword]);
        frames(1);
        assertEquals(3, FishStat[3]);
        assertEquals(kills + 1, KillPt);
        assertEquals(0, SwordStat[sword]);

        // Waits for a new sword to fly before forcing the effect's last frame.
        for (int frame = 0; frame < 20 && SwordStat[sword] == 0; frame++) frames(1);
        Effectduration = 1;
        frames(1);
        // Effectduration 1 would end the effect, but a flying sword keeps it at 2 while the panda
        // is already drawn in its normal look.
        assertEquals("a sword still flies, so the effect lasts", 2, Itemeffective);
        assertTrue(drawn.contains(Pandadown) || drawn.contains(Pandaup));
        assertFalse("the ended effect draws no fish panda", drawn.contains(Pandafish) || drawn.contains(Pandafish2));
    }

    @Test
    public void theShieldKnocksOutEveryFishThatTouchesThePanda() {
        pickUp(1);
        assertEquals(3, Itemeffective);
        frames(1);
        // Fish 1 touches from below and fish 2 from the side, where it would otherwise bite; both
        // are expected to be knocked out.
        placeFish(1, PanXF, PanYF + PanRelHeight / 2f + 5);
        placeFish(2, PanXF + FishRelWidth / 2f + 1, PanYF);
        frames(2);
        assertEquals(3, FishStat[1]);
        assertEquals(3, FishStat[2]);
        assertEquals(2, KillPt);
        assertEquals(0, FBite);
    }

    @Test
    public void theHammerGrowsStrikesOrSmashesWhereTouchedThenThePandaIsRestored() {
        pickUp(4);
        assertEquals(4, Itemeffective);
        frames(1);
        touch(150, 100);
        assertEquals("no strike before it has grown", 0, hamStriked);
        // hamstatt turning nonzero marks the hammer grown, with the panda at least three times its
        // original width.
        for (int frame = 0; frame < 30 && hamstatt == 0; frame++) frames(1);
        assertTrue(BigPanWidth >= 3 * PanOriWidth);

        placeFish(1, 150, 100);
        touch(150, 100);
        frames(1);
        assertTrue(drawn.contains(PandaHStrike));
        assertEquals(3, FishStat[1]);

        frames(7);
        // A touch at the crab's top edge is expected to smash rather than strike.
        float sand = CrabyF - CrabRelHeight / 2f;
        placeFish(2, 150, sand);
        touch(150, sand);
        frames(1);
        assertTrue(drawn.contains(Pandasmash));
        assertEquals(3, FishStat[2]);
        assertEquals(2, KillPt);

        // Waits up to 450 frames for the effect to wear off; then the width and x are expected
        // back, with x at 7/3 of the original width.
        for (int frame = 0; frame < 450 && Itemeffective != 0; frame++) frames(1);
        assertEquals(0, Itemeffective);
        assertEquals(PanOriWidth, PanRelWidth);
        assertEquals(7f * PanOriWidth / 3f, PanXF, 0.5f);
        assertEquals(0, hamstatt);
        frames(1);
        assertTrue(drawn.contains(Pandadown) || drawn.contains(Pandaup));
    }
}
