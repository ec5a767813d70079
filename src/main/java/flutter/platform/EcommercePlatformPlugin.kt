/*
 * Flutter plugin that answers calls on the "ecommerce_platform" channel with the Android release,
 * the http.agent system property, or a string resource looked up by name. Attaching creates the
 * channel and stores the application context that resource lookups need, so calls are only served
 * after attach. Detaching clears the handler, and any other method name is logged and reported as
 * not implemented.
 */
package flutter.platform

import android.content.Context
import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class EcommercePlatformPlugin : FlutterPlugin, MethodCallHandler {
	/// The MethodChannel that will the communication between Flutter and native Android
	///
	/// This local reference serves to register the plugin with the Flutter Engine and unregister it
	/// when the Flutter Engine is detached from the Activity
	private lateinit var channel: MethodChannel
	private lateinit var context: Context

	/**
	 * Resolves the id at runtime within the app's own package; getIdentifier returns 0 when no
	 * such resource exists, and that case is turned into an exception.
	 */
	private fun getStringResource(context: Context, resName: String, defType: String): String {
		val resId: Int = context.resources.getIdentifier(resName, defType, context.packageName)
		return if (resId != 0) {
			context.getString(resId)
		} else {
			val message = String.format(
					"The 'R.%s.%s' value it's not defined in your project's resources file.",
					defType,
					resName
			)
			throw IllegalArgumentException(message)
		}
	}

	override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
		channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ecommerce_platform")
		channel.setMethodCallHandler(this)
		context = flutterPluginBinding.applicationContext
	}

	override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
		channel.setMethodCallHandler(null)
	}

	override fun onMethodCall(call: MethodCall, result: Result) {
		when (call.method) {
			"getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
			"getUserAgent" -> result.success(System.getProperty("http.agent"))
			"getStringValue" -> {
				// Both arguments must be present: a missing one throws here, and an unknown
				// resource throws from getStringResource, so neither case reaches result.error.
				val defType: String = call.argument<String>("defType")!!
				val resName: String = call.argument<String>("resName")!!
				result.success(getStringResource(context, resName, defType))
			}
			else -> {
				Log.d("LOG", call.method)
				result.notImplemented()
			}
		}
	}
}
