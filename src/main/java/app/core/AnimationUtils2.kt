/*
 * Builds targeted animations and reports a timed animation's duration in whole milliseconds.
 */
package app.core

fun <T, V : Cacheable> createAnimationState(
    spec: AnimationConfig<T>,
    typeConverter: TwoWayConverter<T, V>,
    initialValue: T,
    targetValue: T,
    initVelocity: T
) = TargetedAnimation(
    spec,
    typeConverter,
    initialValue,
    targetValue,
    typeConverter.forward(initVelocity)
)

/**
 * Integer division truncates, so 1,999,999 ns gives 1.
 */
fun TimedAnimation<*, *>.toMillis() = durationNanos / 1000000
