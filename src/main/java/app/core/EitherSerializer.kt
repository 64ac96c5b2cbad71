/*
 * Serializes Either values by forwarding descriptor, serialize and deserialize to one
 * SealedClassSerializer built per instance. The Left and Right serializers come from the supplied
 * element serializers, so each instance handles exactly one L/R type pair and emits the
 * sealed-class polymorphic form under a fixed serial name.
 */
package app.core

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
class EitherSerializer<L, R>(lSerializer: KSerializer<L>, rSerializer: KSerializer<R>) :
    KSerializer<Either<L, R>> {

    private val leftSerializer = Either.Left.serializer(lSerializer)
    private val rightSerializer = Either.Right.serializer(rSerializer)

    /**
     * Class literals lose L and R, so the casts are unchecked; subclasses and subclassSerializers
     * must stay in matching order, Left then Right.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate: SealedClassSerializer<Either<L, R>> = SealedClassSerializer(
        serialName = "renvevan.frontenddata.Either",
        baseClass = Either::class as KClass<Either<L, R>>,
        subclasses = arrayOf(
            Either.Left::class as KClass<out Either<L, R>>,
            Either.Right::class as KClass<out Either<L, R>>
        ),
        subclassSerializers = arrayOf(leftSerializer, rightSerializer)
    )

    override val descriptor: SerialDescriptor
        get() = delegate.descriptor

    override fun deserialize(decoder: Decoder): Either<L, R> {
        return delegate.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Either<L, R>) {
        delegate.serialize(encoder, value)
    }
}
