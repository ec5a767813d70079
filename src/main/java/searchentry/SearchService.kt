package searchentry

import app.search2.SearchScreenRouter

/** Entry point of the application graph that gives the search screen its router. */
interface SearchService {
    fun searchDependencies(): SearchScreenRouter
}
