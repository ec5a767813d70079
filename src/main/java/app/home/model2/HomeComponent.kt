package app.home.model2

import android.net.Uri
import app.analytics3.Trackable
import app.attribution.UtmStorage
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company3.CompanyType
import br.com.jalvirel.gastro.modules.home.ui.HomeState

/**
 * Implemented across the home packages (sections, carousel items, actions). Each one may supply a
 * tracking event.
 */
interface HomeComponent {
    data class UiHomeComponentInfo(val componentId: String, val componentType: String)
    val tracking: Trackable?

    interface IndexedComponent : FilterAction {
        val index: Int
        val componentInfo: UiHomeComponentInfo
    }

    interface TextFilterComponent : FilterAction {
        val label: String
        val componentInfo: UiHomeComponentInfo

        val enabled: Boolean
        val selected: String
    }

    interface UriComponent : FilterAction {
        val uri: Uri
    }

    /** The home section (id and type) a component was listed in. */
    data class ComponentInfo(val id: String, val type: String)

    /** A company listed on the home; a click opens that company. */
    interface CompanyComponent : FilterAction {
        val companyUuid: String
        val companyType: String
        val ownerComponentInfo: ComponentInfo?
        val filtered: Boolean get() = false
        val isEnabled: Boolean get() = HomeComponentDefaults.isEnabled(this)
        override val action: HomeState.HomeEvent get() = HomeComponentDefaults.action(this)
    }
}

/** The default bodies of CompanyComponent, shared by the classes that override them. */
object HomeComponentDefaults {
    fun action(component: HomeComponent.CompanyComponent): HomeState.HomeEvent {
        val origin = LaunchOrigin.Home(hasFilters = component.filtered)
        return HomeState.HomeEvent.LaunchCompany(
            company = CompanyLaunch(component.companyUuid, CompanyType.fromValue(component.companyType)),
            launchOrigin = origin,
            utm = UtmStorage.Utm(origin = origin.name)
        )
    }

    fun isEnabled(component: HomeComponent.CompanyComponent): Boolean = true
}
