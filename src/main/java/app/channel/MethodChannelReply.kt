package app.channel

import io.flutter.plugin.common.MethodChannel

/**
 * Answers a method-channel call that returns nothing.
 */
fun MethodChannel.Result.reply() = success(null)
