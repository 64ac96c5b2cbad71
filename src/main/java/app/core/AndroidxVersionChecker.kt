/*
 * Fails fast when required androidx libraries on the classpath are too old, by checking each floor
 * through reflection for a class and, optionally, one public method. requireFloors uses isMet to
 * keep only unmet floors. For each of those it asks readVersion for a static int version constant
 * and passes the result to buildMessage. All messages are joined by newlines into one
 * IllegalStateException. The checks are function parameters, so callers can replace reflection.
 */
package app.core

private val defaultFloors: List<AndroidxFloor> =
    listOf(
        AndroidxFloor(
            "androidx.compose.*",
            "androidx.compose.runtime:runtime",
            "1.10.5",
            "androidx.compose.runtime.Composer",
            "shouldExecute",
            listOf(Boolean::class.java, Int::class.java),
            "androidx.compose.runtime.ComposeVersion",
            "version",
        ),
        AndroidxFloor(
            "androidx.lifecycle.*",
            "androidx.lifecycle:lifecycle-viewmodel-savedstate",
            "2.9.3",
            "androidx.lifecycle.SavedStateHandle",
            "getMutableStateFlow",
            listOf(String::class.java, Any::class.java),
        ),
        AndroidxFloor(
            "androidx.savedstate.*",
            "androidx.savedstate:savedstate",
            "1.3.1",
            "androidx.savedstate.SavedStateReader",
        ),
        AndroidxFloor(
            "androidx.collection.*",
            "androidx.collection:collection",
            "1.5.0",
            "androidx.collection.OrderedScatterSet",
        ),
    )

fun requireFloors(
    floors: List<AndroidxFloor> = defaultFloors,
    isMet: (AndroidxFloor) -> Boolean = AndroidxFloor::isMet,
    readVersion: (AndroidxFloor) -> String? = AndroidxFloor::readVersion,
) {
    // Keeps list order. An empty list, or one where every floor is met, returns without error.
    val unmet = floors.filterNot(isMet)
    if (unmet.isNotEmpty()) {
        // readVersion runs only for unmet floors, so met floors never load their version class.
        error(unmet.joinToString("\n") { floor -> floor.buildMessage(readVersion(floor)) })
    }
}

fun AndroidxFloor.isMet(): Boolean =
    try {
        val cls = Class.forName(className)
        // getMethod finds only public methods with exactly these parameter types. With a null
        // methodName, finding the class is enough.
        methodName?.let { name ->
            cls.getMethod(name, *paramTypes.toTypedArray())
        }
        true
    } catch (_: ReflectiveOperationException) {
        false
    }

fun AndroidxFloor.readVersion(): String? =
    try {
        // Returns null when no versionClass is set or the class or field is missing. versionField
        // must be non-null whenever versionClass is.
        versionClass?.let { name ->
            Class.forName(name)
                .getField(versionField!!)
                .getInt(null)
                .toString()
        }
    } catch (_: ReflectiveOperationException) {
        null
    }

fun AndroidxFloor.buildMessage(version: String?): String {
    val found =
        version?.let {
            // For example, a versionClass of a.b.C gives a.b, so the text reads
            // a.b.<versionField>.
            val packageName = versionClass!!.substringBeforeLast('.')
            " (the classpath's $packageName.$versionField is $it)"
        }.orEmpty()
    return "Acme SDK needs $artifact ${this.version} or newer, but " +
        "$pattern is missing$found, so an older version is forced onto the classpath. " +
        "Raise the forced version of $group to ${this.version}, then confirm with: " +
        "./gradlew :app:dependencyInsight --configuration debugRuntimeClasspath " +
        "--dependency $artifact"
}
