/*
 * Read-only Collection of LocaleWrapper backed by a list, with indexed access. Its factory returns
 * either the current locales from the shared provider or a single shared empty instance.
 */
package app.locale

@JvmInline
value class LocaleListCompat(private val localeList: List<LocaleWrapper>)
    : Collection<LocaleWrapper> {

    override val size: Int
        get() = localeList.size

    override fun isEmpty(): Boolean = localeList.isEmpty()

    override fun iterator(): Iterator<LocaleWrapper> = localeList.iterator()

    override fun containsAll(elements: Collection<LocaleWrapper>): Boolean {
        return localeList.containsAll(elements)
    }

    override fun contains(element: LocaleWrapper): Boolean {
        return localeList.contains(element)
    }

    @Suppress("unused")
    fun locale(): List<LocaleWrapper> = localeList

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, which includes every
     * index on an empty list.
     */
    fun locale(index: Int): LocaleWrapper = localeList[index]

    override fun toString(): String = "LocaleList(localeList=$localeList)"

    companion object LocaleListFactory {

        private val EMPTY = LocaleListCompat(emptyList())

        @JvmName("fromCurrent")
        fun current(): LocaleListCompat {
            return localeProvider.getLocales()
        }

        @JvmName("fromEmpty")
        fun empty() = EMPTY
    }
}
