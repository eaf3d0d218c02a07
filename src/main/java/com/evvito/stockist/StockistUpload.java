/*
 * Loads stockists from a spreadsheet into the stockist table and, when enabled, mails each one its
 * ID and password. main reads the full list from ExcelReader before opening the database, inserts
 * row by row, and only after all inserts hands the same list to sendEmail; every connection and
 * mail setting comes from PropBean.
 */
package com.evvito.stockist;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import com.evvito.stockist.model.PropBean;
import com.evvito.stockist.model.StockistBean;
import com.evvito.stockist.utils.ExcelReader;
import com.evvito.stockist.utils.MyUtil;
import com.evvito.stockist.utils.PropertyFileUtil;

public class StockistUpload {

	private static final String INSERT_STOCKIST = "INSERT INTO stockist (stockist_id, types, ic, password, email, country_code) VALUES (?, ?, ?, ?, ?, ?)";

	public static void main(String[] args) {

		try {
			List<StockistBean> beanList = new ExcelReader().getStockistBeanList();
			Class.forName(PropBean.getDatabaseDriverClass());
			String url = "jdbc:"+PropBean.getDatabase()+"://"+PropBean.getDatabaseIP()+":"+PropBean.getDatabasePort()+"/"+PropBean.getDatabaseName();

			try (Connection conn = DriverManager.getConnection(url, PropBean.getDatabaseUser(), PropBean.getDatabasePwd());
					PreparedStatement ps = conn.prepareStatement(INSERT_STOCKIST)) {
				for(StockistBean bean : beanList) {
					ps.setString(1, bean.getStockistID());
					ps.setString(2, bean.getTypes());
					ps.setString(3, bean.getIc());
					ps.setString(4, bean.getPassword());
					ps.setString(5, bean.getEmail());
					ps.setString(6, bean.getCountryCode());
					// Each row is its own update, so if one fails, the rows already stored stay
					// and control jumps to the catch below, which means no mail is sent at all.
					ps.executeUpdate();
					System.out.println("Stored Stockist["+bean.getStockistID()+"]");
				}
			}

			if(PropBean.getEmailSend().equalsIgnoreCase("Y")) {
				sendEmail(beanList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void sendEmail(List<StockistBean> beanList) throws Exception {
		// The template serves both as the Session properties and as the source of the subject and
		// body text.
		PropertyFileUtil template = PropertyFileUtil.getPropertyContent(PropBean.getEmailTemplate());
		Session session = Session.getInstance(template);
		String subject = template.getStringFromXml("email.subject");
		String emailContent = template.getStringFromXml("email.content");

		for(StockistBean bean : beanList) {
			String content = MyUtil.replace(emailContent, "[STOCKIST_ID]", bean.getStockistID());
			// Only the mail body gets the decoded password; the bean and the table keep it in the
			// encoded form read from the workbook.
			content = MyUtil.replace(content, "[PASSWORD]", MyUtil.decry(bean.getPassword()));

			MimeMessage message = new MimeMessage(session);
			// With no argument the sender address is taken from the session properties.
			message.setFrom();
			message.setRecipients(Message.RecipientType.TO, bean.getEmail());
			message.setSubject(subject);
			message.setText(content);
			// A failed send throws out of the loop, so stockists later in the list get no mail.
			Transport.send(message);
			System.out.println("Email sent to Stockist["+bean.getStockistID()+"], email["+bean.getEmail()+"]");
		}
	}

}
