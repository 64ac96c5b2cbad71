/*
 * Disposable that holds replaceable Spanned content for a View; content is volatile so updates are
 * seen across threads, and dispose detaches only while this instance is attached.
 */
package app.core

import android.view.View

internal class ViewDisposable(
    private val view: View,
    @Volatile private var content: Resolvable<Spanned>,
) : Disposable {

    val isAttached: Boolean
        get() = view.attachments.isAttached(this)

    override fun getContent(): Resolvable<Spanned> = content

    fun setContent(content: Resolvable<Spanned>) {
        this.content = content
    }

    override fun dispose() {
        if (!isAttached) return
        view.attachments.detach()
    }
}
