/*
 * Builds and hands out the objects that the app's activities, fragments, views, services and view
 * models receive, as a tree of components. SingletonC holds one lazily created instance per
 * binding for the whole process. ActivityRetainedC creates an ActivityC for each activity and a
 * ViewModelC for each view model. ActivityC creates FragmentC and ViewC, and each lower level
 * reaches the singleton through its parent chain. The inject methods copy singleton values, or
 * objects made on the spot, into screen fields through the screens' setter helpers, while
 * ViewModelC maps view-model keys to providers that construct each view model. The application
 * class creates SingletonC on first use and reads configStore, ixmeTiaIntegration,
 * applicationLifecycleObserver and analyticsTracker in onCreate, so those chains are built at
 * start.
 */
package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.LoginNavigator
import app.auth.support.RemoteConfigEntryPoint
import app.company2.CompanyLauncher
import app.company3.CompanyType
import app.coupon.navigation.CouponLanriFenNavigator
import app.deeplink.product.ProductLauncherImpl
import app.di3.CouponModuleProvider
import app.di3.HomeModules
import app.di3.IxmetiaProviders
import app.di3.MemberGetMemberProviders
import app.di3.PermissionProviders
import app.di4.OrdersModule
import app.orders.di.OrdersModule as OrderScreenModule
import app.orders.remote.OrderMapper3
import app.orders.remote.OrderSectionsMapper
import app.orders.remote.PositionMapper
import app.orders.remote.RemoteOrderReview
import app.order2.OrderReview
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivityFieldSetters
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivityInjector
import br.com.jalvirel.gastro.modules.orders.ui.OrderViewModel
import br.com.jalvirel.gastro.modules.orders.ui.OrderViewModelKeyProvider
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingActivity
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroActivity
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroFieldInjector
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroInjector
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroViewModel
import br.com.jalvirel.gastro.modules.card.listing.ui.TalsaTroViewModelKeyProvider
import app.di.providers.CardAddingModule
import talsatro.di.TalsaTroModule
import welroLor.WelroLorModule
import br.com.jalvirel.gastro.modules.bridge.ui.LegacyComposeView
import br.com.jalvirel.gastro.modules.bridge.ui.LegacyComposeViewInjector
import br.com.jalvirel.gastro.modules.bridge.ui.LegacyComposeViewMembersInjector
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingActivityInjector
import br.com.jalvirel.gastro.modules.ordertracking.OrderTrackingFieldSetters
import mapper.Mapper
import app.constants.ApiUrls
import app.storage2.CacheDirectoryProvider
import br.com.jalvirel.gastro.modules.bridge.retrospective.RetrospectiveActivity
import br.com.jalvirel.gastro.modules.bridge.retrospective.RetrospectiveActivityInjector
import br.com.jalvirel.gastro.modules.bridge.retrospective.RetrospectiveActivityMembersInjector
import br.com.jalvirel.gastro.modules.coupon.packages.DefaultEvnoVoPurchaseFeatureImpl
import br.com.jalvirel.gastro.modules.retrospective.DefaultRetrospectiveFeature
import br.com.jalvirel.gastro.modules.retrospective.data.local.UserRetrospectiveSimpleFileSaver
import br.com.jalvirel.gastro.modules.retrospective.data.remote.UserRetrospectiveApiService
import br.com.jalvirel.gastro.modules.retrospective.di.HiltRetrospectiveModule
import br.com.jalvirel.gastro.modules.retrospective.domain.FetchFromServiceUserRetrospectiveInfoUseCase
import br.com.jalvirel.gastro.modules.retrospective.muchplus.DefaultRetrospectiveMuchPlusFeature
import br.com.jalvirel.gastro.modules.retrospective.ui.RetrospectiveViewModel
import retroapi.RetrospectiveFileApi
import retrofit2.Retrofit
import retrospective.RetrospectiveDependencies
import retrospective.RetrospectiveFeature
import java.io.File
import app.home.HomeFragmentInjector
import app.home.HomeViewModelKeyProvider
import app.home.NewHomeFieldInjector
import app.home2.HomeFragmentComponent
import app.mgm.di.MemberGetMemberModule
import app.origin.OriginLauncher
import app.origin.OriginRepository
import br.com.jalvirel.gastro.modules.mgm.MemberGetMemberModuleImpl
import app.order2.Partner
import app.orders.remote.OrderCompanyMapper
import app.orders.remote.OrderDeliveryMapper
import app.orders.remote.OrderPaymentMapper
import app.di3.AddressProviders
import br.com.jalvirel.gastro.modules.address.selection.BottomSheetAddressSelectionModule
import di.address.AddressProvidersModule
import dagger.hilt.android.flags.FragmentGetContextFix
import app.address.AddressSelectionController
import app.di3.AnalyticsModule2
import app.di3.AppModule
import app.di3.DeeplinkProviders
import app.attribution.UtmDeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.DefaultDeepLinkManager
import br.com.jalvirel.gastro.modules.deeplink.DefaultDeeplinkModule
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkRegistry
import app.coupon.navigation.CouponDeeplinkHandler as AppCouponDeeplinkHandler
import app.deeplink.product.ProductMenuDeepLinkHandler
import app.di3.FeatureModule
import br.com.jalvirel.gastro.modules.bridge.retrospective.RetrospectiveDeeplinkHandler
import br.com.jalvirel.gastro.modules.orders.DefaultOrderModuleImpl
import ordersdi.OrderModuleEntryPoint
import app.di3.UseCaseModule
import app.di3.UserHashProviders
import app.checkout.CheckoutLauncherImpl
import app.checkout.di.CheckoutModule
import app.attribution.AttributionTracker
import app.di3.OrderStateFactory
import app.di3.RouterFactory
import app.orders.remote.EventMapper
import app.orders.remote.OrderMapper2
import br.com.jalvirel.gastro.modules.bridge.checkout.AppCheckoutRouter
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutFieldInjector
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutInjector
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModelKeyProvider
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import br.com.jalvirel.gastro.modules.orders.domain.DefaultPoolOrderStatusFromServiceUseCase
import pix.PixLauncherModuleImpl
import talsatro.di.CardDetailModule
import welvalor.WelvaLorSessionFactory
import androidx.appcompat.app.AppCompatActivity
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.deeplink.product.DeepLinkLauncher
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.product.domain.DefaultFetchProductUseCase
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivityFieldSetters
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivityInjector
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuViewModel
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuViewModelKeyProvider
import product.ui.factory.ProductModuleProviders
import app.api.ApiServiceProvider
import br.com.jalvirel.gastro.modules.coupon.CouponModuleImpl
import br.com.jalvirel.gastro.modules.coupon.domain.ValidateCouponUseCaseImpl
import coupon.CouponMapper
import coupon.RemoteCouponResultMapper
import coupon.RemoteCouponToDomainMapper
import br.com.jalvirel.gastro.modules.evaluation.EvaluationActivity
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.modules.addresses.AddressesActivityInjector
import br.com.jalvirel.gastro.modules.addresses.AddressesActivityMembersInjector
import br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivity
import br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivityInjector
import br.com.jalvirel.gastro.modules.addresses.register.RegisterAddressActivityMembersInjector
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivity
import br.com.jalvirel.gastro.modules.addresses.search.SearchAddressActivityInjector
import br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivity
import br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivityInjector
import br.com.jalvirel.gastro.modules.addresses.suggestions.SuggestionsActivityMembersInjector
import br.com.jalvirel.gastro.modules.address.selection.ui.AddressSelectionBottomSheetDialogFragment
import br.com.jalvirel.gastro.modules.address.selection.ui.AddressSelectionBottomSheetInjector
import br.com.jalvirel.gastro.modules.address.selection.ui.AddressSelectionViewModel
import di.address.AddressUseCasesModule
import locationdialog.LocationDialogFragment
import br.com.jalvirel.gastro.modules.evaluation.EvaluationInjections
import br.com.jalvirel.gastro.modules.evaluation.EvaluationInjector
import br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionActivity
import br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionInjector
import br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionViewModel
import br.com.jalvirel.gastro.modules.checkout.couponSelection.CouponSelectionViewModelKeyProvider
import br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument.InvoiceDocumentViewModel
import app.companies.di.CompaniesModule
import app.company.dto.LanriFenFilterMapper
import app.company.dto.RemoteAvailableFiltersMapper
import app.company.filters.CompanyFilterStore
import br.com.jalvirel.gastro.modules.cart.CartShortcutButtonViewModel
import br.com.jalvirel.gastro.modules.checkout.card.ConfirmCardBottomDialogFragment
import br.com.jalvirel.gastro.modules.company.listing.domain.FetchAvailableFiltersFromServiceUseCase
import br.com.jalvirel.gastro.modules.company.listing.ui.FiltersViewModel
import br.com.jalvirel.gastro.modules.company.listing.ui.DeliveryMethodSelectionViewModel
import cardconfirm.ConfirmCardBottomDialogInjector
import lanrifen.mapping.ErrorStateMapper
import lanrifen.mapping.FiltersDataToUiMapper
import lanrifen.mapping.UiStateToFilterMapper
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.modules.login.LoginInjections
import br.com.jalvirel.gastro.modules.login.LoginInjector
import br.com.jalvirel.gastro.modules.login.LoginViewModel
import br.com.jalvirel.gastro.modules.login.LoginViewModelKey
import app.remoteconfig.ConfigStore
import br.com.jalvirel.gastro.di.modules.AnalyticsModule
import br.com.jalvirel.gastro.di.modules.DataRemoteModule
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.di.modules.company.DmAppCompanyLauncher
import br.com.jalvirel.gastro.di.modules.order.DmAppOrderLauncher
import br.com.jalvirel.gastro.di.modules.push.DmApplicationPushHandler
import br.com.jalvirel.gastro.modules.analytics.AbTestManagerImpl
import br.com.jalvirel.gastro.modules.analytics.AnalyticsManagerImpl
import br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonHolder
import br.com.jalvirel.gastro.modules.bridge.checkout.CartShortcutButtonInjector
import br.com.jalvirel.gastro.modules.bridge.home.HomeFragment
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingActionButtonHolder
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingActionButtonInjector
import br.com.jalvirel.gastro.modules.bridge.home.actionbutton.FloatingActionButtonMembersInjector
import br.com.jalvirel.gastro.modules.company.listing.DefaultLanriFenDeliveryMethodFilterFeature
import br.com.jalvirel.gastro.modules.company.listing.DefaultLanriFenFilterFeature
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.core.CoreActivityComponent
import br.com.jalvirel.gastro.modules.core.CoreActivityInjector
import br.com.jalvirel.gastro.modules.core.CoreViewModel
import br.com.jalvirel.gastro.modules.core.CoreViewModelKey
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragment
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragmentFieldInjector
import br.com.jalvirel.gastro.modules.notifications.NotificationsFragmentInjector
import br.com.jalvirel.gastro.modules.notifications.NotificationsViewModel
import br.com.jalvirel.gastro.modules.notifications.NotificationsViewModelKeyProvider
import app.di3.RemoteServiceEFactory
import app.di3.ViewModelFactory
import app.storage.NotificationReadPreferenceStore
import app.push.AppMetricsPushHandler
import app.push.CleverTapPushHandler
import br.com.jalvirel.gastro.modules.bridge.push.PushTokenHandler
import br.com.jalvirel.gastro.modules.push.DMFirebaseMessagingService
import br.com.jalvirel.gastro.modules.push.PushServiceFieldSetters
import br.com.jalvirel.gastro.modules.push.PushServiceInjector
import br.com.jalvirel.gastro.modules.forceupdate.UpdateRequiredActivity
import br.com.jalvirel.gastro.modules.forceupdate.UpdateRequiredInjections
import br.com.jalvirel.gastro.modules.forceupdate.UpdateRequiredInjector
import br.com.jalvirel.gastro.modules.core.LegacyHasOpenOrdersBridgeUseCase
import br.com.jalvirel.gastro.modules.home.DefaultHomeFeature
import br.com.jalvirel.gastro.modules.home.DefaultHomeLanriFenDeliveryMethodFilterFeature
import br.com.jalvirel.gastro.modules.home.DefaultHomeLanriFenFilterFeature
import br.com.jalvirel.gastro.modules.home.NewHomeFragment
import br.com.jalvirel.gastro.modules.home.NewHomeViewModel
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.DefaultIxmeTiaIntegration
import br.com.jalvirel.gastro.modules.bridge.splash.RemoteConfigSplashAnimationProvider
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivityInjectionHelper
import br.com.jalvirel.gastro.modules.deeplink.RouterActivityInjector
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import br.com.jalvirel.gastro.modules.remoteconfig.firebase.FirebaseRemoteConfigProviderImpl
import br.com.jalvirel.gastro.modules.splash.DataStoreLaunchPreference
import br.com.jalvirel.gastro.modules.splash.SplashViewModel
import app.contract.StateLoaderImpl
import app.attribution.UtmStorageImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateReceivedCodeFragment
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateReceivedCodeFragmentInjector
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSendSmsFragment
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSendSmsFragmentInjector
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivity
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivityInjectionHelper
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsActivityInjector
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsViewModel
import br.com.jalvirel.gastro.modules.dmvalidatesms.ValidateSmsViewModelKeys
import br.com.jalvirel.gastro.modules.profile.ProfileFragment
import br.com.jalvirel.gastro.modules.profile.ProfileFragmentInjector
import br.com.jalvirel.gastro.modules.profile.ProfileViewModel
import br.com.jalvirel.gastro.modules.editprofile.EditProfileActivity
import br.com.jalvirel.gastro.modules.editprofile.EditProfileInjections
import br.com.jalvirel.gastro.modules.editprofile.EditProfileInjector
import br.com.jalvirel.gastro.modules.editprofile.EditProfileViewModel
import br.com.jalvirel.gastro.modules.editprofile.EditProfileViewModelKey
import br.com.jalvirel.gastro.modules.register.RegisterActivity
import br.com.jalvirel.gastro.modules.register.RegisterActivityFieldSetters
import br.com.jalvirel.gastro.modules.register.RegisterActivityInjector
import br.com.jalvirel.gastro.modules.register.RegisterViewModel
import br.com.jalvirel.gastro.modules.register.RegisterViewModelKeyProvider
import app.mgm.FriendIndicateSheetCallback
import br.com.jalvirel.gastro.modules.mgm.ui.FriendIndicateBottomSheetDialogFragment
import br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberViewModel
import app.navigation.OrdersListFragmentComponent
import br.com.jalvirel.gastro.modules.bridge.orders.OrdersListFragment
import br.com.jalvirel.gastro.modules.orders.list.DefaultOrdersFeatureImpl
import br.com.jalvirel.gastro.modules.orders.list.DefaultOrdersNavigableFeature
import br.com.jalvirel.gastro.domain.LoadOrdersUseCaseImpl
import br.com.jalvirel.gastro.modules.neworders.NewOrdersFragment
import br.com.jalvirel.gastro.modules.neworders.NewOrdersFragmentInjector
import br.com.jalvirel.gastro.modules.neworders.NewOrdersViewModel
import payments.OrderToPixOrder
import br.com.jalvirel.gastro.modules.orders.list.ui.OrdersViewModel
import br.com.jalvirel.gastro.modules.push.FirebasePushTokenProvider
import app.coupon.data.LiveActivityModule
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.company.CompanyFieldInjector
import br.com.jalvirel.gastro.modules.company.CompanyFragmentInjector
import br.com.jalvirel.gastro.modules.company.CompanyInjector
import br.com.jalvirel.gastro.modules.company.CompanyViewModel
import br.com.jalvirel.gastro.modules.company.CompanyViewModelKeyProvider
import br.com.jalvirel.gastro.modules.company.MainCompanyFragment
import br.com.jalvirel.gastro.modules.company.companyMenu.CompanyMenuFragment
import br.com.jalvirel.gastro.modules.company.companyMenu.CompanyMenuFragmentInjector
import br.com.jalvirel.gastro.modules.company.companyInfo.CompanyInfoActivity
import br.com.jalvirel.gastro.modules.company.companyInfo.CompanyInfoComponent
import app.campaign.di.CampaignModule
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersActivity
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersActivityInjector
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersActivityMembersInjector
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersViewModel
import br.com.jalvirel.gastro.modules.campaign.product.ui.ProductOffersViewModelKeyProvider
import app.company.dto.CompaniesResponseMapper
import app.company.dto.CompanyMapper
import app.di2.ModulesProvider
import app.home.mapper.ConfigurationMapper
import app.home.mapper.GeneralErrorMapper
import app.home.mapper.HomeListedCompanyMapper
import app.home.mapper.HomeStartToFilterMapper
import app.home.model.HomeServiceAdapter
import app.home.model.HomeConfigurationFetcher
import app.home.model.HomeErrorMapper
import app.logging.AppLogger
import app.search2.CompanyUiMapper
import br.com.jalvirel.gastro.modules.company.listing.domain.DefaultFetchCompaniesUseCase
import br.com.jalvirel.gastro.modules.home.data.remote.HomeConfigurationApiService
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteHomeMapper
import br.com.jalvirel.gastro.modules.home.domain.PreferencesFloatingCampaignButtonDisplayManager
import br.com.jalvirel.gastro.modules.home.domain.RemoteConfigHomeErrorMessagesProvider
import br.com.jalvirel.gastro.modules.home.ui.HomeViewModel
import br.com.jalvirel.gastro.modules.home.ui.model.FetchCompaniesFailureToUi
import lanrifen.mapping.FilterToUiMapper
import app.deeplink.LanriFenLauncher
import app.search.SearchFragmentComponent
import app.search2.SearchScreenRouter
import br.com.jalvirel.gastro.modules.bridge.search.SearchFragment
import br.com.jalvirel.gastro.modules.search.DefaultSearchFeatureImpl
import br.com.jalvirel.gastro.modules.search.domain.DataStoreHistoryProvider
import br.com.jalvirel.gastro.modules.search.domain.DefaultLoadFiltersUseCase
import br.com.jalvirel.gastro.modules.search.ui.SearchViewModel
import br.com.jalvirel.gastro.modules.search.ui.model.SearchFailureMapper
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaActivity
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaActivityFieldSetters
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaActivityInjector
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaLauncherViewModel
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaLauncherViewModelKeyProvider
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMethodHandler
import app.providers.CouponListingModule
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.domain.DefaultFetchCouponCompaniesUseCase
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CompaniesFromCouponViewModel
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivity
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivityInjector
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenComponent
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenViewModelKey
import br.com.jalvirel.gastro.modules.coupon.listing.di.HiltCouponListingModule
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponListingActivity
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponListingInjectionHelper
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponListingInjector
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponsViewModel
import br.com.jalvirel.gastro.modules.coupon.listing.ui.CouponsViewModelKeys
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileActivity
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileInjectionHelper
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileInjector
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileViewModel
import br.com.jalvirel.gastro.modules.couponprofile.CouponProfileViewModelKeys
import br.com.jalvirel.gastro.modules.coupon.domain.FetchBriveVelFromServiceUseCase
import br.com.jalvirel.gastro.modules.coupon.packages.DefaultBriveVelFeatureImpl
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.ConfirmEvnoVoPurchaseOnServiceUseCase
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.FetchSingleEvnoVoFromServiceUseCase
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.ui.EvnoVoPurchaseViewModel
import br.com.jalvirel.gastro.modules.coupon.packages.ui.BriveVelViewModel
import coupon.CouponMapper2
import coupon.EvnoVoPurchaseRequestMapper
import coupon.RemoteCouponWrapperToDomainMapper
import coupon.RemoteEvnoVoPurchaseMapper
import coupon.mapping.CouponInfoMapper
import coupon.mapping.CouponItemMapper
import coupon.mapping.CouponStateMapper
import app.mapping.BannerSectionMapper
import app.mapping.LoadingStateMapper
import app.pix.payment.PixInfoUiMapper
import app.pix.payment.PixPaymentStateMapper
import app.pix.payment.PurchaseInfoMapper
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.GetEvnoVoPurchaseStatusOnServerUseCase
import br.com.jalvirel.gastro.modules.pix.DefaultPixFeatureImpl
import br.com.jalvirel.gastro.modules.pix.feature.domain.PollPixPaymentStatusBasedOnStatusUseCase
import br.com.jalvirel.gastro.modules.pix.feature.ui.FlexiblePixViewModel
import pix.PixPurchase
import pix2.PixPaymentModule

/*
 * The injection graph that Dagger would generate for JalviRelApplication, written by hand because no
 * annotation processor runs here: the Hilt-style bases find it through the application's
 * generatedComponent(). One lazy singleton per binding, built through the project's module methods;
 * the levels below implement hilt-android's builder and entry-point interfaces and the
 * Injector and Component interfaces that the bases cast to.
 */

/** The application-wide graph. */
class SingletonC(val application: JalviRelApplication) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    RemoteConfigEntryPoint, BottomSheetAddressSelectionModule.AddressSelectionEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, MemberGetMemberModuleImpl.EntryPoint,
    CouponModuleImpl.CouponEntryPoint, LocationDialogFragment.LocationEntryPoint, DefaultDeeplinkModule.DeeplinkEntryPoint,
    OrderModuleEntryPoint {

    /**
     * One AppModule serves all the lazies below. It is a plain property created with the graph, so
     * any lazy can use it whenever it runs. Several providers in ViewModelC build their own
     * AppModule instead of reading this one.
     */
    private val appModule = AppModule()

    /**
     * Each lazy here is created once, on first read, under Kotlin's default synchronized lazy, and
     * then shared. A lazy may name properties declared further down because nothing runs until it
     * is read. The plain properties (appModule, useCaseModule, retrospectiveDependencies,
     * viewModelKeys) are built in declaration order while the graph is constructed, so a plain
     * property may not read a plain property declared below it.
     */
    val dispatchersProvider by lazy { UserHashProviders().provideDispatchersProvider() }
    /**
     * Holds whatever AppModule.provideBuildFlavor returns for the application. Its only reader is
     * the remote config store, which gets it as its third argument.
     */
    val debugMode by lazy { appModule.provideBuildFlavor(application) }
    /**
     * Built on the default FirebaseRemoteConfig instance. The application calls fetchAndActivate
     * on this same store from a coroutine in onCreate, and nearly every feature, router and view
     * model here gets this one instance, so each flag check in the app reads from it.
     */
    val configStore: ConfigStore by lazy {
        FirebaseRemoteConfigProviderImpl(FirebaseRemoteConfig.getInstance(), application, debugMode)
    }
    /**
     * One launch preference store, shared by SplashViewModel, LoginViewModel and CoreActivity, and
     * wrapped by provideLaunchPreferencesProvider for the lifecycle observer.
     */
    val launchPreferences by lazy { DataStoreLaunchPreference(application) }
    /**
     * Comes from AppModule.provideAddressModuleFactory and is widely shared. The address module,
     * the coupon and campaign dependency sets, the Splash, Search, Filters and coupon-companies
     * view models, and the new home (as its location tracker) all receive this same instance.
     */
    val stateLoader by lazy { appModule.provideAddressModuleFactory() }
    /**
     * A getter rather than a lazy: each read yields UtmStorageImpl itself, so the deep link
     * handler, the company and product launchers and the screens injected here all share that one
     * object.
     */
    val utmStorage get() = UtmStorageImpl
    /**
     * Reads credentialRepository, declared just below. That is fine because this lazy runs only
     * after the graph is constructed.
     */
    val sessionHelper by lazy { appModule.provideUserSessionHelper(credentialRepository) }
    val credentialRepository by lazy { CredentialPreferenceStore(application) }
    /**
     * The one OkHttp client of the graph. It goes into each provideRetrofit and provideApiClient
     * call, the retrospective's own Retrofit, and the address, coupon and campaign dependency
     * sets.
     */
    val okHttpClient by lazy { DataRemoteModule.provideOkHttpClient() }
    /**
     * A feature checker over configStore. It feeds the address module, the order router, the
     * campaign and pix dependencies, and several legacy view models and activities.
     */
    val appConfig by lazy { appModule.provideRemoteConfigFeatureChecker(configStore) }
    /**
     * The address module. Its dependencies take the remote local preferences, the shared client,
     * appConfig and stateLoader. SplashViewModel, the new home fragment and the lifecycle observer
     * get this instance, and the new-address-selected use case inside addressSelectionDependencies
     * is built over it.
     */
    val stateHolderProvider by lazy {
        AddressProviders.provideAddressModule(
            AddressProviders.provideAddressModuleDependencies(
                appModule.provideRemoteLocalPreferences(application), okHttpClient, appConfig, stateLoader
            )
        )
    }

    // Analytics: every tracker the manager drives, as Dagger's multibinding set would hold them.
    private val attributesProvider by lazy {
        // The base properties provider for the analytics tracker, built from a user session
        // provider, the shared UTM storage and the device info. The session provider comes from
        // its own provideUserSessionProvider call, separate from the one authState makes.
        AnalyticsModule.provideBasePropertiesProvider(
            appModule.provideUserSessionProvider(sessionHelper), utmStorage, AnalyticsModule.provideDeviceInfo()
        )
    }
    /**
     * The set holds a single tracker. AnalyticsManagerImpl receives the whole set, so another
     * tracker is added as another element here. The tracker also reads configStore, so building
     * analytics builds the remote config store too.
     */
    private val analyticsServices by lazy {
        setOf(
            AnalyticsModule.provideAnalyticsTracker(
                application, attributesProvider, AnalyticsModule.providePurchaseToFirebase(),
                AnalyticsModule.provideTrackableParamsToFirebase(), configStore
            ),
        )
    }
    /**
     * Receives the application twice, as its first and last arguments. analyticsTracker,
     * homeAnalytics and abTestManager's tracker all lead back to this one manager.
     */
    val multipleTrackersTracker by lazy {
        AnalyticsManagerImpl(application, analyticsServices, AnalyticsModule.providesUserPushTokenProvider(), application)
    }
    /**
     * The application reads this property in onCreate, so the manager and its tracker set are
     * created at start rather than at first use. This is the tracker that most screens and view
     * models here receive.
     */
    val analyticsTracker by lazy { AnalyticsModule2.provideAnalyticsTracker(multipleTrackersTracker) }

    /**
     * Built by provideRemoteEventTracker over the shared manager and a remote-config analytics
     * source. Many legacy screens and view models get it, and the location dialog reads it through
     * locationAnalytics.
     */
    val homeAnalytics by lazy {
        appModule.provideRemoteEventTracker(multipleTrackersTracker, AnalyticsModule.provideRemoteConfigAnalytics(configStore))
    }
    /**
     * AppModule's log helper. The get-token use case, member-get-member and many legacy view
     * models take it, most often as their first argument; the location dialog reads it through
     * locationErrorListener.
     */
    val errorEventListener by lazy { appModule.provideLogHelper() }

    // Account and session, through the legacy Retrofit (RetrofitHelper) and its services
    private val useCaseModule = UseCaseModule()
    /**
     * AppModule's internet connection helper for the application. Most use cases built from
     * useCaseModule take it as their first argument, as do the notifications and company-list
     * factories in ViewModelC.
     */
    val featureToggle by lazy { appModule.provideInternetConnectionHelper(application) }
    /**
     * authService and profileService each build their Retrofit through their own provideRetrofit
     * call rather than reading the retrofit property below.
     */
    val authService by lazy { DataRemoteModule.provideAuthService(DataRemoteModule.provideRetrofit(okHttpClient)) }
    val profileService by lazy { DataRemoteModule.provideProfileService(DataRemoteModule.provideRetrofit(okHttpClient)) }
    /**
     * Holds the sign-in use case, whatever its name. LoginViewModel and ValidateSmsViewModel
     * receive it, and CoreActivity receives it as its sign-in use case.
     */
    val emailService by lazy {
        useCaseModule.createSignInUseCase(featureToggle, authService, credentialRepository, appModule.provideValidationHelper())
    }
    /**
     * The token validation use case; LoginViewModel is its only reader.
     */
    val authRepository by lazy { useCaseModule.createTokenValidationUseCase(featureToggle, authService, credentialRepository) }
    /**
     * The get-token use case, wrapping a renew-token use case over the same credential store and
     * auth service. Screens receive it as their token provider, the push token handler and
     * member-get-member use it, and the location dialog reads it through locationTokenProvider.
     */
    val tokenProvider by lazy {
        useCaseModule.createGetTokenUseCase(
            credentialRepository, useCaseModule.createRenewTokenUseCase(credentialRepository, authService), errorEventListener
        )
    }
    /**
     * The get-user use case. It needs tokenProvider, so building it also builds the whole token
     * chain.
     */
    val userRepository by lazy {
        useCaseModule.createGetUserUseCase(featureToggle, tokenProvider, profileService, credentialRepository)
    }
    val userPreferenceHelper by lazy { appModule.provideAuthHelper() }

    // Account: code validation, sign-up and profile editing
    val phoneSignUp by lazy { useCaseModule.createSendSmsUseCase(featureToggle, authService) }
    /**
     * The validate-code SMS use case. Together with phoneSignUp above, which holds the send-SMS
     * use case, it feeds ValidateSmsViewModel.
     */
    val registrationService by lazy { useCaseModule.createValidateCodeSmsUseCase(featureToggle, authService, credentialRepository) }
    /**
     * Despite its name, this holds the user profile update use case; ValidateSmsViewModel and
     * EditProfileViewModel get it.
     */
    val phoneVerification by lazy { useCaseModule.createUserProfileUpdateUseCase(featureToggle, tokenProvider, profileService) }
    /**
     * Holds the user profile use case, shared by ValidateSmsViewModel and EditProfileViewModel.
     */
    val facebookAuth by lazy { useCaseModule.createUserProfileUseCase(featureToggle, tokenProvider, profileService) }
    /**
     * The cart-aware use case over the credential store and the CartManagerImpl object;
     * ProfileViewModel gets it.
     */
    val logoutService by lazy { useCaseModule.createCartAwareUseCase(credentialRepository, CartManagerImpl) }
    /**
     * The user profile sync use case; EditProfileViewModel is its only reader.
     */
    val profileUpdater by lazy { useCaseModule.createUserProfileSyncUseCase(featureToggle, tokenProvider, profileService) }
    /**
     * The sign-up use case; RegisterViewModel is its only reader.
     */
    val socialSignIn by lazy {
        useCaseModule.createSignUpUseCase(featureToggle, authService, credentialRepository, appModule.provideValidationHelper())
    }

    /**
     * The splash animation provider over configStore and the dispatchers; SplashViewModel is its
     * only reader.
     */
    val animationConfigLoader by lazy { appModule.provideSplashAnimationProvider(configStore, dispatchersProvider) }

    /**
     * Reading this property builds the address module, an image cache manager, analyticsTracker
     * and a launch preferences provider. The application registers the observer for activity
     * callbacks and on the process lifecycle in onCreate. CoreActivity receives the same instance,
     * as does the coupon-companies deep link handler.
     */
    val applicationLifecycleObserver by lazy {
        appModule.provideLifecycleObserver(
            addressModule = stateHolderProvider,
            imageCacheManager = appModule.provideImageCacheManager(application),
            appMetricsTracker = analyticsTracker,
            launchPreferencesProvider = appModule.provideLaunchPreferencesProvider(launchPreferences),
            dispatchersProvider = dispatchersProvider,
            applicationScopeProvider = application,
        )
    }

    // Deep links
    val mainScreenLauncher by lazy { appModule.provideDeeplinkLauncherInstance() }
    // The deep link module's manager, empty until the registry below registers the handlers on it.
    override val deepLinkManager: DeepLinkRegistry by lazy { DefaultDeepLinkManager(emptyList()) }
    /**
     * RouterActivity is injected with this router as its deep link manager. Building it forces the
     * campaign handler, the coupon listing module, the order module, companyLauncher, authState
     * and the lifecycle observer, so the first deep link creates all of them if they do not exist
     * yet.
     */
    val deepLinkRegistry by lazy {
        // The base deep link module, built from analyticsTracker and mainScreenLauncher, becomes
        // the router's first argument.
        val module = DeeplinkProviders.provideDeepLinkModule(
            DeeplinkProviders.provideDeepLinkDependencies(analyticsTracker, mainScreenLauncher), application
        )
        // Each handler is passed by name, so reordering them cannot swap handlers. UTM links go to
        // a handler over the shared utmStorage, so the UTM values that the company and product
        // launchers read come from the same object.
        DeeplinkProviders.provideDeeplinkRouter(
            module, UtmDeepLinkHandler(utmStorage), configStore,
            productsDeepLinkHandler = campaignDeepLinkHandler,
            legacyProductsDeepLinkHandler = FeatureModule.provideDeeplinkNavigator(mainScreenLauncher),
            couponCompaniesDeeplinkHandler = AppCouponDeeplinkHandler(mainScreenLauncher, applicationLifecycleObserver),
            couponDeeplinkHandler = CouponModuleProvider.getCouponListingRouter(couponListingModule),
            orderDeeplinkHandler = orderModule.getDeeplinkHandler(),
            legacyLoginCodeHandler = appModule.provideDeeplinkLauncher(),
            legacyCompanyHandler = appModule.provideDeeplinkHandler(mainScreenLauncher, companyLauncher),
            productMenuDeepLinkHandler = ProductMenuDeepLinkHandler(mainScreenLauncher),
            retroDeepLinkHandler = RetrospectiveDeeplinkHandler(mainScreenLauncher, authState),
        )
    }

    // Core screen (CoreActivity) and its home tab
    val retrofit by lazy { DataRemoteModule.provideRetrofit(okHttpClient) }
    /**
     * The module API client over the shared OkHttp client. The order, cart, product, card, coupon,
     * campaign-free listing and home-config services are created from it, while the account and
     * legacy list services use provideRetrofit.
     */
    val modulesRetrofit by lazy { DataRemoteModule.provideApiClient(okHttpClient) }
    /**
     * The Gson instance; CoreActivity is its only reader.
     */
    val gson by lazy { DataRemoteModule.provideGson() }
    /**
     * Holds what AppModule.provideDispatchers returns. Many use cases, the coupon and address
     * dependency sets, and several view models take it under the name errorMapper.
     */
    val errorMapper by lazy { appModule.provideDispatchers() }
    /**
     * Comes from its own provideRemoteLocalPreferences call. The address module and the coupon
     * validator each make another call rather than reading this property.
     */
    val networkHelper by lazy { appModule.provideRemoteLocalPreferences(application) }
    /**
     * The user session provider over sessionHelper. The deep link router, the IxmeTia handlers,
     * the address selection, the home feature and several view models take it as their login
     * state.
     */
    val authState by lazy { appModule.provideUserSessionProvider(sessionHelper) }
    /**
     * Built from the application, which is itself an ApplicationScopeProvider. companyLauncher,
     * orderLauncher and the IxmeTia integration share this scope.
     */
    val applicationScope by lazy { appModule.provideApplicationScope(application) }
    /**
     * A single instance for CoreActivity, ProfileViewModel and ProfileFragment, where it becomes
     * talvaNexRouter.
     */
    val talvaNex by lazy { appModule.provideTalvaNexProvider(application) }
    // Hilt's own module declares this set and nothing adds to it: the fragment context fix stays on.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The address manager the bottom-sheet selection module hands out as its controller.
    private val addressManager by lazy { AddressProvidersModule.createAddressManager(application) }
    /**
     * The entry point returns addressManager, while CoreActivity, the new home and the selection
     * sheet are injected with addressSelectionController; the two are built by separate providers.
     */
    override fun getAddressSelector(): AddressSelectionController = addressManager
    /**
     * The address selection controller built from addressSelectionDependencies. HomeViewModel
     * reads its address flow through ModulesProvider.provideAddressFlow, and
     * AddressSelectionViewModel takes it directly.
     */
    val addressSelectionController by lazy {
        AddressProviders.provideAddressSelection(
            AddressProviders.provideAddressSelectionModule(addressSelectionDependencies, application)
        )
    }
    /** What the address selection sheet and its view model are built from. */
    val addressSelectionDependencies by lazy {
        // Holds the shared client, errorMapper, configStore, analyticsTracker, a router provider,
        // authState, the dispatchers, a permission manager, and a use case that notifies
        // stateHolderProvider of a newly selected address. The selection sheet gets this set as a
        // field, and AddressSelectionViewModel builds its own Retrofit from it.
        AddressProviders.provideAddressSelectionDependencies(
            okHttpClient, errorMapper, configStore, analyticsTracker,
            AddressProviders.provideAddressSelectionRouterProvider(), authState, dispatchersProvider,
            PermissionProviders.providePermissionManager(PermissionProviders.providePermissionModule()),
            AddressProviders.provideNewAddressSelectedNotifyUseCase(stateHolderProvider),
        )
    }

    // IxmeTia: its method handlers (a map keyed by channel method) join with the IxmeTia screen.
    val ixmeTiaIntegration by lazy {
        // The application calls this integration's start only after configStore.fetchAndActivate
        // returns, in the same coroutine. The same instance also appears in companyLauncher,
        // orderLauncher, featureDestinations and each createIxmetiaLanriFenParams call.
        DefaultIxmeTiaIntegration(
            appModule.provideLogConsumerFactory(), ixmeTiaHandlers, authState, configStore, applicationScope,
            IxmetiaProviders.provideIxmetiaEnvironment(),
        )
    }
    /** The channel's method handlers, by method name: the same ones the engine's channel calls and IxmeTiaActivity registers. */
    val ixmeTiaHandlers: Map<String, IxmeTiaMethodHandler> by lazy {
        // A new channel method is one more entry here, with its literal name as the key. Each
        // handler asks AppModule for its own log consumer factory, and the login handler also gets
        // a new LoginNavigator and authState.
        mapOf(
            "orderDetailBackClicked" to ixmetia.ActivityFinishHandler(appModule.provideLogConsumerFactory()),
            "login" to ixmetia.LoginHandler(application, appModule.provideLogConsumerFactory(), LoginNavigator(), authState),
            "metrics" to ixmetia.MetricsHandler(analyticsTracker),
            "session" to ixmetia.UserSessionHandler(appModule.provideLogConsumerFactory(), authState),
        )
    }
    val companyLauncher by lazy {
        // Routes company launches by type. The keys are the toString of CompanyType.DmCompanyType
        // and CompanyType.IxmetiaCompanyType, so changing either value's toString changes its key.
        // ixmeTiaIntegration is passed again outside the map, along with the application scope and
        // utmStorage.
        DmAppCompanyLauncher(
            mapOf(
                CompanyType.DmCompanyType.toString() to CompanyLauncher(),
                CompanyType.IxmetiaCompanyType.toString() to ixmeTiaIntegration,
            ),
            ixmeTiaIntegration, applicationScope, utmStorage,
        )
    }
    val orderLauncher by lazy {
        // The two keys come in different forms: one is Partner.NoPartner.toString(), the other the
        // literal "ixmetia". The keys are plain strings, so a partner arriving as any other text
        // matches neither entry. The no-partner handler comes from its own
        // provideOrderNotificationHandler call.
        DmAppOrderLauncher(
            mapOf(
                Partner.NoPartner.toString() to OrdersModule.provideOrderNotificationHandler(mainScreenLauncher),
                "ixmetia" to ixmeTiaIntegration,
            ),
            ixmeTiaIntegration, applicationScope,
        )
    }

    // Orders, for the pending-pix check and the open-orders tab
    val fetchOrdersUseCase by lazy {
        // The orders list from the order service, mapped with new company, delivery and payment
        // mappers. The pending-pix fetcher, CoreViewModel's open-orders check and OrdersViewModel
        // all share this one use case.
        OrdersModule.provideFetchOrdersUseCase(
            errorMapper, dispatchersProvider, OrdersModule.provideOrderService(modulesRetrofit),
            OrdersModule.provideOrderDtoToDomainMapper(OrderCompanyMapper(), OrderDeliveryMapper(), OrderPaymentMapper()),
        )
    }
    /**
     * CoreActivity receives it as its config loader, and NewHomeViewModel receives it too.
     */
    val pendingPixOrderFetcher by lazy { HomeModules.createPendingPixOrderFetcher(application, fetchOrdersUseCase) }
    /**
     * A set of three push handlers: one for metrics over analyticsTracker, one built with no
     * arguments, and a token handler over tokenProvider and the legacy retrofit. The messaging
     * service, the order module, the live activity handler, the internal order handler and the
     * Order, Orders and NewOrders view models all share this one instance.
     */
    val applicationPushHandler by lazy {
        DmApplicationPushHandler(setOf(AppMetricsPushHandler(analyticsTracker), CleverTapPushHandler(), PushTokenHandler(tokenProvider, retrofit)))
    }
    /**
     * Built over the application push handler and configStore; CoreActivity receives it as its
     * push manager.
     */
    val internalOrderPushHandler by lazy { OrdersModule.provideInternalOrderPushHandler(applicationPushHandler, configStore) }

    // The order screen
    val orderNotificationManager by lazy { OrderScreenModule.createNotificationManager(application) }
    /**
     * Built from appConfig and companyLauncher. OrderActivity gets it, and the orders entry point
     * returns it as orderDetailsRouter.
     */
    val orderRouter by lazy { OrderScreenModule.createOrderRouter(appConfig, companyLauncher) }
    /**
     * The order detail use case, with OrderMapper3 over the company, delivery, payment and
     * sections mappers plus a PositionMapper. OrderViewModel and pixDependencies share it.
     */
    val fetchOrderDetailsUseCase by lazy {
        OrdersModule.provideFetchOrderDetailsUseCase(
            errorMapper, OrdersModule.provideOrderService(modulesRetrofit),
            OrderMapper3(OrderCompanyMapper(), OrderDeliveryMapper(), OrderPaymentMapper(), OrderSectionsMapper()),
            PositionMapper(),
            dispatchersProvider,
        )
    }

    // The orders tab (OrdersListFragment): the orders list under the orders route, and its ways out
    val ordersFeature by lazy {
        // The default orders feature. OrdersListFragment falls back to it when
        // ordersNavigableFeature reports itself disabled, and the orders entry point returns it as
        // moduleConfig.
        DefaultOrdersFeatureImpl(
            OrderScreenModule.createCheckoutRouter(mainScreenLauncher, OrderScreenModule.providePixLauncher()),
            orderLauncher, configStore,
        )
    }
    // The legacy orders list (NewOrdersFragment): its pages of orders through the legacy Retrofit
    val loadOrdersUseCase by lazy {
        // Creates service.OrderService on a Retrofit of its own from provideRetrofit, with
        // sessionHelper, featureToggle and tokenProvider. NewOrdersViewModel is its only reader.
        LoadOrdersUseCaseImpl(
            DataRemoteModule.provideRetrofit(okHttpClient).create(service.OrderService::class.java),
            sessionHelper, featureToggle, tokenProvider,
        )
    }
    // The orders list of the refactor behind is_orders_screen_refactor_enabled: the tab's route when that flag is on
    val ordersNavigableFeature by lazy {
        // Takes the same kinds of arguments as ordersFeature, but each of the two makes its own
        // createCheckoutRouter call. It is built whenever OrdersListFragment is injected, because
        // its isEnabled decides which feature the fragment gets.
        DefaultOrdersNavigableFeature(
            OrderScreenModule.createCheckoutRouter(mainScreenLauncher, OrderScreenModule.providePixLauncher()),
            orderLauncher, configStore,
        )
    }

    // The orders module (DefaultOrderModuleImpl): its deep-link handler, the order launcher, is the registry's order handler
    val orderModule by lazy { DefaultOrderModuleImpl(application, applicationPushHandler) }
    /**
     * The launcher the orders entry point returns. It comes from its own
     * provideOrderNotificationHandler call, separate from the one in orderLauncher's map.
     */
    override val launcher by lazy { OrdersModule.provideOrderNotificationHandler(mainScreenLauncher) }
    /**
     * moduleConfig and ordersConfig are getters, not lazies: each read returns ordersFeature or
     * configStore, building them on first need.
     */
    override val moduleConfig get() = ordersFeature
    override val ordersConfig get() = configStore
    /**
     * Makes its own createCheckoutRouter call, separate from those of ordersFeature and
     * ordersNavigableFeature.
     */
    override val orderListRouter by lazy { OrderScreenModule.createCheckoutRouter(mainScreenLauncher, OrderScreenModule.providePixLauncher()) }
    /**
     * A getter over orderRouter, so the entry point and OrderActivity share one router.
     */
    override val orderDetailsRouter get() = orderRouter

    // The live order notification (PushNotificationOrderLiveActivity): null unless the is_order_liveactivity_enabled flag is on
    val orderLiveActivity by lazy {
        // Built from the order service, the live-order and payload mappers, a token log consumer,
        // a new live activity manager and orderNotificationManager. CheckoutActivity gets it as
        // its pix flow and OrderActivity as its company call handler.
        OrdersModule.provideOrderLiveActivityHandler(
            configStore, applicationPushHandler, LiveActivityModule.createManager(LiveActivityModule.getServiceProvider()),
            FirebasePushTokenProvider(), application, OrdersModule.provideOrderService(modulesRetrofit),
            OrdersModule.provideLiveOrderToNotification(), OrdersModule.providePushPayloadToLiveOrder(),
            appModule.createTokenLogConsumer(), orderNotificationManager,
        )
    }

    // Member-get-member
    val memberGetMemberDependencies by lazy {
        // The member-get-member dependency set, including a user-hash use case wrapped with
        // tokenProvider and a new LoginNavigator. The repository, the interactor, each activity-
        // and fragment-level module, and MemberGetMemberViewModel's domain interactor are all
        // built from this one set.
        MemberGetMemberProviders.provideMemberGetMemberDependencies(
            analyticsTracker, errorEventListener, appModule.provideAnalyticsHelper(application),
            UserHashProviders().provideGetUserHashUseCase(
                useCaseModule.createUserHashUseCase(featureToggle, profileService), tokenProvider
            ),
            configStore, LoginNavigator(),
        )
    }
    /**
     * The member-get-member repository. The entry point returns it as its shared API, and
     * OrderActivity, CoreActivity and ProfileFragment get it as their display manager.
     */
    val originLauncher by lazy { MemberGetMemberModule.provideMemberGetMemberRepository(memberGetMemberDependencies) }
    /**
     * The member-get-member interactor, reached only through getFeatureApi.
     */
    private val memberGetMemberInteractor by lazy { MemberGetMemberModule.provideMemberGetMemberInteractor(memberGetMemberDependencies) }
    /**
     * Both getters return the shared lazies, so whoever calls them gets the same instances as the
     * screens injected here.
     */
    override fun getSharedApi(): OriginLauncher = originLauncher
    override fun getFeatureApi(): OriginRepository = memberGetMemberInteractor

    /** The features the main NavHost registers. */
    val featureDestinations by lazy {
        // Creates two new filter features, separate from those that homeFeature wraps.
        // CoreActivity and retrospectiveFeature receive this same set, and reading it builds the
        // IxmeTia integration, both pix features and the coupon packages feature.
        setOf(DefaultLanriFenFilterFeature(), DefaultLanriFenDeliveryMethodFilterFeature(), ixmeTiaIntegration, pixPaymentFeature, pixReminderFeature, couponPackagesFeature)
    }

    // Home tab: the new home (NewHomeFragment) and its use cases
    val companiesService by lazy { DataRemoteModule.provideCompaniesService(retrofit) }
    /**
     * A remote-config analytics source for abTestManager. It comes from its own
     * provideRemoteConfigAnalytics call, and homeAnalytics makes another.
     */
    val variantProvider by lazy { AnalyticsModule.provideRemoteConfigAnalytics(configStore) }
    /**
     * Shared by campaignDependencies and by the NewHome, Search, ProductOffers, CompanyList,
     * CompaniesFromCoupon and EvnoVoBanner view models.
     */
    val abTestManager by lazy { AbTestManagerImpl(analyticsTracker, variantProvider) }
    /**
     * The new home's company list use case. Its last argument comes from
     * createIxmetiaLanriFenParams over the IxmeTia integration and configStore, a call that
     * fetchCompaniesUseCase and CompanyListViewModel each make again.
     */
    val newHomeCompaniesUseCase by lazy {
        useCaseModule.createNewHomeCompaniesUseCase(
            featureToggle, companiesService, appModule.provideLegacyHomeErrorMessages(configStore), dispatchersProvider,
            useCaseModule.createIxmetiaLanriFenParams(ixmeTiaIntegration, configStore),
        )
    }
    /**
     * lastCompaniesUseCase, searchPreferencesUseCase and homeBadgeUseCase go to NewHomeViewModel;
     * FilterViewModel also receives searchPreferencesUseCase.
     */
    val lastCompaniesUseCase by lazy { useCaseModule.createLastCompaniesUseCase(companiesService, featureToggle) }
    val searchPreferencesUseCase by lazy {
        useCaseModule.createSearchPreferencesUseCase(appModule.provideSearchPreferenceHelper())
    }
    /**
     * Uses its own provideDeliveryService Retrofit service. NewHomeViewModel,
     * CouponSelectionViewModel, CompanyViewModel and CouponProfileViewModel share it.
     */
    val couponsUseCase by lazy {
        useCaseModule.createCouponsUseCase(featureToggle, DataRemoteModule.provideDeliveryService(retrofit))
    }
    val homeBadgeUseCase by lazy { useCaseModule.createHomeBadgeUseCase(companiesService, featureToggle) }
    /**
     * Feeds both NewHomeViewModel and FilterViewModel, through a filters service created by its
     * own provideFiltersService call.
     */
    val filtersUseCase by lazy {
        useCaseModule.createFiltersUseCase(DataRemoteModule.provideFiltersService(retrofit), featureToggle)
    }
    /**
     * The floating campaign button manager that NewHomeViewModel and the floating action button
     * view share. HomeViewModel gets the separate preferences-based manager below.
     */
    val floatingCampaignButtonDisplayManager by lazy {
        HomeModules.createFloatingCampaignButtonDisplayManager(
            application, HomeModules.createFloatingCampaignButtonConfigProvider(configStore)
        )
    }
    /**
     * Built from configStore; NewHomeViewModel is its only reader.
     */
    val couponCountConfig by lazy { HomeModules.createFeatureConfig(configStore) }
    /**
     * The coupon listing launcher from couponListingModule; the new home, the store menu fragment
     * and the profile fragment get it.
     */
    val couponListingLauncher by lazy {
        CouponModuleProvider.createCouponListingComponent(couponListingModule, configStore)
    }
    /**
     * Its dependencies come from a createLanriFenDependencies call with the same arguments as
     * couponListingDependencies below. The two are separate calls, so this module and the coupon
     * list screens do not read one shared set.
     */
    val couponListingModule by lazy {
        CouponModuleProvider.createCouponListingModule(
            CouponModuleProvider.createLanriFenDependencies(
                okHttpClient, errorMapper, configStore, analyticsTracker, dispatchersProvider, stateLoader,
                CouponLanriFenNavigator(), mainScreenLauncher, companyLauncher,
            )
        )
    }

    // Home tab: the compose home (bridge HomeFragment)
    val homeFeature by lazy {
        // The compose home's feature. It wraps new filter features in the home's own filter
        // adapters and takes a new LoginNavigator and a ProductLauncherImpl over utmStorage.
        // HomeFragment receives it.
        DefaultHomeFeature(
            configStore, companyLauncher, ProductLauncherImpl(utmStorage), mainScreenLauncher,
            addressSelectionController,
            DefaultHomeLanriFenFilterFeature(DefaultLanriFenFilterFeature()),
            DefaultHomeLanriFenDeliveryMethodFilterFeature(DefaultLanriFenDeliveryMethodFilterFeature()),
            authState, LoginNavigator(), CheckoutLauncherImpl,
        )
    }

    // Company listing filters: the service and the one filter store the listing and its filter screen share
    val lanriFenApi by lazy {
        // The listing service on modulesRetrofit, with its two filter mappers.
        // fetchCompaniesUseCase and FiltersViewModel's use case both read it.
        CompaniesModule.createCompaniesService(modulesRetrofit, LanriFenFilterMapper(), RemoteAvailableFiltersMapper())
    }
    /**
     * Being lazy, one store lives for the whole process. FiltersViewModel,
     * DeliveryMethodSelectionViewModel and HomeViewModel receive the same instance, so whatever is
     * held in it outlasts each of those screens.
     */
    val companyFilterStore by lazy { CompanyFilterStore() }

    // The compose home's view model (HomeViewModel): the listing use case, GET home and their mappers
    val fetchCompaniesUseCase by lazy {
        // Shared by HomeViewModel and SearchViewModel.
        DefaultFetchCompaniesUseCase(
            useCaseModule.createIxmetiaLanriFenParams(ixmeTiaIntegration, configStore), lanriFenApi,
            CompaniesResponseMapper(CompanyMapper()), errorMapper,
        )
    }
    /**
     * Typed as HomeConfigurationFetcher, so HomeViewModel sees only that interface; the adapter
     * and service behind it can change here alone.
     */
    internal val homeConfigurationFetcher: HomeConfigurationFetcher by lazy {
        // GET home through the modules API, mapped by RemoteHomeMapper and logged through an
        // AppLogger that is given this graph.
        HomeServiceAdapter(
            HomeConfigurationApiService(ModulesProvider.provideModulesApi(modulesRetrofit), RemoteHomeMapper(), AppLogger(this))
        )
    }
    // The search tab (SearchFragment): its feature, the recent terms and the categories
    val searchFeature by lazy {
        // The search tab's feature, with a router over companyLauncher and a new LanriFenLauncher;
        // SearchFragment receives it.
        DefaultSearchFeatureImpl(configStore, SearchScreenRouter(companyLauncher, LanriFenLauncher()))
    }
    /**
     * The recent search terms store; SearchViewModel is its only reader.
     */
    val searchHistory by lazy { DataStoreHistoryProvider(application) }
    /**
     * Search categories use a filters service from their own provideFiltersService call, with the
     * shared dispatchers.
     */
    val loadSearchCategories by lazy { DefaultLoadFiltersUseCase(DataRemoteModule.provideFiltersService(retrofit), dispatchersProvider) }
    /**
     * Error texts read from configStore. HomeViewModel's provider uses it twice, inside the
     * failure mapper and on its own.
     */
    internal val homeErrorMessagesProvider: HomeErrorMapper by lazy { RemoteConfigHomeErrorMessagesProvider(configStore) }
    /**
     * The preferences-based floating button manager; HomeViewModel is its only reader.
     */
    val floatingCampaignButtonDisplayManagerForHome by lazy {
        PreferencesFloatingCampaignButtonDisplayManager(HomeModules.createPreferencesStorage(application))
    }

    // Checkout (CheckoutActivity): the cart service and the interactors of CheckoutModule
    val cartApi by lazy { CheckoutModule.provideCartService(modulesRetrofit) }
    /**
     * One attribution tracker for the graph, read only by the checkout request mapper.
     */
    private val attributionHolder by lazy { AttributionTracker() }
    /**
     * Built over the order service with OrderMapper2 and EventMapper; checkoutInteractor and
     * pixDependencies share it.
     */
    val poolOrderStatusUseCase by lazy {
        DefaultPoolOrderStatusFromServiceUseCase(OrdersModule.provideOrderService(modulesRetrofit), OrderMapper2(EventMapper()))
    }
    /**
     * Built from the shared cartApi and order status use case, with a request mapper over
     * attributionHolder. Every CheckoutViewModel receives this one interactor.
     */
    val checkoutInteractor by lazy {
        CheckoutModule.provideCheckoutInteractor(
            errorMapper, poolOrderStatusUseCase, cartApi, CheckoutModule.provideCheckoutRequestMapper(attributionHolder),
        )
    }
    /**
     * A function, not a lazy: each call builds a new synchronize-cart interactor with its own
     * mappers. Each CheckoutViewModel therefore gets its own synchronizer while all of them share
     * cartApi.
     */
    fun synchronizeCartInteractor() = CheckoutModule.provideSynchronizeCartInteractor(
        errorMapper, dispatchersProvider,
        CheckoutModule.provideSendCartInteractor(
            cartApi, CheckoutModule.provideCartToDtoMapper(CheckoutModule.provideProductsDtoMapper()),
            CheckoutModule.provideCartDomainMapper(CheckoutModule.provideProductsDomainMapper()),
        ),
    )
    /**
     * The router provider that CheckoutActivity is injected with. It is built from orderLauncher,
     * mainScreenLauncher, a new product launcher, the notification channels and a card detail
     * repository.
     */
    val checkoutNavigatorProvider by lazy {
        RouterFactory.provide(
            orderLauncher, mainScreenLauncher, ProductLauncherImpl(utmStorage), appModule.provideNotificationChannels(),
            CardDetailModule.provideCardDetailRepository(),
        )
    }
    /**
     * Built from a new PixLauncherModuleImpl; the checkout entry point returns it from
     * getLauncherFactory.
     */
    val pixLauncherProvider by lazy { OrderStateFactory.provide(PixLauncherModuleImpl()) }
    // Addresses (AddressesActivity and the register, search and suggestions screens)
    val userAddressByGpsUseCase by lazy {
        // The GPS address lookup, built from the location and permission helpers.
        // AddressesActivity and the location dialog share it.
        useCaseModule.createUserAddressByGpsUseCase(
            appModule.provideLocationHelper(application), appModule.providePermissionUtil(application)
        )
    }
    // The home's location dialog hands these to the location options it hosts.
    override fun locationGeocodingService() = userAddressByGpsUseCase
    /**
     * Each of these returns the shared lazy, so the dialog and the screens injected here hold the
     * same instances.
     */
    override fun locationTokenProvider() = tokenProvider
    override fun locationSessionHelper() = sessionHelper
    override fun locationErrorListener() = errorEventListener
    override fun locationAnalytics() = homeAnalytics
    // The coupon module reads its validator (coupons/{code}/validate) through this entry point.
    private val couponGateway by lazy {
        // Built over the modules API, CouponMapper and a result mapper that wraps
        // RemoteCouponToDomainMapper.
        ValidateCouponUseCaseImpl(
            errorMapper, ApiServiceProvider.createApi(modulesRetrofit), CouponMapper(),
            RemoteCouponResultMapper(RemoteCouponToDomainMapper()),
        )
    }
    /**
     * Returns couponGateway, so the coupon module's validator is the same one for every call.
     */
    override fun getBriveVelService() = couponGateway
    /**
     * The coupon component that CouponSelectionViewModel uses as its validator. It is separate
     * from couponGateway and comes from the coupon module over the shared client and its own
     * remote local preferences.
     */
    val couponValidator by lazy {
        CouponModuleProvider.getCouponComponent(
            CouponModuleProvider.createCouponModule(
                application,
                CouponModuleProvider.createCouponModuleDependencies(
                    okHttpClient, errorMapper, appModule.provideRemoteLocalPreferences(application), configStore,
                ),
            )
        )
    }

    // The yearly retrospective (RetrospectiveActivity): its API on the app's base URL and client, files in the cache
    private val retrospectiveDependencies = object : RetrospectiveDependencies {
        // Read on each call, so it follows ApiUrls.baseUrl at the time of the call rather than
        // when the graph was built.
        override fun baseUrl() = ApiUrls.baseUrl
        // Inside the object, the bare name resolves to the graph's lazy property, since the object
        // declares only a function of that name.
        override fun okHttpClient() = okHttpClient
    }
    val retrospectiveFileSaver by lazy {
        // The cache directory is read from application.cacheDir each time it is asked for. The
        // file API comes from a Retrofit built here on ApiUrls.baseUrl and the shared client.
        UserRetrospectiveSimpleFileSaver(
            object : CacheDirectoryProvider { override val directory: File get() = application.cacheDir },
            Retrofit.Builder().baseUrl(ApiUrls.baseUrl).client(okHttpClient).build().create(RetrospectiveFileApi::class.java),
            dispatchersProvider,
        )
    }
    internal val fetchUserRetrospective by lazy {
        // The service's Retrofit comes from retrospectiveDependencies. RetrospectiveViewModel gets
        // this use case together with the same file saver.
        FetchFromServiceUserRetrospectiveInfoUseCase(
            UserRetrospectiveApiService(HiltRetrospectiveModule.createRetrofitService(retrospectiveDependencies), retrospectiveFileSaver),
            errorMapper, dispatchersProvider,
        )
    }
    val retrospectiveFeature: RetrospectiveFeature by lazy {
        // Wraps the much-plus feature, over a new coupon purchase feature, together with the full
        // featureDestinations set; RetrospectiveActivity gets it.
        DefaultRetrospectiveFeature(
            DefaultRetrospectiveMuchPlusFeature(DefaultEvnoVoPurchaseFeatureImpl(analyticsTracker, configStore)), featureDestinations,
        )
    }

    // Product menu (ProductMenuActivity)
    val fetchProductUseCase by lazy {
        // The product detail use case, on the modules API with its detail mapper;
        // ProductMenuViewModel is its only reader.
        DefaultFetchProductUseCase(
            ProductModuleProviders.createModulesApi(modulesRetrofit), errorMapper, dispatchersProvider,
            ProductModuleProviders.createProductDetailMapper(),
        )
    }
    /**
     * ProductMenuActivity gets this router as its secondary dependency.
     */
    val productMenuRouter: DeepLinkLauncher by lazy { ProductMenuRouter(mainScreenLauncher, companyLauncher) }

    // Cards: the add-card sheet, its field validators, the BIN lookup and the tokenization contracts of the server
    val cardService by lazy { CardAddingModule.createCardAddingService(modulesRetrofit) }
    /**
     * One set of card validators and formatters, shared by saveCardInteractor and
     * AddCardViewModel.
     */
    val cardValidations by lazy {
        CardAddingModule.createAddCardValidationsInteractor(
            app.di3.CardModule.provideCardExpiryValidator(), app.di3.CardModule.provideCardValidator(),
            app.di3.CardModule.provideCardSelectionPresenter(), app.di3.CardModule.provideCardNumberFormatter(),
            app.di3.CardModule.provideCardHolderDocumentValidator(), app.di3.CardModule.provideCardSecurityCodeValidator(),
        )
    }
    val saveCardInteractor by lazy {
        // The tokenization use case gets an api.CouponApi created on the Retrofit held inside
        // modulesRetrofit. Saving goes through cardService, with the shared validations, mappers,
        // networkHelper and configStore.
        CardAddingModule.createTokenizeAndSaveCardInteractor(
            networkHelper, errorMapper,
            br.com.jalvirel.gastro.modules.card.tokenization.TokenizeCardUseCaseImpl(
                modulesRetrofit.retrofit.create(api.CouponApi::class.java)
            ),
            cardValidations, CardAddingModule.createAddingCardToCreditCardMapper(),
            CardAddingModule.createDtoToRegisteredCardMapper(), cardService, configStore,
        )
    }

    // Pix: the Pix payment screen of an order polls the order's resume until it is paid
    val pixDependencies by lazy {
        // What PixActivity and PixViewModel's status use case are built from. It includes the
        // order detail and order status use cases shared above.
        app.di3.OrderDetailsProviders.provideOrderDetailsDependencies(
            okHttpClient, appConfig, analyticsTracker, fetchOrderDetailsUseCase, poolOrderStatusUseCase,
            OrderScreenModule.provideOrderMapper(), dispatchersProvider,
        )
    }

    // Pix as a NavHost destination (DefaultPixFeatureImpl, FlexiblePixViewModel): the purchase's state by its type
    val pixPaymentFeature by lazy { br.com.jalvirel.gastro.modules.pix.DefaultPixFeatureImpl(analyticsTracker) }
    /**
     * The pix reminder feature, over configStore; it is also part of featureDestinations.
     */
    val pixReminderFeature: br.com.jalvirel.gastro.modules.pix.QuavoTorFeature by lazy { br.com.jalvirel.gastro.modules.pix.feature.reminder.DefaultQuavoTorFeatureImpl(configStore) }
    val purchaseStateApis: Map<Class<out pix.PixPurchase>, app.payment.PurchaseStateApi> by lazy {
        // The map is keyed by the exact purchase class. A FoodPurchase goes to an order-resume
        // status use case, and an EvnoVoPurchase goes to the coupon purchase status use case. A
        // PixPurchase subclass with no entry has no state API in this map.
        mapOf(
            pix.PixPurchase.FoodPurchase::class.java to br.com.jalvirel.gastro.modules.pix.orders.GetFoodOrderStatusOnServerUseCase(
                br.com.jalvirel.gastro.modules.orders.domain.DefaultFetchOrderResumeUseCase(
                    OrdersModule.provideOrderService(modulesRetrofit), OrderMapper2(EventMapper()), errorMapper, dispatchersProvider,
                ),
                br.com.jalvirel.gastro.modules.pix.orders.OrderResumeToPurchaseStateMapper(), dispatchersProvider,
            ),
            pix.PixPurchase.EvnoVoPurchase::class.java to br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.GetEvnoVoPurchaseStatusOnServerUseCase(
                app.api.ApiServiceProvider.createApi(modulesRetrofit), coupon.RemoteEvnoVoPurchaseMapper(),
                coupon.purchase.CouponPurchaseMapper(), dispatchersProvider,
            ),
        )
    }

    // Store page (CompanyActivity) and store info
    val companyUseCase by lazy { useCaseModule.createCompanyUseCase(featureToggle, companiesService, tokenProvider) }

    // Campaign offers (ProductOffersActivity) and their deep link: the campaign feature's dependencies
    val campaignDependencies by lazy {
        // The campaign dependency set; ProductOffersActivity, campaignDeepLinkHandler and
        // fetchProductsCampaignUseCase all use it.
        FeatureModule.provideCampaignDependencies(
            appConfig, networkHelper, errorMapper, okHttpClient, analyticsTracker, abTestManager, stateLoader,
            dispatchersProvider, mainScreenLauncher, ProductLauncherImpl(utmStorage),
        )
    }
    val campaignDeepLinkHandler by lazy {
        // The campaign navigator that the deep link router gets as its products handler.
        FeatureModule.provideCampaignNavigator(FeatureModule.provideCampaignModule(campaignDependencies))
    }
    val fetchProductsCampaignUseCase by lazy {
        // Builds its own Retrofit from campaignDependencies with a JSON converter factory.
        // ProductOffersViewModel gets this use case.
        CampaignModule.provideFetchProductsCampaignUseCase(
            campaignDependencies,
            CampaignModule.provideCampaignApi(
                CampaignModule.provideRetrofit(campaignDependencies, CampaignModule.provideJsonConverterFactory())
            ),
            CampaignModule.provideProductsCampaignResponseMapper(
                CampaignModule.provideProductsDtoMapper(), CampaignModule.provideCampaignMapper()
            ),
        )
    }

    // Coupons: the coupon list (its launcher above) and the stores of a coupon share these listing dependencies.
    val couponListingDependencies by lazy {
        // CouponListingActivity and every CouponsViewModel read this one set.
        CouponModuleProvider.createLanriFenDependencies(
            okHttpClient, errorMapper, configStore, analyticsTracker, dispatchersProvider, stateLoader,
            CouponLanriFenNavigator(), mainScreenLauncher, companyLauncher,
        )
    }

    // Coupon packages (the list, a package's purchase): the coupon module's API, and the main NavHost's feature
    val couponPackagesDependencies by lazy {
        // Coupon module dependencies over networkHelper. couponPackagesApi and BriveVelViewModel's
        // coupon repository come from it.
        CouponModuleProvider.createCouponModuleDependencies(okHttpClient, errorMapper, networkHelper, configStore)
    }
    /**
     * Shared by BriveVelViewModel and EvnoVoPurchaseViewModel, for fetching packages and
     * confirming a purchase.
     */
    val couponPackagesApi by lazy { coupon2.CouponModule.provideCouponApi(couponPackagesDependencies) }
    internal val couponPackagesFeature by lazy {
        // The coupon packages feature in featureDestinations. Its purchase feature is a separate
        // instance from the one inside retrospectiveFeature.
        DefaultBriveVelFeatureImpl(analyticsTracker, configStore, DefaultEvnoVoPurchaseFeatureImpl(analyticsTracker, configStore))
    }

    /**
     * The remote config entry point returns the same store that the application fetches at start.
     */
    override fun getRemoteConfig(): ConfigStore = configStore

    /**
     * Each build makes a new ActivityRetainedC with a fresh retained lifecycle. The saved-state
     * holder is accepted and ignored, and the builder returns itself.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = ActivityRetainedC(this@SingletonC)
    }

    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // service must be set before build, or reading the lateinit property throws
        // UninitializedPropertyAccessException.
        private lateinit var service: Service
        override fun service(service: Service) = apply { this.service = service }
        override fun build(): ServiceComponent = ServiceC(this@SingletonC, service)
    }

    /** The view models the Hilt factory may create, by class name, as their key providers name them. */
    val viewModelKeys: Set<String> = setOf(
        SplashViewModel::class.java.name,
        LoginViewModelKey.getKey(),
        ValidateSmsViewModelKeys.getViewModelKey(),
        ProfileViewModel::class.java.name,
        EditProfileViewModelKey.getKey(),
        RegisterViewModelKeyProvider.keyName(),
        app.mgm.ViewModelKeyProvider.getInstance(),
        CoreViewModelKey.viewModelKey(),
        HomeViewModelKeyProvider.viewModelKey(),
        br.com.jalvirel.gastro.modules.filter.FilterViewModel::class.java.name,
        FiltersViewModel::class.java.name,
        DeliveryMethodSelectionViewModel::class.java.name,
        HomeViewModel::class.java.name,
        SearchViewModel::class.java.name,
        CartShortcutButtonViewModel::class.java.name,
        CheckoutViewModelKeyProvider.getViewModelKey(),
        ProductMenuViewModelKeyProvider.keyName(),
        CouponSelectionViewModelKeyProvider.getViewModelKey(),
        InvoiceDocumentViewModel::class.java.name,
        OrderViewModelKeyProvider.getViewModelKey(),
        TalsaTroViewModelKeyProvider.getViewModelKey(),
        AddressSelectionViewModel::class.java.name,
        OrdersViewModel::class.java.name,
        addcard.AddCardViewModelName.viewModelName(),
        br.com.jalvirel.gastro.modules.pix.ui.PixViewModelKeyProvider.getViewModelKey(),
        app.card3.EditCardViewModelKey.provide(),
        CompanyViewModelKeyProvider.getViewModelKey(),
        ProductOffersViewModelKeyProvider.getKey(),
        NotificationsViewModelKeyProvider.getViewModelKey(),
        RetrospectiveViewModel::class.java.name,
        IxmeTiaLauncherViewModelKeyProvider.keyName(),
        br.com.jalvirel.gastro.modules.companyList.CompanyListViewModelKey.viewModelKey(),
        br.com.jalvirel.gastro.modules.pix.feature.ui.FlexiblePixViewModel::class.java.name,
        br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorViewModel::class.java.name,
        CouponsViewModelKeys.getViewModelKey(),
        CouponLanriFenViewModelKey.viewModelKey(),
        CouponProfileViewModelKeys.getViewModelKey(),
        BriveVelViewModel::class.java.name,
        EvnoVoPurchaseViewModel::class.java.name,
        br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBannerViewModel::class.java.name,
        NewOrdersViewModel::class.java.name,
    )
}

/** The product menu's ways out, which nothing else provides: the main screen, or a company's menu. */
private class ProductMenuRouter(
    private val mainScreenLauncher: MainScreenLauncher, private val companyLauncher: DmAppCompanyLauncher,
) : DeepLinkLauncher {
    /**
     * Starts the main screen from the intent that mainScreenLauncher creates for this activity.
     */
    override fun openMainScreen(activity: AppCompatActivity) = activity.startActivity(mainScreenLauncher.createIntent(activity))

    /**
     * Opens a company's menu through the company launcher, tagged with LaunchOrigin.Product.
     */
    override fun openCompanyMenu(activity: AppCompatActivity, companyId: String) =
        companyLauncher.launch(activity, CompanyLaunch(companyId), LaunchOrigin.Product)
}

/** Lives as long as an activity's retained state (across configuration changes). */
class ActivityRetainedC(val singleton: SingletonC) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One retained lifecycle per instance, handed out through getActivityRetainedLifecycle.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each builder needs activity set before build; otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private lateinit var activity: Activity
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityC(this@ActivityRetainedC, activity)
    }

    /**
     * Returns a new builder on each call. build needs savedStateHandle first, and the view-model
     * lifecycle passed in is dropped, so the component gets only the singleton and the handle.
     */
    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        private lateinit var handle: SavedStateHandle
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        // The handle given here is the one that the FlexiblePix, QuavoTor, Home, IxmeTia, BriveVel
        // and EvnoVoPurchase providers read.
        override fun build(): ViewModelComponent = ViewModelC(singleton, handle)
    }
}

/** One per activity: injects the activities and hands out the fragment and view levels (internal, as the saved-card screen it injects is). */
internal class ActivityC(val retained: ActivityRetainedC, val activity: Activity) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    ValidateSmsActivityInjector, EditProfileInjector, RegisterActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    RouterActivityInjector, LoginInjector, CoreActivityComponent, CheckoutInjector, AppCheckoutRouter.CheckoutEntryPoint,
    ProductMenuActivityInjector, CouponSelectionInjector, EvaluationInjector, AddressesActivityInjector,
    RegisterAddressActivityInjector, SearchAddressActivityInjector, SuggestionsActivityInjector, OrderActivityInjector,
    OrderTrackingActivityInjector, TalsaTroInjector,
    br.com.jalvirel.gastro.modules.pix.ui.PixActivityInjector,
    CompanyInjector, CompanyInfoComponent, ProductOffersActivityInjector,
    NotificationsFragmentInjector, UpdateRequiredInjector,
    RetrospectiveActivityInjector, IxmeTiaActivityInjector,
    br.com.jalvirel.gastro.modules.companyList.CompanyListComponent,
    CouponListingInjector, CouponLanriFenComponent, CouponProfileInjector {

    /**
     * A getter through the retained component, so every activity in the process reaches the same
     * SingletonC.
     */
    private val singleton get() = retained.singleton

    /** Activity-scoped: the member-get-member module of this activity (and its views). */
    val memberGetMemberModule by lazy {
        // One per ActivityC. OrderActivity's texts interactor and the legacy compose views of this
        // activity use it, while each fragment builds its own.
        MemberGetMemberProviders.provideMemberGetMemberModule(singleton.application, singleton.memberGetMemberDependencies)
    }

    /**
     * Gives Hilt's internal factory the full key set and a new view-model builder. FragmentC
     * delegates here, so a fragment's view models resolve against the same keys.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            singleton.viewModelKeys, retained.viewModelComponentBuilder()
        )

    // hiltViewModel() inside Compose navigation asks the activity for these two.
    override fun getViewModelKeys(): Set<String> = singleton.viewModelKeys
    /**
     * Each call returns a new builder, so each view model gets its own ViewModelC and
     * SavedStateHandle.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = retained.viewModelComponentBuilder()

    /**
     * fragment must be set before build; the FragmentC keeps this ActivityC as its parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentC(this@ActivityC, fragment)
    }

    /**
     * Views built here and views inside fragments both get a ViewC over this ActivityC, with no
     * link to a fragment.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        private lateinit var view: View
        override fun view(view: View) = apply { this.view = view }
        override fun build(): ViewComponent = ViewC(this@ActivityC, view)
    }

    /**
     * RouterActivity gets deepLinkRegistry, not deepLinkManager, as its deep link manager.
     */
    override fun inject(routerActivity: RouterActivity) {
        RouterActivityInjectionHelper.injectMainScreenLauncher(routerActivity, singleton.mainScreenLauncher)
        RouterActivityInjectionHelper.injectDeepLinkManager(routerActivity, singleton.deepLinkRegistry)
    }

    override fun inject(loginActivity: LoginActivity) {
        // Six values set by position: the tracker, the CartManagerImpl and CheckoutLauncherImpl
        // objects, homeAnalytics, appConfig and the auth helper. The order follows
        // LoginInjections' numbered setters.
        LoginInjections.injectFirstDependency(loginActivity, singleton.analyticsTracker)
        LoginInjections.injectSecondDependency(loginActivity, CartManagerImpl)
        LoginInjections.injectThirdDependency(loginActivity, CheckoutLauncherImpl)
        LoginInjections.injectFourthDependency(loginActivity, singleton.homeAnalytics)
        LoginInjections.injectFifthDependency(loginActivity, singleton.appConfig)
        LoginInjections.injectSixthDependency(loginActivity, singleton.userPreferenceHelper)
    }

    override fun inject(activity: CheckoutActivity) {
        CheckoutFieldInjector.injectCheckoutRouterProvider(activity, singleton.checkoutNavigatorProvider)
        // A new WelvaLorSessionFactory per checkout, keyed by the key that LegacyFeature holds.
        // The application sets that key in onCreate, which runs before any activity.
        CheckoutFieldInjector.injectWelvaLorProvider(activity, WelvaLorSessionFactory(LegacyFeature.getConfig().welvaLorKey))
        CheckoutFieldInjector.injectPixFlow(activity, singleton.orderLiveActivity)
        CheckoutFieldInjector.injectRemoteConfigProvider(activity, singleton.configStore)
    }

    /**
     * Returns the pix launcher provider for the checkout entry point.
     */
    override fun getLauncherFactory() = singleton.pixLauncherProvider

    override fun inject(evaluationActivity: EvaluationActivity) {
        EvaluationInjections.injectFirstDependency(evaluationActivity, singleton.tokenProvider)
        EvaluationInjections.injectSecondDependency(evaluationActivity, singleton.configStore)
    }

    override fun inject(activity: AddressesActivity) {
        // AddressesActivity gets homeAnalytics as its address tracker, and tokenProvider as its
        // token use case.
        AddressesActivityMembersInjector.injectAddressTracker(activity, singleton.homeAnalytics)
        AddressesActivityMembersInjector.injectAppMetricsTracker(activity, singleton.analyticsTracker)
        AddressesActivityMembersInjector.injectUserAddressByGpsUseCase(activity, singleton.userAddressByGpsUseCase)
        AddressesActivityMembersInjector.injectTokenUseCase(activity, singleton.tokenProvider)
        AddressesActivityMembersInjector.injectLogHelper(activity, singleton.errorEventListener)
    }

    override fun inject(activity: RegisterAddressActivity) {
        RegisterAddressActivityMembersInjector.injectRemoteEvent(activity, singleton.homeAnalytics)
        RegisterAddressActivityMembersInjector.injectAnalytics(activity, singleton.tokenProvider)
    }

    /** The address search has no injected fields. */
    override fun inject(activity: SearchAddressActivity) {}

    override fun inject(activity: SuggestionsActivity) {
        SuggestionsActivityMembersInjector.injectGetTokenUseCase(activity, singleton.tokenProvider)
    }

    /**
     * The texts interactor comes from this activity's memberGetMemberModule; everything else is a
     * shared singleton value.
     */
    override fun injectOrderActivity(orderActivity: OrderActivity) {
        OrderActivityFieldSetters.setDispatchersProvider(orderActivity, singleton.dispatchersProvider)
        OrderActivityFieldSetters.setFetchMemberGetMemberTextsInteractor(
            orderActivity, MemberGetMemberProviders.provideFetchMemberGetMemberTextsInteractor(memberGetMemberModule)
        )
        OrderActivityFieldSetters.setMemberDisplayManager(orderActivity, singleton.originLauncher)
        OrderActivityFieldSetters.setNotificationManager(orderActivity, singleton.orderNotificationManager)
        OrderActivityFieldSetters.setCompanyCallHandler(orderActivity, singleton.orderLiveActivity)
        OrderActivityFieldSetters.setOrderRouter(orderActivity, singleton.orderRouter)
        OrderActivityFieldSetters.setRemoteConfigProvider(orderActivity, singleton.configStore)
    }

    override fun injectOrderTrackingActivity(orderTrackingActivity: OrderTrackingActivity) {
        OrderTrackingFieldSetters.setLogHelper(orderTrackingActivity, singleton.errorEventListener)
        OrderTrackingFieldSetters.setRemoteConfigUtil(orderTrackingActivity, singleton.appConfig)
    }

    override fun injectIxmeTiaActivity(ixmeTiaActivity: IxmeTiaActivity) {
        // The activity gets the same handler map that the integration was built with.
        IxmeTiaActivityFieldSetters.setViewModels(ixmeTiaActivity, singleton.ixmeTiaHandlers)
    }

    override fun inject(retrospectiveActivity: RetrospectiveActivity) {
        RetrospectiveActivityMembersInjector.injectRetrospectiveFeature(retrospectiveActivity, singleton.retrospectiveFeature)
    }

    override fun inject(activity: TalsaTroActivity) {
        // A new card brand mapper is injected as the card-adding launcher provider.
        TalsaTroFieldInjector.injectCardAddingLauncherProvider(activity, CardAddingModule.createCardBrandMapper())
        // Null (no card editing) unless the is_edit_card_enabled flag is set.
        TalsaTroFieldInjector.injectCardPickerProvider(activity, WelroLorModule.provideWelroLorFeature(singleton.configStore))
        TalsaTroFieldInjector.injectCardMapper(activity, TalsaTroModule.provideCardDetailMapper())
        TalsaTroFieldInjector.injectRemoteConfigProvider(activity, singleton.configStore)
    }

    override fun injectPixActivity(pixActivity: br.com.jalvirel.gastro.modules.pix.ui.PixActivity) {
        br.com.jalvirel.gastro.modules.pix.ui.PixFieldSetters.setPixDependencies(pixActivity, singleton.pixDependencies)
    }

    override fun inject(couponListingActivity: CouponListingActivity) {
        // Gets the listing dependency set that CouponsViewModel also reads.
        CouponListingInjectionHelper.injectDependencies(couponListingActivity, singleton.couponListingDependencies)
    }

    override fun inject(companyListActivity: CouponLanriFenActivity) {
        CouponLanriFenActivityInjector.injectTrackedCompanyLauncher(companyListActivity, singleton.companyLauncher)
        CouponLanriFenActivityInjector.injectConfigStore(companyListActivity, singleton.configStore)
        CouponLanriFenActivityInjector.injectUtmStorage(companyListActivity, singleton.utmStorage)
    }

    override fun inject(couponProfileActivity: CouponProfileActivity) {
        CouponProfileInjectionHelper.injectLanriFenLauncher(couponProfileActivity, CouponLanriFenNavigator())
    }

    /** The coupon selection has no injected fields. */
    override fun inject(activity: CouponSelectionActivity) {}

    /**
     * A new LoginNavigator per activity, then the product menu router and configStore, set by
     * position.
     */
    override fun injectProductMenuActivity(productMenuActivity: ProductMenuActivity) {
        ProductMenuActivityFieldSetters.setPrimaryDependency(productMenuActivity, LoginNavigator())
        ProductMenuActivityFieldSetters.setSecondaryDependency(productMenuActivity, singleton.productMenuRouter)
        ProductMenuActivityFieldSetters.setTertiaryDependency(productMenuActivity, singleton.configStore)
    }

    override fun inject(activity: CompanyActivity) {
        CompanyFieldInjector.injectCheckoutLauncher(activity, CheckoutLauncherImpl)
        CompanyFieldInjector.injectProductMenuLauncher(activity, ProductLauncherImpl(singleton.utmStorage))
    }

    override fun inject(productOffersActivity: ProductOffersActivity) {
        ProductOffersActivityMembersInjector.injectDependencies(productOffersActivity, singleton.campaignDependencies)
    }

    /** The store info has no injected fields. */
    override fun inject(companyInfoActivity: CompanyInfoActivity) {}

    override fun injectNotificationsFragment(notificationsFragment: NotificationsFragment) {
        NotificationsFragmentFieldInjector.injectOrderLauncher(notificationsFragment, singleton.orderLauncher)
    }

    override fun inject(updateRequiredActivity: UpdateRequiredActivity) {
        UpdateRequiredInjections.injectDependency(updateRequiredActivity, singleton.configStore)
    }

    /**
     * CoreActivity takes the widest set of values. Several are objects rather than lazies
     * (CartManagerImpl, CheckoutLauncherImpl). Its config loader is pendingPixOrderFetcher, and
     * its push manager is internalOrderPushHandler.
     */
    override fun inject(coreActivity: CoreActivity) {
        CoreActivityInjector.injectAddressSelectionController(coreActivity, singleton.addressSelectionController)
        CoreActivityInjector.injectTalvaNex(coreActivity, singleton.talvaNex)
        CoreActivityInjector.injectAnalyticsTracker(coreActivity, singleton.analyticsTracker)
        CoreActivityInjector.injectApplicationLifecycleObserver(coreActivity, singleton.applicationLifecycleObserver)
        CoreActivityInjector.injectCartRepository(coreActivity, CartManagerImpl)
        CoreActivityInjector.injectCheckoutLauncher(coreActivity, CheckoutLauncherImpl)
        CoreActivityInjector.injectTrackedCompanyLauncher(coreActivity, singleton.companyLauncher)
        CoreActivityInjector.injectCredentialRepository(coreActivity, singleton.credentialRepository)
        CoreActivityInjector.injectDispatchersProvider(coreActivity, singleton.dispatchersProvider)
        CoreActivityInjector.injectFeatureDestinations(coreActivity, singleton.featureDestinations)
        CoreActivityInjector.injectConfigLoader(coreActivity, singleton.pendingPixOrderFetcher)
        CoreActivityInjector.injectTokenProvider(coreActivity, singleton.tokenProvider)
        CoreActivityInjector.injectUserRepository(coreActivity, singleton.userRepository)
        CoreActivityInjector.injectGson(coreActivity, singleton.gson)
        CoreActivityInjector.injectLaunchPreferences(coreActivity, singleton.launchPreferences)
        CoreActivityInjector.injectLogHelper(coreActivity, singleton.errorEventListener)
        CoreActivityInjector.injectMemberGetMemberDisplayManager(coreActivity, singleton.originLauncher)
        CoreActivityInjector.injectPushManager(coreActivity, singleton.internalOrderPushHandler)
        CoreActivityInjector.injectOrderLauncher(coreActivity, singleton.orderLauncher)
        CoreActivityInjector.injectRemoteConfigProvider(coreActivity, singleton.configStore)
        CoreActivityInjector.injectRemoteEventTracker(coreActivity, singleton.homeAnalytics)
        CoreActivityInjector.injectSignInUseCase(coreActivity, singleton.emailService)
        CoreActivityInjector.injectUserSessionHelper(coreActivity, singleton.sessionHelper)
        CoreActivityInjector.injectUtmStorage(coreActivity, singleton.utmStorage)
    }

    // Account
    override fun inject(validateSmsActivity: ValidateSmsActivity) {
        ValidateSmsActivityInjectionHelper.injectCheckoutLauncher(validateSmsActivity, CheckoutLauncherImpl)
        ValidateSmsActivityInjectionHelper.injectCartManager(validateSmsActivity, CartManagerImpl)
        ValidateSmsActivityInjectionHelper.injectUserPreferenceHelper(validateSmsActivity, singleton.userPreferenceHelper)
        ValidateSmsActivityInjectionHelper.injectAppMetricsTracker(validateSmsActivity, singleton.analyticsTracker)
    }

    override fun inject(editProfileActivity: EditProfileActivity) {
        EditProfileInjections.injectFirstDependency(editProfileActivity, singleton.tokenProvider)
        EditProfileInjections.injectSecondDependency(editProfileActivity, singleton.errorEventListener)
        EditProfileInjections.injectThirdDependency(editProfileActivity, singleton.appConfig)
    }

    override fun injectRegisterActivity(registerActivity: RegisterActivity) {
        // RegisterActivity's router is the CheckoutLauncherImpl object.
        RegisterActivityFieldSetters.setRouter(registerActivity, CheckoutLauncherImpl)
    }

    // The store listing of campaign and badge links.
    override fun inject(companyListActivity: br.com.jalvirel.gastro.modules.companyList.CompanyListActivity) {
        // The same three values as CouponLanriFenActivity: companyLauncher, configStore and
        // utmStorage.
        br.com.jalvirel.gastro.modules.companyList.CompanyListActivityInjector.injectTrackedCompanyLauncher(companyListActivity, singleton.companyLauncher)
        br.com.jalvirel.gastro.modules.companyList.CompanyListActivityInjector.injectConfigStore(companyListActivity, singleton.configStore)
        br.com.jalvirel.gastro.modules.companyList.CompanyListActivityInjector.injectUtmStorage(companyListActivity, singleton.utmStorage)
    }
}

/** One per fragment. */
internal class FragmentC(val activityC: ActivityC, val fragment: Fragment) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ValidateSendSmsFragmentInjector, ValidateReceivedCodeFragmentInjector, ProfileFragmentInjector, FriendIndicateSheetCallback,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    HomeFragmentInjector, HomeFragmentComponent, ConfirmCardBottomDialogInjector, AddressSelectionBottomSheetInjector,
    OrdersListFragmentComponent,
    addcard.AddCardInjector, app.card3.FragmentInjector,
    CompanyFragmentInjector, CompanyMenuFragmentInjector,
    NewOrdersFragmentInjector,
    SearchFragmentComponent {

    /**
     * Reaches the singleton through activityC and its retained component.
     */
    private val singleton get() = activityC.retained.singleton

    /** Fragment-scoped: the member-get-member module of this fragment. */
    private val memberGetMemberModule by lazy {
        // One per FragmentC, so the new home and profile fragments each get a module separate from
        // their activity's.
        MemberGetMemberProviders.provideMemberGetMemberModule(singleton.application, singleton.memberGetMemberDependencies)
    }

    /**
     * Delegates to the activity, so fragment view models share the activity's key set and get a
     * new builder on each call.
     */
    override fun getHiltInternalFactoryFactory() = activityC.getHiltInternalFactoryFactory()

    /**
     * The new home's address manager is addressSelectionController, and its location tracker is
     * stateLoader.
     */
    override fun inject(fragment: NewHomeFragment) {
        NewHomeFieldInjector.injectAddressManager(fragment, singleton.addressSelectionController)
        NewHomeFieldInjector.injectAddressModule(fragment, singleton.stateHolderProvider)
        NewHomeFieldInjector.injectCheckoutLauncher(fragment, CheckoutLauncherImpl)
        NewHomeFieldInjector.injectCompanyLauncher(fragment, singleton.companyLauncher)
        NewHomeFieldInjector.injectCouponListingLauncher(fragment, singleton.couponListingLauncher)
        NewHomeFieldInjector.injectDispatchersProvider(fragment, singleton.dispatchersProvider)
        NewHomeFieldInjector.injectMainScreenLauncher(fragment, singleton.mainScreenLauncher)
        NewHomeFieldInjector.injectMemberGetMemberModule(fragment, memberGetMemberModule)
        NewHomeFieldInjector.injectRemoteConfigProvider(fragment, singleton.configStore)
        NewHomeFieldInjector.injectLocationTracker(fragment, singleton.stateLoader)
    }

    override fun inject(fragment: HomeFragment) {
        // The compose home's fields are set directly, without a setter helper.
        fragment.homeFeature = singleton.homeFeature
        fragment.remoteConfigProvider = singleton.configStore
    }

    override fun inject(searchFragment: SearchFragment) {
        searchFragment.searchFeature = singleton.searchFeature
    }

    override fun inject(fragment: ConfirmCardBottomDialogFragment) {
        fragment.appMetricsTracker = singleton.analyticsTracker
        fragment.remoteConfigProvider = singleton.configStore
    }

    override fun inject(fragment: AddressSelectionBottomSheetDialogFragment) {
        fragment.dependenciesFactory = singleton.addressSelectionController
        fragment.dependencies = singleton.addressSelectionDependencies
    }

    override fun inject(newOrdersFragment: NewOrdersFragment) {
        // A new PixLauncherModuleImpl per fragment.
        newOrdersFragment.pixModule = PixLauncherModuleImpl()
        newOrdersFragment.orderLauncher = singleton.orderLauncher
    }

    override fun inject(ordersListFragment: OrdersListFragment) {
        // The choice is made at each injection. ordersNavigableFeature is always built and asked
        // isEnabled(): true gives the fragment that feature, and false builds ordersFeature if
        // needed and uses it instead. A flag change therefore reaches fragments injected after it.
        ordersListFragment.ordersFeature = singleton.ordersNavigableFeature.takeIf { it.isEnabled() } ?: singleton.ordersFeature
    }

    override fun inject(fragment: br.com.jalvirel.gastro.modules.card.adding.ui.AddCardBottomDialogFragment) {
        fragment.remoteConfigProvider = singleton.configStore
    }

    override fun inject(helper: br.com.jalvirel.gastro.modules.card.editing.ui.EditCardBottomDialogFragment) {
        // Passes configStore to the edit card sheet through FragmentViewModelSetter.
        app.card3.FragmentViewModelSetter.setViewModel(helper, singleton.configStore)
    }

    /** The store page's pager has no injected fields. */
    override fun inject(fragment: MainCompanyFragment) {}

    override fun inject(fragment: CompanyMenuFragment) {
        fragment.couponListingLauncher = singleton.couponListingLauncher
    }

    /**
     * view must be set before build. The ViewC is tied to activityC, not to this fragment, so the
     * view shares the activity's member-get-member module.
     */
    override fun viewWithFragmentComponentBuilder() = object : dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        private lateinit var view: View
        override fun view(view: View) = apply { this.view = view }
        override fun build() = ViewC(activityC, view)
    }

    // Account: the code validation steps have no injected fields.
    override fun inject(validateSendSmsFragment: ValidateSendSmsFragment) {}
    override fun inject(validateReceivedCodeFragment: ValidateReceivedCodeFragment) {}

    override fun inject(profileFragment: ProfileFragment) {
        // fragmentRouter gets this fragment's member-get-member module, dialogLauncher gets
        // homeAnalytics, and talvaNexRouter gets the shared talvaNex.
        profileFragment.fragmentRouter = memberGetMemberModule
        profileFragment.networkHelper = singleton.networkHelper
        profileFragment.dialogLauncher = singleton.homeAnalytics
        profileFragment.couponListingLauncher = singleton.couponListingLauncher
        profileFragment.memberGetMemberDisplayManager = singleton.originLauncher
        profileFragment.talvaNexRouter = singleton.talvaNex
    }

    /** The invite sheet has no injected fields. */
    override fun onFriendIndicate(fragment: FriendIndicateBottomSheetDialogFragment) {}
}

/** One per view that asks for injection. */
internal class ViewC(val activityC: ActivityC, val view: View) : ViewComponent, GeneratedComponent,
    dagger.hilt.android.components.ViewWithFragmentComponent,
    FloatingActionButtonInjector, CartShortcutButtonInjector, LegacyComposeViewInjector {

    /**
     * Like the other levels, reaches the singleton through the parent chain.
     */
    private val singleton get() = activityC.retained.singleton

    override fun inject(floatingActionButtonHolder: FloatingActionButtonHolder) {
        FloatingActionButtonMembersInjector.injectAppMetricsTracker(floatingActionButtonHolder, singleton.analyticsTracker)
        // The same floating campaign manager that NewHomeViewModel gets.
        FloatingActionButtonMembersInjector.injectDisplayManager(
            floatingActionButtonHolder, singleton.floatingCampaignButtonDisplayManager
        )
    }

    /** The cart shortcut has no injected fields. */
    override fun inject(holder: CartShortcutButtonHolder) {}

    override fun inject(legacyComposeView: LegacyComposeView) {
        LegacyComposeViewMembersInjector.injectRemoteConfigProvider(legacyComposeView, singleton.configStore)
        // Builds a new texts handler for each view, from the activity's member-get-member module
        // and the shared dispatchers.
        LegacyComposeViewMembersInjector.injectMemberGetMemberUiModuleDependencies(
            legacyComposeView, MemberGetMemberProviders.provideMemberGetMemberTextsHandler(
                MemberGetMemberProviders.provideFetchMemberGetMemberTextsInteractor(activityC.memberGetMemberModule),
                singleton.dispatchersProvider,
            )
        )
    }
}

/** One per service. */
class ServiceC(val singleton: SingletonC, val service: Service) : ServiceComponent, GeneratedComponent,
    PushServiceInjector {

    /** The messaging service hands every push and new token to the app's push handlers. */
    override fun injectDMFirebaseMessagingService(dMFirebaseMessagingService: DMFirebaseMessagingService) =
        PushServiceFieldSetters.setHandler(dMFirebaseMessagingService, singleton.applicationPushHandler)
}

/** One per view model: creates it with its dependencies from the graph. */
class ViewModelC(val singleton: SingletonC, val savedStateHandle: SavedStateHandle) : ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Returns a new map on each call, with one provider per key. Hilt's factory handles a view
     * model only when its class name is in viewModelKeys, then calls that name's provider here, so
     * a new view model needs matching entries in both places. Each provider call builds a new view
     * model with new mappers while sharing the singleton's lazies.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(
        SplashViewModel::class.java.name to Provider {
            // Shares configStore, the animation loader, the launch preferences, stateLoader and
            // the address module with the rest of the graph.
            SplashViewModel(
                singleton.configStore, singleton.analyticsTracker, singleton.animationConfigLoader,
                singleton.launchPreferences, singleton.stateLoader, singleton.stateHolderProvider,
            )
        },
        LoginViewModelKey.getKey() to Provider {
            LoginViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.appConfig, singleton.emailService,
                singleton.authRepository, singleton.launchPreferences,
            )
        },
        ValidateSmsViewModelKeys.getViewModelKey() to Provider {
            // Ten singleton values. The profile update, profile and code use cases are the ones
            // held as phoneVerification, facebookAuth and registrationService.
            ValidateSmsViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.analyticsTracker, singleton.phoneSignUp,
                singleton.registrationService, singleton.phoneVerification, singleton.emailService, singleton.userRepository,
                singleton.facebookAuth, singleton.configStore,
            )
        },
        ProfileViewModel::class.java.name to Provider {
            ProfileViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.userRepository, singleton.logoutService,
                singleton.appConfig, singleton.talvaNex, singleton.analyticsTracker, singleton.dispatchersProvider,
            )
        },
        EditProfileViewModelKey.getKey() to Provider {
            EditProfileViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.userRepository, singleton.profileUpdater,
                singleton.facebookAuth, singleton.phoneVerification,
            )
        },
        RegisterViewModelKeyProvider.keyName() to Provider {
            RegisterViewModel(singleton.errorEventListener, singleton.homeAnalytics, singleton.userPreferenceHelper, singleton.socialSignIn)
        },
        app.mgm.ViewModelKeyProvider.getInstance() to Provider {
            MemberGetMemberViewModel(
                singleton.errorEventListener, singleton.analyticsTracker, singleton.configStore,
                MemberGetMemberModule.provideMemberGetMemberDomainInteractor(singleton.memberGetMemberDependencies),
                singleton.dispatchersProvider,
            )
        },
        CoreViewModelKey.viewModelKey() to Provider {
            // The open-orders bridge is new for each view model, but it wraps the shared
            // fetchOrdersUseCase.
            CoreViewModel(
                singleton.sessionHelper, singleton.configStore, LegacyHasOpenOrdersBridgeUseCase(singleton.fetchOrdersUseCase),
            )
        },
        HomeViewModelKeyProvider.viewModelKey() to Provider {
            // Takes the CartManagerImpl object and the legacy floating manager; the compose
            // HomeViewModel below takes the preferences-based one.
            NewHomeViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.configStore,
                singleton.newHomeCompaniesUseCase, singleton.pendingPixOrderFetcher, singleton.lastCompaniesUseCase,
                singleton.searchPreferencesUseCase, singleton.couponsUseCase, singleton.sessionHelper,
                singleton.homeBadgeUseCase, CartManagerImpl, singleton.filtersUseCase,
                singleton.floatingCampaignButtonDisplayManager, singleton.abTestManager, singleton.dispatchersProvider,
                singleton.couponCountConfig,
            )
        },
        br.com.jalvirel.gastro.modules.filter.FilterViewModel::class.java.name to Provider {
            // Builds a new AppModule for its search preference helper, separate from the graph's
            // appModule, and also gets searchPreferencesUseCase, which is built on the graph's
            // module.
            br.com.jalvirel.gastro.modules.filter.FilterViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.appConfig, singleton.filtersUseCase,
                AppModule().provideSearchPreferenceHelper(), singleton.searchPreferencesUseCase,
            )
        },
        FiltersViewModel::class.java.name to Provider {
            // The use case is built for each view model over stateLoader and lanriFenApi. The
            // mappers are new each time, while the filter store is shared.
            FiltersViewModel(
                FetchAvailableFiltersFromServiceUseCase(singleton.stateLoader, singleton.lanriFenApi),
                FiltersDataToUiMapper(), UiStateToFilterMapper(), ErrorStateMapper(), singleton.companyFilterStore,
            )
        },
        DeliveryMethodSelectionViewModel::class.java.name to Provider {
            // Its only argument is the store that it shares with FiltersViewModel and
            // HomeViewModel.
            DeliveryMethodSelectionViewModel(singleton.companyFilterStore)
        },
        SearchViewModel::class.java.name to Provider {
            SearchViewModel(
                singleton.searchHistory, singleton.loadSearchCategories, singleton.fetchCompaniesUseCase, CompanyUiMapper,
                SearchFailureMapper, singleton.analyticsTracker, singleton.configStore, singleton.abTestManager,
                singleton.stateLoader,
            )
        },
        HomeViewModel::class.java.name to Provider {
            // Uses homeErrorMessagesProvider twice, in the failure mapper and directly, and gets
            // this component's own SavedStateHandle.
            HomeViewModel(
                singleton.analyticsTracker, singleton.fetchCompaniesUseCase, singleton.homeConfigurationFetcher,
                HomeListedCompanyMapper(CompanyUiMapper), FilterToUiMapper(),
                FetchCompaniesFailureToUi(singleton.homeErrorMessagesProvider, GeneralErrorMapper()), GeneralErrorMapper(),
                ConfigurationMapper(), HomeStartToFilterMapper(), singleton.homeErrorMessagesProvider,
                ModulesProvider.provideAddressFlow(singleton.addressSelectionController), singleton.companyFilterStore,
                singleton.floatingCampaignButtonDisplayManagerForHome, savedStateHandle,
            )
        },
        CartShortcutButtonViewModel::class.java.name to Provider { CartShortcutButtonViewModel(CartManagerImpl) },
        CheckoutViewModelKeyProvider.getViewModelKey() to Provider {
            // Each CheckoutViewModel calls synchronizeCartInteractor(), so it gets its own
            // synchronizer, while checkoutInteractor is shared.
            CheckoutViewModel(
                singleton.checkoutInteractor, singleton.synchronizeCartInteractor(), CartManagerImpl,
                CheckoutModule.provideCheckoutUiMapper(
                    singleton.application, CheckoutModule.provideCartErrorMapper(singleton.application)
                ),
                CheckoutModule.provideCheckoutErrorMapper(singleton.application), singleton.analyticsTracker,
                singleton.configStore,
            )
        },
        CouponSelectionViewModelKeyProvider.getViewModelKey() to Provider {
            CouponSelectionViewModel(
                singleton.couponsUseCase, singleton.couponValidator, CartManagerImpl, singleton.errorEventListener,
                singleton.homeAnalytics, singleton.appConfig, singleton.errorMapper,
            )
        },
        InvoiceDocumentViewModel::class.java.name to Provider {
            InvoiceDocumentViewModel(
                CartManagerImpl, CheckoutModule.provideOrderDocumentValidator(), singleton.analyticsTracker,
                singleton.dispatchersProvider,
            )
        },
        ProductMenuViewModelKeyProvider.keyName() to Provider {
            ProductMenuViewModel(
                singleton.fetchProductUseCase, ProductModuleProviders.createResourceMapper(singleton.application),
                ProductModuleProviders.createProductItemMapper(), ProductModuleProviders.createStoreMapper(), CartManagerImpl,
                singleton.authState, singleton.utmStorage, singleton.analyticsTracker,
            )
        },
        OrderViewModelKeyProvider.getViewModelKey() to Provider {
            // The status mapper is built for each view model from three application-based mappers.
            OrderViewModel(
                singleton.fetchOrderDetailsUseCase,
                OrdersModule.provideOrderStatusMapper(
                    singleton.application, OrdersModule.provideOrderToUiMapper(singleton.application),
                    OrdersModule.provideOrderToUiStagesMapper(singleton.application),
                ),
                singleton.analyticsTracker, OrderScreenModule.provideOrderMapper(), singleton.configStore,
                singleton.orderNotificationManager, singleton.applicationPushHandler, singleton.dispatchersProvider,
            )
        },
        ProductOffersViewModelKeyProvider.getKey() to Provider {
            ProductOffersViewModel(
                singleton.fetchProductsCampaignUseCase, CampaignModule.provideCampaignResponseMapper(),
                CampaignModule.provideProductsResponseMapper(), singleton.analyticsTracker, singleton.abTestManager,
                CampaignModule.provideProductsCampaignUiMapper(), singleton.dispatchersProvider,
            )
        },
        CompanyViewModelKeyProvider.getViewModelKey() to Provider {
            CompanyViewModel(
                singleton.companyUseCase, singleton.couponsUseCase, singleton.sessionHelper, singleton.userPreferenceHelper,
                CartManagerImpl, singleton.errorEventListener, singleton.homeAnalytics,
            )
        },
        TalsaTroViewModelKeyProvider.getViewModelKey() to Provider {
            // One TalsaTro service serves both the list and delete use cases of this view model.
            val service = TalsaTroModule.provideTalsaTroService(singleton.modulesRetrofit)
            TalsaTroViewModel(
                TalsaTroModule.provideCardListUseCase(singleton.networkHelper, service, TalsaTroModule.provideCardMapper()),
                TalsaTroModule.provideDeleteCardUseCase(singleton.errorMapper, singleton.networkHelper, service),
                TalsaTroModule.provideCardDetailMapper(), singleton.analyticsTracker, singleton.dispatchersProvider,
            )
        },
        IxmeTiaLauncherViewModelKeyProvider.keyName() to Provider {
            // A new AppModule supplies the log consumer factory, alongside this component's
            // handle.
            IxmeTiaLauncherViewModel(AppModule().provideLogConsumerFactory(), savedStateHandle)
        },
        RetrospectiveViewModel::class.java.name to Provider {
            RetrospectiveViewModel(singleton.fetchUserRetrospective, singleton.retrospectiveFileSaver, singleton.analyticsTracker)
        },
        AddressSelectionViewModel::class.java.name to Provider {
            val dependencies = singleton.addressSelectionDependencies
            // Builds a new Retrofit and address service for each view model from
            // addressSelectionDependencies. The fetch-addresses and location use cases share these
            // dependencies.
            val service = AddressUseCasesModule.createAddressService(
                AddressUseCasesModule.createRetrofit(dependencies, AddressUseCasesModule.createJsonConverterFactory())
            )
            AddressSelectionViewModel(
                AddressUseCasesModule.createFetchUserAddressesUseCase(
                    service, dependencies,
                    AddressUseCasesModule.createAddressResponseToDomainMapper(AddressUseCasesModule.createAddressDtoToDomainMapper()),
                ),
                AddressUseCasesModule.createFetchUserLocationUseCase(
                    singleton.application, dependencies,
                    AddressProvidersModule.createGeoCoderFetchAddressFromLocationUseCase(
                        singleton.application, AddressProvidersModule.createGeocoderAddressToUserAddressMapper()
                    ),
                ),
                singleton.addressSelectionController, AddressUseCasesModule.createUserAddressDtoMapper(),
                AddressUseCasesModule.createUserLocationDomainMapper(),
                AddressUseCasesModule.createUserLocationUiMapper(singleton.application),
                singleton.analyticsTracker, singleton.dispatchersProvider,
            )
        },
        OrdersViewModel::class.java.name to Provider {
            // A new AppModule supplies the analytics id provider.
            OrdersViewModel(
                singleton.fetchOrdersUseCase, OrdersModule.provideOrderSummaryMapper(), singleton.applicationPushHandler,
                singleton.analyticsTracker, AppModule().provideAnalyticsIdProvider(),
            )
        },
        addcard.AddCardViewModelName.viewModelName() to Provider {
            br.com.jalvirel.gastro.modules.card.adding.ui.AddCardViewModel(
                singleton.analyticsTracker, CardAddingModule.createAddCardFormStateMapper(),
                CardAddingModule.createCardResponseMapper(), singleton.cardValidations, singleton.saveCardInteractor,
                CardAddingModule.createCardBinValidationInteractor(singleton.cardService), singleton.dispatchersProvider,
            )
        },
        br.com.jalvirel.gastro.modules.pix.ui.PixViewModelKeyProvider.getViewModelKey() to Provider {
            // The pix status use case is built for each view model from pixDependencies and a
            // status detail mapper.
            br.com.jalvirel.gastro.modules.pix.ui.PixViewModel(
                singleton.analyticsTracker,
                pix.payment.PixPaymentModule.createPixPaymentStatusUseCase(
                    singleton.pixDependencies, pix.payment.PixPaymentModule.provideStatusDetailMapper()
                ),
                pix.payment.PixPaymentModule.provideStatusMapper(), singleton.dispatchersProvider,
            )
        },
        app.card3.EditCardViewModelKey.provide() to Provider {
            br.com.jalvirel.gastro.modules.card.editing.ui.EditCardViewModel(
                singleton.analyticsTracker, WelroLorModule.provideCardMapper(), WelroLorModule.provideCardDtoMapper(),
                WelroLorModule.provideUpdateCardInteractor(
                    WelroLorModule.provideDtoToRegisteredCard(),
                    WelroLorModule.provideWelroLorService(singleton.modulesRetrofit), singleton.networkHelper,
                    singleton.errorMapper,
                ),
                app.di3.CardModule.provideCardSecurityCodeValidator(), singleton.dispatchersProvider,
            )
        },
        br.com.jalvirel.gastro.modules.pix.feature.ui.FlexiblePixViewModel::class.java.name to Provider {
            // Reads the purchase from this component's SavedStateHandle through readPixPurchase.
            // The same purchase value goes to the poller and to the view model.
            val purchase = pix2.PixPaymentModule.readPixPurchase(savedStateHandle)
            br.com.jalvirel.gastro.modules.pix.feature.ui.FlexiblePixViewModel(
                singleton.analyticsTracker, app.pix.payment.PixPaymentStateMapper(app.pix.payment.PixInfoUiMapper()),
                app.pix.payment.PurchaseInfoMapper(), pollPixPayment(purchase), purchase, singleton.dispatchersProvider,
            )
        },
        br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorViewModel::class.java.name to Provider {
            // Reads the purchase the same way FlexiblePixViewModel does, and adds a DateTimeClock
            // and a mapper to the reminder's status.
            val purchase = pix2.PixPaymentModule.readPixPurchase(savedStateHandle)
            br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.QuavoTorViewModel(
                br.com.jalvirel.gastro.modules.pix.feature.reminder.ui.model.PixPaymentStatusToQuavoTorStatusMapper(
                    app.pix.payment.PixInfoUiMapper(), app.pix.payment.PurchaseInfoMapper(),
                ),
                pollPixPayment(purchase), app.pix.payment.PurchaseInfoMapper(), purchase, singleton.analyticsTracker,
                clock.DateTimeClock(), singleton.dispatchersProvider,
            )
        },
        NotificationsViewModelKeyProvider.getViewModelKey() to Provider {
            // Builds a new UseCaseModule and notification read store for each view model; the
            // remote service comes from the legacy retrofit.
            NotificationsViewModel(
                singleton.errorEventListener, singleton.homeAnalytics,
                ViewModelFactory.provide(
                    UseCaseModule(), singleton.sessionHelper, singleton.featureToggle,
                    NotificationReadPreferenceStore(singleton.application), RemoteServiceEFactory.provide(singleton.retrofit),
                    singleton.tokenProvider,
                ),
                singleton.featureToggle,
            )
        },
        // The store listing of campaign and badge links: the filtered search and the campaign's stores.
        br.com.jalvirel.gastro.modules.companyList.CompanyListViewModelKey.viewModelKey() to Provider {
            // One gate serves both factories, while each of the three UseCaseModule() calls makes
            // a new module.
            val gate = UseCaseModule().createIxmetiaLanriFenParams(singleton.ixmeTiaIntegration, singleton.configStore)
            br.com.jalvirel.gastro.modules.companyList.CompanyListViewModel(
                singleton.errorEventListener, singleton.homeAnalytics, singleton.appConfig,
                app.di3.UseCaseFactory.provide(UseCaseModule(), singleton.featureToggle, singleton.companiesService, gate),
                app.di3.InteractorFactory.provide(UseCaseModule(), singleton.featureToggle, singleton.companiesService, gate),
                singleton.abTestManager,
            )
        },
        CouponsViewModelKeys.getViewModelKey() to Provider {
            // Builds its coupon Retrofit and service for each view model from the shared listing
            // dependencies.
            val dependencies = singleton.couponListingDependencies
            CouponsViewModel(
                HiltCouponListingModule.provideFetchCouponsUseCase(
                    dependencies,
                    HiltCouponListingModule.provideCouponService(HiltCouponListingModule.provideRetrofit(dependencies)),
                    HiltCouponListingModule.provideResponseToDomainMapper(HiltCouponListingModule.provideRemoteCouponMapper()),
                ),
                HiltCouponListingModule.provideCouponUiMapper(singleton.application),
                HiltCouponListingModule.provideCouponViewMapper(), singleton.analyticsTracker, singleton.configStore,
                singleton.dispatchersProvider,
            )
        },
        CouponLanriFenViewModelKey.viewModelKey() to Provider {
            // The coupon companies use case is rebuilt for each view model over modulesRetrofit,
            // stateLoader and errorMapper.
            CompaniesFromCouponViewModel(
                DefaultFetchCouponCompaniesUseCase(
                    CouponListingModule.provideCouponCompanyApi(singleton.modulesRetrofit), singleton.stateLoader,
                    singleton.errorMapper,
                    CouponListingModule.provideCompaniesLoadedMapper(
                        CouponListingModule.provideRemoteCompanyMapper(), CouponListingModule.provideRemoteCouponMapper()
                    ),
                    singleton.dispatchersProvider,
                ),
                CouponListingModule.provideCouponUiMapper(singleton.application),
                CouponListingModule.provideUiCompanyMapper(singleton.application), CouponListingModule.provideFailureMapper(),
                singleton.analyticsTracker, singleton.abTestManager, singleton.configStore, singleton.dispatchersProvider,
            )
        },
        CouponProfileViewModelKeys.getViewModelKey() to Provider {
            CouponProfileViewModel(singleton.couponsUseCase, singleton.errorEventListener, singleton.homeAnalytics, singleton.configStore)
        },
        BriveVelViewModel::class.java.name to Provider {
            // Uses the shared couponPackagesApi and a coupon repository built from
            // couponPackagesDependencies and the application.
            BriveVelViewModel(
                FetchBriveVelFromServiceUseCase(
                    singleton.couponPackagesApi, RemoteCouponWrapperToDomainMapper(CouponMapper2()), singleton.errorMapper,
                    singleton.dispatchersProvider,
                ),
                CouponItemMapper(CouponInfoMapper()), CouponStateMapper(),
                coupon2.CouponModule.provideCouponRepository(singleton.couponPackagesDependencies, singleton.application),
                singleton.analyticsTracker, savedStateHandle,
            )
        },
        EvnoVoPurchaseViewModel::class.java.name to Provider {
            // Fetching a single package and confirming its purchase both go through
            // couponPackagesApi.
            EvnoVoPurchaseViewModel(
                FetchSingleEvnoVoFromServiceUseCase(
                    singleton.couponPackagesApi, RemoteCouponWrapperToDomainMapper(CouponMapper2()), singleton.errorMapper,
                    singleton.dispatchersProvider,
                ),
                ConfirmEvnoVoPurchaseOnServiceUseCase(
                    singleton.couponPackagesApi, EvnoVoPurchaseRequestMapper(), RemoteEvnoVoPurchaseMapper(),
                    singleton.errorMapper, singleton.dispatchersProvider,
                ),
                BannerSectionMapper(), LoadingStateMapper(), coupon2.CouponModule.provideCouponFlow(), singleton.authState,
                singleton.analyticsTracker, savedStateHandle, singleton.dispatchersProvider,
            )
        },
        br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBannerViewModel::class.java.name to Provider {
            br.com.jalvirel.gastro.modules.coupon.ui.packages.EvnoVoBannerViewModel(
                singleton.configStore, singleton.analyticsTracker, singleton.abTestManager,
            )
        },
        NewOrdersViewModel::class.java.name to Provider {
            // The legacy orders list view model, over loadOrdersUseCase and the shared push
            // handler.
            NewOrdersViewModel(
                singleton.loadOrdersUseCase, OrderToPixOrder(), singleton.errorEventListener, singleton.homeAnalytics,
                singleton.applicationPushHandler,
            )
        },
    )

    /**
     * Gives PixPaymentModule the whole purchaseStateApis map along with the purchase, then wraps
     * the status use case it returns in the status-based poller. Each view model gets a new
     * poller.
     */
    private fun pollPixPayment(purchase: pix.PixPurchase) = br.com.jalvirel.gastro.modules.pix.feature.domain.PollPixPaymentStatusBasedOnStatusUseCase(
        pix2.PixPaymentModule.getPixPaymentStatusUseCase(singleton.purchaseStateApis, purchase)
    )

    /**
     * There are no assisted view models: the map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
}
