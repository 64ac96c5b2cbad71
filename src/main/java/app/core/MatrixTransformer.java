/*
 * Implements zzu by turning a zzl text record into a t5d.b, carrying the stored Matrix along.
 */
package app.core;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzy;

import java.util.Arrays;
import java.util.List;

public final class MatrixTransformer implements zzu {

  public final Matrix matrix;
  
  public MatrixTransformer(Matrix matrix) {
    this.matrix = matrix;
  }

  @Override
  public final  Object zza(Object l) {
    zzl text = (zzl)l;
    zzv langSet = b7f.a;
    // baseElems is built once and then passed both directly and through q2f.a.
    final List baseElems = q2f.b(text.zzb);


    Matrix matrix = this.matrix;
    // When zzy.zzb reports true, zze is replaced by an empty string and zzg by "und". Each zza
    // entry is mapped through a w6f that shares this matrix.
    return new t5d.b(zzy.zzb(text.zze) ? "" : text.zze, q2f.a(baseElems), baseElems, zzy.zzb(text.zzg) ? "und" :  text.zzg, matrix, zzbu.zza(Arrays.asList(text.zza), new w6f(matrix)), text.zzf, text.zzb.zze);

  }
}
