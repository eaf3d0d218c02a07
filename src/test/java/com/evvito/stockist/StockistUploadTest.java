/*
 * Runs the whole upload end to end against an H2 TCP server and a GreenMail SMTP server, then
 * checks the table rows and the mails received. It relies on the settings and workbook resources
 * pointing at these ports and holding four stockists.
 */
package com.evvito.stockist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import javax.mail.internet.MimeMessage;

import org.h2.tools.Server;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class StockistUploadTest {

	@Test
	public void storesAndEmailsEveryStockistOfTheWorkbook() throws Exception {
		Server h2 = Server.createTcpServer("-tcpPort", "9123", "-ifNotExists").start();
		GreenMail mail = new GreenMail(new ServerSetup(3025, "localhost", "smtp"));
		mail.start();
		// This connection stays open for the whole test, which keeps the in-memory database alive
		// while main works through its own connection.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:tcp://localhost:9123/mem:stockist", "sa", "sa")) {
			conn.createStatement().execute(new String(Files.readAllBytes(Paths.get("../../../stockist.sql")), "UTF-8"));

			// main catches and prints its own exceptions, so a failure inside it shows up only as
			// a failed assertion below.
			StockistUpload.main(new String[0]);

			// Sorted by ID, whereas the workbook yields ST0001, ST0002, ST0004, ST0003, so this
			// order differs from the insert order.
			ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM stockist ORDER BY stockist_id");
			assertTrue(rs.next());
			assertEquals("ST0001", rs.getString("stockist_id"));
			assertEquals("S", rs.getString("types"));
			assertEquals("850101145678", rs.getString("ic"));
			assertEquals("pqqckc*c-c+c!", rs.getString("password"));
			assertEquals("ahmad@example.com", rs.getString("email"));
			assertEquals("MY", rs.getString("country_code"));
			assertTrue(rs.next());
			assertEquals("ST0002", rs.getString("stockist_id"));
			assertTrue(rs.next());
			assertEquals("ST0003", rs.getString("stockist_id"));
			assertEquals("qcdc.ckc*c-c+<", rs.getString("password"));
			assertTrue(rs.next());
			assertEquals("ST0004", rs.getString("stockist_id"));
			assertFalse(rs.next());

			MimeMessage[] messages = mail.getReceivedMessages();
			assertEquals(4, messages.length);
			assertEquals("ahmad@example.com", messages[0].getAllRecipients()[0].toString());
			String text = GreenMailUtil.getBody(messages[0]);
			assertTrue(text.contains("ST0001"));
			assertTrue(text.contains("01145678"));
			// Mails go out in workbook order, so the fourth one is the mail for ST0003.
			assertEquals("limwei@example.com", messages[3].getAllRecipients()[0].toString());
			assertTrue(GreenMailUtil.getBody(messages[3]).contains("Password: 1234567D"));
		} finally {
			mail.stop();
			h2.stop();
		}
	}

}
