package core;

import app.core.GallerySetGrade;

/**
 * A grade of a gallery set as the builder shows it: its label and the points it takes.
 */
public class Grade implements shared.Grade {

    private final String label;
    private final int points;

    public Grade(GallerySetGrade grade) {
        this.label = grade.getGrade();
        this.points = grade.getPoints();
    }

    @Override
    public String getLabel() {
        return label;
    }

    public int getPoints() {
        return points;
    }
}
