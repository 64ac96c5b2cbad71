/*
 * Carries one activity result (request code, result code and Intent data) as a Lombok value object
 * with generated equality.
 */
package app.core;

import android.content.Intent;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class ActivityResultReceived {

    private int requestCode;
    private int resultCode;
    private Intent data;

}
