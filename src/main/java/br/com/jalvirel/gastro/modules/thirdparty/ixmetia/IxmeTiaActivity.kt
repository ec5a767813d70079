/*
 * Hosts the IxmeTia screen and, on creation, passes itself to the injected handlers that close the
 * activity or drive login.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.flutter.embedding.android.FlutterFragmentActivity
import javax.inject.Inject
import ixmetia.ActivityFinisher
import ixmetia.ActivityFinishHandler
import ixmetia.LoginHandler

@AndroidEntryPoint
class IxmeTiaActivity : Hilt_IxmeTiaActivity(), ActivityFinisher {

  @Inject
  lateinit var handlers: Map<String, @JvmSuppressWildcards IxmeTiaMethodHandler>

  /**
   * Handlers are fetched by key with a safe cast, so a missing key or a different type skips
   * registration.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (handlers["orderDetailBackClicked"] as? ActivityFinishHandler)
      ?.register(this)
    (handlers["login"] as? LoginHandler)
      ?.register(this)
  }
}
