/*
 * Moves a row of crabs along the sea floor and draws it, ending the game on contact with the
 * panda. drawcrab first calls CrabPhysic, which advances CrabX and converts it to screen units
 * CrabxF and CrabyF by dividing by Con, so each frame draws from freshly updated coordinates.
 */
package red.neon.dot.swimpandaadventure;

import android.graphics.Canvas;

import static red.neon.dot.swimpandaadventure.GameActivity.*;

public class CrabClass {
    static void drawcrab(Canvas canvas){
        CrabPhysic();
        float drawX = CrabxF;
        // Draws CrabSpace + 1 crabs, e.g. CrabSpace 2 gives three, each CrabRelWidth + PanOriWidth
        // / 2 right of the last.
        for(int i=0; i<=CrabSpace;i++) {          // Hit when panda and crab boxes overlap
            if ((Math.abs(PanXF - drawX) <= (CrabRelWidth + PanRelWidth) / 2)&&(CrabyF - PanYF <= (CrabRelHeight + PanRelHeight) / 2)) {        // Hit Crab
                src.left = 0;
                src.top = 0;
                src.right = CrabAngry.getWidth();
                src.bottom = CrabAngry.getHeight();
                dst.left = (int) (drawX - CrabRelWidth / 2);
                dst.top = (int) (CrabyF- CrabRelHeight / 2);
                dst.right = (int) (CrabRelWidth / 2 + drawX);
                dst.bottom = (int) (CrabyF+ CrabRelHeight /2);
                canvas.drawBitmap(CrabAngry, src, dst, null);
                Gameover = 1;
            }else {
                src.left = 0;
                src.top = 0;
                src.right = CrabHappy.getWidth();
                src.bottom = CrabHappy.getHeight();
                dst.left = (int) (drawX - CrabRelWidth/2);
                dst.top = (int) (CrabyF- CrabRelHeight / 2);
                dst.right = (int) (CrabRelWidth / 2 + drawX);
                dst.bottom = (int) (CrabyF+ CrabRelHeight /2);
                canvas.drawBitmap(CrabHappy, src, dst, null);
            }
            drawX += CrabRelWidth + PanOriWidth / 2;
        }
    }
    static void CrabPhysic(){
        // Uses last frame's CrabxF: once the first crab is over half a width past the left edge,
        // the row restarts at (CrabRelWidth + PanOriWidth) / 2 and still takes this frame's step.
        if (CrabxF < (-CrabRelWidth/2)){
            CrabX = ((CrabRelWidth + PanOriWidth) / 2) * Con;         // Crab row left the screen, move it back to the start
            CrabX += CrabVX*time;
        }else {
            CrabX += CrabVX*time;
        }
        CrabxF = CrabX / Con;
        CrabyF = CrabY / Con;
    }
}
