package app.core;

public class PlayerAttributes {

	/**
	 * Primitive, so a missing key leaves it false; the Integer fields below stay null instead.
	 */
	@JsonKey("loyalty")
	@ApiField
	private boolean loyalty;

	@JsonKey("manager_chem")
	@ApiField
	private Integer managerChem;

	@JsonKey("cardPosition")
	@ApiField
	private String cardPosition;

	@JsonKey("chemistry")
	@ApiField
	private Integer chemistry;

	@JsonKey("csi")
	@ApiField
	private String csi;

	/**
	 * Filled from the JSON key "unt", not from a key named after the field.
	 */
	@JsonKey("unt")
	@ApiField
	private String untradeable;

	@JsonKey("year")
	@ApiField
	private String year;

	@JsonKey("base_year")
	@ApiField
	private String baseYear;

	@JsonKey("custom")
	@ApiField
	private CustomData custom;

	/**
	 * @return the baseYear
	 */
	public String getBaseYear() {
		return baseYear;
	}

	/**
	 * @return the cardPosition
	 */
	public String getCardPosition() {
		return cardPosition;
	}

	/**
	 * @return the csi
	 */
	public String getCsi() {
		return csi;
	}

	public CustomData getCustom() {
		return custom;
	}

	public boolean isLoyalty() {
		return loyalty;
	}

	public String getYear() {
		return year;
	}
}
