// Stand-in for the ad SDK: it serves no ads and reaches no network.
package com.millennialmedia;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}
