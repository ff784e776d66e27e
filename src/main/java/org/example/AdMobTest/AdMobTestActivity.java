/*
 * Overlays an AdMob banner on the Unity player activity and lets other code show or hide it
 * through static calls. onCreate builds the banner layout, starts loading an ad and then stores
 * the instance that showAd and hideAd rely on, so those calls need onCreate to have run.
 * Visibility changes are posted as messages to a main-thread handler, which applies them and
 * tracks the current state.
 */
package org.example.AdMobTest;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayerActivity;

public class AdMobTestActivity extends UnityPlayerActivity
{
	public static AdMobTestActivity actInstance;
	public AdView adView;
    /**
     * Starts true because the banner is added visible, and lets the handler skip repeated calls
     * that change nothing.
     */
    private boolean adVisible = true;

    // Handler bound to the main thread, so visibility changes requested from other threads run on the UI thread
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Code 0 hides and 1 shows. Two hideAd calls in a row set GONE once; the second finds
            // adVisible false and does nothing.
            switch(msg.what)
            {
                case 0:
                    if (adVisible) {
                        // GONE rather than INVISIBLE, so the banner also gives up its layout
                        // space.
                        adView.setVisibility(View.GONE);
                        adVisible = false;
                    }
                    break;
                case 1:
                    if (!adVisible) {
                        adView.setVisibility(View.VISIBLE);
                        adVisible = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };

	@Override
	protected void  onCreate(Bundle savedInstanceState)
	{
        Log.i("AdMob", "onCreate");
		// The parent runs first so the Unity view exists before addContentView layers the ad
		// layout over it.
		super .onCreate(savedInstanceState);
		setupAds();
		actInstance = this;
	}

    // Posts to the main-thread handler instead of touching the view directly
    public void EnableAds()
    {
        handler.sendEmptyMessage(1);
    }

    public static void showAd()
    {
        actInstance.EnableAds();
    }

    public static void hideAd()
    {
        actInstance.DisableAds();
    }

    public void DisableAds()
    {
        handler.sendEmptyMessage(0);
    }

	private void setupAds()
	{
		// Create layout with android components
		LinearLayout lLayout = new LinearLayout(this);

		lLayout.setOrientation(LinearLayout.VERTICAL);
		// addContentView adds this full-screen layout beside the existing content instead of
		// replacing the Unity view.
		addContentView(lLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		lLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

		// Create an ad for the layout
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		lLayout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		adView.setOnClickListener(new View.OnClickListener()
			{
				@Override
					  public void onClick(View v)
				{
				}
			});
	}
	
	@Override
	public void onDestroy()
	{
		if (adView != null)
		{
			// Stops any pending request and releases the banner before the parent tears down the
			// activity.
			adView.stopLoading();   
			adView.destroy();
		}
		
		super .onDestroy();  
	}
}
