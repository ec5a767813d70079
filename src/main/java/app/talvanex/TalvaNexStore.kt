package app.talvanex

import talvanex.TalvaNex

/** Holds the TalvaNex inbox the app uses. */
interface TalvaNexStore {
    val talvaNex: TalvaNex
}
