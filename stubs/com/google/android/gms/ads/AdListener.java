// Stand-in for the AdMob SDK (not served in this form): only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
