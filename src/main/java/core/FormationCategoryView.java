package core;

import com.renvevan.model.not_obfuscated.Formation;

import java.util.List;

/**
 * One formation category page: its formations and the selected cell.
 */
public interface FormationCategoryView {

    void setFormations(List<Formation> formations);

    List<Formation> getFormations();

    void hideSelection();
}
