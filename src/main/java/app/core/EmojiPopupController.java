/*
 * Attaches to a text field and draws shortnames written between two colons as emoji images,
 * loading their bitmaps asynchronously one at a time. A text watcher deletes a whole shortname
 * when its closing colon is deleted, and the suppressed flag stops the watcher from reacting while
 * the controller rewrites the text itself. When a field is attached with auto-scroll, the list is
 * scrolled and an anchor view is grown so that the field ends up above the soft keyboard. The
 * controller also tracks whether it has shown the keyboard, so a single button can toggle it.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.EditTextWithBackListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import lombok.Setter;

public class EmojiPopupController {

   /**
    * This is the field that carries the watcher. release sets it to null, and callbacks that
    * arrive after that do nothing.
    */
   @Setter private EditTextWithBackListener editText;
   /**
    * Its height is set to the space still needed above the keyboard. hideAnchor and release reset
    * it to zero.
    */
   private View anchorView;
   private RecyclerView recyclerView;
   private AppBarLayout appBar;
   private EmojiSuggestions emojiSuggestions = new EmojiSuggestions();
   /**
    * A copy of the text taken before each change, so onTextChanged can tell which character was
    * removed.
    */
   private String lastText = "";
   /**
    * True while a rewrite is waiting for bitmaps. The load callbacks clear it after their own
    * setText, so the change events from that setText are ignored.
    */
   private boolean suppressed = false;
   /**
    * showKeyboard and hideKeyboard set this flag, and toggleEmojiKeyboard reads it.
    */
   private boolean keyboardShown = false;

   private TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         lastText = s.toString();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         if (suppressed) {
            return;
         }
         String inputString = s.toString();
         // Deleting a single colon also removes the text back to the previous colon
         if (inputString.length() < lastText.length() && lastText.length() - inputString.length() <= 1 && lastText.substring(start, start + 1).equals(":")) {
            String checkString = inputString.substring(0, start);
            int colonIndex = checkString.lastIndexOf(":");
            // If no colon comes before the deleted one, the plain one-character deletion stands.
            if (colonIndex == -1) {
               return;
            }
            final int finalColonIndex = colonIndex;
            // The range runs from the earlier colon up to where the deleted colon was, which
            // removes the rest of the shortname.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s).delete(colonIndex, start);
            suppressed = true;
            // The text is parsed again so the shortnames that remain keep their images after
            // setText replaces the spans.
            parseAndLoadEmojis(FbApplication.getInstance().getApplicationContext(), stringBuilder, FbApplication.getDataController().getDimensionPixels(R.dimen.emoji_size), new EmojiLoadCallback() {
               @Override
               public void onLoaded(SpannableStringBuilder changed) {
                  editText.setText(changed);
                  // The cursor lands where the removed shortname began.
                  editText.setSelection(finalColonIndex);
                  suppressed = false;
               }
            });
         }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
   };

   /**
    * ImageSpan is a ReplacementSpan, so this returns true for any character already drawn as an
    * emoji.
    */
   private static boolean hasReplacementSpan(SpannableStringBuilder spannableStringBuilder, int position) {
      return spannableStringBuilder.getSpans(position, position + 1, ReplacementSpan.class).length > 0;
   }

   /**
    * Pressing back in the field collapses the anchor padding.
    */
   private void onBackPressed() {
      hideAnchor();
   }

   /**
    * Inserts the shortname text at the cursor and covers it with an image span. Nothing is
    * inserted if the bitmap is missing or no field is attached by the time it arrives.
    */
   public void insertEmoji(final String shortName) {
      FbApplication.getDataController().loadBitmapAsync(shortName, new AppDataFacade.BitmapCallback() {
         @Override
         public void onBitmapReady(Bitmap bitmap) {
            if (bitmap == null || editText == null) {
               return;
            }
            int dimension = FbApplication.getDataController().getDimensionPixels(R.dimen.emoji_size);
            // The cursor is read when the bitmap is ready, not when the call was made. The insert
            // grows the text, so the watcher's deletion branch is not triggered.
            int selectionStart = editText.getSelectionStart();
            editText.getText().insert(selectionStart, shortName);
            Drawable drawable = new BitmapDrawable(FbApplication.getInstance().getApplicationContext().getResources(), bitmap);
            drawable.setBounds(0, 0, dimension, dimension);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(editText.getText());
            stringBuilder.setSpan(new ImageSpan(drawable), selectionStart, selectionStart + shortName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setText(stringBuilder);
            editText.setSelection(selectionStart + shortName.length());
         }
      });

   }

   /**
    * Collapses the anchor, unhooks the watcher and drops every view reference. attach must run
    * again before the controller works on a field.
    */
   public void release() {
      if (anchorView != null) {
         ViewUtils3.setHeight(anchorView, 0);
         anchorView = null;
      }
      if (editText != null) {
         editText.removeTextChangedListener(textWatcher);
      }
      editText = null;
      recyclerView = null;
      appBar = null;
      emojiSuggestions.release();
   }

   /**
    * Renders the shortnames already in the attached field, such as a restored draft, as emoji
    * images; the cursor goes to the end. Does nothing without an attached field.
    */
   public void refresh() {
      if (editText == null) {
         return;
      }
      // The field is kept in a local so the callback updates the field that was parsed, even if
      // editText changes in the meantime.
      final EditTextWithBackListener field = editText;
      suppressed = true;
      parseAndLoadEmojis(FbApplication.getInstance().getApplicationContext(), new SpannableStringBuilder(field.getText()), FbApplication.getDataController().getDimensionPixels(R.dimen.emoji_size), new EmojiLoadCallback() {
         @Override
         public void onLoaded(SpannableStringBuilder changed) {
            field.setText(changed);
            field.setSelection(changed.length());
            suppressed = false;
         }
      });
   }

   /**
    * Unlike release, this keeps the anchor reference so the anchor can be grown again later.
    */
   public void hideAnchor() {
      if (anchorView != null) {
         ViewUtils3.setHeight(anchorView, 0);
      }
   }

   /**
    * Pairs colons from left to right, and each pair becomes one shortname with its start index.
    * Example: in "hi :a: :b", the colons at 3 and 5 give ":a:" at 3; the colon at 7 opens a pair
    * that never closes, so it is ignored.
    */
   public void parseAndLoadEmojis(Context context, final SpannableStringBuilder stringBuilder, final int emojiSize, final EmojiLoadCallback callback) {
      String string = stringBuilder.toString();
      ArrayList<EmojiReplace> list = new ArrayList<>();
      boolean start = false;
      int startIndex = 0;
      for (int i = 0; i < string.length(); i++) {
         // Colons inside existing emoji spans are skipped so they do not pair with new colons.
         if (string.substring(i, i + 1).equals(":") && !hasReplacementSpan(stringBuilder, i)) {
            if (i != string.length() - 1 && string.substring(i + 1, i + 2).equals("/")) {
               continue;
            }
            if (start) {
               final String shortName = string.substring(startIndex, i + 1);
               list.add(new EmojiReplace(shortName, startIndex));
               start = false;
            } else {
               startIndex = i;
               start = true;
            }
         }
      }
      loadEmojiImages(context, stringBuilder, emojiSize, list, callback);
   }

   /**
    * Takes the first entry, spans it if its bitmap loaded, removes it and calls itself again, so
    * the list is consumed in text order. Spans do not change the text, so the stored positions
    * stay valid.
    */
   public void loadEmojiImages(Context context, final SpannableStringBuilder stringBuilder, final int emojiSize, final ArrayList<EmojiReplace> stringsList, final EmojiLoadCallback callback) {
      if (stringsList.size() == 0) {
         // The callback is only ever called from this post to the main looper, even when nothing
         // was found.
         new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
               callback.onLoaded(stringBuilder);
            }
         });
         return;
      }
      FbApplication.getDataController().loadBitmapAsync(stringsList.get(0).getShortName(), new AppDataFacade.BitmapCallback() {
         @Override
         public void onBitmapReady(Bitmap bitmap) {
            if (bitmap == null) {
               stringsList.remove(0);
               loadEmojiImages(context, stringBuilder, emojiSize, stringsList, callback);
               return;
            }
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, emojiSize, emojiSize);
            stringBuilder.setSpan(new ImageSpan(drawable), stringsList.get(0).getStartPosition(), stringsList.get(0).getStartPosition() + stringsList.get(0).getShortName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringsList.remove(0);
            loadEmojiImages(context, stringBuilder, emojiSize, stringsList, callback);
         }
      });
   }

   /**
    * Does nothing without a GlobalActivity. The watcher moves from the previous field to this one.
    * Example: screen 2000, field top 1400, height 100 and a margin of 36 give a bottom of 1536,
    * which leaves 464 px below the field. With an 800 px keyboard, the list scrolls by 336.
    */
   public void attach(EditTextWithBackListener etText, boolean autoScroll) {
      if (GlobalActivity.getInstance() == null) {
         return;
      }
      if (editText != null) {
         editText.removeTextChangedListener(textWatcher);
      }
      editText = etText;
      editText.addTextChangedListener(textWatcher);
      editText.setOnBackPressedListener(this::onBackPressed);
      if (recyclerView != null && autoScroll) {
         DisplayMetrics displayMetrics = new DisplayMetrics();
         GlobalActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
         int screenHeight = displayMetrics.heightPixels;
         int etTop[] = new int[2];


         if (appBar != null) {
            // The app bar collapses without animation, and the measurement is posted so it sees
            // the position after the collapse.
            appBar.setExpanded(false, false);
            appBar.post(() -> keepAboveKeyboardDelayed(etText, etTop, screenHeight));
         } else {
            etText.getLocationOnScreen(etTop);
            int spaceBelow = etTop[1] + etText.getMeasuredHeight() + ViewUtils3.dpToPx(12.0F);
            int keyboardHeight = PreferencesManager.getKeyboardHeight();
            if (screenHeight - spaceBelow < keyboardHeight) {
               recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + spaceBelow);
               // After 300 ms the field is measured again, and the anchor is grown if the field is
               // still covered.
               recyclerView.postDelayed(() -> keepAboveKeyboardAfterLayout(etText, etTop, screenHeight, keyboardHeight), 300);
            }
         }
      }
   }

   /**
    * Grows the anchor by the remaining overlap so the list has room to scroll further, then posts
    * the scroll so it runs after the new height is laid out.
    */
   private void keepAboveKeyboard(EditTextWithBackListener etText, int etTop[], int screenHeight, int keyboardHeight) {
      etText.getLocationOnScreen(etTop);
      int spaceBelow = etTop[1] + etText.getMeasuredHeight() + ViewUtils3.dpToPx(12.0F);
      if (screenHeight - spaceBelow < keyboardHeight && anchorView != null) {
         ViewUtils3.setHeight(anchorView, keyboardHeight - screenHeight + spaceBelow);
         anchorView.post(() -> scrollRecyclerBy(keyboardHeight, screenHeight, spaceBelow));
      }
   }

   /**
    * Does the same check as the no-app-bar path in attach, run once the app bar has collapsed.
    */
   private void keepAboveKeyboardDelayed(EditTextWithBackListener etText, int etTop[], int screenHeight) {
      etText.getLocationOnScreen(etTop);
      int spaceBelow = etTop[1] + etText.getMeasuredHeight() + ViewUtils3.dpToPx(12.0F);
      int keyboardHeight = PreferencesManager.getKeyboardHeight();
      if (screenHeight - spaceBelow < keyboardHeight) {
         recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + spaceBelow);
         recyclerView.postDelayed(() -> keepAboveKeyboard(etText, etTop, screenHeight, keyboardHeight), 300);
      }
   }

   /**
    * Scrolls the list by the overlap measured before the anchor was grown.
    */
   private void scrollRecyclerOnce(int keyboardHeight, int screenHeight, int spaceBelow) {
      recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + spaceBelow);
   }

   /**
    * Applies the same anchor growth as keepAboveKeyboard for the path without an app bar.
    */
   private void keepAboveKeyboardAfterLayout(EditTextWithBackListener etText, int etTop[], int screenHeight, int keyboardHeight) {
      etText.getLocationOnScreen(etTop);
      int spaceBelow = etTop[1] + etText.getMeasuredHeight() + ViewUtils3.dpToPx(12.0F);
      if (screenHeight - spaceBelow < keyboardHeight && anchorView != null) {
         ViewUtils3.setHeight(anchorView, keyboardHeight - screenHeight + spaceBelow);
         anchorView.post(() -> scrollRecyclerOnce(keyboardHeight, screenHeight, spaceBelow));
      }
   }

   /**
    * The same scroll, used by the app-bar path.
    */
   private void scrollRecyclerBy(int keyboardHeight, int screenHeight, int spaceBelow) {
      recyclerView.smoothScrollBy(0, keyboardHeight - screenHeight + spaceBelow);
   }

   public void onPause() {
      emojiSuggestions.onPause();
   }

   /**
    * Shows the soft keyboard for the field, whose shortnames are then drawn as emojis.
    */
   public void showKeyboard(EditTextWithBackListener etText) {
      if (etText == null) {
         return;
      }
      // A different field is attached without auto-scroll before focusing.
      if (editText != etText) {
         attach(etText, false);
      }
      etText.requestFocus();
      InputMethodManager imm = (InputMethodManager) etText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
         imm.showSoftInput(etText, InputMethodManager.SHOW_IMPLICIT);
      }
      // The flag is set even if no input method manager was available.
      keyboardShown = true;
   }

   /**
    * Hides the soft keyboard of the field the controller works on.
    */
   public void hideKeyboard() {
      if (editText != null) {
         ViewUtils3.hideKeyboard(editText);
      }
      keyboardShown = false;
   }

   /**
    * The keyboard button beside a comment field: hides the keyboard while it shows, shows it
    * otherwise.
    */
   public void toggleEmojiKeyboard(EditTextWithBackListener etText) {
      // Hides only when the keyboard was shown for this same field. A different field is attached
      // and shown instead.
      if (keyboardShown && editText == etText) {
         hideKeyboard();
      } else {
         showKeyboard(etText);
      }
   }

   /**
    * Receives the builder with all loaded emoji spans applied, on the main thread.
    */
   public interface EmojiLoadCallback {
      public void onLoaded(SpannableStringBuilder stringBuilder);
   }
}
