package app.core;

import java.util.List;

/**
 * The formation picker, shown the formations in rows of three.
 */
public interface FormationsView {

    void showFormations(List<Countable> countables);
}
