package app.core

/**
 * Each property maps to the Model entry named like itself; a missing entry reads as null.
 */
public class FirebaseConfig(
    parent: Model,
    parentProperty: String,
) : Model(
  parent,
  parentProperty,
) {
  /**
   * The firebase api key
   */
  @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
  
  public var apiKey: String?
      /**
       * The firebase api key
       */
      get() = getOptStringProperty("apiKey", { null as String? })
      /**
       * The firebase api key
       */
      set(apiKey) {
          // The key must match the getter's key so that the written value is read back.
          setOptStringProperty("apiKey", apiKey)
      }

  /**
   * The app id
   */
  @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
  
  public var appId: String?
      /**
       * The app id
       */
      get() = getOptStringProperty("appId", { null as String? })
      /**
       * The app id
       */
      set(appId) {
          setOptStringProperty("appId", appId)
      }

  /**
   * The app project id
   */
  @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
  
  public var projectId: String?
      /**
       * The app project id
       */
      get() = getOptStringProperty("projectId", { null as String? })
      /**
       * The app project id
       */
      set(projectId) {
          setOptStringProperty("projectId", projectId)
      }
}
