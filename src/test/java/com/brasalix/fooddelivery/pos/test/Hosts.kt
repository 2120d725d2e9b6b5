package com.brasalix.fooddelivery.pos.test

import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.runtime.ReactHostDelegate
import com.facebook.react.runtime.ReactHostImpl

/** The packages that React Native keeps for a host; nothing public gives them. */
@OptIn(UnstableReactNativeAPI::class)
fun packagesOf(host: ReactHost): List<ReactPackage> {
  val field = ReactHostImpl::class.java.getDeclaredField("reactHostDelegate")
  field.isAccessible = true
  return (field.get(host) as ReactHostDelegate).reactPackages
}
