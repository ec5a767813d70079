package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity

object ValidateSmsDeepLinkHandler : DeepLinkHandler {

    override suspend fun handle(context: Context, uri: Uri): Boolean {
        // Only the exact host passes, with or without the www prefix; anything else is left to
        // other handlers.
        if (uri.host != "orders.example" && uri.host != "www.orders.example")
            return false

        // Only the presence of the code parameter is checked; its value is passed on as is.
        if (!uri.queryParameterNames.contains("code"))
            return false

        Intent(context, ValidateSmsActivity::class.java).also {
            it.putExtra("code", uri.getQueryParameter("code"))
            context.startActivity(it)
        }

        return true
    }
}
