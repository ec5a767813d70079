package app.remote.home

import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteHomeConfiguration
import ci.f_2
import ci.t_2
import ci.x_2

interface HomeApi {

    @f_2("home")
    suspend fun getHome(
        @x_2 tag: String,
        @t_2("lat") lat: Float,
        @t_2("lng") lng: Float,
        @t_2("range") range: Int?,
    ): RemoteHomeConfiguration
}
