package common;

import java.util.List;

import app.core.ObjectivesCategory;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The objectives of the older objectives screen: one tab a category.
 */
@Getter
@AllArgsConstructor
public class ObjectivesResponse {

    private Data data;

    @Getter
    @AllArgsConstructor
    public static class Data {
        private List<ObjectivesCategory> tabs;
    }
}
