// Stand-in for the AdMob SDK (not served in this form): the reward a watched video gives.
package com.google.android.gms.ads.reward;

public final class RewardItem {
}
