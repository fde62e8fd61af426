// Stand-in for the ad SDK: it serves no ads and reaches no network.
package com.millennialmedia;

import android.content.Context;

/** A full-screen placement. With no ad server, nothing loads, it is never ready, and show throws. */
public class InterstitialAd {
    private final String placementId;
    private InterstitialListener listener;

    private InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    public static InterstitialAd createInstance(String placementId) throws MMException {
        return new InterstitialAd(placementId);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, load calls onLoadFailed at once, isReady stays false and show always throws;
     * the real SDK fetches an ad, then reports onLoaded and becomes ready to show it.
     */
    public void load(Context context, Object metadata) {
        if (listener != null) {
            listener.onLoadFailed(this, new InterstitialErrorStatus("No ad for placement " + placementId + ": no ad server"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show(Context context) throws MMException {
        throw new MMException("No interstitial loaded for placement " + placementId);
    }

    public interface InterstitialListener {
        void onLoaded(InterstitialAd interstitialAd);

        void onLoadFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onShown(InterstitialAd interstitialAd);

        void onShowFailed(InterstitialAd interstitialAd, InterstitialErrorStatus errorStatus);

        void onClosed(InterstitialAd interstitialAd);

        void onClicked(InterstitialAd interstitialAd);

        void onAdLeftApplication(InterstitialAd interstitialAd);

        void onExpired(InterstitialAd interstitialAd);
    }

    public static class InterstitialErrorStatus {
        private final String description;

        InterstitialErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }
}
