/*
 * The autolinked packages. React Native's Gradle plugin generates this class, which a Maven build
 * does not run; React Native's core package is the only native library present.
 */
package com.facebook.react

import android.app.Application
import com.facebook.react.shell.MainReactPackage

class PackageList(application: Application) {
  val packages: ArrayList<ReactPackage>
    get() = arrayListOf(MainReactPackage())
}
