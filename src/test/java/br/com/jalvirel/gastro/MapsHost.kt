package br.com.jalvirel.gastro

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

/**
 * The maps renderer that Google Play services brings on a device, which this host (Robolectric) lacks: a plain
 * stand-in that lets the app's map screens run. It draws nothing; it hands a map to getMapAsync (after the caller
 * returns, as the real one does) and keeps where the markers put on it stand, by title. Installed as the renderer
 * that play-services-maps loads (the creator it keeps once loaded).
 */
object MapsHost {
    /** Where each marker on the map stands, by its title. */
    val markers = ConcurrentHashMap<String, LatLng>()

    fun install() {
        val loader = Class.forName("com.google.android.gms.maps.internal.zzcc")
        val creator = Class.forName("com.google.android.gms.maps.internal.zzf")
        loader.declaredFields.first { it.type == creator }.apply { isAccessible = true }.set(null, stand(creator, null))
    }

    private class Marker(var title: String?)

    private fun stand(type: Class<*>, marker: Marker?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args -> answer(proxy, method, args.orEmpty(), marker) }

    private fun answer(proxy: Any, method: Method, args: Array<out Any?>, marker: Marker?): Any? {
        when (method.name) {
            "equals" -> return proxy === args[0]
            "hashCode" -> return System.identityHashCode(proxy)
            "toString" -> return "MapsHost"
            "onCreateView" -> return ObjectWrapper.wrap(FrameLayout((ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater).context))
            "addMarker" -> {
                val options = args[0] as MarkerOptions
                options.title?.let { markers[it] = options.position }
                return stand(method.returnType, Marker(options.title))
            }
            "getMapAsync" -> {
                val callback = args[0]!!
                val ready = method.parameterTypes[0].methods.first { it.parameterTypes.singleOrNull() == IGoogleMapDelegate::class.java }
                Handler(Looper.getMainLooper()).post { ready.invoke(callback, stand(IGoogleMapDelegate::class.java, null)) }
                return null
            }
        }
        // A marker moved: the one call that takes a position.
        val position = args.singleOrNull() as? LatLng
        if (marker?.title != null && position != null) markers[marker.title!!] = position
        return when {
            method.returnType == LatLng::class.java -> marker?.title?.let { markers[it] }
            method.returnType == IObjectWrapper::class.java -> ObjectWrapper.wrap(Any())
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            method.returnType == java.lang.Float.TYPE -> 0f
            method.returnType.isInterface -> stand(method.returnType, null)
            else -> null
        }
    }
}
