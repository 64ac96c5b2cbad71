/*
 * Enum of three user input modes: Default, UserInput and PreventUserInput.
 */
package app.core

public enum class UserInputMode {
  Default,
  UserInput,
  PreventUserInput,
}
