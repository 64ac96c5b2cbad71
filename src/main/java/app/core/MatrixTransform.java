/*
 * Function adapter holding a Matrix: zza casts each input to zzvd and wraps it, the matrix and two
 * values read from it in a RecognizedText.TransformedPoints.
 */
package app.core;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

public final class MatrixTransform implements zzu {
    public final Matrix matrix;

    public MatrixTransform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object zza(Object obj) {
        zzvd source = (zzvd) obj;
        return new RecognizedText.TransformedPoints(source, this.matrix, source.zzb(), source.zza());
    }
}
