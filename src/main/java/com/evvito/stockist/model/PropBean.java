/*
 * Reads application settings from a properties file and returns them through static getters. Each
 * getter returns one key's value or throws if that value is missing or empty. Every getter goes
 * through getProp, which fills the shared static Properties object the first time it finds it
 * empty, so no setup call is needed first. ExcelReader reads its workbook path and sheet count
 * from here.
 */
package com.evvito.stockist.model;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class PropBean {

	/**
	 * Relative path, so it resolves against the working directory the JVM was started from.
	 */
	private final static String PROPERTIES_FILE = "stockist.properties";
	/**
	 * Shared by every getter and loaded lazily; it stays empty until a load succeeds with at least
	 * one entry.
	 */
	private static Properties prop = new Properties();

	private static Properties getProp(){
		// Emptiness doubles as the not-yet-loaded flag. If the file is missing, unreadable or has
		// no entries, the map stays empty and every later getter call tries the load again.
		if(prop.isEmpty()) {
			try {
				FileInputStream fis = new FileInputStream(PROPERTIES_FILE);
				prop.load(fis);		
				fis.close();
			} catch (FileNotFoundException e) {
				// Load failures are only printed here. The caller then gets the getter's "cannot
				// be empty" exception instead of the I/O error.
				System.err.println(e);
			} catch (IOException e) {
				System.err.println(e);
			}
		}

		return prop;
	}

	public static String getDatabase() throws Exception {
		String database = getProp().getProperty("database");

		// Values are not trimmed, so a value of only spaces passes this check. Every getter below
		// repeats the same missing-or-empty rule for its own key.
		if(database==null || database.equalsIgnoreCase("")) {
			throw new Exception("Database Path cannot be empty!");
		}

		return database;
	}

	public static String getDatabaseDriverClass() throws Exception {
		String databaseDriverClass = getProp().getProperty("database.driver.class");

		if(databaseDriverClass==null || databaseDriverClass.equalsIgnoreCase("")) {
			throw new Exception("Database Driver Class Path cannot be empty!");
		}

		return databaseDriverClass;
	}

	public static String getDatabaseIP() throws Exception {
		String databaseIP = getProp().getProperty("database.ip");

		if(databaseIP==null || databaseIP.equalsIgnoreCase("")) {
			throw new Exception("Database IP Path cannot be empty!");
		}

		return databaseIP;
	}

	public static String getDatabasePort() throws Exception {
		String databasePort = getProp().getProperty("database.port");

		if(databasePort==null || databasePort.equalsIgnoreCase("")) {
			throw new Exception("database Port Path cannot be empty!");
		}

		return databasePort;
	}

	public static String getDatabaseName() throws Exception {
		String databaseName = getProp().getProperty("database.name");

		if(databaseName==null || databaseName.equalsIgnoreCase("")) {
			throw new Exception("Database Name Path cannot be empty!");
		}

		return databaseName;
	}

	public static String getDatabaseUser() throws Exception {
		String databaseUser = getProp().getProperty("database.user");

		if(databaseUser==null || databaseUser.equalsIgnoreCase("")) {
			throw new Exception("Database User Path cannot be empty!");
		}

		return databaseUser;
	}

	public static String getDatabasePwd() throws Exception {
		String databasePwd = getProp().getProperty("database.pwd");

		if(databasePwd==null || databasePwd.equalsIgnoreCase("")) {
			throw new Exception("Database Password Path cannot be empty!");
		}

		return databasePwd;
	}

	public static String getFileName() throws Exception {
		String fileName = getProp().getProperty("file.name");
		if(fileName==null || fileName.equalsIgnoreCase("")) {
			throw new Exception("File Name Path cannot be empty!");
		}

		return fileName;
	}

	/**
	 * Returned as text. ExcelReader parses it with Integer.parseInt and reads that many sheets,
	 * starting from index 0.
	 */
	public static String getFileTotalSheet() throws Exception {
		String fileTotalSheet = getProp().getProperty("file.total.sheet");
		if(fileTotalSheet==null || fileTotalSheet.equalsIgnoreCase("")) {
			throw new Exception("File Total Sheet Path cannot be empty!");
		}

		return fileTotalSheet;
	}

	public static String getEmailTemplate() throws Exception {
		String emailTemplate = getProp().getProperty("email.template");
		if(emailTemplate==null || emailTemplate.equalsIgnoreCase("")) {
			throw new Exception("Email Template Path cannot be empty!");
		}

		return emailTemplate;
	}

	public static String getEmailSend() throws Exception {
		String emailSend = getProp().getProperty("email.send");
		if(emailSend==null || emailSend.equalsIgnoreCase("")) {
			throw new Exception("Email Send Path cannot be empty!");
		}

		return emailSend;
	}
	
}
