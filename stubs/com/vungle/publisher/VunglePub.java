// Stand-in for the Vungle SDK (not served in this form): a video that is always playable
// and that the user watches to the end.
package com.vungle.publisher;

public final class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();
    private EventListener[] listeners = {};

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public boolean isAdPlayable() {
        return true;
    }

    public void playAd() {
        for (EventListener listener : listeners) {
            listener.onAdStart();
            listener.onAdEnd(true, false);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
