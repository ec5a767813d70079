/*
 * Holds a mutable media type that starts at the default; the chainable builder records a type and
 * copies it into a fresh holder on build.
 */
package app.media

import contract.picker.MediaType
import contract.picker.MediaTypes

class MediaTypeHolder {
    var mediaType: MediaType = MediaTypes.Default

    class Builder  {
        private var mediaType: MediaType = MediaTypes.Default

        fun withMediaType(mediaType: MediaType) = apply {
            this.mediaType = mediaType
        }

        fun build() = MediaTypeHolder().apply {
            this.mediaType = this@Builder.mediaType
        }
    }
}
