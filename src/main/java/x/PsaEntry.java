/*
 * Holds one PSA row's fields; PsaClickListener reads name to open a player search.
 */
package x;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PsaEntry {

    private int kind;
    private String image1;
    private String image2;
    private String name;
    private String date;
    private int dateType;
}
