package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GenericResponse {
    /**
     * This is boxed, so a key missing from the payload stays null rather than false.
     */
    @JsonKey("success")
    @ApiField
    private Boolean success;
}
