package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Implementations are looked up by method name in IxmeTiaActivity's injected handler map.
 */
interface IxmeTiaMethodHandler {
  fun onMethodCall(call: MethodCall, result: MethodChannel.Result)
}
