/*
 * Holds process-wide state for the app: the API base address and token, the last known location
 * and the loaded Config. All of these are reached through the static instance set in onCreate.
 */
package com.solranex;

import android.location.Location;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.solranex.model.conf.Config;
import com.solranex.util.Util;

public class DirectoryApp extends MultiDexApplication {

  private static DirectoryApp instance;
  private String baseUrl;
  private String token;
  private Location mLastLocation;
  private Config mConfig;

  public DirectoryApp() {
    super();
    this.baseUrl = "https://directory.example";
    this.token = "YOUR_API_TOKEN";
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getInstance returns null until this line has run.
    instance = this;
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    // For the demo package name, the API address and key come from string resources instead of the
    // constructor defaults.
    if (isDemoApp()) {
      // When it's demo app, we define some static values
      setBaseUrl(getString(R.string.solranex_api_url));
      setToken(getString(R.string.solranex_api_key));
    }
  }


  public boolean isDemoApp() {
    return "com.demodirectory.app".equals(getPackageName());
  }

  public void setLastLocation(Location location) {
    mLastLocation = location;
  }

  public Location getLastLocation() {
    return mLastLocation;
  }

  public void setConfig(Config config) {
    mConfig = config;
  }

  public Config getConfig() {
    return mConfig;
  }

  public static DirectoryApp getInstance() {
    return instance;
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getBaseUrl() {
    final String s = String.format("/api/v%d/", Util.getApiVersion());
    return baseUrl + s;
  }

  public String getToken() {
    return token;
  }
}
