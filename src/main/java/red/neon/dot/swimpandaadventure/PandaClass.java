/*
 * Draws the panda bitmap centred on (X, Y) at the shared PanRelWidth by PanRelHeight size, reusing
 * GameActivity's src and dst rectangles. The up image is used only when velY is not positive and
 * upordown is nonzero.
 */
package red.neon.dot.swimpandaadventure;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import static red.neon.dot.swimpandaadventure.GameActivity.PUoD;
import static red.neon.dot.swimpandaadventure.GameActivity.PanRelHeight;
import static red.neon.dot.swimpandaadventure.GameActivity.PanRelWidth;
import static red.neon.dot.swimpandaadventure.GameActivity.Pandadown;
import static red.neon.dot.swimpandaadventure.GameActivity.Pandaup;
import static red.neon.dot.swimpandaadventure.GameActivity.dst;
import static red.neon.dot.swimpandaadventure.GameActivity.src;

public class PandaClass {


    static void drawpanda(Canvas canvas, float X, float Y, float velY, int upordown){
        Bitmap Panda;
        if (velY <= 0.0f){
            if (upordown == 0){
                Panda = Pandadown;
            }
            else{
                Panda = Pandaup;
            }
        }
        else {
            // A positive velY always gives Pandadown, whatever upordown is.
            Panda = Pandadown;
        }
        // src covers the whole bitmap, so drawBitmap scales the entire image into dst.
        src.left = 0;
        src.top = 0;
        src.right = Panda.getWidth();
        src.bottom = Panda.getHeight();
        // For example, X=100 and PanRelWidth=40 give left 80 and right 120.
        dst.left = (int)(X - PanRelWidth/2);
        dst.top = (int)(Y - PanRelHeight/2);
        dst.right = (int)(PanRelWidth/2 + X);
        dst.bottom = (int)(PanRelHeight/2 + Y);
        canvas.drawBitmap(Panda, src, dst, null);
        // PUoD drops on every nonzero-upordown call, even when the falling branch chose Pandadown.
        if (upordown != 0){PUoD--;}
    }
}
