// Stand-in for the AdMob SDK's banner view: it fetches no ads and logs what it is asked.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	/**
	 * adSize and adUnitId are ignored, unlike the SDK.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
	}

	public void loadAd(AdRequest adRequest)
	{
		Log.i("AdView", "loadAd");
	}

	public void stopLoading()
	{
		Log.i("AdView", "stopLoading");
	}

	public void destroy()
	{
		Log.i("AdView", "destroy");
	}
}
