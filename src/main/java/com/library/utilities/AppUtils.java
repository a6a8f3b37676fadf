/*
 * Builds the fixed startup property bundle for the app. It mixes hard-coded configuration strings
 * with values read at run time: the debug flag, the screen density from Utils and a device check.
 * getApplicationId, isDebug and isKindle either return constants or read android.os.Build, so they
 * give the same answer on a given device every time.
 */
package com.library.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

public class AppUtils {

  public static Bundle initBaseAppProps(Context context) {
    Bundle appProps = new Bundle();

    appProps.putString("pSetup", "publisher_rn_3314");
    appProps.putString("machine", "https://publisher-app.example");
    appProps.putString("language", "en");

    appProps.putString("splashBgColor", "#ffffff");
    appProps.putString("loadingColor", "#000000");

    appProps.putString("androidVersionName", "");
    appProps.putString("appName", "Daily News");
    appProps.putString("appVersionName", "3.3.14");
    appProps.putString("appVersionCode", "2021061452");
    appProps.putString("amazonIapDeveloperSecret", "");
    appProps.putString("iosIapSharedSecret", "");
    appProps.putString("androidAppId", "com.example.dailynews");
    appProps.putString("pushService",  "firebase");
    appProps.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
    appProps.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
    appProps.putString("oneSignalAppId", "");
    appProps.putString("googleAdmobAppId", "");

    appProps.putBoolean("isTecnaviaHelperApp", false);
    appProps.putBoolean("debugMode", isDebug());

    // Stored as a double, so anything reading it must use getDouble rather than getInt.
    appProps.putDouble("densityDPI", Utils.getDensityDpi(context));

    appProps.putBoolean("isKindle", isKindle());

    return appProps;
  }


  public static String getApplicationId() {
    return "com.example.dailynews";
  }

  public static boolean isDebug() {
    return false;
  }

  public static boolean isKindle() {
    // The application id is checked first. After that, because && binds tighter than ||, the
    // device matches on the manufacturer string, on a model containing both words, or on the model
    // prefix.
    if (getApplicationId().contains("amazon")) return true;
    else return
      Build.MANUFACTURER.contains("Amazon") ||
      Build.MODEL.contains("Kindle") && Build.MODEL.contains("Fire") ||
      Build.MODEL.startsWith("KF");
  }
}
