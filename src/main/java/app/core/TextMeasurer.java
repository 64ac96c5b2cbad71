/*
 * Measures a string's width and the font's ascent with one TextPaint and caches both behind the
 * needsMeasure flag. The cache is not keyed by text: once measured, getTextWidth and getTextHeight
 * return the stored values for any argument until setDirty, setNeedsMeasure, a font change or a
 * font callback sets the flag again. The callback is held weakly and is told of changes only if it
 * still exists.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class TextMeasurer {
   private final TextPaint textPaint = new TextPaint(1);
   /**
    * a always marks the cache stale and notifies; b does so only when synchronous is false.
    */
   private final i6d fontCallback = new i6d() {
      public void a(int reason) {
         TextMeasurer.this.needsMeasure = true;
         StateCallback callback = (StateCallback)TextMeasurer.this.callbackRef.get();
         if (callback != null) {
            callback.onChanged();
         }

      }

      public void b(@NonNull Typeface typeface, boolean synchronous) {
         if (!synchronous) {
            TextMeasurer.this.needsMeasure = true;
            StateCallback callback = (StateCallback)TextMeasurer.this.callbackRef.get();
            if (callback != null) {
               callback.onChanged();
            }
         }

      }
   };
   private float textWidth;
   private float textHeight;
   @Nullable
   private g6d font;
   private boolean needsMeasure = true;
   @Nullable
   private WeakReference<StateCallback> callbackRef = new WeakReference<>(null);

   public TextMeasurer(@Nullable StateCallback callback) {
      this.setCallback(callback);
   }

   private float measureAscent(@Nullable String str) {
      // Depends only on the paint's current font metrics, not the text; only a null string gives
      // 0.
      return str == null ? 0.0F : Math.abs(this.textPaint.getFontMetrics().ascent);
   }

   private float measureTextWidth(@Nullable CharSequence str) {
      return str == null ? 0.0F : this.textPaint.measureText(str, 0, str.length());
   }

   private void measureText(String text) {
      this.textWidth = this.measureTextWidth(text);
      this.textHeight = this.measureAscent(text);
      this.needsMeasure = false;
   }

   @Nullable
   public g6d getFont() {
      return this.font;
   }

   public float getTextHeight(@Nullable String text) {
      if (!this.needsMeasure) {
         return this.textHeight;
      } else {
         this.measureText(text);
         return this.textHeight;
      }
   }

   @NonNull
   public TextPaint getTextPaint() {
      return this.textPaint;
   }

   public float getTextWidth(String text) {
      if (!this.needsMeasure) {
         return this.textWidth;
      } else {
         this.measureText(text);
         return this.textWidth;
      }
   }

   public void setCallback(@Nullable StateCallback callback) {
      this.callbackRef = new WeakReference<>(callback);
   }

   /**
    * Passing the current font again does nothing. A new font runs newFont.o, copies the callback's
    * drawable state into the paint, then runs newFont.n and marks the cache stale. Passing null
    * only notifies.
    */
   public void setFont(@Nullable g6d newFont, Context context) {
      if (this.font != newFont) {
         this.font = newFont;
         if (newFont != null) {
            newFont.o(context, this.textPaint, this.fontCallback);
            StateCallback callback = (StateCallback)this.callbackRef.get();
            if (callback != null) {
               this.textPaint.drawableState = callback.getState();
            }

            newFont.n(context, this.textPaint, this.fontCallback);
            this.needsMeasure = true;
         }

         StateCallback stateCallback = (StateCallback)this.callbackRef.get();
         if (stateCallback != null) {
            stateCallback.onChanged();
            stateCallback.onStateChange(stateCallback.getState());
         }
      }

   }

   /**
    * setDirty and setNeedsMeasure write the same flag.
    */
   public void setDirty(boolean dirty) {
      this.needsMeasure = dirty;
   }

   public void setNeedsMeasure(boolean needsMeasure) {
      this.needsMeasure = needsMeasure;
   }

   /**
    * Dereferences font directly, so a font must have been set first.
    */
   public void applyFont(Context context) {
      this.font.n(context, this.textPaint, this.fontCallback);
   }

   public interface StateCallback {
      void onChanged();

      @NonNull
      int[] getState();

      boolean onStateChange(int[] state);
   }
}
