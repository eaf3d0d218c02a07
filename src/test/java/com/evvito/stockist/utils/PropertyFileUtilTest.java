/*
 * Checks that PropertyFileUtil returns a key's value, gives an empty string rather than null for
 * an absent key, and throws FileNotFoundException for a template that is not there.
 */
package com.evvito.stockist.utils;

import static org.junit.Assert.assertEquals;

import java.io.FileNotFoundException;

import org.junit.Test;

public class PropertyFileUtilTest {

	@Test
	public void readsAKeyAndGivesEmptyForAMissingOne() throws Exception {
		PropertyFileUtil template = PropertyFileUtil.getPropertyContent("email-template.xml");
		assertEquals("3025", template.getStringFromXml("mail.smtp.port"));
		assertEquals("", template.getStringFromXml("email.footer"));
	}

	@Test(expected = FileNotFoundException.class)
	public void aTemplateThatIsNotThereThrows() throws Exception {
		PropertyFileUtil.getPropertyContent("no-such-template.xml");
	}

}
