/* Stand-in for Expo's ApplicationLifecycleDispatcher, not served as a library: it logs each event. */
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
