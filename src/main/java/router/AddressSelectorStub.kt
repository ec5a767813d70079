package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import addresses.toGastroAddress
import app.address.AddressInfo
import app.address.AddressSelectionDelegate
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity

/**
 * The address selection's way out to the legacy screens: a new address is registered through the
 * address search (which answers "ADDRESS" with RESULT_OK), and login opens the login screen.
 */
object AddressSelectorStub : AddressSelectionDelegate {

    override val result = object : ActivityResultContract<Unit, AddressInfo?>() {
        override fun createIntent(context: Context, input: Unit) = Intent(context, SearchAddressActivity::class.java)

        override fun parseResult(resultCode: Int, intent: Intent?): AddressInfo? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra<Address>("ADDRESS")?.toGastroAddress() else null
    }

    override fun show(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
