// Stand-in for Google's ad listener, not rebuilt: no ad calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
