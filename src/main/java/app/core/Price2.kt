/*
 * Holds a BigDecimal amount with its sku and iso strings and has no behavior.
 */
package app.core

import java.math.BigDecimal

class Price2(
    val sku: String,
    val iso: String,
    val amount: BigDecimal
)
