/*
 * Chooses the mapper that turns a home component into a UI Section, based on the component's
 * runtime class. ConfigurationMapper calls map for each component. map hands off to mapComponent,
 * which looks up the exact class in a fixed table and runs the mapper it finds. When there is no
 * entry the result is null, and callers that use mapNotNull quietly drop that component. The table
 * is built once, when the object is first used, and never changes.
 */
package app.home.mapper

import app.home.mapper2.BannerSectionMapper
import app.home.mapper2.BannerSectionMapper2
import app.home.mapper2.CarouselIconsMapper
import app.home.mapper2.CompaniesCarouselMapper
import app.home.mapper2.CtaBannerMapper
import app.home.mapper2.HomeFloatingButtonMapper
import app.home.mapper2.ImageCarouselMapper
import app.home.mapper2.LastStoreMapper
import app.home.mapper2.OldBannerSectionMapper
import app.home.mapper2.ProductListMapper
import app.home.mapper2.VerticalsCarouselMapper
import app.home.model.FloatingButtonComponent
import app.home.model.HomeComponent
import app.home.model2.Section
import mapper.Mapper
import br.com.jalvirel.gastro.modules.home.data.remote.model.LastStoreDto
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteBannerCarouselComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteBannerMosaicComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteCompaniesCarouselComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteCtaBannerComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteIconsCarouselComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteImagesCarouselComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteOldBannerComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteProductsCarouselComponent
import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteVerticalComponent
import kotlin.reflect.KClass

object ComponentMapperRegistry {
    /**
     * Keys match exact classes only, so a subclass of RemoteCtaBannerComponent finds no entry and
     * maps to null. RemoteBannerCarouselComponent and RemoteBannerMosaicComponent are sent to two
     * different banner mappers.
     */
    private val mappers = mapOf<KClass<out HomeComponent>, Mapper<*, *>>(
        RemoteOldBannerComponent::class to OldBannerSectionMapper,
        RemoteVerticalComponent::class to VerticalsCarouselMapper,
        RemoteCtaBannerComponent::class to CtaBannerMapper,
        FloatingButtonComponent::class to HomeFloatingButtonMapper,
        LastStoreDto::class to LastStoreMapper,
        RemoteBannerCarouselComponent::class to BannerSectionMapper,
        RemoteCompaniesCarouselComponent::class to CompaniesCarouselMapper,
        RemoteIconsCarouselComponent::class to CarouselIconsMapper,
        RemoteBannerMosaicComponent::class to BannerSectionMapper2,
        RemoteImagesCarouselComponent::class to ImageCarouselMapper,
        RemoteProductsCarouselComponent::class to ProductListMapper,
    )

    /**
     * Encontrar um mapper baseado no tipo do componente
     *
     * @param from componente a ser mapeado
     */
    fun map(from: HomeComponent): Section? {
        return mapComponent(from)
    }

    private fun <T : HomeComponent> mapComponent(from: T): Section? {
        // Type arguments are erased at runtime, so the cast only checks that the entry is a
        // Mapper. A missing entry makes the whole expression null.
        return (mappers[from::class] as? Mapper<HomeComponent, Section>)?.map(from)
    }
}
