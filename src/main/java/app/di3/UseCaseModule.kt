/*
 * Builds the business use cases. Each factory takes the services, storage and helpers it needs and
 * returns a new implementation behind an interface type. Most factories take a FeatureToggle as
 * internetConnectionHelper, and six also take a TokenProvider. Some outputs are inputs of others:
 * the TokenRefresher from createRenewTokenUseCase goes into createGetTokenUseCase, whose
 * TokenProvider those six need, and the VisibilityGate from createIxmetiaLanriFenParams goes into
 * three company-listing factories. The module holds no state, so build order follows only from
 * these parameter dependencies.
 */
package app.di3

import app.account.AuthRepository
import app.account.AuthRepositoryImpl
import app.account.CompanyListService
import app.account.CompanyRepository
import app.account.CompanyService
import app.account.CompanySearchService
import app.account.ConfigService
import app.account.DeliveryRangeService
import app.account.EmailService
import app.account.FacebookAuth
import app.account.FacebookLogin
import app.account.FilterStorage
import app.account.GeocodingService
import app.account.LogoutService
import app.account.LogoutServiceImpl
import app.account.PagedFetcher
import app.account.PhoneSignUp
import app.account.PhoneVerification
import app.account.PhoneVerifier
import app.account.PreferencesFilterStorage
import app.account.ProfileUpdater
import app.account.ProfileUpdaterImpl
import app.account.RegistrationService
import app.account.SearchService
import app.account.SocialSignIn
import app.account.StoreService
import app.account.TokenProvider
import app.account.TokenRefresher
import app.account.UserRepository
import app.auth.support.EmailValidator
import app.auth.support.FilterStore
import app.cart.defaults.CartRepository
import app.company.listing.VisibilityGate
import dispatchers.DispatchersProvider
import app.coupon6.IxmetiaCouponFlag
import app.error.events.ErrorEventListener
import app.home.model.LegacyHomeErrorMapper
import app.location.LocationProvider
import permission.PermissionUtil
import app.remoteconfig.ConfigStore
import app.service.AuthService
import app.service.CompaniesService
import app.service.CouponService
import app.service.FiltersService
import app.service.NotificationService
import app.service.ProfileService
import session.SessionHelper
import app.storage.CredentialRepository
import app.storage.NotificationReadRepository
import br.com.jalvirel.gastro.domain.CompanyListGetCompaniesUseCaseImpl
import br.com.jalvirel.gastro.domain.CompanySearchSource
import br.com.jalvirel.gastro.domain.CompanyUseCaseImpl
import br.com.jalvirel.gastro.domain.CouponsUseCaseImpl
import br.com.jalvirel.gastro.domain.GetCampaignCompaniesUseCaseImpl
import br.com.jalvirel.gastro.domain.GetFiltersUseCaseImpl
import br.com.jalvirel.gastro.domain.GetHomeBadgeUseCaseImpl
import br.com.jalvirel.gastro.domain.GetLastCompaniesUseCaseImpl
import br.com.jalvirel.gastro.domain.GetNotificationsUseCaseImpl
import br.com.jalvirel.gastro.domain.GetTokenUseCaseImpl
import br.com.jalvirel.gastro.domain.GetUserAddressByGpsUseCaseImpl
import br.com.jalvirel.gastro.domain.GetUserHashUseCaseImpl
import br.com.jalvirel.gastro.domain.GetUserUseCaseImpl
import br.com.jalvirel.gastro.domain.NewHomeGetCompaniesUseCaseImpl
import br.com.jalvirel.gastro.domain.RenewTokenUseCaseImpl
import br.com.jalvirel.gastro.domain.SendSmsUseCaseImpl
import br.com.jalvirel.gastro.domain.SignInUseCaseImpl
import br.com.jalvirel.gastro.domain.SignUpUseCaseImpl
import br.com.jalvirel.gastro.domain.ValidateCodeSmsUseCaseImpl
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMarketRepository
import common.FeatureToggle

/**
 * Use Case Module
 * 
 * Provides the business logic use cases, built from the services, storage and
 * helpers passed in to each factory method.
 */
class UseCaseModule {

    /**
     * This is the only company factory here that also receives a TokenProvider. The listing, badge
     * and last-companies factories get only the service and the toggle, plus the gate where one is
     * listed.
     */
    fun createCompanyUseCase(
        internetConnectionHelper: FeatureToggle,
        companyService: CompaniesService,
        getTokenUseCase: TokenProvider
    ): CompanyService = CompanyUseCaseImpl(
        internetConnectionHelper = internetConnectionHelper,
        companyService = companyService,
        getTokenUseCase = getTokenUseCase
    )

    /**
     * The parameter is spelled coupomService and handed on as couponService. Callers using named
     * arguments must write coupomService.
     */
    fun createCouponsUseCase(
        internetConnectionHelper: FeatureToggle,
        coupomService: CouponService
    ): StoreService = CouponsUseCaseImpl(
        internetConnectionHelper = internetConnectionHelper,
        couponService = coupomService
    )

    /**
     * Callers see GetFiltersUseCaseImpl only as a DeliveryRangeService, so any change must keep
     * that interface's contract.
     */
    fun createFiltersUseCase(
        filtersService: FiltersService,
        internetConnectionHelper: FeatureToggle
    ): DeliveryRangeService = GetFiltersUseCaseImpl(
        filtersService = filtersService,
        internetConnectionHelper = internetConnectionHelper
    )

    /**
     * The badge use case reads from the same CompaniesService type as the listing factories, typed
     * here as CompanyListService.
     */
    fun createHomeBadgeUseCase(
        companiesService: CompaniesService,
        internetConnectionHelper: FeatureToggle
    ): CompanyListService = GetHomeBadgeUseCaseImpl(
        companiesService = companiesService,
        internetConnectionHelper = internetConnectionHelper
    )

    /**
     * The last-companies use case is exposed as CompanyRepository and needs only the service and
     * the toggle.
     */
    fun createLastCompaniesUseCase(
        companiesService: CompaniesService,
        internetConnectionHelper: FeatureToggle
    ): CompanyRepository = GetLastCompaniesUseCaseImpl(
        companiesService = companiesService,
        internetConnectionHelper = internetConnectionHelper
    )

    /**
     * The user hash is built on the profile service and exposed as ConfigService.
     */
    fun createUserHashUseCase(
        internetConnectionHelper: FeatureToggle,
        userProfileService: ProfileService
    ): ConfigService = GetUserHashUseCaseImpl(
        internetConnectionHelper = internetConnectionHelper,
        userProfileService = userProfileService
    )

    /**
     * Wraps the FilterStore from AppModule.provideSearchPreferenceHelper as FilterStorage. It
     * takes no network toggle, because only local preferences are involved.
     */
    fun createSearchPreferencesUseCase(
        searchPreferenceHelper: FilterStore,
    ): FilterStorage {
        return PreferencesFilterStorage(
            searchPreferenceHelper = searchPreferenceHelper,
        )
    }

    /**
     * Sending an SMS needs only the toggle and AuthService. It receives no CredentialRepository,
     * while createValidateCodeSmsUseCase does.
     */
    fun createSendSmsUseCase(
        internetConnectionHelper: FeatureToggle,
        authService: AuthService,
    ): PhoneSignUp {
        return SendSmsUseCaseImpl(
            internetConnectionHelper = internetConnectionHelper,
            authService = authService,
        )
    }

    /**
     * Code validation gets the credential repository alongside AuthService, so it is the SMS step
     * with access to stored credentials.
     */
    fun createValidateCodeSmsUseCase(
        internetConnectionHelper: FeatureToggle,
        authService: AuthService,
        credentialsDao: CredentialRepository,
    ): RegistrationService {
        return ValidateCodeSmsUseCaseImpl(
            internetConnectionHelper = internetConnectionHelper,
            authService = authService,
            credentialsDao = credentialsDao
        )
    }

    fun createCompanyListUseCase(
        internetConnectionHelper: FeatureToggle,
        companiesService: CompaniesService,
        lanriFenGeneralParamsProvider: VisibilityGate,
    ): CompanySearchService {
        // The gate is passed under the name lanriFenGeneralParamsProvider, the same way as in the
        // campaign and new-home factories.
        return CompanyListGetCompaniesUseCaseImpl(
            companiesService = companiesService,
            internetConnectionHelper = internetConnectionHelper,
            lanriFenGeneralParamsProvider = lanriFenGeneralParamsProvider
        )
    }

    /**
     * The gate depends on both the IxmeTia repository and remote config. A change in either can
     * alter the listing parameters used by three use cases.
     */
    fun createIxmetiaLanriFenParams(
        ixmetiaFeature: IxmeTiaMarketRepository,
        remoteConfigProvider: ConfigStore,
    ): VisibilityGate {
        // Each call builds a new IxmetiaCouponFlag. Whether the three listing factories share one
        // gate depends on how the caller supplies it.
        return IxmetiaCouponFlag(
            ixmetiaFeature = ixmetiaFeature,
            remoteConfigProvider = remoteConfigProvider,
        )
    }

    fun createCampaignCompaniesUseCase(
        internetConnectionHelper: FeatureToggle,
        companiesService: CompaniesService,
        lanriFenGeneralParamsProvider: VisibilityGate,
    ): SearchService {
        // Campaign companies use the same three inputs as createCompanyListUseCase but are exposed
        // as SearchService.
        return GetCampaignCompaniesUseCaseImpl(
            companiesService = companiesService,
            internetConnectionHelper = internetConnectionHelper,
            lanriFenGeneralParamsProvider = lanriFenGeneralParamsProvider
        )
    }

    /**
     * Notifications combine the session helper, the toggle, the local read repository, the remote
     * service and the token provider. Building this needs createGetTokenUseCase's output first.
     */
    fun createNotificationsUseCase(
        userSessionHelper: SessionHelper,
        internetConnectionHelper: FeatureToggle,
        notificationDao: NotificationReadRepository,
        notificationService: NotificationService,
        getTokenUseCase: TokenProvider
    ): PagedFetcher = GetNotificationsUseCaseImpl(
        userSessionHelper = userSessionHelper,
        internetConnectionHelper = internetConnectionHelper,
        notificationDao = notificationDao,
        notificationService = notificationService,
        getTokenUseCase = getTokenUseCase
    )

    /**
     * Needs a TokenRefresher, so createRenewTokenUseCase must run first. Renewal takes no
     * TokenProvider, so no cycle forms between the two.
     */
    fun createGetTokenUseCase(
        credentialsDao: CredentialRepository,
        renewTokenUseCase: TokenRefresher,
        logHelper: ErrorEventListener,
    ): TokenProvider {
        return GetTokenUseCaseImpl(
            credentialsDao = credentialsDao,
            renewTokenUseCase = renewTokenUseCase,
            logHelper = logHelper
        )
    }

    /**
     * The GPS address lookup uses only the location provider and the permission checker, with no
     * network toggle.
     */
    fun createUserAddressByGpsUseCase(
        locationHelper: LocationProvider,
        permissionUtil: PermissionUtil,
    ): GeocodingService {
        return GetUserAddressByGpsUseCaseImpl(
            locationHelper = locationHelper,
            permissionUtil = permissionUtil,
        )
    }

    /**
     * The user use case takes the credential repository as well as the token provider and the
     * profile service.
     */
    fun createGetUserUseCase(
        internetConnectionHelper: FeatureToggle,
        getTokenUseCase: TokenProvider,
        userProfileService: ProfileService,
        credentialsDao: CredentialRepository,
    ): UserRepository {
        return GetUserUseCaseImpl(
            internetConnectionHelper = internetConnectionHelper,
            getTokenUseCase = getTokenUseCase,
            userProfileService = userProfileService,
            credentialsDao = credentialsDao,
        )
    }

    /**
     * This is the only factory here that takes a LegacyHomeErrorMapper and a DispatchersProvider,
     * besides the gate, the toggle and the service.
     */
    fun createNewHomeCompaniesUseCase(
        internetConnectionHelper: FeatureToggle,
        companiesService: CompaniesService,
        legacyHomeErrorMessagesProvider: LegacyHomeErrorMapper,
        dispatchersProvider: DispatchersProvider,
        lanriFenGeneralParamsProvider: VisibilityGate,
    ): CompanySearchSource {
        return NewHomeGetCompaniesUseCaseImpl(
            companiesService = companiesService,
            internetConnectionHelper = internetConnectionHelper,
            lanriFenGeneralParamsProvider = lanriFenGeneralParamsProvider,
            legacyHomeErrorMessagesProvider = legacyHomeErrorMessagesProvider,
            dispatchersProvider = dispatchersProvider
        )
    }

    /**
     * Uses the same three inputs as createValidateCodeSmsUseCase but returns AuthRepositoryImpl as
     * AuthRepository.
     */
    fun createTokenValidationUseCase(
        internetConnectionHelper: FeatureToggle,
        authService: AuthService,
        credentialsDao: CredentialRepository,
    ): AuthRepository {
        return AuthRepositoryImpl(
            internetConnectionHelper = internetConnectionHelper,
            authService = authService,
            credentialsDao = credentialsDao,
        )
    }

    /**
     * The AuthService is handed on under the name userAuthService. Stored credentials are its
     * other input.
     */
    fun createRenewTokenUseCase(
        credentialsDao: CredentialRepository,
        authService: AuthService,
    ): TokenRefresher {
        return RenewTokenUseCaseImpl(
            credentialsDao = credentialsDao,
            userAuthService = authService,
        )
    }

    /**
     * validateHelper is handed on as validationHelper. The EmailValidator type matches
     * AppModule.provideValidationHelper.
     */
    fun createSignInUseCase(
        internetConnectionHelper: FeatureToggle,
        authService: AuthService,
        credentialsDao: CredentialRepository,
        validateHelper: EmailValidator,
    ): EmailService {
        return SignInUseCaseImpl(
            internetConnectionHelper = internetConnectionHelper,
            authService = authService,
            credentialsDao = credentialsDao,
            validationHelper = validateHelper,
        )
    }


    /**
     * Logout is built from the credentials and the cart repository. It takes no network toggle.
     */
    fun createCartAwareUseCase(
        credentialsDao: CredentialRepository,
        cartManager: CartRepository,
    ): LogoutService {
        return LogoutServiceImpl(
            credentialsDao = credentialsDao,
            cartManager = cartManager,
        )
    }

    /**
     * Takes the same four inputs as createSignInUseCase but is exposed as SocialSignIn.
     */
    fun createSignUpUseCase(
        internetConnectionHelper: FeatureToggle,
        authService: AuthService,
        credentialsDao: CredentialRepository,
        validationHelper: EmailValidator
    ): SocialSignIn {
        return SignUpUseCaseImpl(
            internetConnectionHelper = internetConnectionHelper,
            authService = authService,
            credentialsDao = credentialsDao,
            validationHelper = validationHelper
        )
    }

    /**
     * FacebookLogin is exposed as FacebookAuth. The three factories below it take identical
     * parameter lists, so only the returned type tells them apart.
     */
    fun createUserProfileUseCase(
        internetConnectionHelper: FeatureToggle,
        getTokenUseCase: TokenProvider,
        userProfileService: ProfileService
    ): FacebookAuth = FacebookLogin(
        internetConnectionHelper = internetConnectionHelper,
        getTokenUseCase = getTokenUseCase,
        userProfileService = userProfileService
    )

    /**
     * PhoneVerifier is exposed as PhoneVerification and built from the toggle, the token provider
     * and the profile service.
     */
    fun createUserProfileUpdateUseCase(
        internetConnectionHelper: FeatureToggle,
        getTokenUseCase: TokenProvider,
        userProfileService: ProfileService
    ): PhoneVerification = PhoneVerifier(
        internetConnectionHelper = internetConnectionHelper,
        getTokenUseCase = getTokenUseCase,
        userProfileService = userProfileService
    )

    /**
     * ProfileUpdaterImpl is exposed as ProfileUpdater and uses the same three inputs as the two
     * factories above it.
     */
    fun createUserProfileSyncUseCase(
        internetConnectionHelper: FeatureToggle,
        getTokenUseCase: TokenProvider,
        userProfileService: ProfileService
    ): ProfileUpdater = ProfileUpdaterImpl(
        internetConnectionHelper = internetConnectionHelper,
        getTokenUseCase = getTokenUseCase,
        userProfileService = userProfileService
    )

}
