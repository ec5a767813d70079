/*
 * Turns the HomeStart parameters into a listing filter, merging each set of alternative fields
 * into one value.
 */
package app.home.mapper

import mapper.Mapper
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import br.com.jalvirel.gastro.modules.home.HomeStart

class HomeStartToFilterMapper() : Mapper<HomeStart?, LanriFenArg.Filter> {
    override fun map(from: HomeStart?): LanriFenArg.Filter {
        // A missing HomeStart gives Filter.default rather than a Filter built from nulls.
        if (from == null) return LanriFenArg.Filter.default

        // The unnumbered field wins when it is set; the numbered variant is only a fallback.
        val companyType = from.companyType ?: from.companyType2
        val deliveryMethod = from.deliveryMethod ?: from.deliveryMethod2

        // Combina as categorias de todos os parâmetros
        val categories = (from.categories?.split(",") ?: emptyList()) +
            (from.categories2?.split(",") ?: emptyList()) +
            (from.categories3?.split(",") ?: emptyList())

        // Lists keep both order and duplicates: paymentMethods "a,b" plus paymentMethods2 "b"
        // gives [a, b, b].
        val paymentMethods = (from.paymentMethods?.split(",") ?: emptyList()) +
            (from.paymentMethods2?.split(",") ?: emptyList())

        // Badges are sets, so duplicates across fields collapse: "x,y" plus "y" gives {x, y}.
        val badges = (from.badges?.split(",")?.toSet() ?: emptySet()) +
            (from.badges2?.split(",")?.toSet() ?: emptySet())

        // A non-numeric range becomes null instead of throwing.
        val range = from.range?.toIntOrNull()

        return LanriFenArg.Filter(
            companyType = companyType,
            deliveryMethod = deliveryMethod,
            categories = categories,
            paymentMethods = paymentMethods,
            badges = badges,
            sort = from.sort,
            range = range,
        )
    }
}
