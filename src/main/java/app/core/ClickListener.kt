package app.core

/**
 * As a fun interface, it can be given as a lambda.
 */
fun interface ClickListener {

    /**
     * Called on a click.
     *
     * @param event the [ClickEvent] of the click
     */
    fun onClick(event: ClickEvent)
}
