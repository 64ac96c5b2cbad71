/*
 * Reads four typed settings from the extras of a pipeline context's options, each through its own
 * private key.
 */
package app.core

object SettingsReader {
    /**
     * objectKey is typed Int and is read by getIntSetting, while intKey is typed SettingMode and
     * is read by getObjectSetting.
     */
    private val objectKey = Extras.Key<Int>(4)
    private val intKey = Extras.Key<SettingMode>(SettingMode.Default)
    private val boolKey = Extras.Key<Boolean>(true)
    private val doubleKey = Extras.Key<Double>(1.0)
    
    fun getObjectSetting(e: Pipeline.Context): SettingMode = e.options().extras().getOrDefault(intKey)
    fun getIntSetting(e: Pipeline.Context): Int = e.options().extras().getOrDefault(objectKey)
    fun getBoolSetting(e: Pipeline.Context): Boolean = e.options().extras().getOrDefault(boolKey)
    fun getDoubleSetting(e: Pipeline.Context): Double = e.options().extras().getOrDefault(doubleKey)
}
