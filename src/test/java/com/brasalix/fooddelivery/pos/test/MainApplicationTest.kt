/*
 * Checks MainApplication under Robolectric: onCreate sets the release level and notifies the Expo
 * dispatcher, configuration changes reach that dispatcher, and the React host is built once with
 * SrPrinterPackage after the core package. Dispatch is seen through the dispatcher's log lines,
 * which ShadowLog records.
 */
package com.brasalix.fooddelivery.pos.test

import android.content.res.Configuration
import com.facebook.react.common.ReleaseLevel
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.shell.MainReactPackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication

  private fun dispatched(event: String) =
    ShadowLog.getLogsForTag("ApplicationLifecycleDispatcher").any { it.msg.startsWith(event) }

  @Test
  fun startSetsReleaseLevelAndTellsExpo() {
    // Starting from CANARY proves onCreate writes STABLE itself rather than finding it already
    // set.
    DefaultNewArchitectureEntryPoint.releaseLevel = ReleaseLevel.CANARY
    app.onCreate()
    assertEquals(ReleaseLevel.STABLE, DefaultNewArchitectureEntryPoint.releaseLevel)
    assertTrue(dispatched("onApplicationCreate"))
  }

  @Test
  fun configurationChangeReachesExpo() {
    app.onConfigurationChanged(Configuration())
    assertTrue(dispatched("onConfigurationChanged"))
  }

  @Test
  fun reactHostIsBuiltOnceWithPrinterPackageLast() {
    val host = app.reactHost
    // A second read returns the same instance only if the host is cached.
    assertSame(host, app.reactHost)
    assertEquals(listOf(MainReactPackage::class, SrPrinterPackage::class), packagesOf(host).map { it::class })
  }
}
