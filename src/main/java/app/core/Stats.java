/*
 * Holds six player attributes, each with a value, a label and a diff string. Lombok generates
 * getters for all 18 fields and equals/hashCode over all of them. It also generates an 18-argument
 * constructor taking the fields in declaration order.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
public class Stats {
    @Setter
    protected String paceValue;
    protected String paceLabel;
    protected String paceDiff;
    @Setter
    protected String dribblingValue;
    protected String dribblingLabel;
    protected String dribblingDiff;
    @Setter
    protected String shootingValue;
    protected String shootingLabel;
    protected String shootingDiff;
    @Setter
    protected String defendingValue;
    protected String defendingLabel;
    protected String defendingDiff;
    @Setter
    protected String passingValue;
    protected String passingLabel;
    protected String passingDiff;
    @Setter
    protected String headingValue;
    protected String headingLabel;
    protected String headingDiff;

    /**
     * This 12-argument form takes value and label pairs and leaves all six diff fields null. The
     * generated 18-argument constructor is the only one that sets them.
     */
    public Stats(String paceValue, String paceLabel, String dribblingValue, String dribblingLabel, String shootingValue, String shootingLabel, String defendingValue, String defendingLabel, String passingValue, String passingLabel, String headingValue, String headingLabel) {
        this.paceValue = paceValue;
        this.paceLabel = paceLabel;
        this.dribblingValue = dribblingValue;
        this.dribblingLabel = dribblingLabel;
        this.shootingValue = shootingValue;
        this.shootingLabel = shootingLabel;
        this.defendingValue = defendingValue;
        this.defendingLabel = defendingLabel;
        this.passingValue = passingValue;
        this.passingLabel = passingLabel;
        this.headingValue = headingValue;
        this.headingLabel = headingLabel;
    }

    /**
     * Written out by hand and lists every field in declaration order, including null diffs, which
     * print as "null".
     */
    @Override
    public String toString() {
        return "Stats(paceValue=" + getPaceValue() + ", paceLabel=" + getPaceLabel() + ", paceDiff=" + getPaceDiff()
                + ", dribblingValue=" + getDribblingValue() + ", dribblingLabel=" + getDribblingLabel()
                + ", dribblingDiff=" + getDribblingDiff() + ", shootingValue=" + getShootingValue()
                + ", shootingLabel=" + getShootingLabel() + ", shootingDiff=" + getShootingDiff()
                + ", defendingValue=" + getDefendingValue() + ", defendingLabel=" + getDefendingLabel()
                + ", defendingDiff=" + getDefendingDiff() + ", passingValue=" + getPassingValue()
                + ", passingLabel=" + getPassingLabel() + ", passingDiff=" + getPassingDiff()
                + ", headingValue=" + getHeadingValue() + ", headingLabel=" + getHeadingLabel()
                + ", headingDiff=" + getHeadingDiff() + ")";
    }
}
