/*
 * Robolectric tests that launch AdMobTestActivity fresh for each test, then check where the banner
 * sits, that hideAd and showAd change its visibility when called off the main thread, and that
 * destroying the activity stops ad loading. The AdView stub's log lines, tagged AdView and read
 * back through ShadowLog, show which ad calls were made.
 */
package org.example.AdMobTest;

import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdMobTestActivityTest
{
	private ActivityController<AdMobTestActivity> controller;
	private AdMobTestActivity activity;

	@Before
	public void launch()
	{
		// setup() runs create, start, resume and visible, so the banner is built and loadAd has
		// been logged before any test runs.
		controller = Robolectric.buildActivity(AdMobTestActivity.class).setup();
		activity = controller.get();
	}

	private static boolean logged(String message)
	{
		return ShadowLog.getLogsForTag("AdView").stream().anyMatch(log -> log.msg.equals(message));
	}

	private static void fromWorker(Runnable call) throws InterruptedException
	{
		// Joins the worker before idling the main looper, so anything the static call posted to
		// the UI thread has run by the time the test asserts.
		Thread worker = new Thread(call);
		worker.start();
		worker.join();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void launchLaysBannerOverContentAndRequestsAd()
	{
		assertSame(activity, AdMobTestActivity.actInstance);
		LinearLayout layout = (LinearLayout) activity.adView.getParent();
		assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
		// The mask keeps only the horizontal part, so any vertical gravity on the layout does not
		// fail the check.
		assertEquals(Gravity.CENTER_HORIZONTAL, layout.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertSame(activity.findViewById(android.R.id.content), layout.getParent());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertTrue(logged("loadAd"));
	}

	@Test
	public void hideAdFromWorkerHidesBanner() throws InterruptedException
	{
		fromWorker(AdMobTestActivity::hideAd);
		assertEquals(View.GONE, activity.adView.getVisibility());
		// A second hideAd must leave the banner gone rather than toggle it.
		fromWorker(AdMobTestActivity::hideAd);
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void showAdFromWorkerShowsBannerAgain() throws InterruptedException
	{
		fromWorker(AdMobTestActivity::hideAd);
		fromWorker(AdMobTestActivity::showAd);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void destroyStopsLoading()
	{
		controller.destroy();
		assertTrue(logged("stopLoading"));
	}
}
