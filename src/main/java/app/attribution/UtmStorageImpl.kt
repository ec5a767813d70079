/*
 * Singleton holding one UTM pair in memory; setUtm replaces it, and the getters return null until
 * it is first set.
 */
package app.attribution

object UtmStorageImpl : UtmStorage {

    private var storedUtm: UtmStorage.Utm? = null

    override fun getCampaign(): String? = storedUtm?.campaign

    override fun setUtm(utm: UtmStorage.Utm) {
        storedUtm = utm
    }

    override fun getUtm(): UtmStorage.Utm? = storedUtm

    override fun getOrigin(): String? = storedUtm?.origin

}
