/*
 * Runs a side-scrolling game in which a tapped panda dodges or knocks away fish while a crab line
 * marks the floor. OurView owns a background thread that, about every 17 ms, clears its
 * transparent surface, runs panda and fish physics and collisions, and hands drawing to
 * DrawTextClass, PandaClass, CrabClass, FishClass and ItemClass. All game state sits in static
 * fields that the render thread, the click and touch handlers on the UI thread, and those drawing
 * classes share. When Gameover becomes nonzero the loop stops and opens GameOverClass; onPause and
 * onResume stop and restart the thread.
 */
package red.neon.dot.swimpandaadventure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Random;

public class GameActivity extends Activity  implements View.OnClickListener, View.OnTouchListener {
	static OurView v;
	static Vibrator Vibration;
	static Context GAContext;
	/**
	 * Index use in this file: 0 when a fish is knocked away, 2 on a bite, 3 on a tap, 5 on a
	 * shielded hit, 7 when the panda touches the crab line.
	 */
	static MediaPlayer[] soundeffect = new MediaPlayer[9];
	static int PUoD, Gameover = 0;
	static int FishRelWidth, FishRelHeight, CrabRelWidth, CrabRelHeight, PanRelWidth, PanRelHeight, SwordRelWidth, SwordRelHeight,
	CrabSpace, MaxFish = 2, ItemRelWidth, ItemRelHeight, ScorePt, Screenwidth, Screenheight, MaxFishRow, Effectduration, itemtype, PanOriWidth, PanOriHeight,
	FBite, Itemblink, KillPt, ready, BigPanWidth, BigPanHeight, SwordCD, effectend, Itemeffective, Itemtimer, hamstatt, hamStriked;
	/**
	 * Positions and velocities come in pairs: the plain value is kept multiplied by Con, and the F
	 * value is that divided by Con, in pixels, for drawing and hit tests.
	 */
	static float IconHalfsize, IconcenterX, Itemtrue, PanXF, PanYF, FishDeVY, SwordVX,
	PanVX, PanVY, PanAX, PanAY, PanX, PanY, Con, ItemX, ItemY, FishDeAY,
	FishAX, FishAY, CrabX, CrabY, FloorXF = 0, FishVX, FishVY, FishggVX, FishggVY, time, CrabxF, CrabyF, PanOriXF, PanOriYF, CrabVX, ItemVX, ItemVY, ItemAX,ItemAY;
	/**
	 * Per-slot fish state: 0 empty, 1 swimming, 2 knocked away, 3 sinking, 4 biting at half the
	 * knocked horizontal speed; slot 0 starts active.
	 */
	static int[] FishStat = {1, 0, 0, 0, 0, 0, 0};
	/**
	 * Marks the fish that bit the panda; the game ends when that fish leaves the screen.
	 */
	static int[] FBitTemp = new int[7];
	/**
	 * Set to 1 while a fish overlaps the panda box, which turns off the top and bottom knock
	 * checks for it.
	 */
	static int[] FOoC = new int[7];
	static int[] FGotKilled = new int[7];
	static float[] FishX = new float[7];
	static float[] FishY = new float[7];
	static float[] FishXF=new float[7];
	static float[] FishYF=new float[7];
	static float[] FishVXF=new float[7];
	static float[] FishVYF=new float[7];
	static int[] SwordStat = new int[7];
	static float[] SwordX = new float[7];
	static float[] SwordY = new float[7];
	static int TextmidY, BarendX;
	/**
	 * Vibrator pattern: no delay, 100 ms on; repeat index -1 plays it once.
	 */
	static long [] Vipat={0,100,0};
	static long [] Vipat2={0,800,0};
	static Rect src;
	static Rect dst;
	static Random r1 = new Random();
	static Bitmap PandaHStrike,Paninv,Pandadown,Bubonly,Pandahammer,Pandashield,Pandafish,Pandafish2,CrabAngry,CrabHappy,FishOpen,FishClose,FisheatFish,FishGG,
	Bot1,Bot2,killicon,killbar,scoreicon,scorebar,Sword,Item1,Item2,Item3,Item4,Pandaup,Pandasmash;

	static LinearLayout mLinearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept static so static methods and the render thread can start activities and finish this
		// one.
		GAContext=this;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Vibration = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		soundeffect[0] = MediaPlayer.create(this, R.raw.sharpunch);
		soundeffect[1] = MediaPlayer.create(this, R.raw.woosh3);	
		soundeffect[2] = MediaPlayer.create(this, R.raw.dog);	
		soundeffect[3] = MediaPlayer.create(this, R.raw.wd1);	
		soundeffect[4] = MediaPlayer.create(this, R.raw.hit1);
		soundeffect[5] = MediaPlayer.create(this, R.raw.shieldhit);
		soundeffect[6] = MediaPlayer.create(this, R.raw.jab);
		soundeffect[7] = MediaPlayer.create(this, R.raw.sword);
		soundeffect[8] = MediaPlayer.create(this, R.raw.grow);
		
		mLinearLayout = new LinearLayout  (this);
		mLinearLayout.setBackgroundResource(R.drawable.backgroundlight);

		v = new OurView(this);
		v.setOnClickListener(this);
		// onTouch returns false outside the hammer effect, so taps still reach onClick; during the
		// hammer it consumes them.
		v.setOnTouchListener(this);
		mLinearLayout.addView(v, 0);

		setContentView(mLinearLayout);
	}

	@Override
	protected void onPause(){
		super.onPause();
		// Blocks until the render thread leaves its loop, so no frame is drawn after the pause.
		v.pause();
	}
	@Override
	protected void onResume(){
		super.onResume();
		v.resume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundeffect[0].release();
		soundeffect[1].release();
		soundeffect[2].release();	
		soundeffect[3].release();
		soundeffect[4].release();
		soundeffect[5].release();
		soundeffect[6].release();
		soundeffect[7].release();
		soundeffect[8].release();
	}
	/**
	 * Back opens the pause screen instead of finishing the game.
	 */
	public void onBackPressed(){
		Intent pauseintent=new Intent(GAContext,PauseActivity.class);
		GAContext.startActivity(pauseintent);
	}
	public class OurView extends SurfaceView implements Runnable {
		Thread t = null;
		SurfaceHolder Surholder;
		Rect rectangle = new Rect();
		Paint Bluecolor = new Paint();
		boolean isItok = false;
		Canvas SurfCanvas = new Canvas();

		public OurView(Context context) {
			super(context);
			rectangle.set(0, 0, Screenwidth, Screenheight);
			// A transparent surface on top lets the layout background show through; Rend clears it
			// with CLEAR each frame.
			setZOrderOnTop(true);
			getHolder().setFormat(PixelFormat.TRANSPARENT);
			Surholder = getHolder();

		}

		@Override 
		public void run(){
			while(isItok==true){
				
				// Frames run only while the surface is valid; the 17 ms sleep caps drawing at
				// about 58 frames per second.
				if (Surholder.getSurface().isValid())
				{

					try{
						Thread.sleep(17);
						}catch(InterruptedException e){
						e.printStackTrace();
					}
					
					if (Gameover==0){
					SurfCanvas=Surholder.lockCanvas();
					//update					
					Rend(SurfCanvas);
					Surholder.unlockCanvasAndPost(SurfCanvas);}
					else{
						// The flag stops the loop after this pass, so the game over screen is
						// started once.
						isItok=false;
						Intent GOintent=new Intent(GAContext,GameOverClass.class);
						GAContext.startActivity(GOintent);
					}

				}
			}

		}

		protected void Rend(Canvas canvas) {
			// Drawing order sets layering: floor, panda or item effect, crab, fish, item, then
			// text on top.
			SurfCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			DrawTextClass.drawfloor(canvas);
			if(ready==1){
				//game logic
				TestFishStat();
				PandaPhysic();}
			else{
				// Before the first tap the banner is drawn two thirds of the screen wide; with
				// Screenwidth 1080 it spans x 180 to 900 and is 180 px tall.
				Bitmap readybm=BitmapFactory.decodeResource(getResources(),R.drawable.readydis);
				src.left=0;
				src.top=0;
				src.right=readybm.getWidth();
				src.bottom=readybm.getHeight();
				dst.left=Screenwidth/2-(Screenwidth/3);
				dst.top=Screenheight/3;
				dst.right=Screenwidth/2+(Screenwidth/3);
				dst.bottom=Screenheight/3+(Screenwidth/6);
				canvas.drawBitmap(readybm,src,dst,null);
			}
			if(Itemeffective==0)
				PandaClass.drawpanda(canvas,PanXF,PanYF,PanVY,PUoD);		
				else{					
					ItemClass.ItemeffectSelection(canvas);
					if(effectend==1){
						Effectduration=0;
						// Ending an effect schedules the next item after 5 to 9 timer steps and
						// drops the effect bitmaps.
						Itemtimer=r1.nextInt(5)+5;
						Itemtrue=0f;
						effectend=0;
						itemtype=0;
						Itemeffective=0;
						Itemblink=10;
						Item1=null;Item2=null;Item3=null;Item4=null;Pandafish=null;Pandafish2=null;Pandashield=null;Pandahammer=null;PandaHStrike=null;Pandasmash=null;
						}
					}
			CrabClass.drawcrab(canvas);
			
			for(int i=0;i<7;i++){
				if(FishStat[i]!=0){
					GameLogic(i);
					FishPhysic(i);
					FishClass.drawfish(canvas,FishXF[i],FishYF[i],FOoC[i],FBitTemp[i],FishStat[i]);
					}
			}

			if (Itemtrue!=0f && Itemeffective==0){
				ItemClass.drawitem(canvas);
			}
			DrawTextClass.drawtext(canvas);		
		}
		int crabgap;
		protected void PandaPhysic() {
			// Three modes: bitten (unless effect 1) parks the panda above the screen, hammer grows
			// it, otherwise physics runs.
			if(FBite!=0 && Itemeffective!=1){
				PanYF=-Screenwidth;
				PanVY=0f;}
			else if (Itemeffective==4){//for the hammer
				if (hamStriked<3 && hamstatt==1){
					PanOriXF= ((PanOriWidth*7))/3;
				}
				if(BigPanWidth<(PanOriWidth*3)){
					// Grows 10% per frame with int truncation until three times the original; from
					// 100 it takes 12 frames, reaching 309.
					BigPanWidth=(int) (BigPanWidth*1.1);
					BigPanHeight=BigPanWidth;
					
				}
				else
					hamstatt=1;
					
			}
			
			else{
				// Position is advanced with the old velocity before the velocity is updated.
				PanX+=PanVX*time;
				PanY+=PanVY*time;
				PanVX+=PanAX*time;
				PanVY+=PanAY*time;
				PanXF=PanX/Con;
				PanYF=PanY/Con;
			}
			crabgap=(PanRelHeight + CrabRelHeight) / 2;
			// Keeps the panda center at least half the two heights above the crab center; PanY is
			// resynced so the next step starts from the clamped spot.
			if(CrabyF-PanYF<crabgap){
				Vibration.vibrate(Vipat2,-1);
				soundeffect[7].start();
				PanYF=CrabyF-crabgap;
				PanY=PanYF*Con;
				PanVY=0f;
			}
			
		}

		protected void FishPhysic(int i) {
			// A fish moves while its x is greater than minus one fish width and its y is less than
			// one fish width below the screen; otherwise its slot is freed.
			if(FishXF[i]>-FishRelWidth && FishYF[i]<FishRelWidth+Screenheight){
				switch (FishStat[i]){
				case 1: {
					FishX[i]=FishX[i]+FishVX*time;
					FishY[i]=FishY[i]+FishVY*time;
					break;}
				case 2:{
					FishX[i]=FishX[i]+FishggVX*time;
					FishY[i]=FishY[i]+FishggVY*time;
					break;
				}
				case 3:{
					FishX[i]=FishX[i];
					FishY[i]=FishY[i]+FishVYF[i]*time;
					FishVYF[i]=FishVYF[i]+FishDeAY*time;
					break;
					}
				case 4:{
					FishX[i]=FishX[i]+FishggVX/2*time;
					FishY[i]=FishY[i]+FishggVY*time;
					break;
				}
				}
				FishXF[i]=FishX[i]/Con;
				FishYF[i]=FishY[i]/Con;
				}

			else{
				// A fish that swims off unharmed while nobody is biting scores a point.
				if(FishStat[i]==1 && FBite==0)
					ScorePt++;
				FishStat[i]=0;
				FGotKilled[i]=0;
				Itemtimer--;
				if(FBitTemp[i]!=0){
					FBite=0;
					FBitTemp[i]=0;
					// The fish that bit has now left, so the round ends.
					Gameover=1;}
			}
		}	
		protected void GameLogic(int i) {
			// Near the top edge the panda triggers a fish in slot 6 along the top row.
			if(PanYF<PanRelHeight)
				CallTopFish();
			//Check if fish hit panda bottom
			if(FOoC[i]==0){
				// Horizontal window is uneven: with FishRelWidth 100 the panda x must be less than
				// 25 px left of the fish and less than 50 px right of it.
				if( FishYF[i]-PanYF>0 && PanXF-FishXF[i]>-FishRelWidth/4 && PanXF-FishXF[i]<FishRelWidth/2 && FishYF[i]-PanYF<(PanRelHeight+FishRelHeight)/2  ){
					if (Itemeffective==3 && FishStat[i]!=3){
						FishStat[i]=3;
						Callnextfish();
						soundeffect[5].start();
						FishVYF[i]=FishDeVY;
						ScorePt++;
						KillPt++;
					}
					else if (FishStat[i]!=2 && FishStat[i]!=3){
						FishStat[i]=2;
						// Knocking a fish brings the next item two steps closer.
						Itemtimer=Itemtimer-2;
						Vibration.vibrate(Vipat,-1);
						soundeffect[0].start();
						Callnextfish();
						ScorePt++;
						KillPt++;
					}
					PanVY=-0.05f;
				}
			}
				//Check if fish hit panda top
				if(FOoC[i]==0){
					if( PanYF-FishYF[i]>0 && PanXF-FishXF[i]>-FishRelWidth/5 && PanXF-FishXF[i]<FishRelWidth/2 && PanYF-FishYF[i]<(PanRelHeight+FishRelHeight)/2  ){
						if (Itemeffective==3 && FishStat[i]!=3){
							FishStat[i]=3;
							Vibration.vibrate(Vipat,-1);
							Callnextfish();
							soundeffect[5].start();
							FishVYF[i]=FishDeVY;
							ScorePt++;
							KillPt++;}
						else if(FishStat[i]!=2 && FishStat[i]!=3){
							FishStat[i]=2;					
							Callnextfish();
							Vibration.vibrate(Vipat,-1);
							soundeffect[0].start();
							Itemtimer=Itemtimer-2;
							ScorePt++;
							KillPt++;

						}
						PanVY=0.05f;
					}
				}

				//check if fish hit by item or bites
				if(Math.abs(FishXF[i]-PanXF)<(PanRelWidth+FishRelWidth)/2 && Math.abs(FishYF[i]-PanYF)< (FishRelHeight+PanRelHeight)/2 
						&& FishStat[i]==1){
					FOoC[i]=1;
					if(Math.abs(FishXF[i]-PanXF)<FishRelWidth/2 
							&& Math.abs(FishYF[i]-PanYF)< FishRelHeight/2
							&& FBite==0){
						// Effect 1 removes the fish without marking a biter; effect 2 turns it
						// into a biter and ends the effect; effect 3 sinks it; otherwise it bites.
						switch(Itemeffective){
						case 1: {
							Callnextfish();
							FishStat[i]=0;
							
							Vibration.vibrate(Vipat,-1);
							soundeffect[2].start();
							FBite=1;
							break;
						}
						case 2: {
							FishStat[i]=4;
							FBitTemp[i]=1;
							Vibration.vibrate(Vipat2,-1);
							soundeffect[2].start();
							Itemeffective=0;
							FBite=1;
							break;
						}
						case 3:
						{
							if(FishStat[i]!=3){
								FishStat[i]=3;
								ScorePt++;
								KillPt++;
								Callnextfish();
								soundeffect[5].start();
								FishVYF[i]=FishDeVY;
							}
							break;
						}
						
						default:{
							if(FishStat[i]==1){
								FBitTemp[i]=1;
								Vibration.vibrate(Vipat2,-1);
								soundeffect[2].start();
								FBite=1;
							}
							break;
						}
						}
					}
				}
				else
					FOoC[i]=0;
			
			// MaxFish rises when ScorePt passes 2*MaxFish squared: 9 for 3 fish, 19 for 4, 33 for
			// 5, 51 for 6, the cap.
			if (ScorePt> MaxFish*(2*MaxFish) && MaxFish<6)
				MaxFish++;
		}

		protected void TestFishStat() {
			// Counts active slots and fills empty ones up to MaxFish.
			int j=0;
			for(int i=0;i<7;i++){
				if(FishStat[i]>0)
					j++;
			}
			if(j<MaxFish){
				j= MaxFish-j;
				for(int i=0;i<7;i++){
					if(FishStat[i]==0 && j>0){
						// Spawn height is a random multiple of half a fish height, 0 to MaxFishRow steps.
						// Spawn x is one fish width past the right edge.
						FishY[i]=r1.nextInt(MaxFishRow+1)*(FishRelHeight/2)*Con;
						FishX[i]=(Screenwidth+FishRelWidth)*Con;
						FishXF[i]=FishX[i]/Con;
						FishYF[i]=FishY[i]/Con;
						FishStat[i]=1;
						j--;
					}	
				}	
			}
			// The item appears once escapes and knocks have run the timer below 1.
			if(Itemtimer<1){
				Itemtrue=1;
			}
		}

		/**
		 * Relies on resume having started t first.
		 */
		public void pause() {
			isItok = false;
			try {
				t.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			t = null;
		}

		public void resume() {
			isItok = true;
			t = new Thread(this);
			t.start();
		}
	}
	static void EndGame(){
		
		((Activity) GAContext).finish();
	}
	/**
	 * Fills only the first empty slot, ignoring MaxFish; does nothing when all seven are in use.
	 */
	static void Callnextfish(){
		int k=0;
		for(int i=0;i<7;i++){
			if(FishStat[i]==0&&k==0){
				FishStat[i]=1;
				FishY[i]=r1.nextInt(MaxFishRow+1)*(FishRelHeight/2)*Con;
				FishX[i]=(Screenwidth+FishRelWidth)*Con;
				FishXF[i]=FishX[i]/Con;
				FishYF[i]=FishY[i]/Con;
				k=1;
			}
		}
	}
	/**
	 * Uses slot 6 only, placed half a fish height from the top.
	 */
	static void CallTopFish(){
		if(FishStat[6]==0){
			FishStat[6]=1;
			FishX[6]=(Screenwidth+FishRelWidth)*Con;
			FishY[6]=FishRelHeight/2*Con;
			FishXF[6]=FishX[6]/Con;
			FishYF[6]=FishY[6]/Con;
		}
	}
	public void onClick(View v){
		// The first tap starts the round; later taps kick the panda upward unless the hammer is
		// active or it is within one panda height of the top.
		if(ready==0){
			ready=1;
			PanVY=-0.05f;
			PUoD=3;
			soundeffect[3].start();
		}
		else if (Itemeffective!=4 && PanYF>PanRelHeight){
			PanVY=-0.05f;
			PUoD=3;
			soundeffect[3].start();
		}
	}
	public boolean onTouch(View v, MotionEvent event){
		boolean touched=false;
		if(Itemeffective==4){
			// The hammer takes a target only once fully grown and with hamStriked at 1 or less;
			// PandaPhysic resets PanOriXF while hamStriked is below 3.
			if(hamStriked<=1 && hamstatt==1){
				PanOriXF=event.getX();
				PanOriYF=event.getY();
				hamStriked=8;
			}
			touched=true;
		}
			return touched;
	}

}
