// Stand-in for the ad SDK: it serves no ads and reaches no network.
package com.millennialmedia;

import android.view.ViewGroup;

/** A banner placement. With no ad server, every request fails and the container stays as it is. */
public class InlineAd {
    private final String placementId;
    private InlineListener listener;

    private InlineAd(String placementId) {
        this.placementId = placementId;
    }

    public static InlineAd createInstance(String placementId, ViewGroup container) throws MMException {
        return new InlineAd(placementId);
    }

    public void setListener(InlineListener listener) {
        this.listener = listener;
    }

    public void setRefreshInterval(int milliseconds) {
    }

    /**
     * In this stub, request calls onRequestFailed at once on the caller's thread and never
     * onRequestSucceeded; the real SDK requests an ad over the network and reports the outcome to
     * the listener.
     */
    public void request(InlineAdMetadata metadata) {
        if (listener != null) {
            listener.onRequestFailed(this, new InlineErrorStatus("No ad for placement " + placementId + ": no ad server"));
        }
    }

    public interface InlineListener {
        void onRequestSucceeded(InlineAd inlineAd);

        void onRequestFailed(InlineAd inlineAd, InlineErrorStatus errorStatus);

        void onClicked(InlineAd inlineAd);

        void onResize(InlineAd inlineAd, int width, int height);

        void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize);

        void onExpanded(InlineAd inlineAd);

        void onCollapsed(InlineAd inlineAd);

        void onAdLeftApplication(InlineAd inlineAd);
    }

    public static class InlineErrorStatus {
        private final String description;

        InlineErrorStatus(String description) {
            this.description = description;
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public enum AdSize { BANNER }

    public static class InlineAdMetadata {
        public InlineAdMetadata setAdSize(AdSize adSize) {
            return this;
        }
    }
}
