package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

/** The IxmeTia backend environment ("production") sent to the Flutter app as the "env" parameter. */
data class IxmetiaEnvironment(val env: String)
