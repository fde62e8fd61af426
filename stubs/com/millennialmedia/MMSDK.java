// Stand-in for the ad SDK: it serves no ads and reaches no network.
package com.millennialmedia;

import android.content.Context;

public class MMSDK {
    /** Nothing to set up: the stand-in has no ad server to reach. */
    public static void initialize(Context context) {
    }
}
