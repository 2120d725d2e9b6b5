/*
 * Exposes the terminal's built-in printer service to JavaScript as the SrPrinter native module.
 * Each React method first calls ensureBound, which binds to the external service on demand and
 * blocks until the connection callback delivers a binder. That binder is wrapped in SrPrinterProxy
 * and cached in proxy, which the service callbacks also write. A missing connection rejects with
 * SR_PRINTER_UNAVAILABLE, and a throwing call rejects with SR_PRINTER_ERROR.
 */
package com.brasalix.fooddelivery.pos.test

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

private const val SR_PACKAGE = "recieptservice.com.recieptservice"
private const val SR_SERVICE = "$SR_PACKAGE.service.PrinterService"

class SrPrinterModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  override fun getName() = "SrPrinter"

  @Volatile private var proxy: SrPrinterProxy? = null
  @Volatile private var connectLatch: CountDownLatch? = null

  private val connection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // A null binder leaves proxy null, so ensureBound returns false once the latch releases.
      proxy = service?.let { SrPrinterProxy(it) }
      connectLatch?.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      // Clearing proxy sends the next method call back through the bind-and-wait path.
      proxy = null
    }

    override fun onBindingDied(name: ComponentName?) {
      // A dead binding never reconnects: release it, so that the next call binds anew.
      unbind()
    }
  }

  // Android throws if the connection is not bound.
  private fun unbind() {
    proxy = null
    try { reactApplicationContext.unbindService(connection) } catch (e: IllegalArgumentException) {}
  }

  override fun invalidate() = unbind()

  // Binds to the printer service if needed and waits up to 5 seconds for the connection.
  private fun ensureBound(): Boolean {
    if (proxy != null) return true
    val latch = CountDownLatch(1)
    connectLatch = latch
    val intent = Intent().apply { component = ComponentName(SR_PACKAGE, SR_SERVICE) }
    val started = try {
      reactApplicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    } catch (e: Exception) {
      false
    }
    if (!started) return false.also { unbind() }
    return try {
      // Blocks the calling thread and succeeds only if the callback fired within 5 seconds and
      // produced a proxy; else the binding is released.
      (latch.await(5, TimeUnit.SECONDS) && proxy != null).also { if (!it) unbind() }
    } catch (e: InterruptedException) {
      unbind()
      false
    }
  }

  @ReactMethod
  fun printerInit(promise: Promise) {
    if (ensureBound()) promise.resolve(null)
    else promise.reject("SR_PRINTER_UNAVAILABLE", "Could not connect to this device's built-in printer service ($SR_SERVICE). Expected on H10 / SRPrinter-based terminals — if this is different hardware, the printer integration needs to target whatever service that device actually has.")
  }

  @ReactMethod
  fun getPrinterStatus(promise: Promise) {
    if (!ensureBound()) return promise.reject("SR_PRINTER_UNAVAILABLE", "Printer service not connected.")
    // Resolves with the version string read from the service, which serves as the status check.
    try { promise.resolve(proxy!!.getServiceVersion()) }
    catch (e: Exception) { promise.reject("SR_PRINTER_ERROR", e.message, e) }
  }

  @ReactMethod
  fun printText(text: String, promise: Promise) {
    if (!ensureBound()) return promise.reject("SR_PRINTER_UNAVAILABLE", "Printer service not connected.")
    try { proxy!!.printText(text); promise.resolve(null) }
    catch (e: Exception) { promise.reject("SR_PRINTER_ERROR", e.message, e) }
  }

  @ReactMethod
  fun lineWrap(lines: Double, promise: Promise) {
    if (!ensureBound()) return promise.reject("SR_PRINTER_UNAVAILABLE", "Printer service not connected.")
    // JavaScript numbers arrive as Double, and toInt truncates, so 2.7 feeds 2 lines.
    try { proxy!!.nextLine(lines.toInt()); promise.resolve(null) }
    catch (e: Exception) { promise.reject("SR_PRINTER_ERROR", e.message, e) }
  }

  @ReactMethod
  fun printQRCode(text: String, promise: Promise) {
    if (!ensureBound()) return promise.reject("SR_PRINTER_UNAVAILABLE", "Printer service not connected.")
    try { proxy!!.printQRCode(text); promise.resolve(null) }
    catch (e: Exception) { promise.reject("SR_PRINTER_ERROR", e.message, e) }
  }

  @ReactMethod
  fun cutPaper(promise: Promise) {
    // Resolves at once without contacting the printer service.
    promise.resolve(null)
  }
}
