package br.com.jalvirel.gastro.modules.core;

/**
 * An empty final class with no members or bindings of its own.
 */
public final class CoreModule {
}
