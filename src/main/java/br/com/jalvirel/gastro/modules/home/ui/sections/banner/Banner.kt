/*
 * Models one carousel banner as an image URL, a navigation URI and an optional analytics event,
 * and defines Formats that each turn a sizing rule into a Compose modifier. Every Format ends in
 * fillMaxWidth, so the banner always spans its parent while the format settles height or ratio.
 * The action is rebuilt on each read by passing the banner to HomeUiMapper.toHomeEvent.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.banner

import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.home.model2.HomeComponent
import app.home.model2.HomeUiMapper
import br.com.jalvirel.gastro.modules.home.ui.HomeState
import carousel.CarouselItem
import home.events.HomeActionableEvent

data class Banner(
    val imageUrl: String = "",
    override val uri: Uri = Uri.EMPTY,
    val analyticsEvent: HomeActionableEvent? = null,
) : CarouselItem, HomeComponent.UriComponent {
    interface Format {
        val modifier: Modifier
            @Composable get
        
        data class Landscape(
            val aspectRatio: Float? = null,
        ) : Format {
            /**
             * A null ratio falls back to 1.561, so a 360dp-wide slot with free height gets about
             * 230.6dp tall; matchHeightConstraintsFirst tries the incoming height constraints
             * before the width ones.
             */
            override val modifier: Modifier
                @Composable get() = Modifier
                    .aspectRatio(
                        ratio = aspectRatio ?: 1.561f,
                        matchHeightConstraintsFirst = true,
                    )
                    .fillMaxWidth()

            companion object
        }
        
        data class WithAspectRatio(
            val aspectRatio: Float? = null,
        ) : Format {
            override val modifier: Modifier
                /**
                 * Unlike Landscape, a null ratio applies no ratio at all, leaving height to the
                 * content.
                 */
                @Composable get() = if (aspectRatio != null) {
                    Modifier
                        .aspectRatio(
                            ratio = aspectRatio,
                            matchHeightConstraintsFirst = true,
                        )
                        .fillMaxWidth()
                } else {
                    Modifier
                        .fillMaxWidth()
                }
        }
        
        data class FixedHeight(
            val height: Dp,
        ) : Format {
            override val modifier: Modifier
                @Composable get() = Modifier
                    .height(height)
                    .fillMaxWidth()
        }
        
        object Auto : Format {
            override val modifier: Modifier
                @Composable get() = Modifier.fillMaxWidth()
        }
    }
    
    override val action: HomeState.HomeEvent
        get() = HomeUiMapper.toHomeEvent(this)
    
    override val tracking: HomeActionableEvent?
        get() = analyticsEvent
}
