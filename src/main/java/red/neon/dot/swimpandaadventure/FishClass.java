/*
 * Draws one fish centred at X, Y, choosing its bitmap from the mouth and status flags and its size
 * from the bite flag and the active item. Status 4 also sets the shared Effectduration to 1 while
 * drawing.
 */
package red.neon.dot.swimpandaadventure;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import static red.neon.dot.swimpandaadventure.GameActivity.*;

public class FishClass {
    static void drawfish(Canvas canvas, float X, float Y, int OpenorClose, int Bite, int Fishstat){
        Bitmap Fish;
        if(OpenorClose == 0) Fish = FishClose;
        else Fish = FishOpen;
        // Status overrides the mouth bitmap: 2 or 3 gives FishGG, 4 gives FisheatFish; the two
        // checks never both match.
        if(Fishstat == 2 || Fishstat == 3) {
            Fish = FishGG;
        }if(Fishstat == 4) {        // Fish eating another fish
            Fish = FisheatFish;
            Effectduration =1;
        }
        // Grows by the panda's full width and height, e.g. FishRelWidth 100 and PanOriWidth 80
        // give 180 wide, still centred on X.
        if(Bite != 0&&(Itemeffective == 0||Itemeffective == 2)){           //Bite bubble, drawn enlarged by the panda size
            src.left = 0;
            src.top = 0;
            src.right = Fish.getWidth();
            src.bottom = Fish.getHeight();
            dst.left = (int)(X-(FishRelWidth+PanOriWidth)/2);
            dst.top = (int)(Y-(FishRelHeight+PanOriHeight)/2);
            dst.right = (int)((FishRelWidth+PanOriWidth)/2+X);
            dst.bottom = (int)((FishRelHeight+PanOriHeight)/2+Y);
            canvas.drawBitmap(Fish, src, dst, null);
        }else {
            src.left = 0;
            src.top = 0;
            src.right = Fish.getWidth();
            src.bottom = Fish.getHeight();
            dst.left = (int)(X-FishRelWidth/2);
            dst.top = (int)(Y-FishRelHeight/2);
            dst.right = (int)(FishRelWidth/2+X);
            dst.bottom = (int)(FishRelHeight/2+Y);
            canvas.drawBitmap(Fish, src, dst, null);
        }
    }
}
