/*
 * Builds savers from a save lambda and a restore lambda, and hands out one shared saver that
 * returns values unchanged in both directions.
 */
package app.core

fun <T> autoSaver(): Saver<T, Any> {
  // One instance can serve every T because the identity lambdas never inspect the value.
  @Suppress("UNCHECKED_CAST")
  return identityAutoSaver as Saver<T, Any>
}

private val identityAutoSaver: Saver<Any, Any> = createSaver(
    saveFunction = { it },
    restoreFunction = { it }
)

fun <Original : Any, Saveable : Any> createSaver(
    saveFunction: SaverScope.(value: Original) -> Saveable,
    restoreFunction: (value: Saveable) -> Original,
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original) = saveFunction(value)
    override fun restore(value: Saveable): Original = restoreFunction(value)
}
