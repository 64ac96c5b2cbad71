/*
 * Keeps typed extra keys with default values and reads them from RequestSpec or DecodeSettings.
 * The buffer-size key serves both, so an unset size gives 4096 by 4096.
 */
package app.core

object StateKeys {
    private val bufferSizeKey = ExtraValues.Key<PixelSize>(pixelSizeOf(4096, 4096))
    private val disabledKey = ExtraValues.Key<Boolean>(false)
    private val enabledKey = ExtraValues.Key<Boolean>(true)
    private val itemsKey = ExtraValues.Key<List<ExtraItem>>(emptyList())

    @JvmStatic
    fun getItems(options: RequestSpec): List<ExtraItem> = options.getRequestExtra(itemsKey)

    @JvmStatic
    fun isEnabled(options: RequestSpec): Boolean = options.getRequestExtra(enabledKey)

    @JvmStatic
    fun isDisabled(options: DecodeSettings): Boolean = options.getSettingsExtra(disabledKey)

    @JvmStatic
    fun getBufferSize(options: RequestSpec): PixelSize = options.getRequestExtra(bufferSizeKey)

    @JvmStatic
    fun getScopedBufferSize(options: DecodeSettings): PixelSize = options.getSettingsExtra(bufferSizeKey)

}
