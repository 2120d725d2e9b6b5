/* The hosts' part, shared by the start and the tests. */
package com.brasalix.fooddelivery.pos.test

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.IBinder
import com.facebook.react.BaseReactPackage
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.runtime.BridgelessReactContext
import com.facebook.react.runtime.ReactHostDelegate
import com.facebook.react.runtime.ReactHostImpl
import org.robolectric.Shadows.shadowOf

val printerComponent =
  ComponentName("recieptservice.com.recieptservice", "recieptservice.com.recieptservice.service.PrinterService")

/** Installs the printer app: binding to its service hands back [binder]. */
fun installPrinter(app: Application, binder: IBinder) =
  shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
    Intent().setComponent(printerComponent), printerComponent, binder)

/** The packages that a host keeps; nothing public gives them. */
@OptIn(UnstableReactNativeAPI::class)
fun packagesOf(host: ReactHost): List<ReactPackage> {
  val field = ReactHostImpl::class.java.getDeclaredField("reactHostDelegate")
  field.isAccessible = true
  return (field.get(host) as ReactHostDelegate).reactPackages
}

/** Finds the SrPrinter module as React Native does. */
fun printerModule(app: MainApplication): SrPrinterModule {
  val context = BridgelessReactContext(app, app.reactHost as ReactHostImpl)
  return packagesOf(app.reactHost).filter { it !is BaseReactPackage }
    .flatMap { it.createNativeModules(context) }.first { it.name == "SrPrinter" } as SrPrinterModule
}

/** Calls the React method [name]; gives how its promise ended. */
fun call(module: SrPrinterModule, name: String, arg: String = ""): String {
  val method = module.javaClass.methods.first { it.name == name && it.isAnnotationPresent(ReactMethod::class.java) }
  var ended = "not ended"
  val promise = PromiseImpl({ ended = "resolved ${it[0]}" }, {
    val error = it[0] as ReadableMap
    ended = "rejected ${error.getString("code")} ${error.getString("message")}"
  })
  when (method.parameterTypes[0]) {
    String::class.java -> method.invoke(module, arg, promise)
    Double::class.javaPrimitiveType -> method.invoke(module, arg.toDouble(), promise)
    else -> method.invoke(module, promise)
  }
  return ended
}
