/*
 * A login dialog built from a context and a login request; it passes fixed numbers to its base
 * type and ignores data bundles.
 */
package app.browser

import Cb.B_2
import android.content.Context
import android.os.Bundle
import com.facebook.login.LoginClient

class WebLoginDialog(
    context: Context,
    request: LoginClient.Request
) : B_2(
    context,
    65536,
    65537,
    20121101,
    request.a(),
    request.o()
) {
    override fun e(data: Bundle) {
    }
}
