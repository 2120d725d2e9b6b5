/*
 * Loads React Native's native code at application start. React Native's Gradle plugin generates
 * this class, which a Maven build does not run.
 */
package com.facebook.react

import android.content.Context
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import java.io.IOException

object ReactNativeApplicationEntryPoint {
  @JvmStatic
  fun loadReactNative(context: Context) {
    try {
      SoLoader.init(context, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      throw RuntimeException(e)
    }
    DefaultNewArchitectureEntryPoint.load()
  }
}
