/*
 * Drives SrPrinterModule's React methods against a printer Binder that Robolectric hands back on
 * bind, checking how each promise ends and what reaches the paper, which is standard output where
 * PrinterService prints. Each test installs a Binder for the printer component, or none, then
 * calls methods by name through call().
 */
package com.brasalix.fooddelivery.pos.test

import android.os.Binder
import android.os.Parcel
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import recieptservice.com.recieptservice.service.PrinterService

@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
@RunWith(RobolectricTestRunner::class)
class SrPrinterModuleTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val module by lazy { printerModule(app) }

  /**
   * Swaps System.out for a buffer while calls run, restoring it even if an assertion throws.
   */
  private fun paper(calls: () -> Unit): String {
    val out = System.out
    val paper = ByteArrayOutputStream()
    System.setOut(PrintStream(paper, true))
    try { calls() } finally { System.setOut(out) }
    return paper.toString()
  }

  /**
   * Answers every call with an exception in the reply, so a promise routed here rejects with its
   * message.
   */
  private val failing = object : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
      reply?.writeException(IllegalStateException("Out of paper"))
      return true
    }
  }

  @Test
  fun printCallsReachThePaper() {
    installPrinter(app, PrinterService())
    val printed = paper {
      assertEquals("resolved null", call(module, "printText", "Total 9.50"))
      assertEquals("resolved null", call(module, "lineWrap", "2.7"))
      assertEquals("resolved null", call(module, "printQRCode", "order-1042"))
    }
    // lineWrap 2.7 gave two newlines; the QR line shows size 5 and level 1, which the call did not
    // pass.
    assertEquals("Total 9.50\n\n[QR order-1042 size 5 level 1]\n", printed)
  }

  @Test
  fun withoutThePrinterAppCallsRejectButCutPaperResolves() {
    assertTrue(call(module, "printerInit").startsWith("rejected SR_PRINTER_UNAVAILABLE Could not connect"))
    assertEquals("rejected SR_PRINTER_UNAVAILABLE Printer service not connected.", call(module, "printText", "x"))
    assertEquals("resolved null", call(module, "cutPaper"))
    assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
  }

  @Test
  fun aDeadBindingOrTeardownReleasesTheService() {
    installPrinter(app, PrinterService())
    call(module, "printerInit")
    // A died binding must unbind, and the next printerInit binds afresh.
    shadowOf(app).boundServiceConnections.single().onBindingDied(printerComponent)
    assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
    assertEquals("resolved null", call(module, "printerInit"))
    module.invalidate()
    assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
  }

  @Test
  fun initBindsOnceAndAgainAfterADroppedConnection() {
    installPrinter(app, PrinterService())
    assertEquals("resolved null", call(module, "printerInit"))
    // The existing connection still answers from the first service, so it is not rebound; only
    // after it drops does a new bind reach the failing one.
    installPrinter(app, failing)
    assertEquals("resolved H10 printer service stand-in 1.0", call(module, "getPrinterStatus"))
    shadowOf(app).boundServiceConnections.forEach { it.onServiceDisconnected(printerComponent) }
    assertEquals("rejected SR_PRINTER_ERROR Out of paper", call(module, "getPrinterStatus"))
  }
}
