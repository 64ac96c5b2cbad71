/*
 * Gson model for a player's attribute block. Each field is bound to its JSON key by
 * @SerializedName and marked @Expose, so a Gson configured to read only exposed fields still reads
 * it. Getters exist for the base year, card position, csi, custom data, loyalty flag and year.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerAttributes {

	@SerializedName("loyalty")
	@Expose
	private boolean loyalty;

	@SerializedName("manager_chem")
	@Expose
	private Integer managerChem;

	@SerializedName("cardPosition")
	@Expose
	private String cardPosition;

	@SerializedName("chemistry")
	@Expose
	private Integer chemistry;

	@SerializedName("csi")
	@Expose
	private String csi;

	/**
	 * Read from the short JSON key "unt" and kept as a String, not a boolean.
	 */
	@SerializedName("unt")
	@Expose
	private String untradeable;

	@SerializedName("year")
	@Expose
	private String year;

	@SerializedName("base_year")
	@Expose
	private String baseYear;

	@SerializedName("custom")
	@Expose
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
