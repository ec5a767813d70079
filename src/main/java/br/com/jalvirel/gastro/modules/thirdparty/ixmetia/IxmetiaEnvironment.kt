package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

/**
 * The environment name handed to the IxmeTia engine as "env" (IxmetiaProviders fixes it to
 * "production").
 */
class IxmetiaEnvironment(private val name: String) {
    fun env(): String = name
}
