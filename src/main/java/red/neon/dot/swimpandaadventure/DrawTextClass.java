/*
 * Draws the score panel below the sea floor and the scrolling sand. drawtext centres two rows on
 * TextmidY: a score icon and bar above it and a kill icon and bar below, each PanOriWidth tall,
 * with the counts printed over the bars and an item icon right of them. drawfloor starts the sand
 * at the crab row's bottom edge, so both methods rely on CrabyF already set by the crab physics.
 * Every draw reuses the shared src and dst rectangles, setting each field it needs first.
 */
package red.neon.dot.swimpandaadventure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import static red.neon.dot.swimpandaadventure.GameActivity.*;

public class DrawTextClass {
    static Paint painttext = new Paint();

    static void drawtext(Canvas canvas){
        painttext.setColor(Color.WHITE);
        painttext.setTextSize(PanOriWidth * 3 / 4);
        painttext.setStyle(Paint.Style.FILL);
        // Halfway between the crab row's bottom edge and the screen bottom, e.g. edge 1600 and
        // Screenheight 1920 give 1760.
        TextmidY = (int)((Screenheight + (CrabyF + CrabRelHeight / 2)) / 2);
        // Bars end halfway between three panda widths and the right edge, e.g. PanOriWidth 120 and
        // Screenwidth 1080 give 720.
        BarendX = (PanOriWidth * 3 + Screenwidth) / 2;

        src.left = 0;
        src.top = 0;
        src.right = scoreicon.getWidth();
        src.bottom = scoreicon.getHeight();
        dst.left = PanOriWidth / 2;
        dst.top = TextmidY - PanOriWidth;
        dst.right = PanOriWidth*3/2; //Score logo one panda size wide
        dst.bottom = TextmidY;
        canvas.drawBitmap(scoreicon, src, dst, null);

        src.left = 0;
        src.top = 0;
        src.right = scorebar.getWidth();
        src.bottom = scorebar.getHeight();
        dst.left = PanOriWidth*3/2;
        dst.top = TextmidY - PanOriWidth;
        dst.right = BarendX ;
        dst.bottom = TextmidY;
        canvas.drawBitmap(scorebar, src, dst, null);

        // getTextBounds writes the text's bounds into src, used here as scratch; the baseline then
        // sits so text of that height is vertically centred in the bar ending at TextmidY.
        painttext.getTextBounds(String.valueOf(ScorePt), 0, String.valueOf(ScorePt).length(), src);
        canvas.drawText(String.valueOf(ScorePt),PanOriWidth*7/4, TextmidY - (PanOriWidth-src.height())/2, painttext);

        src.left = 0;
        src.top = 0;
        src.right = killicon.getWidth();
        src.bottom = killicon.getHeight();
        dst.left = PanOriWidth / 2;
        dst.top = TextmidY + PanOriWidth / 4;
        dst.right = PanOriWidth*3/2; //Kill logo one panda size wide
        dst.bottom = TextmidY + PanOriWidth * 5 / 4;
        canvas.drawBitmap(killicon, src, dst, null);

        src.left = 0;
        src.top = 0;
        src.right = killbar.getWidth();
        src.bottom = killbar.getHeight();
        dst.left = PanOriWidth*3/2;
        dst.top = TextmidY + PanOriWidth / 4;
        dst.right = BarendX;
        dst.bottom = TextmidY + PanOriWidth * 5 / 4;
        canvas.drawBitmap(killbar, src, dst, null);

        painttext.getTextBounds(String.valueOf(KillPt), 0, String.valueOf(KillPt).length(), src);
        // dst.bottom still holds the kill bar's bottom edge, so this count is centred in the lower
        // bar the same way.
        canvas.drawText(String.valueOf(KillPt),PanOriWidth*7/4, dst.bottom - (PanOriWidth-src.height())/2, painttext);

        // With gap G from BarendX to the right edge, a half size of 7G/16 makes the icon 7/8 of G
        // wide and the centre lands at Screenwidth - G/2, e.g. G 360 gives half size 157.5 and
        // centre Screenwidth - 180.
        IconHalfsize = (Screenwidth - BarendX) * 7/16;  // Half size of the item icon
        IconcenterX = Screenwidth - IconHalfsize*8/7; // Item icon center, near the right edge
        src.left = 0;
        src.top = 0;
        dst.left = (int)(IconcenterX-IconHalfsize);
        dst.top = TextmidY- (int)IconHalfsize;
        dst.right = (int)(IconcenterX+IconHalfsize);
        dst.bottom = TextmidY+ (int)IconHalfsize;
        // 0 shows the empty bubble, 1 to 4 the matching item; any other value draws no icon.
        switch(Itemeffective) {
            case 0:
                src.right = Bubonly.getWidth();
                src.bottom = Bubonly.getHeight();
                canvas.drawBitmap(Bubonly, src, dst, null);
                break;
            case 1:
                // Once Effectduration is under 80, Itemblink counts down each frame and wraps from
                // 0 back to 10, so values 10 to 6 show the item and 5 to 1 the bubble, five frames
                // each; before that Itemblink is left unchanged.
                if(Effectduration < 80) Itemblink --;
                if(Itemblink <=0) Itemblink = 10;
                if(Itemblink <=5) {
                    src.right = Bubonly.getWidth();
                    src.bottom = Bubonly.getHeight();
                    canvas.drawBitmap(Bubonly, src, dst, null);
                }else {
                    src.right = Item1.getWidth();
                    src.bottom = Item1.getHeight();
                    canvas.drawBitmap(Item1, src, dst, null);
                }
                break;
            case 2:
                if(Effectduration < 80) Itemblink --;
                if(Itemblink <=0) Itemblink = 10;
                if(Itemblink <=5) {
                    src.right = Bubonly.getWidth();
                    src.bottom = Bubonly.getHeight();
                    canvas.drawBitmap(Bubonly, src, dst, null);
                }else {
                    src.right = Item2.getWidth();
                    src.bottom = Item2.getHeight();
                    canvas.drawBitmap(Item2, src, dst, null);
                }
                break;
            case 3:
                if(Effectduration < 80) Itemblink --;
                if(Itemblink <=0) Itemblink = 10;
                if(Itemblink <=5) {
                    src.right = Bubonly.getWidth();
                    src.bottom = Bubonly.getHeight();
                    canvas.drawBitmap(Bubonly, src, dst, null);
                }else {
                    src.right = Item3.getWidth();
                    src.bottom = Item3.getHeight();
                    canvas.drawBitmap(Item3, src, dst, null);
                }
                break;
            case 4:
                if(Effectduration < 80) Itemblink --;
                if(Itemblink <=0) Itemblink = 10;
                if(Itemblink <=5) {
                    src.right = Bubonly.getWidth();
                    src.bottom = Bubonly.getHeight();
                    canvas.drawBitmap(Bubonly, src, dst, null);
                }else {
                    src.right = Item4.getWidth();
                    src.bottom = Item4.getHeight();
                    canvas.drawBitmap(Item4, src, dst, null);
                }
                break;
        }
    }
    static void drawfloor(Canvas canvas){
        // The reset runs before the step. The sand moves at crab speed, and while FloorXF stays
        // within -Screenwidth to 0 the two-screen bitmap covers the view.
        if (FloorXF < -Screenwidth) FloorXF = 0;
        // Dividing by Con converts the crab's stored step to screen units, as CrabxF = CrabX / Con
        // does.
        FloorXF += CrabVX*time/Con;
        src.left = 0;
        src.top = 0;
        src.right = Bot1.getWidth();
        src.bottom = Bot1.getHeight(); //Sand is drawn two screens wide so it can scroll
        dst.left = (int)FloorXF;
        // The sand begins at the crab row's bottom edge and fills to the screen bottom.
        dst.top = (int)(CrabyF+CrabRelHeight/2);
        dst.right = (Screenwidth*2 + (int)FloorXF);
        dst.bottom = Screenheight;
        canvas.drawBitmap(Bot1, src, dst, null);
    }
}
