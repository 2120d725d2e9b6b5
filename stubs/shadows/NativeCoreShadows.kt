/*
 * Robolectric shadows standing in for React Native's native core (libreactnative and the Hermes JS
 * engine), which is built for Android devices and cannot load on this JVM.
 */
package shadows

import android.content.Context
import com.facebook.jni.HybridData
import com.facebook.react.bridge.ReadableNativeMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.runtime.hermes.HermesInstance
import com.facebook.soloader.ExternalSoMapping
import com.facebook.soloader.NativeLoaderToSoLoaderDelegate
import com.facebook.soloader.SoLoader
import com.facebook.soloader.nativeloader.NativeLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(SoLoader::class)
class ShadowSoLoader {
  companion object {
    // Skips the scan of the device's native library folders, which the app has none of here.
    @JvmStatic @Implementation
    fun init(context: Context, mapping: ExternalSoMapping?) {
      NativeLoader.initIfUninitialized(NativeLoaderToSoLoaderDelegate())
    }

    @JvmStatic @Implementation
    fun loadLibrary(name: String) = true
  }
}

@Implements(HermesInstance::class)
class ShadowHermesInstance {
  companion object {
    @JvmStatic @Implementation
    fun initHybrid(allowDebugging: Boolean) = HybridData()
  }
}

// React Native keeps a native map's entries in C++; these keep them in Java, so that a rejected
// promise's code and message can be read.
@Implements(ReadableNativeMap::class)
open class ShadowReadableNativeMap {
  val entries = LinkedHashMap<String, Any?>()

  @Implementation fun importKeys() = entries.keys.toTypedArray()

  @Implementation fun importValues() = entries.values.toTypedArray()
}

@Implements(WritableNativeMap::class)
class ShadowWritableNativeMap : ShadowReadableNativeMap() {
  @Implementation fun putString(key: String, value: String?) {
    entries[key] = value
  }
}
