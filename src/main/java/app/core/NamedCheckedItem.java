/*
 * A Gson model with a name and a nullable Boolean flag, mapped to the name and checked keys.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedCheckedItem {

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("checked")
	private Boolean checked;

	public Boolean getChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}
}
