/*
 * Sets up the start menu, owns the initial setup of the game state that GameActivity reads, and
 * launches the game. onCreate creates a Millennial Media banner and interstitial, loads the stored
 * best scores, and fills the statically imported GameActivity fields with sizes, positions and
 * speeds scaled to the screen. It also sizes the menu buttons and starts two looping fish
 * animations. onResume runs after onCreate and again each time the user returns from the game, and
 * it calls Resetall to set the shared state back to a fresh round. A button counts taps and shows
 * the interstitial only after five of them.
 */
package red.neon.dot.swimpandaadventure;

import static red.neon.dot.swimpandaadventure.GameActivity.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

public class MainActivity extends Activity {
	
	/*
    Inline Placement ID and interstitial Placement ID
	*/
	
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Passed to InlineAd.createInstance and InterstitialAd.createInstance below to pick which ad
	 * slot each ad fills.
	 */
	public static final String bannerPLACEMENT_ID = "219631";
    public static final String interPLACEMENT_ID = "219632";
	
    private InterstitialAd interstitialAd;
    private InlineAd inlineAd;
    private Button Rtextviewstart;
    private Button Rtextviewpanel;
    private Button Rtextviewfishleft;
    private Button Rtextviewfishright;
    private Button Rtextviewtitle;
    private Button inadca;
    private Button Rtexttopsc;
    private Button Rtexttotalki;
    private Button Rtexttopki;
    private Animation anim1;
    private Animation anim2;
    /**
     * Read from SharedPreferences in onCreate and shown on the three score buttons; nothing in
     * this class writes them back.
     */
    private int topscore,topkill,totalkill;
    /**
     * Counts taps on the inadca button since the last onResume; onClickShowInterstitial uses it to
     * decide when to swap the image and when to show the ad.
     */
    private int iniclickcount=0;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before both createInstance calls below, so the SDK is set up before any ad object
        // exists.
        MMSDK.initialize(this);
        final View adContainer = findViewById(R.id.ad_container);           
        
        try {
            // If this throws, inlineAd stays null and requestAd does nothing, so the menu works
            // without a banner.
            inlineAd = InlineAd.createInstance(bannerPLACEMENT_ID, (ViewGroup)adContainer);
            inlineAd.setListener(new InlineAd.InlineListener() {

                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Ad loaded.");
                    // Posted with runOnUiThread so the container's visibility changes on the UI
                    // thread, whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // show the ad container
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
                    Log.i(TAG, errorStatus.toString());
                }

                @Override
                public void onClicked(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Ad clicked.");
                }

                @Override
                public void onResize(InlineAd inlineAd, int width, int height) {
                    Log.i(TAG, "Inline Ad starting resize.");
                }

                @Override
                public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
                    Log.i(TAG, "Inline Ad resized.");
                }

                @Override
                public void onExpanded(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Ad expanded.");
                }

                @Override
                public void onCollapsed(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Ad collapsed.");
                }

                @Override
                public void onAdLeftApplication(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Ad left application.");
                }
            });
        } catch (MMException e) {
            Log.e(TAG, "Error creating inline ad", e);
        }

        try {
            // On an MMException interstitialAd stays null; the null checks in onCreate and
            // onClickShowInterstitial then skip loading and showing.
            interstitialAd = InterstitialAd.createInstance(interPLACEMENT_ID);
            interstitialAd.setListener(new InterstitialAd.InterstitialListener() {
                @Override
                public void onLoaded(InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad loaded.");
                }
                @Override
                public void onLoadFailed(InterstitialAd interstitial, InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad load failed.");
                }
                @Override
                public void onShown(InterstitialAd interstitial) {
                    Log.i(TAG, "Interstitial Ad shown.");
                }
                @Override
                public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad show failed.");
                }
                @Override
                public void onClosed(InterstitialAd interstitial) {
                    Log.i(TAG, "Interstitial Ad closed.");
                }
                @Override
                public void onClicked(InterstitialAd interstitial) {
                    Log.i(TAG, "Interstitial Ad clicked.");
                }
                @Override
                public void onAdLeftApplication(InterstitialAd interstitial) {
                    Log.i(TAG, "Interstitial Ad left application.");
                }
                @Override
                public void onExpired(InterstitialAd interstitial) {
                    Log.i(TAG, "Interstitial Ad expired.");
                }
            });
        } catch (MMException e) {
            Log.e(TAG, "Error creating interstitial ad", e);
        }
        //game tracking system
        SharedPreferences Scorehistory= getSharedPreferences("Allscore",MODE_PRIVATE);
        // Each key defaults to 0, so on first launch all three score buttons show 0.
        topscore=Scorehistory.getInt("Topscore",0);
        topkill=Scorehistory.getInt("Topkilled",0);
        totalkill=Scorehistory.getInt("Totalkill",0);
        
		// Lets the volume keys control the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Vibration =(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen size in pixels; every size and position below is derived from it, so the game
        // scales to the device.
        Screenwidth=metrics.widthPixels;
        Screenheight=metrics.heightPixels;
        Itemblink=10;
        ready=0;
        src = new Rect();
	 	dst = new Rect();
	 	// Clears all seven fish and sword slots. Only slot 0 is then switched on, so a round
	 	// starts with one fish.
	 	for(int i=0;i<7;i++){
	        FishStat[i]=0;
	        FBitTemp[i]=0;
	        FOoC[i]=0;
	        FGotKilled[i]=0;
	        FishX[i]=0;
	        FishY[i]=0;
	    	FishXF[i]=0;
	    	FishYF[i]=0;
	    	FishVXF[i]=0;
	    	FishVYF[i]=0;
	    	SwordStat[i]=0;
	    	SwordX[i]=0;
	    	SwordY[i]=0;
	    	}
	  FishStat[0]=1;
	  MaxFish=2;
	  Pandadown=BitmapFactory.decodeResource(getResources(),R.drawable.pandadown);
      Pandaup=BitmapFactory.decodeResource(getResources(),R.drawable.pandaup);
      Paninv=BitmapFactory.decodeResource(getResources(),R.drawable.invinbutton);
      FishOpen=BitmapFactory.decodeResource(getResources(),R.drawable.fishopen);
      FishClose=BitmapFactory.decodeResource(getResources(),R.drawable.fishclose);
      FishGG=BitmapFactory.decodeResource(getResources(),R.drawable.fishcon);
      FisheatFish=BitmapFactory.decodeResource(getResources(),R.drawable.fishefish);
      CrabHappy=BitmapFactory.decodeResource(getResources(),R.drawable.crabhappy);
      CrabAngry=BitmapFactory.decodeResource(getResources(),R.drawable.crabangry2);
      Sword=BitmapFactory.decodeResource(getResources(),R.drawable.flyingsword);
      scoreicon=BitmapFactory.decodeResource(getResources(),R.drawable.scoreicon2);
      killicon=BitmapFactory.decodeResource(getResources(),R.drawable.fishscoreicon);
      scorebar=BitmapFactory.decodeResource(getResources(),R.drawable.scorechat1);
      killbar=BitmapFactory.decodeResource(getResources(),R.drawable.scorechat2);
      Bubonly=BitmapFactory.decodeResource(getResources(),R.drawable.buonly2);
      Bot1=BitmapFactory.decodeResource(getResources(),R.drawable.bottom1);
	  
	  // Pixel sizes are first set as screen fractions and then cut to 60 percent. With a 1080 px
	  // width, FishRelWidth = 5*1080/12 = 450, then 450*60/100 = 270, and FishRelHeight = 360,
	  // then 216.
	  PanRelWidth=Screenwidth/5;
	  PanRelHeight=Screenwidth/5;
	  FishRelWidth=5*Screenwidth/12;
	  FishRelHeight=Screenwidth/3;
	  PanRelWidth=PanRelWidth*60/100;
	  PanRelHeight=PanRelHeight*60/100;
	  FishRelWidth=FishRelWidth*60/100;
	  FishRelHeight=FishRelHeight*60/100;
      // The original panda size is only set here; Resetall reads PanOriWidth and PanOriHeight but
      // never sets them, so it depends on onCreate running first.
      PanOriWidth=PanRelWidth;
      PanOriHeight=PanRelHeight;
      BigPanHeight=PanOriHeight;
      BigPanWidth=PanOriWidth;
      CrabRelHeight=PanRelHeight;
      CrabRelWidth=CrabRelHeight*1;
      ItemRelWidth=PanRelWidth;
      ItemRelHeight=PanRelHeight;
      SwordRelWidth=FishRelWidth/2;
      SwordRelHeight=SwordRelWidth/2;
      // Counts how many crab-plus-gap widths fit across the screen, plus one more. If the sizes
      // are 129 and 64 px on a 1080 px screen: 1080/193 = 5, plus 1 gives 6.
      CrabSpace=(Screenwidth/(CrabRelWidth+(PanOriWidth/2)))+1;
      PanAX=0;
      PanAY=(float)0.2;
      // Con scales between pixels and the stored position units, so every *F field equals its
      // partner divided by Con. For a screen 1920 px high, Con = 0.1/1920, about 5.2e-5.
      Con=(float) (PanAY*0.5*1)/Screenheight;
      PUoD=0;
      PanX=7*Con*PanRelWidth/3;
      PanY=(Con*Screenheight)/4;
      time=(float)0.017;
      PanVX=0;
      PanVY=0;
      // PanXF works out to 7*PanRelWidth/3 pixels, about 301 px for a 129 px panda; PanYF works
      // out to a quarter of the screen height.
      PanXF=(PanX)/Con;
      PanYF=(PanY)/Con;
      ScorePt=0;
      KillPt=0;
      itemtype=0;
      FBite=0;
      // Fish 0 starts one fish width past the right edge, halfway down the screen, so it swims in
      // from offscreen.
      FishX[0]=(Screenwidth+FishRelWidth)*Con;
      FishY[0]=(Screenheight/2)*Con;
      // The negative sign moves the fish leftward by one screen width per unit of the simulation's
      // velocity.
      FishVX=-(Screenwidth/1)*Con;
      FishVY=0;
      FishAX=0;
      FishAY=0;
      FishggVY=0;
      // The dying-fish speed is half the swim speed; CrabVX and ItemVX copy it here and in
      // Resetall, which does not set it itself.
      FishggVX=FishVX/2;
      FishDeVY=(float) -0.1;
      FishDeAY=2*PanAY;
      FishXF[0]=(FishX[0]/Con);
      FishYF[0]=(FishY[0]/Con);
      CrabX=(CrabRelWidth/2)*Con;
      CrabY=3*Screenheight/4*Con;
      CrabVX=FishggVX;
      //movement calculator
      CrabyF=CrabY/Con;
      // Counts how many half-fish-height rows fit between the top and the crab line, after leaving
      // half of a fish plus a crab as margin.
      MaxFishRow=(((int)CrabyF-((FishRelHeight+CrabRelHeight)/2))/(FishRelHeight/2));
      Itemtimer=5;
      Itemtrue=0;
      ItemAX=0;
      ItemAY=0;
      ItemVY=0;
      ItemVX=FishggVX;
      Itemeffective=0;
      Effectduration=0;
      effectend=0;
      // Dividing by 0.5 doubles it: the sword moves rightward at twice the fish's speed.
      SwordVX=(float) (Screenwidth/0.5*Con);
      SwordCD=5;
      hamStriked=0;
      hamstatt=0;
        Rtextviewstart = (Button) findViewById(R.id.startbutton);
        Rtextviewpanel = (Button) findViewById(R.id.panbuton);
        Rtextviewfishleft = (Button) findViewById(R.id.buttonfish);
        Rtextviewfishright = (Button) findViewById(R.id.buttonfish2);
        Rtextviewtitle = (Button) findViewById(R.id.swimmingpanda);
        Rtexttopsc = (Button) findViewById(R.id.topsc);
        Rtexttopki = (Button) findViewById(R.id.topki);
        Rtexttotalki = (Button) findViewById(R.id.totalki);
//score track
    	int scwidth=Screenwidth*7/8;
        // scheight keeps the panel's width-to-height ratio. On a 1080 px screen, scwidth = 945 and
        // scheight = 945*664/501 = 1252.
        int scheight=scwidth*664/501;
        // Score rows are placed at fixed fractions of scheight below the panel's top margin. For
        // 1080 px: 43 + 1252*401/679 = 43 + 739 = 782 px. Each row is 1252*50/679 = 92 px high.
        int numloc=(Screenwidth/25+scheight*401/679);
        RelativeLayout.LayoutParams paramsTV = new RelativeLayout.LayoutParams(scwidth, scheight*50/679);
        // The left margin centres a row of width scwidth: 540 - 472.5, cut to 67 px.
        paramsTV.setMargins((int)((Screenwidth/2.0)-scwidth/2.0),numloc, 0,0);
        Rtexttopsc.setLayoutParams(paramsTV);
        numloc=(Screenwidth/25+scheight*496/679);
        RelativeLayout.LayoutParams paramsTV2 =new RelativeLayout.LayoutParams(scwidth, scheight*50/679);
        paramsTV2.setMargins((int)((Screenwidth/2.0)-scwidth/2.0),numloc, 0,0);
        Rtexttopki.setLayoutParams(paramsTV2);
        numloc=(Screenwidth/25+scheight*590/679);
        RelativeLayout.LayoutParams paramsTV3 =new RelativeLayout.LayoutParams(scwidth, scheight*50/679);
        paramsTV3.setMargins((int)((Screenwidth/2.0)-scwidth/2.0),numloc, 0,0);
        Rtexttotalki.setLayoutParams(paramsTV3);
        Rtexttopsc.setText(String.valueOf(topscore));
        Rtexttopki.setText(String.valueOf(topkill));
        Rtexttotalki.setText(String.valueOf(totalkill));
    	// Text height is set in raw pixels, so it scales with the panel rather than with the
    	// font-size setting; for scheight 1252 it is 59 px.
    	Rtexttopsc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (scheight)/21);
    	Rtexttopki.setTextSize(TypedValue.COMPLEX_UNIT_PX, (scheight)/21);
    	Rtexttotalki.setTextSize(TypedValue.COMPLEX_UNIT_PX, (scheight)/21);
    	
    //score tracking end
        
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(scwidth, scheight);
        // The panel sits Screenwidth/25 from the top, the same offset the score rows add to
        // numloc, so the rows land inside it.
        params2.setMargins((int)((Screenwidth/2.0)-scwidth/2.0),Screenwidth/25, 0,0);
        Rtextviewpanel.setLayoutParams(params2);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(FishRelWidth, FishRelHeight);
        // The start button goes Screenwidth/15 below the top of the panel's height, placing it
        // under the panel and centred horizontally.
        params1.setMargins((Screenwidth-FishRelWidth)/2, Screenwidth/15+scheight, 0,0);
        Rtextviewstart.setLayoutParams(params1);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(FishRelWidth*3/4, FishRelHeight*3/4);
        // This fish button's left margin puts it past the right edge of the screen, so it starts
        // out of view.
        params3.setMargins((Screenwidth)+(FishRelWidth*3/4), (Screenheight/8), 0,0);
        Rtextviewfishleft.setLayoutParams(params3);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(FishRelWidth*3/4, FishRelHeight*3/4);
        // A negative left margin places this fish button past the left edge, out of view.
        params4.setMargins(-(Screenwidth+(FishRelWidth*3/4)), (Screenheight/3), 0,0);
        Rtextviewfishright.setLayoutParams(params4);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(Screenwidth, Screenwidth*295/706);
        params5.setMargins(0, 0, 0,0);
        Rtextviewtitle.setLayoutParams(params5);
        anim1=AnimationUtils.loadAnimation(this, R.anim.swimleft);
        anim2=AnimationUtils.loadAnimation(this, R.anim.swimright);
        // Only the left fish animation starts here; the listeners below start the other one, so
        // the two fish play in turns.
        Rtextviewfishleft.startAnimation(anim1);
        // Each animation's end starts the other, so the two fish keep alternating indefinitely,
        // starting with Rtextviewfishleft.
        anim1.setAnimationListener(new AnimationListener(){
  		 
            @Override
            public void onAnimationEnd(Animation animation) {
                Rtextviewfishright.startAnimation(anim2);
            }
 
           @Override
           public void onAnimationRepeat(Animation animation) {
           		
           }
 
            @Override
            public void onAnimationStart(Animation animation) {
            	
            }
        });
       anim2.setAnimationListener(new AnimationListener(){
    		 
           @Override
           public void onAnimationEnd(Animation animation) {
               Rtextviewfishleft.startAnimation(anim1);
           }

          @Override
          public void onAnimationRepeat(Animation animation) {
          		
          }

           @Override
           public void onAnimationStart(Animation animation) {
           	
           }
       });
        
    //my own ad appear  
       inadca = (Button) findViewById(R.id.inviadcall);
       // Begins with the invinbutton image; onClickShowInterstitial changes it on the fifth tap
       // and onResume restores it.
       inadca.setBackgroundResource(R.drawable.invinbutton);
   	   inadca.setSoundEffectsEnabled(false);
   	   
   	// The banner is requested before the interstitial loads, so it can fill the container while
   	// the interstitial is still loading.
   	requestAd();
    
    if (interstitialAd != null) {
        // Loading happens once per activity creation; onClickShowInterstitial shows the ad only if
        // isReady reports it loaded.
        interstitialAd.load(this, null);
    }
}
    
private void requestAd() {
    if (inlineAd != null) {
        // After the first request the SDK refreshes the banner every 30 seconds.
        inlineAd.setRefreshInterval(30 * 1000); // Set to 30 seconds
        InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.BANNER);
        inlineAd.request(inlineAdMetadata);
    }
}
    /**
     * Show interstitial ad
     * @param v
     */
    public void onClickShowInterstitial(View v) {
        iniclickcount=iniclickcount+1;
        // The ad is tried from the sixth tap on (count 6 or more). Taps one to four do nothing,
        // and tap five only swaps the image at the end of this method.
        if(iniclickcount>5){
        if (interstitialAd != null && interstitialAd.isReady()) {
            try {
                interstitialAd.show(this);
            } catch (MMException e) {
                Log.i(TAG, "Unable to show interstitial ad content, exception occurred");
                e.printStackTrace();
            }
        }
        else {
            Log.w(TAG, "Unable to show interstitial. Ad not loaded.");
        }
        }
        // Uses >= rather than >, so the image changes one tap before the ad can show, as a visible
        // cue.
        if (iniclickcount>=5){
        inadca.setBackgroundResource(R.drawable.displayinter);
        }
}
    
protected void onPause() {
    super.onPause();
}
    @Override
   protected void onResume() {
        // Resets the tap counter and image each time the menu comes back, so the five-tap cycle
        // starts again after every game.
        iniclickcount=0;
        inadca.setBackgroundResource(R.drawable.invinbutton);
        super.onResume();
        Gameover=0;
        // Runs on the first resume too, after onCreate, so Resetall's values replace the matching
        // ones from onCreate: a round starts with MaxFish 1 and time 0.02, not 2 and 0.017.
        Resetall();
     }
    
    @Override
    protected void onDestroy() {
 
        super.onDestroy();
    }
    @Override
     public void onBackPressed()
    {

        super.onBackPressed();
    }
	public void StartGame(View view) {
		// Opens GameActivity over this menu; coming back from it triggers onResume and so
		// Resetall.
		Intent intentSurview = new Intent(this, GameActivity.class);
		startActivity(intentSurview);
	}
	
	/**
	 * Static, so it only touches the shared GameActivity fields. It uses PanOriWidth, PanOriHeight
	 * and FishggVX, which only onCreate sets, so it must not run before onCreate has run once.
	 */
	static void Resetall(){
    	Itemblink=10;
    	ready=0;
    	for(int i=0;i<7;i++){
        FishStat[i]=0;
        FBitTemp[i]=0;
        FOoC[i]=0;
        FGotKilled[i]=0;
        FishX[i]=0;
        FishY[i]=0;
    	FishXF[i]=0;
    	FishYF[i]=0;
    	FishVXF[i]=0;
    	FishVYF[i]=0;
    	SwordStat[i]=0;
    	SwordX[i]=0;
    	SwordY[i]=0;
    	}
	  FishStat[0]=1;
	  // Each new round allows one active fish, although the arrays hold seven slots.
	  MaxFish=1;
	  PanRelWidth=Screenwidth/5;
	  PanRelHeight=Screenwidth/5;
	  FishRelWidth=5*Screenwidth/12;
	  FishRelHeight=Screenwidth/3;
	  PanRelWidth=PanRelWidth*60/100;
	  PanRelHeight=PanRelHeight*60/100;
	  FishRelWidth=FishRelWidth*60/100;
	  FishRelHeight=FishRelHeight*60/100;
      // Sizes are rebuilt from Screenwidth just as in onCreate; the big-panda size goes back to
      // the original panda size.
      BigPanHeight=PanOriHeight;
      BigPanWidth=PanOriWidth;
      CrabRelHeight=PanRelHeight;
      CrabRelWidth=CrabRelHeight*1;
      ItemRelWidth=PanRelWidth;
      ItemRelHeight=PanRelHeight;
      SwordRelWidth=FishRelWidth/2;
      SwordRelHeight=SwordRelWidth/2;
      CrabSpace=(Screenwidth/(CrabRelWidth+(PanOriWidth/2)))+1;
      ScorePt=0;
        KillPt=0;
        PanAX=0;
        PanAY=(float)(0.2);
        // Con and the panda's start are recomputed the same way, so positions keep the pixel scale
        // set in onCreate.
        Con=(float) (PanAY*0.5*1)/Screenheight;
        PUoD=0;
        PanX=7*Con*PanRelWidth/3;
        PanY=(Con*Screenheight)/4;
        time=(float)0.02;
        PanVX=0;
        PanVY=0;
        PanXF=PanX/Con;
        PanYF=PanY/Con;
        FBite=0;
        FishX[0]=(Screenwidth+FishRelWidth)*Con;
        FishY[0]=(Screenheight/2)*Con;
        FishVX=-(Screenwidth/1)*Con;
        FishXF[0]=FishX[0]/Con;
        FishYF[0]=FishY[0]/Con;
        CrabX=(CrabRelWidth/2)*Con;
        CrabY=3*Screenheight/4*Con;
        // CrabVX and ItemVX copy FishggVX, which is unchanged since onCreate, so they keep half
        // the fish's leftward speed.
        CrabVX=FishggVX;
        //movement calculator
        CrabyF=CrabY/Con;
        MaxFishRow=(((int)CrabyF-((FishRelHeight+CrabRelHeight)/2))/(FishRelHeight/2));
        itemtype=0;
        Itemtimer=5;
        Itemtrue=0;
        ItemAX=0;
        ItemAY=0;
        ItemVY=0;
        ItemVX=FishggVX;
        Itemeffective=0;
        Effectduration=0;
        effectend=0;
        SwordVX=(float) (Screenwidth/0.5*Con);
        SwordCD=5;
        hamStriked=0;
        hamstatt=0;
   }
    
}
