/*
 * Loads key/value text from an XML properties file. getPropertyContent builds a new instance
 * filled by loadFromXML, and getStringFromXml reads from it, turning a missing key into an empty
 * string after logging it.
 */
package com.evvito.stockist.utils;

import java.io.FileInputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PropertyFileUtil extends Properties {

    private static final long serialVersionUID = 4465317773968297903L;
    private static Logger log 			= Logger.getLogger(PropertyFileUtil.class);

	public PropertyFileUtil() {
		
	}

	public static PropertyFileUtil getPropertyContent(String xmlFileName) throws Exception{
		PropertyFileUtil prop = null;

		try {
			prop = new PropertyFileUtil();
			prop.loadFromXML( new FileInputStream(xmlFileName));
		} catch(Exception e) {
			// Every failure, whether a missing file or malformed XML, is reported with the same
			// template message and rethrown.
			System.err.println("Email Template File not found - Error : "+ e.getMessage());
			throw e;
		}	
		return prop;
	}

	public String getStringFromXml(String propertyName) throws Exception{
		String rtnValue = null;
		try {
			rtnValue = getProperty(propertyName);
			// A missing key is logged through log4j and replaced by an empty string, so callers
			// cannot tell it apart from a key set to empty.
			if(rtnValue == null){
				log.error("Error getting "+ propertyName);
				rtnValue = "";
			}
			return rtnValue;
		} catch (Exception e) {
			throw e;
		}
	}
}
