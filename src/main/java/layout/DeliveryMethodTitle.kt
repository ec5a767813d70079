package layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.company.ui.Strings
import br.com.jalvirel.gastro.modules.company.listing.ui.Filters

/**
 * Label of the delivery-method chip while no method is chosen: the name of the filter itself.
 */
@Composable
fun title(method: Filters.DeliveryMethod.All): String = stringResource(Strings.deliveryMethod)
