package br.com.jalvirel.gastro.data.remote.model

import java.io.Serializable
import json.JsonField
import text.stripAccents

/**
 * searchTerm is derived once at construction from name with accents stripped, and is empty when
 * name is null.
 */
class CategoryResponse(
    @JsonField("id") private val id: Int? = null,
    @JsonField("name") val name: String? = null,
    private val searchTerm: String = name.orEmpty().stripAccents(),
) : Serializable {

    /**
     * Text form is just the name, or an empty string when name is null.
     */
    override fun toString(): String {
        return name.orEmpty()
    }

}
