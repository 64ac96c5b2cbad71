/*
 * Enumerates three user roles: moderator, ad-free and premium.
 */
package app.core

enum class UserRole { MODERATOR, AD_FREE, PREMIUM, }
