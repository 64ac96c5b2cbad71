package x;

import core.ErrorInfo;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What the filter stream hands the list screen: the banner to show, or none.
 */
@Getter
@AllArgsConstructor
public class ErrorWrapper {
    private ErrorInfo error;
}
