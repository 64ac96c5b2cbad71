package app.core;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok equality includes timeStamp, so identical filters saved at different times differ.
 */
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public class RecentFilterJson {
    private Date timeStamp;
    private String year;
    private List<TypedItemHolder> filters;
}
