/*
 * Stand-in for Expo's ApplicationLifecycleDispatcher: Expo's Android code is not served as a built
 * library, and no Expo module is present to receive the events, so it logs each one it is given.
 */
package expo.modules

import android.app.Application
import android.content.res.Configuration
import android.util.Log

object ApplicationLifecycleDispatcher {
  private const val TAG = "ApplicationLifecycleDispatcher"

  fun onApplicationCreate(application: Application) {
    Log.i(TAG, "onApplicationCreate ${application.packageName}")
  }

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {
    Log.i(TAG, "onConfigurationChanged $newConfig")
  }
}
