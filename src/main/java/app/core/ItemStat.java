package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * One named stat of a card's details; its value is the stat's rank.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class ItemStat {
    @jpb("name")
    @ApiField
    private String name;
    @jpb("value")
    @ApiField
    private Object value;
}
