/*
 * Static view helpers. They test parent-chain ancestry, check whether a configuration change
 * touches any bit of a fixed mask, mark a view for content capture and return its session, and do
 * in-place 4x4 float matrix math. The matrix code treats arrays as row-major, with element (r, c)
 * at index r*4 + c.
 */
package app.core

import android.content.res.Configuration
import android.view.View

object ViewUtils {
    /**
     * Starts as IdentityTransform and can be reassigned only inside ViewUtils.
     */
    var transform: Function1<TransformTarget, TransformTarget> = IdentityTransform
        private set


    fun isAncestor(
        parent: android.view.View,
        child: android.view.View
    ): Boolean {
        // A view is not counted as its own ancestor.
        if (child === parent) {
            return false
        }

        // Climbs ViewParent links from the child's parent until it meets parent or passes the
        // root.
        var current = child.parent
        while (current != null) {
            if (current === parent) {
                return true
            }
            current = current.parent
        }
        return false
    }

    fun isSignificantConfigChange(
        oldConfig: Configuration,
        newConfig: Configuration
    ): Boolean {
        return hasSignificantDiff(oldConfig, newConfig)
    }

    fun getViewHolder(view: View): AutofillBridge? {
        return initViewHolder(view)
    }

    fun multiplyMatrix(first: FloatArray, second: FloatArray) {
        multiplyMatrix4x4(first, second)
    }

    fun translateMatrix(target: FloatArray, x: Float, y: Float, scratch: FloatArray) {
        buildTranslation(target, x, y, scratch)
    }

    private fun hasSignificantDiff(configuration1: Configuration?, configuration2: Configuration?): Boolean {
        // Configuration.diff returns a bit set of the fields that differ, and only bits inside the
        // mask count, so identical configurations (diff 0) give false.
        return if ((configuration1!!.diff(configuration2) and 0xafff1d80.toInt()) != 0) {
            true
        } else {
            false
        }
    }

    private fun initViewHolder(view: View): AutofillBridge? {
        ViewCompatHelper.setImportantForContentCapture(view, 1)
        val session = ViewCompatHelper.getContentCaptureSessionCompat(view)
        return session
    }

    private fun multiplyRowByColumn(matrix1: FloatArray, row: Int, matrix2: FloatArray, column: Int): Float {
        // Dot product of a row of matrix1 with a column of matrix2.
        return matrix1[row * 4] * matrix2[column] +
                matrix1[row * 4 + 1] * matrix2[4 + column] +
                matrix1[row * 4 + 2] * matrix2[8 + column] +
                matrix1[row * 4 + 3] * matrix2[12 + column]
    }

    private fun multiplyMatrix4x4(rhs: FloatArray?, lhs: FloatArray?) {
        // Computes lhs × rhs. All sixteen values are computed before any write, because rhs is
        // both input and output and early writes would corrupt later products.
        val r00: Float = multiplyRowByColumn(lhs!!, 0, rhs!!, 0)
        val r01: Float = multiplyRowByColumn(lhs, 0, rhs, 1)
        val r02: Float = multiplyRowByColumn(lhs, 0, rhs, 2)
        val r03: Float = multiplyRowByColumn(lhs, 0, rhs, 3)
        val r10: Float = multiplyRowByColumn(lhs, 1, rhs, 0)
        val r11: Float = multiplyRowByColumn(lhs, 1, rhs, 1)
        val r12: Float = multiplyRowByColumn(lhs, 1, rhs, 2)
        val r13: Float = multiplyRowByColumn(lhs, 1, rhs, 3)
        val r20: Float = multiplyRowByColumn(lhs, 2, rhs, 0)
        val r21: Float = multiplyRowByColumn(lhs, 2, rhs, 1)
        val r22: Float = multiplyRowByColumn(lhs, 2, rhs, 2)
        val r23: Float = multiplyRowByColumn(lhs, 2, rhs, 3)
        val r30: Float = multiplyRowByColumn(lhs, 3, rhs, 0)
        val r31: Float = multiplyRowByColumn(lhs, 3, rhs, 1)

        val r32: Float = multiplyRowByColumn(lhs, 3, rhs, 2)
        val r33: Float = multiplyRowByColumn(lhs, 3, rhs, 3)
        // For example, with lhs diag(2,2,2,1), rows 0 to 2 of rhs are doubled and row 3 stays the
        // same.
        rhs[0] = r00
        rhs[1] = r01
        rhs[2] = r02
        rhs[3] = r03
        rhs[4] = r10
        rhs[5] = r11
        rhs[6] = r12
        rhs[7] = r13
        rhs[8] = r20
        rhs[9] = r21
        rhs[10] = r22
        rhs[11] = r23
        rhs[12] = r30
        rhs[13] = r31
        rhs[14] = r32
        rhs[15] = r33
    }

    private fun buildTranslation(
        dstMatrix: FloatArray,
        dx: Float,
        dy: Float,
        tempMatrix: FloatArray
    ) {
        MatrixOps.reset(tempMatrix)
        MatrixOps.translate(tempMatrix, dx, dy)
        // dstMatrix becomes tempMatrix × dstMatrix, and tempMatrix keeps the translation.
        multiplyMatrix4x4(dstMatrix, tempMatrix)
    }


}
