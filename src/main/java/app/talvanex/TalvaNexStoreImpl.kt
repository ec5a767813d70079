/*
 * Hands out the TalvaNex instance given to its constructor.
 */
package app.talvanex

import talvanex.TalvaNex

class TalvaNexStoreImpl(override val talvaNex: TalvaNex) : TalvaNexStore
