/*
 * Serializable response that wraps a list of token store currencies under a fixed serial name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renvevan.frontenddata.api.sdk.responses.TokenStoreCurrenciesApiResponse")
data class TokenStoreCurrenciesApiResponse(
    val currencies: List<TokenStoreCurrency>,
)
