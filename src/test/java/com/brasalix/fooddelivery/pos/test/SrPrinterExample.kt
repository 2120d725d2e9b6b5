/* The start, as README gives it: runs the SrPrinter calls in -Dcalls=FILE, one a line. */
package com.brasalix.fooddelivery.pos.test

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import recieptservice.com.recieptservice.service.PrinterService

// React Native calls a module's methods off the main thread, which runs its own looper.
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@RunWith(RobolectricTestRunner::class)
class SrPrinterExample {
  @Test
  fun run() {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    if (System.getProperty("printer") != "none") installPrinter(app, PrinterService())
    val module = printerModule(app)
    File(System.getProperty("calls")).forEachLine { line ->
      if (line.isNotBlank()) {
        val name = line.substringBefore(' ')
        System.err.println("$name -> ${call(module, name, line.substringAfter(' ', ""))}")
      }
    }
  }
}
