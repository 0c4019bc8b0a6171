package unnamed

/**
 * The repository type a view model names as BaseViewModel's type argument; T is the data it serves.
 */
open class BaseRepository<T>
