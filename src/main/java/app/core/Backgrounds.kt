/*
 * Extension functions that append a background to a UiModifier chain, either from a Brush or from
 * a packed Long color, clipped to a shape that defaults to rectangleShape(). Each builds one
 * BackgroundSpec and joins it with then, so earlier modifiers keep their place in the chain. Only
 * when isInspectorInfoEnabled() is true does the spec get a lambda that records the name
 * "background" and its parameters. Otherwise noInspectorInfo() is passed, and no recording lambda
 * is built.
 */
package app.core

fun UiModifier.backgroundBrush(
    brush: Brush,
    shape: OutlineShape = rectangleShape(),
    alpha: Float = 1.0f,
): UiModifier =
    this.then(
        BackgroundSpec(
            brush = brush,
            alpha = alpha,
            shape = shape,
            inspectorInfo = if (isInspectorInfoEnabled()) {
                { info: InspectorDetails ->
                    info.setName("background")
                    info.properties().set("alpha", alpha)
                    info.properties().set("brush", brush)
                    info.properties().set("shape", shape)
                }
            } else {
                noInspectorInfo()
            }
        )
    )

/**
 * The color form has no alpha parameter and always passes 1.0f. In the inspector it boxes the
 * color through Color2.box and sets that as both the value and the "color" property.
 */
fun UiModifier.backgroundColor(
    color: Long,
    shape: OutlineShape = rectangleShape(),
): UiModifier =
    this.then(
        BackgroundSpec(
            color,
            alpha = 1.0f,
            shape = shape,
            inspectorInfo = if (isInspectorInfoEnabled()) {
                { info: InspectorDetails ->
                    info.setName("background")
                    info.setValue(Color2.box(color))
                    info.properties().set("color", Color2.box(color))
                    info.properties().set("shape", shape)
                }
            } else {
                noInspectorInfo()
            }
        )
    )
