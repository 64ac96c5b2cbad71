/*
 * Groups five lists of market stock items, one per consumable kind; Lombok generates the
 * all-fields constructor, getters, equals, hashCode and toString, with no setters.
 */
package app.core;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class ImportConsumablesData {
    private List<MarketStockItem> contractsData;
    private List<MarketStockItem> chemistryData;
    private List<MarketStockItem> positionData;
    private List<MarketStockItem> fitnessData;
    private List<MarketStockItem> healingData;
}
