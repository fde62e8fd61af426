package red.neon.dot.swimpandaadventure;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

import static red.neon.dot.swimpandaadventure.GameActivity.EndGame;
import static red.neon.dot.swimpandaadventure.GameActivity.Screenheight;
import static red.neon.dot.swimpandaadventure.GameActivity.Screenwidth;
import static red.neon.dot.swimpandaadventure.GameActivity.Vibration;

/**
 * Pause screen with resume and quit buttons, a banner ad and an interstitial that the inadca
 * button triggers after repeated clicks.
 */
public class PauseActivity extends Activity
{
    private static final String TAG = MainActivity.class.getSimpleName();
    public static final String bannerPLACEMENT_ID = "219631";
    public static final String interPLACEMENT_ID = "219632";
    private InlineAd inlineAd;
    private InterstitialAd interstitialAd;
    private Button Rtextviewresume;
    private Button Rtextviewpause;
    private Button Rtextviewquit;
    private Button inadca;
    private int iniclickcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pause);
        // Volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // This overwrites the shared Vibration field with a vibrator from this activity's context.
        Vibration = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The SDK is initialised before either ad instance is created below.
        MMSDK.initialize(this);


        // Creation of the inline ad
        final View adContainer = findViewById(R.id.ad_container);  // the layout that will contain the ad
        // We are creating an InlineAd instance attached to above layout using a placement id
        try {
            inlineAd = InlineAd.createInstance(bannerPLACEMENT_ID, (ViewGroup) adContainer);

            inlineAd.setListener(new InlineAd.InlineListener()   // Sets the listener that will be informed of events throughout the inline ads lifecycle
            {
                /**
                 * Notifies the application that the ad request succeeded.
                 * @param inlineAd The ad associated with this request.
                 */
                @Override
                public void onRequestSucceeded(final InlineAd inlineAd)
                {
                    // Handle the ad loaded
                    Log.i(TAG, "Inline Ad loaded.");
                    // runOnUiThread makes the visibility change happen on the UI thread, whatever
                    // thread this callback arrives on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The container is shown only after a successful request, so a failed
                            // request leaves its layout visibility unchanged.
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }

                /**
                 * Notifies the application that the ad request failed.
                 * @param inlineAd The ad associated with this request.
                 * @param errorStatus An error object indicating the problem.
                 */
                @Override
                public void onRequestFailed(final InlineAd inlineAd, final InlineAd.InlineErrorStatus errorStatus)
                {
                    // Log the error
                    Log.i(TAG, errorStatus.toString());
                }

                /**
                 * Notifies the application that the ad has been clicked.
                 * @param inlineAd The ad associated with this notification.
                 */
                @Override
                public void onClicked(final InlineAd inlineAd)
                {
                    Log.i(TAG, "Inline Ad clicked.");
                }

                /**
                 * Notifies the application that the ad is starting to resize.
                 * @param inlineAd The ad associated with this notification.
                 * @param width The new width of the ad in logical pixels.
                 * @param height The new height of the ad in logical pixels.
                 */
                @Override
                public void onResize(final InlineAd inlineAd, final int width, final int height)
                {
                    Log.i(TAG, "Inline Ad starting resize.");
                }

                /**
                 * Notifies the application that the ad has been resized.
                 * @param inlineAd The ad associated with this notification.
                 * @param width The new width of the ad in logical pixels.
                 * @param height The new height of the ad in logical pixels.
                 * @param toOriginalSize <b>True</b> indicates the ad is being resized from an expanded state back to it's original size,<br> <b>false</b> indicates otherwise.
                 */
                @Override
                public void onResized(final InlineAd inlineAd, final int width, final int height, final boolean toOriginalSize)
                {
                    Log.i(TAG, "Inline Ad resized.");
                }

                /**
                 * Notifies the application that the ad has expanded fullscreen.
                 * @param inlineAd The ad associated with this notification.
                 */
                @Override
                public void onExpanded(final InlineAd inlineAd)
                {
                    Log.i(TAG, "Inline Ad expanded.");
                }

                /**
                 * Notifies the application that the ad has collapsed back to it's original size.
                 * @param inlineAd The ad associated with this notification.
                 */
                @Override
                public void onCollapsed(final InlineAd inlineAd)
                {
                    Log.i(TAG, "Inline Ad collapsed.");
                }

                /**
                 * @param inlineAd Informed that the application left.
                 */
                @Override
                public void onAdLeftApplication(final InlineAd inlineAd)
                {
                    Log.i(TAG, "Inline Ad left application.");
                }


            });
        } catch (final MMException e) {
            Log.e(TAG, "Error creating inline ad", e);
        }


        // Creation of the interstitial ad
        // We are creating an Interstitial Ad instance using a placement id
        try {
            interstitialAd = InterstitialAd.createInstance(interPLACEMENT_ID);

            interstitialAd.setListener(new InterstitialAd.InterstitialListener()
            {
                // Handle various interstitial ad events
                // The interstitial ad was loaded successfully and is ready to be shown.
                @Override
                public void onLoaded(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad loaded.");
                }

                //An error occurred while the interstitial ad was loading.
                @Override
                public void onLoadFailed(final InterstitialAd interstitialAd, final InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad load failed.");
                }

                //The interstitial ad was shown.
                @Override
                public void onShown(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad shown.");
                }

                //An error occurred when trying to show the interstitial ad.
                @Override
                public void onShowFailed(final InterstitialAd interstitialAd, final InterstitialAd.InterstitialErrorStatus errorStatus) {
                    Log.i(TAG, "Interstitial Ad show failed.");
                }

                //The interstitial ad was closed.
                @Override
                public void onClosed(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad closed.");
                }

                // The interstitial ad was clicked.
                @Override
                public void onClicked(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad clicked.");
                }

                // The user will leave the application.
                @Override
                public void onAdLeftApplication(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad left application.");
                }

                // The interstitial ad has expired.
                @Override
                public void onExpired(final InterstitialAd interstitialAd) {
                    Log.i(TAG, "Interstitial Ad expired.");
                }
            });
        } catch (final MMException e) {
            Log.e(TAG, "Error creating interstitial ad", e);
        }


        Rtextviewresume = (Button) findViewById(R.id.ResumeButton);
        Rtextviewpause = (Button) findViewById(R.id.Pauseword);
        Rtextviewquit = (Button) findViewById(R.id.QuitButton);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(Screenwidth / 3, Screenwidth / 3);
        // The square button is Screenwidth/3 wide and centred horizontally. Its top sits just
        // under the Pauseword button, which starts at Screenheight/10 and is 3*Screenwidth/8 tall.
        // With 1080x1920 the button is 360 wide, its left margin is 360 and its top is
        // 192+405=597.
        params1.setMargins((Screenwidth - Screenwidth / 3) / 2, Screenheight / 10 + 3 * Screenwidth / 8, 0, 0);
        Rtextviewresume.setLayoutParams(params1);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(Screenwidth / 3, Screenwidth / 3);
        // The quit button goes one resume-button height plus a Screenwidth/8 gap below the resume
        // button. With 1080x1920 that is 597+360+135=1092.
        params3.setMargins((Screenwidth - Screenwidth / 3) / 2, Screenheight / 10 + 3 * Screenwidth / 8 + Screenwidth / 3 + Screenwidth / 8, 0, 0);
        Rtextviewquit.setLayoutParams(params3);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(7 * Screenwidth / 8, 3 * Screenwidth / 8);
        // The button is 7/8 of the screen wide and centred by integer division. With a width of
        // 1080 it is 945 wide with a left margin of 67.
        params2.setMargins((Screenwidth - 7 * Screenwidth / 8) / 2, Screenheight / 10, 0, 0);
        Rtextviewpause.setLayoutParams(params2);

        inadca = (Button) findViewById(R.id.inviadcall);
        // This is the starting drawable, and onResume restores it.
        inadca.setBackgroundResource(R.drawable.invinbutton);
        inadca.setSoundEffectsEnabled(false);

        requestAd();

        // createInstance may have thrown, which leaves interstitialAd null, so load runs only when
        // an instance exists.
        if (interstitialAd != null) {
            interstitialAd.load(this, null);
        }


    }

    private void requestAd() {
        // If createInstance threw, inlineAd is null and no banner is requested.
        if (inlineAd != null) {

            // The banner refreshes every 30000 ms, that is 30 seconds.
            inlineAd.setRefreshInterval(30000);
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.BANNER);
            inlineAd.request(inlineAdMetadata);
        }
    }

    // Show the Ad if loaded, once the button has been clicked more than five times
    public void onClickShowInterstitial(final View v)
    {
        iniclickcount ++;
        // Clicks one to five never show the interstitial. From the sixth click on, each click
        // tries to show it if it is ready.
        if (iniclickcount > 5) {
            if (interstitialAd != null && interstitialAd.isReady()) {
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
        // The threshold here is >= 5 while the show check is > 5. The fifth click therefore
        // changes the drawable without showing anything.
        if (iniclickcount >= 5){
            inadca.setBackgroundResource(R.drawable.displayinter);}
    }



    public void ResumeGame(View view){
        // Only this activity closes, which returns to whatever started it.
        finish();
    }

    public void QuitGame(View view){
        // EndGame runs before finish, so the game is ended while this screen is still open.
        EndGame();
        finish();
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // The click count restarts every time this activity returns to the foreground, so the
        // five-click sequence has to be repeated.
        iniclickcount = 0;
        inadca.setBackgroundResource(R.drawable.invinbutton);
    }
}
