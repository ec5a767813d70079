package app.factory

/**
 * Marker of the project's generated *Factory classes. They hold only a static provide(...) method,
 * so the marker declares no members.
 */
interface FactoryContract<T>
