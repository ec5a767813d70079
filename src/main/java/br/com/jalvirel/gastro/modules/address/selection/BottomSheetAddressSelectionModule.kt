/*
 * Supplies an AddressSelectionController through the ControllerProvider contract by fetching it
 * from a Hilt entry point, which is resolved through the given context.
 */
package br.com.jalvirel.gastro.modules.address.selection

import dagger.hilt.EntryPoints
import android.content.Context
import app.address.AddressSelectionController
import app.address.AppEnvironment
import app.address.ControllerProvider

public class BottomSheetAddressSelectionModule(
    context: Context,
    dependencies: AppEnvironment
) : ControllerProvider {

    // Resolved on first use from the application's dependency graph
    private val entryPoint: AddressSelectionEntryPoint by lazy {
        EntryPoints.get(context, AddressSelectionEntryPoint::class.java)
    }

    /**
     * Each read calls the entry point again, so whether callers share one controller instance
     * depends on how the graph provides it.
     */
    override val controller: AddressSelectionController get() = entryPoint.getAddressSelector()

    interface AddressSelectionEntryPoint {
        fun getAddressSelector(): AddressSelectionController
    }
}
