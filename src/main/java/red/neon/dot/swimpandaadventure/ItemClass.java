/*
 * Runs the collectible item and its timed power-up effects: each frame drawitem moves and draws
 * the floating item, and ItemeffectSelection ends or runs the effect that was picked up. All
 * shared state lives in static fields of GameActivity, used by the rest of the game: itemtype says
 * which item is floating, Itemtimer gates when a new one spawns, and Itemeffective and
 * Effectduration say which effect runs and for how many more frames. Positions come in two forms,
 * a value scaled by Con (ItemX, PanX, SwordX) and the same value divided by Con in screen pixels
 * (the ...F fields), which drawing and hit tests use. Each effect starts when Effectduration is 0,
 * sets a 400-frame countdown and lowers it by one per call. ItemeffectSelection restores the panda
 * once the countdown falls below 2.
 */
package red.neon.dot.swimpandaadventure;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class ItemClass {
    /**
     * Centre of the floating item in screen pixels, derived from GameActivity.ItemX and ItemY by
     * dividing by Con; Itemphysic refreshes them whenever it moves the item so drawitem draws at
     * the current spot.
     */
    static float ItemxF,ItemyF;

    /**
     * Advances the item first so it is drawn at this frame's position. Types 1, 3 and 4 draw their
     * bitmap in an ItemRelWidth by ItemRelHeight box centred on ItemxF, ItemyF; type 0 (no type
     * chosen yet) and type 2 draw nothing.
     */
    static void drawitem(Canvas canvas){
        Itemphysic();
        switch (GameActivity.itemtype){
            case 0:break;
            case 1:
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Item1.getWidth();
                GameActivity.src.bottom=GameActivity.Item1.getHeight();
                // Half sizes are subtracted and added so the box is centred; e.g. ItemxF 500 with
                // ItemRelWidth 80 gives left 460 and right 540.
                GameActivity.dst.left=(int)(ItemxF-GameActivity.ItemRelWidth/2);
                GameActivity.dst.top=(int)(ItemyF-GameActivity.ItemRelHeight/2);
                GameActivity.dst.right= (int)(ItemxF+GameActivity.ItemRelWidth/2);
                GameActivity.dst.bottom= (int)(ItemyF+GameActivity.ItemRelHeight/2);
                canvas.drawBitmap(GameActivity.Item1, GameActivity.src, GameActivity.dst, null);
                break;
            case 2:break;
            case 3:
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Item3.getWidth();
                GameActivity.src.bottom=GameActivity.Item3.getHeight();
                GameActivity.dst.left=(int)(ItemxF-GameActivity.ItemRelWidth/2);
                GameActivity.dst.top=(int)(ItemyF-GameActivity.ItemRelHeight/2);
                GameActivity.dst.right= (int)(ItemxF+GameActivity.ItemRelWidth/2);
                GameActivity.dst.bottom= (int)(ItemyF+GameActivity.ItemRelHeight/2);
                canvas.drawBitmap(GameActivity.Item3, GameActivity.src, GameActivity.dst, null);
                break;
            case 4:
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Item4.getWidth();
                GameActivity.src.bottom=GameActivity.Item4.getHeight();
                GameActivity.dst.left=(int)(ItemxF-GameActivity.ItemRelWidth/2);
                GameActivity.dst.top=(int)(ItemyF-GameActivity.ItemRelHeight/2);
                GameActivity.dst.right= (int)(ItemxF+GameActivity.ItemRelWidth/2);
                GameActivity.dst.bottom= (int)(ItemyF+GameActivity.ItemRelHeight/2);
                canvas.drawBitmap(GameActivity.Item4, GameActivity.src, GameActivity.dst, null);
                break;
            default:break;
        }
    }
    /**
     * One frame of the item's life: choose a type if none is set, spawn the item past the right
     * edge when Itemtimer is in (-5, 0], move it and test for pickup while it is on screen, and
     * once it has left the screen rearm the timer unless an effect is running.
     */
    static void Itemphysic(){
        if (GameActivity.itemtype==0){
            // nextInt(5)+1 yields 1 to 5, mapped so bamboo (type 1) and shield (type 3) each get
            // two chances in five and the hammer (type 4) one; type 2 is never chosen here. The
            // matching bitmap is decoded at the moment of choice so drawitem has it.
            int typeselect=GameActivity.r1.nextInt(5)+1;
            switch (typeselect){
                case 1:
                    GameActivity.itemtype=1;
                    GameActivity.Item1=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.bubblebamboo);
                    break;
                case 2:GameActivity.itemtype=3;
                    GameActivity.Item3=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.bubbleshield);
                    break;
                case 3:
                    GameActivity.itemtype=1;
                    GameActivity.Item1=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.bubblebamboo);
                    break;
                case 4:GameActivity.itemtype=3;
                    GameActivity.Item3=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.bubbleshield);
                    break;
                case 5:GameActivity.itemtype=4;
                    GameActivity.Item4=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.bubblehammer);
                    break;
            }
        }
        // A spawn happens only while Itemtimer lies in (-5, 0]; writing -100 at the end moves it
        // out of that window so the spawn is not repeated. itemtype is reset to 0 so the next call
        // picks a new type.
        if (GameActivity.Itemtimer<=0&&GameActivity.Itemtimer>-5){
            GameActivity.itemtype=0;
            // Count of half-item-height steps for the spawn height, in integer arithmetic:
            // (Screenheight minus six pan heights) / (half item height) + 3. Example: Screenheight
            // 1000, PanRelHeight 100 and ItemRelHeight 80 give (1000-600)/40+3 = 13, so ItemY
            // becomes one of 0, 40, ..., 520 pixels. ItemRelHeight must be at least 2 to avoid
            // division by zero, and itemrangey+1 must be positive or Random.nextInt throws
            // IllegalArgumentException.
            int itemrangey=(GameActivity.Screenheight-3*2* GameActivity.PanRelHeight)/(GameActivity.ItemRelHeight/2)+3;
            // Spawn one item width past the right edge, stored scaled by Con; the pixel copies are
            // refreshed right after.
            GameActivity.ItemX=(GameActivity.Screenwidth+GameActivity.ItemRelWidth)*GameActivity.Con;
            GameActivity.ItemY=GameActivity.r1.nextInt(itemrangey+1)*(GameActivity.ItemRelHeight/2)*GameActivity.Con;
            ItemxF=GameActivity.ItemX/GameActivity.Con;
            ItemyF=GameActivity.ItemY/GameActivity.Con;
            GameActivity.Itemtimer=-100;
        }
        else if (ItemxF>-GameActivity.ItemRelWidth&&ItemyF<GameActivity.Screenheight+GameActivity.ItemRelHeight){
            // Axis-aligned box test: item and panda miss when their centres are farther apart on
            // either axis than half the sum of their sizes. Example: PanRelWidth 100 and
            // ItemRelWidth 80 make any horizontal gap over 90 pixels a miss.
            if (Math.abs(ItemxF-GameActivity.PanXF) > (GameActivity.PanRelWidth + GameActivity.ItemRelWidth) / 2 || Math.abs(ItemyF - GameActivity.PanYF) > (GameActivity.PanRelHeight + GameActivity.ItemRelHeight) / 2) {
                // No pickup: an explicit Euler step, position first with the old velocity and then
                // velocity with the acceleration, both times time. Itemtimer is held at -100 so no
                // spawn starts while the item is on screen.
                GameActivity.ItemX += GameActivity.ItemVX * GameActivity.time;
                GameActivity.ItemY += GameActivity.ItemVY * GameActivity.time;
                GameActivity.ItemVX += GameActivity.ItemAX *GameActivity.time;
                GameActivity.ItemVY += GameActivity.ItemAY * GameActivity.time;
                GameActivity.Itemtimer = -100;
            } else {
                // picked up: move the item off screen and activate its effect
                GameActivity.ItemX=(GameActivity.Screenwidth+GameActivity.ItemRelWidth)*GameActivity.Con;
                // Both coordinates are set to one item width beyond the screen width, scaled by
                // Con.
                GameActivity.ItemY=(GameActivity.Screenwidth+GameActivity.ItemRelWidth)*GameActivity.Con;
                GameActivity.Itemtimer=-100;
                // Itemeffective takes the number of the collected type, and only the bitmaps that
                // effect draws are decoded now. Type 1 also loads the fish-panda images because
                // the shrink effect can turn into effect 2 later.
                switch (GameActivity.itemtype){
                    case 0:break;
                    case 1:
                        GameActivity.Itemeffective=1;
                        GameActivity.Pandafish=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(), R.drawable.pandafish);
                        GameActivity.Pandafish2=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.pandafish2);
                        GameActivity.Item2=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.fishbubble);
                        break;
                    case 2:break;
                    case 3:
                        GameActivity.Itemeffective=3;
                        GameActivity.Pandashield=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(), R.drawable.pandashield);
                        break;
                    case 4:
                        GameActivity.Itemeffective=4;
                        GameActivity.Pandahammer=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(), R.drawable.pandahammer);
                        GameActivity.PandaHStrike=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(), R.drawable.pandahammstrike);
                        GameActivity.Pandasmash=BitmapFactory.decodeResource(GameActivity.GAContext.getResources(),R.drawable.pandasmash);
                        break;
                    default:break;
                }
            }
            // Refresh the pixel copies from the scaled values written in either branch above.
            ItemxF=GameActivity.ItemX/GameActivity.Con;
            ItemyF=GameActivity.ItemY/GameActivity.Con;
        }else {
            // Item off screen: a new countdown of 5 to 9 is set only while no effect is active.
            // During an effect Itemtimer stays at -100, so no new item spawns.
            if (GameActivity.Itemeffective==0){
                GameActivity.Itemtimer = GameActivity.r1.nextInt(5)+5;
                GameActivity.Itemtrue=0;
            }
        }
    }

    /**
     * Ends the running effect when needed, then dispatches to it. The end block runs for any
     * nonzero Effectduration below 2, which covers the 1 reached by a countdown and the -1 this
     * block writes itself. It restores the panda's original size, and for the hammer also its
     * start position and hammer state, before redrawing it.
     */
    static void ItemeffectSelection(Canvas canvas){
        int stat_count=0;
        if (GameActivity.Effectduration<2&&GameActivity.Effectduration!=0){
            GameActivity.itemtype=0;
            if (GameActivity.Itemeffective==4){
                GameActivity.BigPanHeight=GameActivity.PanOriHeight;
                GameActivity.BigPanWidth=GameActivity.PanOriWidth;
                GameActivity.PanRelHeight=GameActivity.PanOriHeight;
                GameActivity.PanRelWidth=GameActivity.PanOriWidth;
                // The hammer effect moved the panda off screen, so it is put back at x = 7/3 of
                // the pan width and y = a quarter of the screen height; e.g. a pan width of 90
                // gives x = 210 pixels.
                GameActivity.PanX=GameActivity.Con*7.0f*GameActivity.PanRelWidth/3.0f;
                GameActivity.PanY=GameActivity.Con* GameActivity.Screenheight/4;
                GameActivity.PanXF=GameActivity.PanX/GameActivity.Con;
                GameActivity.PanYF=GameActivity.PanY/GameActivity.Con;
                GameActivity.hamstatt=0;
                GameActivity.hamStriked=0;
                GameActivity.PanVY=0;
            }
            else {
                GameActivity.PanRelHeight = GameActivity.PanOriHeight;
                GameActivity.PanRelWidth = GameActivity.PanOriWidth;
            }
            // Redraw the panda at its restored size in this frame.
            PandaClass.drawpanda(canvas,GameActivity.PanXF,GameActivity.PanYF,GameActivity.PanVY,GameActivity.PUoD);
            // -1 marks the effect as finished. effectend is raised only when none of the seven
            // sword slots is still active, so the fish-panda effect ends only after its last sword
            // has hit or left the screen.
            GameActivity.Effectduration=-1;
            for (int i=0;i<7;i++){
                if (GameActivity.SwordStat[i]==0) continue;
                stat_count++;
            }
            if (stat_count==0) {
                GameActivity.effectend = 1;
            }
        }
        // Dispatch by Itemeffective: 1 shrink, 2 fish panda, 3 shield, 4 hammer panda; any other
        // value runs nothing.
        switch (GameActivity.Itemeffective){
            case 1:
                EffectSmallPhysic(canvas);
                break;
            case 2:
                FishPandaeffectPhysic(canvas);
                break;
            case 3:
                ShieldEffect(canvas);
                break;
            case 4:
                GiantPandaEffect(canvas);
                break;
            default:break;
        }
    }
    /**
     * The first call (Effectduration 0) keeps the panda's position in PanOriXF, PanOriYF and moves
     * the real panda two screen widths to the right. It makes the hammer panda a square whose side
     * is the original pan width, draws it, plays sound 8 and starts the 400-frame countdown. Later
     * calls draw one of three poses chosen by hamStriked and lower Effectduration by one.
     */
    static void GiantPandaEffect(Canvas canvas){
        if (GameActivity.Effectduration==0){
            GameActivity.PanOriXF=GameActivity.PanXF;
            GameActivity.PanOriYF=GameActivity.PanYF;
            GameActivity.PanX= 2.0f*GameActivity.Con* GameActivity.Screenwidth;
            GameActivity.PanXF=GameActivity.PanX/GameActivity.Con;
            GameActivity.BigPanWidth=GameActivity.PanOriWidth;
            GameActivity.BigPanHeight=GameActivity.BigPanWidth;
            GameActivity.src.left=0;
            GameActivity.src.top=0;
            GameActivity.src.right=GameActivity.Pandahammer.getWidth();
            GameActivity.src.bottom=GameActivity.Pandahammer.getHeight();
            GameActivity.dst.left= (int) (GameActivity.PanOriXF-GameActivity.BigPanWidth/2);
            GameActivity.dst.top= (int) (GameActivity.PanOriYF-GameActivity.BigPanHeight/2);
            GameActivity.dst.right=(int)(GameActivity.PanOriXF+GameActivity.BigPanWidth/2);
            GameActivity.dst.bottom=(int)(GameActivity.PanOriYF+GameActivity.BigPanHeight/2);
            canvas.drawBitmap(GameActivity.Pandahammer,GameActivity.src,GameActivity.dst,null);
            GameActivity.Effectduration=400;
            GameActivity.soundeffect[8].start();
        }else {
            //single,snash
            if (GameActivity.hamStriked>=2){
                // Strike phase (hamStriked at least 2). The contact height is the crab centre
                // minus half the crab and half the panda heights, where the two boxes meet. At or
                // below it the smash pose is used and PanOriYF is capped at the crab's top edge.
                // Example: CrabyF 900, CrabRelHeight 100 and BigPanHeight 200 give contact at 750
                // and a cap at 850.
                if (GameActivity.PanOriYF>=GameActivity.CrabyF-(GameActivity.CrabRelHeight+GameActivity.BigPanHeight)/2) {
                    if (GameActivity.PanOriYF>=GameActivity.CrabyF-GameActivity.CrabRelHeight/2){
                        GameActivity.PanOriYF=GameActivity.CrabyF-GameActivity.CrabRelHeight/2;
                    }
                    GameActivity.src.left=0;
                    GameActivity.src.top=0;
                    GameActivity.src.right=GameActivity.Pandasmash.getWidth();
                    GameActivity.src.bottom=GameActivity.Pandasmash.getHeight();
                    // The smash box has its bottom-right corner at PanOriXF, PanOriYF and reaches
                    // a full panda width left and height up; fish are tested against that corner
                    // point.
                    GameActivity.dst.left= (int) (GameActivity.PanOriXF-GameActivity.BigPanWidth);
                    GameActivity.dst.top=(int) (GameActivity.PanOriYF-GameActivity.BigPanHeight);
                    GameActivity.dst.right=(int)(GameActivity.PanOriXF);
                    GameActivity.dst.bottom=(int) (GameActivity.PanOriYF);
                    canvas.drawBitmap(GameActivity.Pandasmash,GameActivity.src,GameActivity.dst,null);
                    // Fish with status 0 are skipped, and so are those with status 3, which are
                    // already falling. A hit within half a fish size sets status 3 and FishDeVY,
                    // calls Callnextfish, plays sound 6, vibrates, and adds one to score and
                    // kills.
                    for (int i=0;i<7;i++){
                        if (GameActivity.FishStat[i]==0) continue;
                        if (Math.abs(GameActivity.PanOriXF-GameActivity.FishXF[i])<GameActivity.FishRelWidth/2&&
                                Math.abs(GameActivity.PanOriYF-GameActivity.FishYF[i])<GameActivity.FishRelHeight/2){
                            if (GameActivity.FishStat[i]==3) continue;
                            GameActivity.FishStat[i]=3;
                            GameActivity.FishVYF[i]=GameActivity.FishDeVY;
                            GameActivity.Callnextfish();
                            GameActivity.soundeffect[6].start();
                            GameActivity.Vibration.vibrate(GameActivity.Vipat,-1);
                            GameActivity.ScorePt++;
                            GameActivity.KillPt++;
                        }
                    }
                }else {
                    // Panda still above the contact height: it is clamped to at most that height
                    // and drawn in the strike pose, with its right edge at PanOriXF and centred
                    // vertically. Fish are hit by the same test as in the smash.
                    if (GameActivity.PanOriYF>=GameActivity.CrabyF-(GameActivity.CrabRelHeight+GameActivity.BigPanHeight)/2){
                        GameActivity.PanOriYF=GameActivity.CrabyF-(GameActivity.CrabRelHeight+GameActivity.BigPanHeight)/2;
                    }
                    GameActivity.src.left=0;
                    GameActivity.src.top=0;
                    GameActivity.src.right=GameActivity.PandaHStrike.getWidth();
                    GameActivity.src.bottom=GameActivity.PandaHStrike.getHeight();
                    GameActivity.dst.left= (int) (GameActivity.PanOriXF-GameActivity.BigPanWidth);
                    GameActivity.dst.top=(int) (GameActivity.PanOriYF-GameActivity.BigPanHeight/2);
                    GameActivity.dst.right=(int)(GameActivity.PanOriXF);
                    GameActivity.dst.bottom=(int) (GameActivity.PanOriYF+GameActivity.BigPanHeight/2);
                    canvas.drawBitmap(GameActivity.PandaHStrike,GameActivity.src,GameActivity.dst,null);
                    for (int i=0;i<7;i++){
                        if (GameActivity.FishStat[i]==0) continue;
                        if (Math.abs(GameActivity.PanOriXF-GameActivity.FishXF[i])<GameActivity.FishRelWidth/2&&
                                Math.abs(GameActivity.PanOriYF-GameActivity.FishYF[i])<GameActivity.FishRelHeight/2){
                            if (GameActivity.FishStat[i]==3) continue;
                            GameActivity.FishStat[i]=3;
                            GameActivity.FishVYF[i]=GameActivity.FishDeVY;
                            GameActivity.Callnextfish();
                            GameActivity.soundeffect[6].start();
                            GameActivity.Vibration.vibrate(GameActivity.Vipat,-1);
                            GameActivity.ScorePt++;
                            GameActivity.KillPt++;
                        }
                    }
                }
                // hamStriked falls by one per frame in every pose, so the strike lasts until it
                // drops below 2, and it keeps falling after that.
                GameActivity.hamStriked--;
            }
            else {
                // Idle pose: the same clamp to the contact height, then the hammer panda is drawn
                // centred on PanOriXF, PanOriYF.
                if (GameActivity.PanOriYF>=GameActivity.CrabyF-(GameActivity.CrabRelHeight+GameActivity.BigPanHeight)/2){
                    GameActivity.PanOriYF=GameActivity.CrabyF-(GameActivity.CrabRelHeight+GameActivity.BigPanHeight)/2;
                }
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Pandahammer.getWidth();
                GameActivity.src.bottom=GameActivity.Pandahammer.getHeight();
                GameActivity.dst.left= (int) (GameActivity.PanOriXF-GameActivity.BigPanWidth/2);
                GameActivity.dst.top=(int) (GameActivity.PanOriYF-GameActivity.BigPanHeight/2);
                GameActivity.dst.right=(int)(GameActivity.PanOriXF+GameActivity.BigPanWidth/2);
                GameActivity.dst.bottom=(int)(GameActivity.PanOriYF+GameActivity.BigPanHeight/2);
                canvas.drawBitmap(GameActivity.Pandahammer,GameActivity.src,GameActivity.dst,null);
                GameActivity.hamStriked--;
            }
            // From 400 the countdown reaches 1 after 399 later calls, and ItemeffectSelection ends
            // the effect on the following frame.
            GameActivity.Effectduration--;
        }
    }
    /**
     * Draws the shield bitmap over the panda's box each frame; the first call sets the 400-frame
     * countdown and later calls count it down. Only drawing happens here.
     */
    static void ShieldEffect(Canvas canvas){
        if (GameActivity.Effectduration==0){
            GameActivity.src.left=0;
            GameActivity.src.top=0;
            GameActivity.src.right=GameActivity.Pandashield.getWidth();
            GameActivity.src.bottom=GameActivity.Pandashield.getHeight();
            GameActivity.dst.left= (int) (GameActivity.PanXF-GameActivity.PanRelWidth/2);
            GameActivity.dst.top=(int) (GameActivity.PanYF-GameActivity.PanRelHeight/2);
            GameActivity.dst.right=(int)(GameActivity.PanXF+GameActivity.PanRelWidth/2);
            GameActivity.dst.bottom=(int)(GameActivity.PanYF+GameActivity.PanRelHeight/2);
            canvas.drawBitmap(GameActivity.Pandashield,GameActivity.src,GameActivity.dst,null);
            GameActivity.Effectduration=400;
        }else {
            GameActivity.src.left=0;
            GameActivity.src.top=0;
            GameActivity.src.right=GameActivity.Pandashield.getWidth();
            GameActivity.src.bottom=GameActivity.Pandashield.getHeight();
            GameActivity.dst.left= (int) (GameActivity.PanXF-GameActivity.PanRelWidth/2);
            GameActivity.dst.top=(int) (GameActivity.PanYF-GameActivity.PanRelHeight/2);
            GameActivity.dst.right=(int)(GameActivity.PanXF+GameActivity.PanRelWidth/2);
            GameActivity.dst.bottom=(int)(GameActivity.PanYF+GameActivity.PanRelHeight/2);
            canvas.drawBitmap(GameActivity.Pandashield,GameActivity.src,GameActivity.dst,null);
            GameActivity.Effectduration--;
        }
    }
    /**
     * At start, shrinks the panda to half its original width and height (e.g. 100 by 80 becomes 50
     * by 40) and redraws it each frame. A nonzero FBite switches to effect 2 with Effectduration
     * 0, so the next dispatch runs FishPandaeffectPhysic's start step. Otherwise the countdown
     * runs until ItemeffectSelection restores full size.
     */
    static void EffectSmallPhysic(Canvas canvas){
        if (GameActivity.Effectduration==0){
            GameActivity.PanRelHeight=GameActivity.PanOriHeight/2;
            GameActivity.PanRelWidth=GameActivity.PanOriWidth/2;
            PandaClass.drawpanda(canvas,GameActivity.PanXF,GameActivity.PanYF,GameActivity.PanVY,GameActivity.PUoD);
            GameActivity.Effectduration=400;
        }
        else {
            PandaClass.drawpanda(canvas,GameActivity.PanXF,GameActivity.PanYF,GameActivity.PanVY,GameActivity.PUoD);
            if (GameActivity.FBite!=0){
                GameActivity.Effectduration=0;
                GameActivity.Itemeffective=2;
            }else {
                GameActivity.Effectduration--;
            }
        }
    }
    /**
     * At start, sets the 400-frame countdown, gives the panda the fish's size and clears FBite.
     * Later calls count down before drawing, so the picture shows only while the count is above 0.
     * SwordPhysic runs on every call, so swords keep moving after the picture stops.
     */
    static void FishPandaeffectPhysic(Canvas canvas){
        if (GameActivity.Effectduration==0){
            GameActivity.Effectduration=400;
            GameActivity.PanRelHeight= GameActivity.FishRelHeight;
            GameActivity.PanRelWidth=GameActivity.FishRelWidth;
            GameActivity.FBite=0;
        }else {
            GameActivity.Effectduration--;
        }
        if (GameActivity.Effectduration>0){
            // The picture follows the sword cooldown left by the previous frame. Once SwordPhysic
            // cycles it from 14 down to 0, Pandafish2 shows for 14 to 7, right after a shot, and
            // Pandafish for 6 to 0.
            if (GameActivity.SwordCD<7){
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Pandafish.getWidth();
                GameActivity.src.bottom=GameActivity.Pandafish.getHeight();
                GameActivity.dst.left=(int)(GameActivity.PanXF-GameActivity.FishRelWidth/2);
                GameActivity.dst.top=(int)(GameActivity.PanYF-GameActivity.FishRelHeight/2);
                GameActivity.dst.right=(int)(GameActivity.PanXF+GameActivity.FishRelWidth/2);
                GameActivity.dst.bottom=(int)(GameActivity.PanYF+GameActivity.FishRelHeight/2);
                canvas.drawBitmap(GameActivity.Pandafish,GameActivity.src,GameActivity.dst,null);
            }
            else {
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Pandafish.getWidth();
                GameActivity.src.bottom=GameActivity.Pandafish.getHeight();
                GameActivity.dst.left=(int)(GameActivity.PanXF-GameActivity.FishRelWidth/2);
                GameActivity.dst.top=(int)(GameActivity.PanYF-GameActivity.FishRelHeight/2);
                GameActivity.dst.right=(int)(GameActivity.PanXF+GameActivity.FishRelWidth/2);
                GameActivity.dst.bottom=(int)(GameActivity.PanYF+GameActivity.FishRelHeight/2);
                canvas.drawBitmap(GameActivity.Pandafish2,GameActivity.src,GameActivity.dst,null);
            }
        }
        SwordPhysic(canvas);
    }

    /**
     * Fires at most one sword per 15 calls. When SwordCD is below 1, TestSwordStat may launch one
     * and the cooldown becomes 15; it then drops by one per call, 14 down to 0, so the next shot
     * comes 15 calls later. Each active slot of seven moves by SwordVX*time in scaled units and
     * tests every fish. Its slot is freed on a hit or once it passes the right edge by a sword
     * width.
     */
    static void SwordPhysic(Canvas canvas){
        if (GameActivity.SwordCD<1){
            TestSwordStat();
            GameActivity.SwordCD=15;
        }
        GameActivity.SwordCD--;
        for (int i=0;i<7;i++){
            if (GameActivity.SwordStat[i]==0) continue;
            GameActivity.SwordX[i]+=GameActivity.SwordVX*GameActivity.time;
            float SwordxF=GameActivity.SwordX[i]/GameActivity.Con;
            for (int j=0;j<7;j++){
                // A hit needs an active fish ahead of the sword, vertical overlap within half the
                // summed heights, and a horizontal gap no larger than half the summed widths.
                // SwordY is already in pixels, unlike SwordX.
                if ( (GameActivity.FishStat[j]!=0&&(GameActivity.FishXF[j]-SwordxF)>0&&
                        Math.abs(GameActivity.FishYF[j]-GameActivity.SwordY[i])<(GameActivity.FishRelHeight+GameActivity.SwordRelHeight)/2&&
                        (GameActivity.FishXF[j]-SwordxF)<=(GameActivity.FishRelWidth+GameActivity.SwordRelWidth)/2)){
                    // Falling fish are skipped, and so are fish whose centre is within a quarter
                    // fish width of the right edge. The fish loop goes on after a hit, so one
                    // sword can strike several fish in the same frame.
                    if (GameActivity.FishStat[j]==3) continue;
                    if (GameActivity.FishXF[j]>=GameActivity.Screenwidth-GameActivity.FishRelWidth/4) continue;
                    GameActivity.Vibration.vibrate(GameActivity.Vipat,-1);
                    GameActivity.SwordStat[i] = 0;
                    GameActivity.FishStat[j] = 3;
                    GameActivity.FishVYF[j]=GameActivity.FishDeVY;
                    GameActivity.Callnextfish();
                    GameActivity.soundeffect[4].start();
                    GameActivity.Vibration.vibrate(GameActivity.Vipat,-1);
                    GameActivity.ScorePt++;
                    GameActivity.KillPt++;
                }
            }
            // Leaving the screen frees the slot; otherwise the sword is drawn centred on SwordxF,
            // SwordY, including a sword freed by a hit in this frame.
            if (SwordxF>GameActivity.Screenwidth+GameActivity.SwordRelWidth){
                GameActivity.SwordStat[i]=0;
            }
            else {
                GameActivity.src.left=0;
                GameActivity.src.top=0;
                GameActivity.src.right=GameActivity.Sword.getWidth();
                GameActivity.src.bottom=GameActivity.Sword.getHeight();
                GameActivity.dst.left=(int)(SwordxF-GameActivity.SwordRelWidth/2);
                GameActivity.dst.top=(int)(GameActivity.SwordY[i]-GameActivity.SwordRelHeight/2);
                GameActivity.dst.right=(int)(GameActivity.SwordRelWidth/2+SwordxF);
                GameActivity.dst.bottom=(int)(GameActivity.SwordY[i]+GameActivity.SwordRelHeight/2);
                canvas.drawBitmap(GameActivity.Sword,GameActivity.src,GameActivity.dst,null);
            }
        }
    }
    /**
     * Puts one new sword in the first free slot of seven, starting at the panda's centre, and
     * plays sound 1. Nothing launches when all slots are busy or Effectduration is not above 0,
     * and the break stops after the first launch.
     */
    static void TestSwordStat(){
        for (int i=0;i<7;i++){
            if (GameActivity.SwordStat[i]!=0) continue;
            if (GameActivity.Effectduration<=0) continue;
            GameActivity.SwordStat[i]=1;
            // SwordX is stored scaled by Con like PanX, while SwordY takes the pixel value PanYF,
            // matching how SwordPhysic reads each.
            GameActivity.SwordX[i]=GameActivity.PanX;//start postition..
            GameActivity.SwordY[i]=GameActivity.PanYF;
            GameActivity.soundeffect[1].start();
            break;
        }
    }
}
