/*
 * Shows the end-of-round screen. It reads the stored records from shared preferences, adds this
 * round's kills from GameActivity's static fields to the running total, marks a new top score or
 * top kill count, and writes the results back. Every view is sized and placed in pixels from
 * GameActivity.Screenwidth, then dropped in with one shared animation. onCreate also sets up a
 * banner and an interstitial from the ad SDK: the banner is requested at once, while the
 * interstitial is loaded and shown only after repeated taps on one button, a count that onResume
 * clears. Restart and back both finish the screen and call MainActivity.Resetall.
 */
package red.neon.dot.swimpandaadventure;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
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

public class GameOverClass extends Activity {
	

	public  static  final  String  bannerPLACEMENT_ID =  "YOUR_BANNER_PLACEMENT_ID" ;
	public  static  final  String  interPLACEMENT_ID =  "YOUR_INTERSTITIAL_PLACEMENT_ID" ;
	
    private InlineAd inlineAd;
    private InterstitialAd interstitialAd;
    private static final String TAG = MainActivity.class.getSimpleName();
    private Button inadca;
    /**
     * Counts taps on the inadca button since the last onResume, and onClickShowInterstitial uses
     * this count to decide when to try the interstitial.
     */
    private int iniclickcount = 0;
	private int totalkill;
	private int topscore;
	private int topkill;
	private Button Rtextviewchart;
	private Button Rtextviewrestart;
	private Button RtextviewSC;
	private Button RtextviewKi;
	private Button RtextviewTot;
	private Button RtextviewHighKill;
	private Button RtextviewHighScore;
	private Button Rtextviewgameover;
	private Button Rtextviewshare2;
	private Animation anim1;
	/**
	 * Size in pixels of the score chart image; every other view's size and position is worked out
	 * from these two values.
	 */
	private int scwidth;
	private int scheight;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over_class);
	
            // The hardware volume keys adjust the music stream while this screen is in front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            //initialize the MM SDK
            MMSDK.initialize(this);

            //create InlineAd instance
            final View adContainer = findViewById(R.id.ad_container);
            try {
                // If creation throws, inlineAd stays null and requestAd makes no request.
                inlineAd = InlineAd.createInstance(bannerPLACEMENT_ID, (ViewGroup) adContainer);

                inlineAd.setListener(new InlineAd.InlineListener() {
                    @Override
                    public void onRequestSucceeded(InlineAd inlineAd) {
                        Log.i(TAG, "Inline Ad loaded.");
                        // Views may only be changed on the UI thread, so the container is made
                        // visible through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adContainer.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
                        Log.i(TAG, inlineErrorStatus.toString());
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

            //create InterstitialAd instance
            try {
                // If creation throws, interstitialAd stays null, so the load at the end of
                // onCreate and the show in onClickShowInterstitial are both skipped.
                interstitialAd = InterstitialAd.createInstance(interPLACEMENT_ID);

                interstitialAd.setListener(new InterstitialAd.InterstitialListener() {
                    @Override
                    public void onLoaded(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad loaded.");
                    }

                    @Override
                    public void onLoadFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                        Log.i(TAG, "Interstitial Ad load failed.");
                    }

                    @Override
                    public void onShown(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad shown.");
                    }

                    @Override
                    public void onShowFailed(InterstitialAd interstitialAd, InterstitialAd.InterstitialErrorStatus interstitialErrorStatus) {
                        Log.i(TAG, "Interstitial Ad show failed.");
                    }

                    @Override
                    public void onClosed(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad closed.");
                    }

                    @Override
                    public void onClicked(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad clicked.");
                    }

                    @Override
                    public void onAdLeftApplication(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad left application.");
                    }

                    @Override
                    public void onExpired(InterstitialAd interstitialAd) {
                        Log.i(TAG, "Interstitial Ad expired.");
                    }
                });
            } catch (MMException e) {
                Log.e(TAG, "Error creating interstitial ad", e);
            }
		// Stored records are read here, before this round's values are compared against them
		// below.
		SharedPreferences Scorehistory = getSharedPreferences("Allscore", MODE_PRIVATE);

		topscore = Scorehistory.getInt("Topscore", 0);
		topkill = Scorehistory.getInt("Topkilled", 0);
		totalkill = Scorehistory.getInt("Totalkill", 0);
		// Running total of kills across rounds, e.g. stored 40 plus KillPt 3 gives 43; it is
		// written back below. A screen recreated from saved state finds this round counted already.
		if (savedInstanceState == null) {
			totalkill += GameActivity.KillPt;
		}
		Rtextviewchart = (Button) findViewById(R.id.scorechart);
		Rtextviewrestart = (Button) findViewById(R.id.restartbutton);
		Rtextviewshare2 = (Button) findViewById(R.id.sharebutton);
		Rtextviewgameover = (Button) findViewById(R.id.buttongameover);
		RtextviewSC = (Button) findViewById(R.id.buttonSc);
		RtextviewKi = (Button) findViewById(R.id.buttonkil);
		RtextviewTot = (Button) findViewById(R.id.buttontot);
		RtextviewSC.setText(String.valueOf(GameActivity.ScorePt));
		RtextviewKi.setText(String.valueOf(GameActivity.KillPt));
		RtextviewTot.setText(String.valueOf(totalkill));
		RtextviewHighKill = (Button) findViewById(R.id.high1);
		RtextviewHighScore = (Button) findViewById(R.id.high2);
		Rtextviewchart.setBackgroundResource(R.drawable.gobuttonwcrab2);
		// The chart is 588/625 of the screen width, all in integer math. For example, Screenwidth
		// 1250 gives scwidth 1176.
		scwidth = GameActivity.Screenwidth * 588 / 625;
		// Keeps the chart's 518:560 width-to-height ratio. With scwidth 1176 this gives 658560 /
		// 518, which truncates to 1271.
		scheight = scwidth * 560 / 518;
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				scwidth, scheight);
		// Centres the chart horizontally, with its top a quarter of the screen width down. For
		// example, with width 1250 the left margin is 625 - 588 = 37 and the top is 1250 / 4 =
		// 312.
		params1.setMargins(
				(int) (GameActivity.Screenwidth / 2.0 - scwidth / 2.0),
				GameActivity.Screenwidth / 4, 0, 0);
		Rtextviewchart.setLayoutParams(params1);

		RelativeLayout.LayoutParams paramshigh1 = new RelativeLayout.LayoutParams(
				scwidth / 12, scwidth / 24);
		// The record badge sits at x = 180/518 of the chart and ends at y = 388/560 of its height.
		// With the numbers above, the left margin is 37 + 408 = 445 and the top is 312 + 880 - 98
		// = 1094.
		paramshigh1
				.setMargins(
						(int) (GameActivity.Screenwidth / 2.0 - scwidth / 2.0 + scwidth * 180 / 518),
						GameActivity.Screenwidth / 4 + scheight * 388 / 560
								- scwidth / 12, 0, 0);
		RtextviewHighKill.setLayoutParams(paramshigh1);

		RelativeLayout.LayoutParams paramshigh2 = new RelativeLayout.LayoutParams(
				scwidth / 12, scwidth / 24);
		paramshigh2
				.setMargins(
						(int) (GameActivity.Screenwidth / 2.0 - scwidth / 2.0 + scwidth * 432 / 518),
						GameActivity.Screenwidth / 4 + scheight * 388 / 560
								- scwidth / 12, 0, 0);
		RtextviewHighScore.setLayoutParams(paramshigh2);

		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				scwidth / 3, scwidth / 6);
		// Restart and share sit right under the chart, centred on one quarter and three quarters
		// of the screen width. For example, the left margin is 312.5 - 196, cast to 116.
		params2.setMargins(
				(int) (GameActivity.Screenwidth / 4.0 - scwidth / 6.0),
				GameActivity.Screenwidth / 4 + scheight, 0, 0);
		Rtextviewrestart.setLayoutParams(params2);

		RelativeLayout.LayoutParams paramsshare2 = new RelativeLayout.LayoutParams(
				scwidth / 3, scwidth / 6);
		paramsshare2.setMargins(
				(int) (GameActivity.Screenwidth * 3 / 4.0 - scwidth / 6.0),
				GameActivity.Screenwidth / 4 + scheight, 0, 0);
		Rtextviewshare2.setLayoutParams(paramsshare2);

		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				scwidth * 7 / 8, scwidth / 3);
		params3.setMargins(
				(int) (GameActivity.Screenwidth / 2.0 - scwidth * 7 / 16.0),
				GameActivity.Screenwidth / 8 - scwidth / 10, 0, 0);
		Rtextviewgameover.setLayoutParams(params3);

		// The kill and score rows share the height at 372/560 of the chart. Kills fill the chart's
		// left half and the score starts at the screen centre.
		int tvh = GameActivity.Screenwidth / 4 + scheight * 372 / 560;
		RelativeLayout.LayoutParams paramsSC = new RelativeLayout.LayoutParams(
				scwidth / 2, scheight / 11);
		paramsSC.setMargins(GameActivity.Screenwidth / 2, tvh, 0, 0);
		RtextviewSC.setLayoutParams(paramsSC);

		RelativeLayout.LayoutParams paramsKI = new RelativeLayout.LayoutParams(
				scwidth / 2, scheight / 11);
		paramsKI.setMargins(
				(int) (GameActivity.Screenwidth / 2.0 - scwidth / 2.0), tvh, 0, 0);
		RtextviewKi.setLayoutParams(paramsKI);

		// The total-kills row is higher, at 280/560 of the chart height, and spans the chart's
		// full width.
		tvh = GameActivity.Screenwidth / 4 + scheight * 280 / 560;
		RelativeLayout.LayoutParams paramsTOT = new RelativeLayout.LayoutParams(
				scwidth, scheight / 11);
		paramsTOT.setMargins(
				(int) (GameActivity.Screenwidth / 2.0 - scwidth / 2.0), tvh, 0, 0);
		RtextviewTot.setLayoutParams(paramsTOT);

		// Text size is given in raw pixels, 1/12 of the chart height, so it scales with the screen
		// and not with density.
		RtextviewSC.setTextSize(TypedValue.COMPLEX_UNIT_PX, scheight / 12);
		RtextviewKi.setTextSize(TypedValue.COMPLEX_UNIT_PX, scheight / 12);
		RtextviewTot.setTextSize(TypedValue.COMPLEX_UNIT_PX, scheight / 12);
		anim1 = AnimationUtils.loadAnimation(this, R.anim.scdroptranslation);

		// The same loaded Animation object is started on all nine views, so they play it together.
		Rtextviewchart.startAnimation(anim1);
		Rtextviewrestart.startAnimation(anim1);
		RtextviewHighKill.startAnimation(anim1);
		RtextviewHighScore.startAnimation(anim1);
		Rtextviewgameover.startAnimation(anim1);
		RtextviewSC.startAnimation(anim1);
		RtextviewKi.startAnimation(anim1);
		RtextviewTot.startAnimation(anim1);
		Rtextviewshare2.startAnimation(anim1);

		anim1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		SharedPreferences.Editor ScoreEditor = Scorehistory.edit();
		// A strict comparison, so matching a record does not overwrite it or show the badge.
		// topscore and topkill were read before anything was written.
		if (GameActivity.ScorePt > topscore) {
			ScoreEditor.putInt("Topscore", GameActivity.ScorePt);
			RtextviewHighScore.setBackgroundResource(R.drawable.high);
		}
		if (GameActivity.KillPt > topkill) {
			ScoreEditor.putInt("Topkilled", GameActivity.KillPt);
			RtextviewHighKill.setBackgroundResource(R.drawable.high);
		}
		// The total is written in every case, while the two records are written only when beaten.
		// commit writes all queued values together and blocks until they are stored.
		ScoreEditor.putInt("Totalkill", totalkill);
		ScoreEditor.commit();
		// Sets the static game-over flag in GameActivity back to 0.
		GameActivity.Gameover = 0;
		inadca = (Button) findViewById(R.id.inviadcall);
		inadca.setBackgroundResource(R.drawable.invinbutton);
		// The button stays silent on tap, so the repeated taps that lead to the interstitial make
		// no click sound.
		inadca.setSoundEffectsEnabled(false);
        requestAd();

        //load interstitial ad
        if (interstitialAd != null) {
            interstitialAd.load(GameOverClass.this, null);
        }
	}
	
    private void requestAd() {
        if(inlineAd != null) {
            // The banner refreshes itself every 30000 ms, that is 30 seconds.
            inlineAd.setRefreshInterval(30000);

            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.BANNER);
            inlineAd.request(inlineAdMetadata);
        }
    }
	/**
	 * Trace: on taps 1 to 4 nothing happens, on tap 5 the button image changes, and from tap 6 on
	 * each tap shows the interstitial if it has loaded, or logs a warning otherwise.
	 */
	public void onClickShowInterstitial(final View v) {
		iniclickcount++;
		if (iniclickcount > 5) {
            if(interstitialAd != null && interstitialAd.isReady()) {
                try {
                    interstitialAd.show(this);
                } catch (MMException e) {
                    Log.i(TAG, "Unable to show interstitial ad content, exception occurred");
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "Unable to show interstitial. Ad not loaded.");
            }
		}
		// This check comes after the show check and uses >= rather than >, so the image changes
		// one tap before any show is attempted.
		if (iniclickcount >= 5) {
			inadca.setBackgroundResource(R.drawable.displayinter);
		}

	}

	/**
	 * Closes this screen first, then calls MainActivity.Resetall; onBackPressed does the same
	 * steps.
	 */
	public void ResumeGame(View view) {
		finish();
		MainActivity.Resetall();
	}

	public void Sharescore(View view) {
		String sendtext = "I just scored " + String.valueOf(GameActivity.ScorePt)
				+ " points and knocked out ";
		// Chooses the plural only for more than one kill, so 0 or 1 kills both read "Fish".
		if (GameActivity.KillPt > 1) {
			sendtext += String.valueOf(GameActivity.KillPt)
					+ " Fishes in Swimming Panda Adventure.";
		} else {
			sendtext += String.valueOf(GameActivity.KillPt)
					+ " Fish in Swimming Panda Adventure.";
		}
		sendtext += "  Check this out  "
				+ " https://play.google.com/store/apps/details?id=red.neon.dot.swimpandaadventure&hl=en ";
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, sendtext);
		sendIntent.setType("text/plain");
		// Wraps the send intent in a chooser, so the user picks which app shares the plain-text
		// message.
		startActivity(Intent.createChooser(sendIntent, "Choose a Application"));
	}

	@Override
	public void onBackPressed() {
		finish();
		MainActivity.Resetall();
	}

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreate and each time the screen comes back to the front, so the
        // tap count and the button image always start over from that point.
        iniclickcount = 0;
        inadca.setBackgroundResource(R.drawable.invinbutton);
    }
   
}
