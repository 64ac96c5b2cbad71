package app.core;

import com.renvevan.mvp.profile.dialogs.edit_profile_image.EditProfileImageDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to open the profile image source picker.
 */
@Getter
@AllArgsConstructor
public class EditProfileImageEvent {
    private EditProfileImageDialog.ImageChoiceListener listener;
}
