package app.core

/**
 * Supplying an attribution configuration allows the publisher to customize how much notification attribution data is
 * collected, and how tracking works.
 */
public class AttributionConfig
/**
 * Only this module can build one; each field left null counts as not set.
 */
internal constructor(
    public val indirectNotificationAttributionWindow: Int? = null,
    public val notificationLimit: Int? = null,
    public val indirectIAMAttributionWindow: Int? = null,
    public val iamLimit: Int? = null,
    public val isDirectEnabled: Boolean? = null,
    public val isIndirectEnabled: Boolean? = null,
    public val isUnattributedEnabled: Boolean? = null,
)
