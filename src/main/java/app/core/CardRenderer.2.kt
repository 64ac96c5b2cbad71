/*
 * Abstract contract for hosting composable content, covering composition setup, node bookkeeping,
 * layout queries and effects. Subclasses must supply the abstract core. Every open hook is a
 * no-op, returns null or falls back to the shared default focus manager, so overriding them is
 * optional.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.q

internal abstract class CardRenderer {
    /**
     * The returned StateHolder has the exact type that recompose takes as previous and returns.
     */
    abstract fun createComposition(parent: CompositionHost, context: RenderScope, content: Function2<Composer, Int, Unit>): StateHolder<q>
    abstract fun setContent(parent: CompositionHost, content: Function2<Composer, Int, Unit>)
    abstract fun isActive(): Boolean
    abstract fun recompose(parent: CompositionHost, context: RenderScope, previous: StateHolder<q>): StateHolder<q>
    abstract fun detachNode(node: NodeRef)
    abstract fun getId(): Long
    abstract fun removeContent(parent: CompositionHost)
    abstract fun getContext(): ParentContext?
    abstract fun attachNode(node: NodeRef)
    abstract fun isReusable(): Boolean
    abstract fun getBounds(): Bounds
    abstract fun isVisible(): Boolean
    abstract fun isOpaque(): Boolean
    abstract fun applyModifier(modifier: q)
    abstract fun updateNode(node: NodeRef, state: NodeState, value: ValueBox<*>)
    abstract fun disposeContent(parent: CompositionHost)
    abstract fun createEffect(effect: Function0<Unit>): EffectHandle
    abstract fun onSuspend(parent: CompositionHost)
    /**
     * Both composer hooks do nothing unless a subclass overrides them.
     */
    open fun preCompose(composer: Composer) {}
    open fun postCompose(composer: Composer) {}
    open fun onAttach() {}
    /**
     * Returns null by default, so no layout node is found without an override.
     */
    open fun findLayoutNode(node: NodeRef): NodeState? = null
    open fun collectAnchors(modifiers: Set<ModifierKey>) {}
    /**
     * Open so a subclass can replace the shared default focus manager.
     */
    open fun getFocusManager(): FocusManager = FocusManagerDefaults.defaultFocusManager()
    open fun dispose() {}
    open fun getAccessibilityNode(): AccessibilityNode? = null
}
