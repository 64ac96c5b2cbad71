/*
 * Picks a parser from the JSON's settings_version and builds Settings with the stored environment;
 * version 3 uses V3SettingsParser and every other version uses LegacySettingsParser.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsParser {

  private final SettingsEnvironment environment;

  SettingsParser(SettingsEnvironment environment) {
    this.environment = environment;
  }

  private static SettingsParserBase createParser(int version) {
    switch (version) {
      case 3:
        return new V3SettingsParser();
      default:
        return new LegacySettingsParser();
    }
  }

  public Settings parse(JSONObject json) throws JSONException {
    // getInt throws JSONException when settings_version is missing or not numeric.
    int version = json.getInt("settings_version");
    SettingsParserBase parser = createParser(version);
    return parser.buildFromJson(environment, json);
  }
}
