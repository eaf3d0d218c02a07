/*
 * Holds one stockist row: ExcelReader fills it, and StockistUpload copies each field into the
 * matching stockist column.
 */
package com.evvito.stockist.model;

public class StockistBean {

	private String types;
	private String stockistID;
	private String ic;
	/**
	 * Kept in the encoded form read from the workbook; it is stored unchanged and passed through
	 * MyUtil.decry only for the email.
	 */
	private String password;
	private String email;
	private String countryCode;

	public String getTypes() {
		return types;
	}

	public void setTypes(String types) {
		this.types = types;
	}

	public String getStockistID() {
		return stockistID;
	}

	public void setStockistID(String stockistID) {
		this.stockistID = stockistID;
	}

	public String getIc() {
		return ic;
	}

	public void setIc(String ic) {
		this.ic = ic;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

}
