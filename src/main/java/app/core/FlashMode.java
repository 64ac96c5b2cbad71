/*
 * Enumerates seven flash modes: UNKNOWN, OFF, ON, automatic, always-on, automatic with red-eye
 * reduction, and external flash.
 */
package app.core;

public enum FlashMode {
    UNKNOWN, OFF, ON, ON_AUTO_FLASH, ON_ALWAYS_FLASH, ON_AUTO_FLASH_REDEYE, ON_EXTERNAL_FLASH;
}
