/*
 * One nullable Integer stat value with Lombok-generated accessors and both constructors.
 */
package x;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class StatEntry {

    private Integer value;
}
