package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GetSquadResponse {

    /**
     * Read from the response's "squad_data" key and exposed only through the Lombok getter.
     */
    @JsonName("squad_data")
    @ApiField
    private SquadContentResponse content;

}
