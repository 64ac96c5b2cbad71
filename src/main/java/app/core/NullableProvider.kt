/*
 * Provider for nullable values that wraps each value with the stored descriptor, passing value ==
 * null as a flag.
 */
package app.core

class NullableProvider<T>(
    private val descriptor: Descriptor<T>,
    defaultFactory: DefaultFactory<T?>,
) : BaseProvider<T?>(defaultFactory) {

    override fun wrap(value: T?): ProviderValue<T?> {
        return ProviderValue(this, value, value == null, descriptor, null, null, true)
    }
}
