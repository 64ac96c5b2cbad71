package shared

/**
 * A grade of a gallery set as a badge shows it: its label ("A", "B", ...).
 */
interface Grade {
    val label: String
}
