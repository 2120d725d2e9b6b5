/* Robolectric shadows standing in for React Native's native core, which can't load on a JVM. */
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
    // Skips the scan for native libraries, which the app has none of here.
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

// These keep a native map's entries in Java, so that a rejection's code and message can be read.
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
