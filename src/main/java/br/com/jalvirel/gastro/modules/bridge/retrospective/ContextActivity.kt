package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

// Unwraps ContextWrapper layers until the hosting activity is found.
internal val Context.activity: AppCompatActivity?
    get() = when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.activity
        else -> null
    }
