/*
 * Robolectric tests that start MainActivity with different intents and check what the React root
 * view receives: its view class, module name and props, including the url built from a link or
 * from notification extras. Another test checks the broadcast sent when a new intent reaches a
 * running activity, and the last covers Kindle detection by model and maker. The helpers chain
 * together: extras builds an intent, launch starts the activity with it, and rootView pulls out
 * the view whose props are read.
 */
package com.rennotra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * The root view is the content frame's first child because the delegate passes it to
   * setContentView; the cast fails if any other view is set there.
   */
  private static ReactRootView rootView(Activity activity) {
    return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * setup runs create, start and resume; the result is the Bundle handed to startReactApplication,
   * so it is null when the delegate gives no launch options.
   */
  private static Bundle launch(Intent intent) {
    return rootView(Robolectric.buildActivity(MainActivity.class, intent).setup().get()).getAppProperties();
  }

  /**
   * Arguments are read as key, value pairs, so their count must be even or the last key reads past
   * the array.
   */
  private static Intent extras(String... keyValues) {
    Intent intent = new Intent();
    for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
    return intent;
  }

  @Test
  public void homeScreenRunsMainComponentWithBaseProps() {
    // The package manager's launch intent stands in for a tap on the home-screen icon.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.rennotra");
    Activity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    ReactRootView root = rootView(activity);
    assertTrue(root instanceof RNGestureHandlerEnabledRootView);
    assertEquals("rennotra", root.getJSModuleName());
    // Bundle has no content equality, so the two sets of props are compared by their text form.
    assertEquals(AppUtils.initBaseAppProps(activity).toString(), root.getAppProperties().toString());
  }

  @Test
  public void linkOrNotificationGivesUrl() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://publisher.example/e/1"));
    // This proves the manifest routes view links for this host to MainActivity.
    assertEquals(MainActivity.class.getName(),
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
    assertEquals("https://publisher.example/e/1", launch(link).getString("url"));
    // A link to any other host gives props without a url.
    assertFalse(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/e"))).containsKey("url"));
    String url = launch(extras("path", "edition", "id", "7")).getString("url");
    assertTrue(url, url.startsWith("com.newsmemory://edition/?") && url.contains("id=7&"));
    // With no path but a machine extra, the url uses the load path instead.
    url = launch(extras("machine", "m", "pSetup", "p1")).getString("url");
    assertTrue(url, url.startsWith("com.newsmemory://load/?") && url.contains("pSetup=p1&"));
    // An empty path gives no url, even when a machine extra is present.
    assertFalse(launch(extras("path", "", "machine", "m")).containsKey("url"));
  }

  @Test
  public void intentWhileRunningIsBroadcast() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // An empty path builds no url, so only the second intent is broadcast and the count below is
    // 1.
    controller.newIntent(extras("path", ""));
    controller.newIntent(extras("path", "edition"));
    List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    assertEquals(1, sent.size());
    assertEquals("com.rennotra.newsmemory.onnewintent", sent.get(0).getAction());
    // The url travels inside a Bundle extra named data.
    assertTrue(sent.get(0).getBundleExtra("data").getString("url").startsWith("com.newsmemory://edition/?"));
  }

  @Test
  public void kindleIsDetectedByMakerOrModel() {
    // Robolectric's default build reports neither a Kindle model nor an Amazon maker.
    assertFalse(AppUtils.isKindle());
    ShadowBuild.setModel("Kindle");
    // A model of just Kindle is not enough, while Kindle Fire HD and KFTT both match.
    assertFalse(AppUtils.isKindle());
    ShadowBuild.setModel("Kindle Fire HD");
    assertTrue(AppUtils.isKindle());
    ShadowBuild.setModel("KFTT");
    assertTrue(AppUtils.isKindle());
    ShadowBuild.setModel("x");
    // Amazon as maker matches even when the model does not.
    ShadowBuild.setManufacturer("Amazon");
    assertTrue(AppUtils.isKindle());
  }
}
