/*
 * Hands launch properties to the React Native root component and forwards later intents to the
 * running app. Both paths go through getPropsFromIntent, which starts from the AppUtils base
 * bundle. It adds a url only when intentIsEmpty finds a matching link or usable extras. onCreate
 * must fill mInitialProps before the superclass starts the app, because getLaunchOptions returns
 * that field. Later intents are broadcast rather than changing the launch options.
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {
  private static final String TAG = "MAIN_ACTIVITY";
  private Activity mActivity = null;
  private Bundle mInitialProps = null;

  public MainActivityDelegate(Activity activity, String mainComponentName) {
    super(activity, mainComponentName);
    this.mActivity = activity;
  }

  @Override
  protected ReactRootView createRootView() {
    return new RNGestureHandlerEnabledRootView(mActivity);
  }

  @Override
  public boolean onNewIntent(Intent intent) {
    Log.d(TAG, "new intent received");

    // An intent with neither a matching link nor usable extras is only passed to the superclass,
    // with no broadcast.
    if (!intentIsEmpty(intent)) {

      Bundle notification = getPropsFromIntent(intent);

      Log.d(TAG, "new intent received props: " + notification.toString());

      Intent sendIntent = new Intent();
      sendIntent.setAction("com.rennotra.newsmemory.onnewintent");
      // The broadcast carries the full base properties plus the url, not only the url.
      sendIntent.putExtra("data", notification);
      mActivity.sendBroadcast(sendIntent);
    }

    return super.onNewIntent(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Intent intent = this.mActivity.getIntent();

    // This must run before super.onCreate, since the launch options are read from this field.
    this.mInitialProps = getPropsFromIntent(intent);

    Log.d(TAG, "on create props: " + mInitialProps.toString());

    super.onCreate(savedInstanceState);
  }

  private boolean intentIsEmpty(Intent intent) {
    boolean result = true;

    if (intent != null) {
      Uri uriData = intent.getData();

      if (uriData != null && "publisher.example".equals(uriData.getHost())) {
        result = false;
      } else {
        if (intent.getExtras() != null) {
          Bundle extras = intent.getExtras();

          // A non-empty path is enough on its own; otherwise machine and pSetup must both be
          // non-empty.
          if ((extras.containsKey("path") && !extras.getString("path", "").isEmpty())
            || (extras.containsKey("machine") && !extras.getString("machine", "").isEmpty()
                && extras.containsKey("pSetup") && !extras.getString("pSetup", "").isEmpty())) {

            result = false;
          }
        }
      }


    }

    Log.d(TAG, "intent is empty: " + result);

    return result;
  }

  private Bundle getPropsFromIntent(Intent intent) {
    Bundle props = AppUtils.initBaseAppProps(this.mActivity);

    if (!intentIsEmpty(intent)) {

      // Only the url key is added, so base values such as machine and pSetup are never replaced by
      // the intent.
      props.putAll(getBundleFromIntent(intent));
    }

    return props;
  }


  private Bundle getBundleFromIntent(Intent intent) {
      Bundle result = new Bundle();

      if (intent != null) {
        Uri uriData = intent.getData();

        if (uriData != null && "publisher.example".equals(uriData.getHost())) {
          // app opened through a link to the edition host
          result.putString("url", uriData.toString());

        } else if (intent.getExtras() != null && intent.getExtras().size() > 0) {
          //default code that handles custom parameters
          Bundle extras = intent.getExtras();
          String path = extras.getString("path", "load");
          StringBuilder builder = new StringBuilder("com.newsmemory://" + path + "/?");
          for (String key : extras.keySet()) {
            builder.append(key).append("=").append(Uri.encode(String.valueOf(extras.get(key)))).append("&");
          }

          result.putString("url", builder.toString());

          String isStartedFromAnotherApp = extras.getString("isStartedFromAnotherApp", "0");

          if ("1".equals(isStartedFromAnotherApp)) {
          }
        }
      }


      return result;
  }

  @Override
  protected Bundle getLaunchOptions() {
    return this.mInitialProps;
  }
}
