// Stand-in for the ad service's request: no ad server is reached here. Only the members the app
// calls are present.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
