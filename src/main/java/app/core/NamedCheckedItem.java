package app.core;

public class NamedCheckedItem {

	@ApiField
	@JsonKey("name")
	private String name;

	/**
	 * Boxed, so it can be null, unlike a primitive boolean.
	 */
	@ApiField
	@JsonKey("checked")
	private Boolean checked;

	public Boolean getChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}
}
