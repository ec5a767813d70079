/*
 * Holds list-filter state: the selected neighborhoods, brands, categories and tags, plus page,
 * sort and maximum-price settings with their defaults. Equality depends only on brands, categories
 * and neighborhoods.
 */
package checkout2

import java.util.ArrayList

open class FilterState{
    /**
     * The lists are typed as Any, so their elements can be of any type, and equals compares them
     * element by element.
     */
    private var neighborhoods  = ArrayList<Any>()
    private var brands  = ArrayList<Any>()
    private var categories  = ArrayList<Any>()
    private var tags  = ArrayList<Any>()
    private var page: Int? = 1
    private var sortLabel: String? = "Todos"
    private var maxPrice: Int? = 15000
    private var sortKey: String? = "ALL"

    fun getNeighborhoods() = neighborhoods

    fun getCategories() = categories

    /**
     * Two states with the same brands, categories and neighborhoods are equal even when their
     * tags, page, sort or maxPrice differ.
     */
    override fun equals(other: Any?): Boolean {
        if(other != null && (other is FilterState)){
            if(other.brands == this.brands && other.categories == this.categories && other.neighborhoods == this.neighborhoods){
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A constant hash keeps the rule that equal objects have equal hash codes, whatever fields
        // equals reads.
        return 1
    }
}
