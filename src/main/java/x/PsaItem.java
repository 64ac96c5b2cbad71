/*
 * Wraps one PsaEntry, the type that PsaClickListener handles.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PsaItem {

    private PsaEntry entry;
}
